package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * An animation which supports transformations including:
 * alpha, translation, scaling, and rotation (including Z axis).
 * <p/>
 * These transformations can be done about center point which defaults to the center of the view,
 * or can be overridden with absolute values.
 */
public final class Transform3dAnimation extends Animation {

	/**
	 * True when the platform API level, parsed from the string SDK field, is below 11.
	 */
	public static final boolean legacyApi = Integer.valueOf(Build.VERSION.SDK) < 11;

	/**
	 * Map of View objects weakly associated with Transform3dAnimation objects.
	 * The View reference is weak so that this map does not strongly reference
	 * Views that do not have other strong references to them (such as
	 * Animations) and thus this map does not leak any Views. The automatic
	 * behavior of WeakHashMap is to remove Transform3dAnimation entries when the
	 * View key is garbage collected, thus giving us a good balance of memory
	 * performance and functionality.
	 */
	public static final WeakHashMap<View, Transform3dAnimation> animationsByView =
			new WeakHashMap<View, Transform3dAnimation>();

	/**
	 * Returns an Transform3dAnimation for the given View.
	 * The Transform3dAnimation animation is created from scratch, replacing the View's
	 * current animation, if any. If the View was already associated with an
	 * Transform3dAnimation, that one is retrieved from a WeakHashMap and returned
	 * instead, avoiding re-creation and reassignment of a new animation.
	 */
	public static Transform3dAnimation forView(View view) {
		// The cached animation is reused only while it is still the view's current animation. If
		// anything else has replaced it since, a new one is built, which also re-attaches itself
		// to the view.
		Transform3dAnimation animation = animationsByView.get(view);
		if (animation == null || animation != view.getAnimation()) {
			animation = new Transform3dAnimation(view);
			animationsByView.put(view, animation);
		}
		return animation;
	}

	public final Camera camera = new Camera();
	public final WeakReference<View> viewRef;
	public float alpha = 1f;
	public float pivotX;
	public float pivotY;
	public boolean absolutePivot;
	public float rotationX;
	public float rotationY;
	public float rotationZ;
	public float scaleX = 1f;
	public float scaleY = 1f;
	public float translationX;
	public float translationY;
	/** Previously computed bounds value */
	public final RectF bounds = new RectF();
	/** Bounds used in invalidate-bounds calculations */
	public final RectF tempRect = new RectF();
	/** Temporary matrix used in invalidate-bounds calculations */
	public final Matrix tempMatrix = new Matrix();

	/**
	 * Constructs an Transform3dAnimation object and sets it as the animation of
	 * the given view. It has no duration and fills after, so the matrix built
	 * from its properties is applied during the normal drawing pass.
	 */
	public Transform3dAnimation(View view) {
		// Zero duration with fill-after keeps the transformation applied after the animation ends,
		// so each draw uses the current property values.
		setDuration(0);
		setFillAfter(true);
		view.setAnimation(this);
		// The view is held weakly because it is the key in animationsByView. A strong reference
		// from the value would keep the key reachable, and the entry would never be cleared.
		viewRef = new WeakReference<View>(view);
	}

	/**
	 * Computes and returns the bounds of a given View, predicting any
	 * transformations to the View which would affect those bounds. This is
	 * important in order to invalidate the view bounds to ensure that a view
	 * won't still draw to its transformed bounds just because its transformation
	 * aspects were modified.
	 */
	public void computeBounds(final View view, final RectF bounds) {

		// Bounds start in the view's own coordinates and are transformed there. The offset by
		// left/top then moves them into the parent's coordinates.
		bounds.set(0f, 0f, (float) view.getWidth(), (float) view.getHeight());
		final Matrix m = tempMatrix;
		m.reset();
		applyMatrix(m, view);
		m.mapRect(bounds);
		bounds.offset((float) view.getLeft(), (float) view.getTop());

		// In case of rotation, the bounds might be swapped, i.e. left > right,
		// so we take care of the correct ordering to avoid a wrong bounding
		// box.
		float temp;
		if (bounds.right < bounds.left) {
			temp = bounds.left;
			bounds.left = bounds.right;
			bounds.right = temp;
		}
		if (bounds.bottom < bounds.top) {
			temp = bounds.top;
			bounds.top = bounds.bottom;
			bounds.bottom = temp;
		}
	}

