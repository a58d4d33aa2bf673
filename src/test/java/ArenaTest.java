import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests of {@link Arena}: balls that stick out past a wall are bounced back.
 */
public class ArenaTest {

    @Test
    public void bounceReflectsLivingBallsAndLeavesDeadOnes() {
        Arena arena = new Arena(800.0, 600.0);

        // Low wall: the edge is 10 past x = 0, so the center moves to 40.
        Ball low = new Ball(new Point2(20, 300), 30, new Vector2(-50, 10), 0);
        arena.bounceOffWalls(low);
        assertEquals(40.0, low.getPosition().getX(), 1e-9);
        assertEquals(300.0, low.getPosition().getY(), 1e-9);
        assertEquals(50.0, low.getVelocity().getX(), 1e-9);
        assertEquals(10.0, low.getVelocity().getY(), 1e-9);

        // High wall: the edge is 20 past y = 600, so the center moves to 550.
        Ball high = new Ball(new Point2(400, 590), 30, new Vector2(5, 70), 0);
        arena.bounceOffWalls(high);
        assertEquals(400.0, high.getPosition().getX(), 1e-9);
        assertEquals(550.0, high.getPosition().getY(), 1e-9);
        assertEquals(5.0, high.getVelocity().getX(), 1e-9);
        assertEquals(-70.0, high.getVelocity().getY(), 1e-9);

        Ball dead = new Ball(new Point2(20, 300), 30, new Vector2(-50, 10), 0);
        dead.kill();
        arena.bounceOffWalls(dead);
        assertEquals(20.0, dead.getPosition().getX(), 1e-9);
        assertEquals(-50.0, dead.getVelocity().getX(), 1e-9);
    }
}
