// Stand-in for a class of a minified library build (the animation library's math helpers, not
// served under this name): only the member graphics.paint.AlphaPaint reads.
package z1;

import android.graphics.PointF;

public final class GeometryUtils {
    /** Scratch point shared by the path and paint helpers. */
    public static final PointF sharedPoint = new PointF();
}