	/**
	 * Lets us know what the alpha value is currently set to. Passing in the
	 * current View object enables us to prepare the Matrix based on the
	 * current View settings. Once we have that information, we apply our own
	 * operations on top to produce the desired transformation.
	 */
	@Override
	public void applyTransformation(final float interpolatedTime, final Transformation t) {

		final View view = viewRef.get();
		// Once the view has been collected, nothing is applied to the transformation.
		if (view != null) {

			t.setAlpha(alpha);
			final Matrix m = t.getMatrix();
			applyMatrix(m, view);
		}
	}

	/**
	 * Invalidates the region that the view is now occupying. This is done to
	 * allow the old bounds and new bounds to be invalidated.
	 */
	public void invalidateBounds() {
		final View view = viewRef.get();
		// The parent must be present, and is cast to View, because invalidation is done in the
		// parent's coordinates.
		if (view != null && view.getParent() != null) {
			final RectF r = tempRect;
			computeBounds(view, r);
			// Unioning with the stored bounds repaints both the old area and the new one.
			// Floor/ceil widen to whole pixels, e.g. 10.2..20.7 becomes 10..21.
			r.union(bounds);
			((View) view.getParent()).invalidate(
					(int) Math.floor(r.left),
					(int) Math.floor(r.top),
					(int) Math.ceil(r.right),
					(int) Math.ceil(r.bottom));
		}
	}

	/**
	 * Stores the current bounds, given the current set of properties (which is
	 * normally called for the View before those properties are animated and
	 * then later used in invalidateBounds() to both invalidate this old
	 * region and the new region that the view now occupies.
	 */
	public void updateBounds() {
		final View view = viewRef.get();
		if (view != null)
			computeBounds(view, bounds);
	}

	/**
	 * Helper function that applies the required operations to a Matrix to
	 * achieve the desired transform given our current properties.
	 */
	public void applyMatrix(final Matrix m, final View view) {

		final float w = view.getWidth();
		final float h = view.getHeight();

		// Without absolutePivot the pivot is the centre, e.g. a 200x100 view gives (100, 50).
		final float px = absolutePivot ? pivotX : w / 2f;
		final float py = absolutePivot ? pivotY : h / 2f;

		final float rX = rotationX;
		final float rY = rotationY;
		final float rZ = rotationZ;
		// The camera runs only when some rotation is nonzero. getMatrix overwrites m, so rotation
		// must come before the scale and translation steps.
		if (rX != 0f || rY != 0f || rZ != 0f) {

			final Camera camera = this.camera;
			camera.save();
			camera.rotateX(rX);
			camera.rotateY(rY);
			camera.rotateZ(-rZ);
			camera.getMatrix(m);
			camera.restore();

			// This moves the pivot to the origin, rotates, then moves it back, so rotation is
			// about (px, py).
			m.preTranslate(-px, -py);
			m.postTranslate(px, py);

		}

		final float sX = scaleX;
		final float sY = scaleY;
		// postScale scales about (0,0). The translation then shifts by -(s-1)*pivot to keep the
		// pivot fixed. Example: w=200, px=100, sX=2 puts the pivot at 200, and (400-200)*-0.5 =
		// -100 brings it back to 100.
		if (sX != 1f || sY != 1f) {

            m.postScale(sX, sY);

            final float sPX = -(px / w);
			final float sPY = -(py / h);

			m.postTranslate((sX * w - w) * sPX, (sY * h - h) * sPY);
		}

		// Translation is applied last, so it is neither scaled nor rotated.
		m.postTranslate(translationX, translationY);
	}
}
