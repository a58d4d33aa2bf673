/**
 * A ball in the {@link BoomShine} game. A living ball moves with its
 * velocity; a dead ball stays in place, grows for one second, holds its
 * size until two seconds have passed, and then shrinks to nothing.
 */
public final class Ball {

    private Point2 position;
    private double radius;
    private Vector2 velocity;
    private int colorIndex;
    private boolean dead;
    /**
     * Seconds since death; stays zero while alive.
     */
    private double age;

    /**
     * Creates a new resident of the {@link BoomShine} {@link Arena}. The
     * color index selects a color from the window's palette.
     */
    public Ball(Point2 pos, double rad, Vector2 vel, int clri) {
        position = pos;
        radius = rad;
        velocity = vel;
        colorIndex = clri;
    }

    // Packaged attribute accessors.

    public final Point2 getPosition() {
        return position;
    }

    public final int getColorIndex() {
        return colorIndex;
    }

    public final boolean isDead() {
        return dead;
    }

    public final void kill() {
        dead = true;
    }

    public final double getRadius() {
        return radius;
    }

    public final Vector2 getVelocity() {
        return velocity;
    }

    /**
     * Advances this Ball by the specified number of seconds. A living
     * ball moves by its velocity times that time; a dead ball grows
     * during its first second and shrinks after its second.
     */
    public final void advance(double seconds) {
        if (dead) {
            age += seconds;
            // Growth runs at 80 units per second, so a radius-30 ball reaches about 110 after one
            // second.
            if (age < 1.0) radius += 80 * seconds;
            else if (age > 2.0) {
                // From about 110, shrinking at 60 per second takes under two seconds to reach
                // zero.
                radius -= 60 * seconds;
                // Clamped so a final step cannot leave a negative radius.
                if (radius < 0) radius = 0;
            }
        }
        else {
            // Moves the shared Point2 in place, so every holder of that object sees the new
            // position.
            position.setX(position.getX() + velocity.getX() * seconds);
            position.setY(position.getY() + velocity.getY() * seconds);
        }
    }

    /**
     * Determines whether this Ball touches or overlaps the one provided as
     * an argument; balls with no radius never overlap.
     */
    public final boolean overlaps(Ball other) {
        if (this.radius <= 0 || other.getRadius() <= 0) return false;
        else {
            double dist = this.position.distanceTo(other.getPosition());
            // Touching edges count as overlap.
            if (dist <= this.radius + other.getRadius()) return true;
            else return false;
        }
    }
}
