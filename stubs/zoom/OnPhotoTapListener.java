// Stand-in for the zoomable-image library (PhotoView) that the app carries as package "zoom": not served.
package zoom;

public interface OnPhotoTapListener {
}
