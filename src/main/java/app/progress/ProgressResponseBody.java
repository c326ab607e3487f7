package app.progress;

import androidx.activity.n_2;

import app.listener.DownloadCallback;

import g7.f0_2;
import g7.u_2;

import r7.f_2;
import r7.s_2;

/**
 * Delegates to the wrapped body. When a listener is set, it counts bytes as they are read.
 */
public final class ProgressResponseBody extends f0_2 {
    public s_2 bufferedSource;
    public final f0_2 delegate;
    public final ProgressListener listener;

    public ProgressResponseBody(f0_2 body, DownloadCallback progressListener) {
        this.delegate = body;
        this.listener = progressListener;
    }

    @Override
    public final long d() {
        // This value becomes the wrapper's totalLength; a negative value makes progress
        // indeterminate.
        return this.delegate.d();
    }

    @Override
    public final void close() {
        // Closes the source built by q(), then the delegate body. Errors closing that source
        // are printed and swallowed.
        s_2 source = this.bufferedSource;
        if (source != null) {
            try {
                source.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.delegate.close();
    }

    @Override
    public final u_2 o() {
        return this.delegate.o();
    }

    @Override
    public final f_2 q() {
        // Without a listener, the delegate's source is returned unwrapped. With one, each call
        // builds a new wrapper and replaces bufferedSource.
        if (this.listener == null) {
            return this.delegate.q();
        }
        // wrap the body stream so reads are reported to the listener
        this.bufferedSource = new s_2(n_2.J(new ProgressInputStream(this.delegate.q().O(), this.listener, d())));
        return this.bufferedSource;
    }
}
