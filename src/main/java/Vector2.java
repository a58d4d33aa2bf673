/**
 * A mutable two-component vector, used for ball velocities.
 */
public final class Vector2 {

    /**
     * Mutable so Arena can reverse a component in place on the object a Ball holds.
     */
    private double x, y;

    /**
     * Creates a vector with horizontal component X and vertical component Y.
     */
    public Vector2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    // Attribute accessor methods.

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
}
