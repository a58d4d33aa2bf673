/**
 * A mutable point in world coordinates.
 */
public final class Point2 {

    /**
     * Mutable because Ball.advance moves a ball by updating this object in place.
     */
    private double x;
    private double y;

    // Constructor.

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    // Simple attribute manipulators and accessors.

    public final double getX() {
        return x;
    }

    public final void setX(double x) {
        this.x = x;
    }

    public final double getY() {
        return y;
    }

    public final void setY(double y) {
        this.y = y;
    }

    /**
     * Determine and return the distance between this {@code Point2}
     * and the one passed in as an argument.
     */
    public final double distanceTo(Point2 other) {
        // Euclidean distance; for example (0,0) to (3,4) is 5.
        double dx = this.x - other.getX(),
               dy = this.y - other.getY();
        return Math.sqrt(dx * dx  + dy * dy);
    }
}
