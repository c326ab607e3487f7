// Stand-in for the HTTP helper library the app bundles under the names app.net.* / app.request.* (a form-post request, its builder and its call): only the members the app calls.
package app.net;

import converters.ResponseConverter;

/** Runs a request off the main thread; the converter gets the answer on the main thread. */
public final class RequestCall {
    public final y5.c_2 request;

    public RequestCall(y5.c_2 request) {
        this.request = request;
    }

    public void execute(ResponseConverter converter) {
        new y5.h_2(request).a(converter);
    }
}
