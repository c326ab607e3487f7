// Stand-in for the call of the HTTP helper library the app bundles (call.*): runs a built request with its time-outs.
package call;

import converters.ResponseConverter;

public final class HttpCall {
    public final y5.c_2 request;
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;

    public HttpCall(y5.c_2 request) {
        this.request = request;
    }

    /** Sends the request off the main thread; the converter gets the answer on the main thread. */
    public void enqueue(ResponseConverter converter) {
        new y5.h_2(request).a(converter);
    }
}
