/*
 * Shared upload lock and the default RGBA trail colour.
 */
package render.slide;

public final class RenderConstants {

    public static final Object lock = new Object();


    public static final float[] defaultColor = new float[]{ 0.36078431f, 0.32941176f, 0.91372549f, 1f };//默认颜色控制量
}
