/**
 * Arena represents a rectangular zone bounded by walls on all four sides,
 * spanning from (0,0) to (width, height).
 */
public final class Arena {

    private double width;
    private double height;

    /**
     * Creates an arena with the given width and height in world units.
     */
    public Arena(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public final double getWidth() {
        return width;
    }

    public final double getHeight() {
        return height;
    }

    /**
     * Bounces a ball off the edges of this arena if it sticks out past
     * them: its position is reflected back inside and the matching
     * velocity component is reversed. Dead balls are left alone.
     */
    public final void bounceOffWalls(Ball b) {

        // Don't check dead balls.
        if (b.isDead()) return;

        // First, copy the ball's location/velocity to local storage
        // because we're likely to change it.
        double x = b.getPosition().getX(),
               y = b.getPosition().getY(),
               r = b.getRadius(),
               vx = b.getVelocity().getX(),
               vy = b.getVelocity().getY();

        // Reflect the ball's center back inside for every wall it sticks
        // out of, and reverse the velocity across that wall.
        if (x - r < 0) {
            // Reflects the overshoot: with r = 30 and x = 20 the edge is 10 past the wall, so the
            // center moves to 40.
            x = r - (x - r);
            // Reversing the component sends the ball away from the wall it hit.
            vx = -vx;
        }
        if (y - r < 0) {
            y = r - (y - r);
            vy = -vy;
        }
        if (x + r > getWidth()) {
            // With width 800, r = 30 and x = 790 the overshoot is 20, so x becomes 750.
            x = getWidth() - r - (x + r - getWidth());
            vx = -vx;
        }
        if (y + r > getHeight()) {
            y = getHeight() - r - (y + r - getHeight());
            vy = -vy;
        }

        // Update the actual object's location/velocity.
        b.getPosition().setX(x);
        b.getPosition().setY(y);
        b.getVelocity().setX(vx);
        b.getVelocity().setY(vy);
    }
}
