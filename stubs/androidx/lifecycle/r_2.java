// Stand-in for a class of a minified library build (not served under this name): only the members
// VisualizerView uses.
package androidx.lifecycle;

/** One captured frame of FFT bytes, as VisualizerView hands it to its renderers. */
public final class r_2 {
    public final Object a;

    public r_2(byte[] bytes) {
        this.a = bytes;
    }
}
