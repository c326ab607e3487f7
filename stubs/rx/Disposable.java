// Stand-in for a class of a minified library build (the disposable of a reactive-streams
// library, not served under this name): only the members rx.disposable.DisposableState implements.
package rx;

public interface Disposable {

    void dispose();

    boolean isDisposed();
}
