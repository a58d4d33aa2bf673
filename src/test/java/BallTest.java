/*
 * Checks how Ball moves, grows and touches, using only its public methods. A living ball's advance
 * moves it by velocity times time, a dead one's changes only its radius, and overlaps accepts
 * touching edges but never a zero radius.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests of {@link Ball}: how living and dead balls advance, and when two balls touch.
 */
public class BallTest {

    @Test
    public void advanceMovesLivingBallThenGrowsHoldsAndShrinksDeadOne() {
        Ball ball = new Ball(new Point2(100, 100), 30, new Vector2(40, -20), 0);
        // At velocity (40,-20), half a second moves the center from (100,100) to (120,90).
        ball.advance(0.5);
        assertEquals(120.0, ball.getPosition().getX(), 1e-9);
        assertEquals(90.0, ball.getPosition().getY(), 1e-9);

        ball.kill();
        // Once dead, half a second takes the radius from 30 to 70, and a further quarter second
        // takes it to 90.
        ball.advance(0.5);
        assertEquals(70.0, ball.getRadius(), 1e-9);
        ball.advance(0.25);
        assertEquals(90.0, ball.getRadius(), 1e-9);
        // Holds its size from one second up to two.
        ball.advance(0.5);
        ball.advance(0.75);
        assertEquals(90.0, ball.getRadius(), 1e-9);
        // At two and a half seconds after death the radius is 60, and ten more seconds bring it to
        // exactly zero while the center stays put.
        ball.advance(0.5);
        assertEquals(60.0, ball.getRadius(), 1e-9);
        ball.advance(10);
        assertEquals(0.0, ball.getRadius(), 0.0);
        assertEquals(120.0, ball.getPosition().getX(), 1e-9);
        assertEquals(90.0, ball.getPosition().getY(), 1e-9);
    }

    @Test
    public void overlapsWhenEdgesTouchAndNeverWithoutRadius() {
        Ball ball = new Ball(new Point2(0, 0), 30, new Vector2(0, 0), 0);
        // (30,40) is 50 away, exactly the sum of the radii.
        assertTrue(ball.overlaps(new Ball(new Point2(30, 40), 20, new Vector2(0, 0), 0)));
        assertFalse(ball.overlaps(new Ball(new Point2(30, 41), 20, new Vector2(0, 0), 0)));
        Ball empty = new Ball(new Point2(0, 0), 0, new Vector2(0, 0), 0);
        // Zero radius fails in both call orders, even with the same center.
        assertFalse(ball.overlaps(empty));
        assertFalse(empty.overlaps(ball));
    }
}
