// Stand-in for the zoomable-image library (PhotoView) that the app carries as package "zoom": not served.
// Hidden strings stay hidden: decode returns its input.
package zoom;

public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
