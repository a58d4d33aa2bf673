/**
 * The controller class for BoomShine: two balls bounce around an arena, and
 * a mouse press places a stationary ball that expands and then shrinks away.
 * Any ball touched by an expanding ball starts expanding too; the game is won
 * once both moving balls have been caught.
 *
 * Note that control starts here in {@link #main}.
 */
public class BoomShine {

    public static void main(String[] rgArgs) {

        // Create our model and view objects.
        Arena arena = new Arena(800.0, 600.0);
        GameWindow window = new GameWindow(arena);

        // Place two moving balls in the arena.
        Ball ball1 = null, ball2 = null, ball3 = null;
        for (int i = 0; i < 2; i++) {
            double x = Math.random() * 800.0;
            double y = Math.random() * 600.0;
            // Each velocity component lies from -200 up to just under 200 world units per second.
            double dx = Math.random() * 400 - 200;
            double dy = Math.random() * 400 - 200;
            int ci = (int)(Math.random() * 100);
            if (i == 0) ball1 = new Ball(new Point2(x, y), 30, new Vector2(dx, dy), ci);
            else ball2 = new Ball(new Point2(x, y), 30, new Vector2(dx, dy), ci);
        }
        window.addBall(ball1);
        window.addBall(ball2);

        // Animate.
        long then = System.nanoTime();
        while (true) {

            // Find elapsed time.
            long now = System.nanoTime();
            // Nanoseconds to seconds: a 16,000,000 ns gap gives a 0.016 s step.
            double deltaT = (now - then) / 1e9;
            then = now;

            // If the user just clicked, place a new ball without velocity.
            // The ball is created already dead so that it expands and then
            // shrinks instead of moving.
            if (ball3 == null) {
                // Presses are read only while no clicked ball exists, and ball3 is never cleared,
                // so only one ball is placed.
                Point2 clickPos = window.takeClick();
                if (clickPos != null) {
                    int ci = (int)(Math.random() * 100);
                    ball3 = new Ball(clickPos, 30, new Vector2(0, 0), ci);
                    // Killed first so advance grows it in place instead of moving it.
                    ball3.kill();
                    window.addBall(ball3);
                }
            }

            // Move all active balls.
            ball1.advance(deltaT);
            ball2.advance(deltaT);
            arena.bounceOffWalls(ball1);
            arena.bounceOffWalls(ball2);

            // Handle collisions between balls.
            if (ball3 != null) {

                // Grow or shrink the clicked ball and kill any ball it touches.
                ball3.advance(deltaT);
                // The clicked ball is advanced first so this test uses its current radius.
                if (ball3.overlaps(ball1)) ball1.kill();
                if (ball3.overlaps(ball2)) ball2.kill();

                // A dead ball kills any ball it touches.
                if (ball1.isDead() && ball1.overlaps(ball2)) ball2.kill();
                // Checked both ways since either ball may be the one the clicked ball killed.
                if (ball2.isDead() && ball2.overlaps(ball1)) ball1.kill();

                // If both balls are deceased, the game is over; congratulate
                // the user.
                if (ball1.isDead() && ball2.isDead()) {
                    window.setMessage("You won!");
                }
            }

            // Refresh and pause.
            window.refreshAndPause();
        }
    }
}
