package app.value;

/** A point (x, y) of an animation, already scaled. */
public final class ScaleValue {
    public final float x;
    public final float y;

    public ScaleValue(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
