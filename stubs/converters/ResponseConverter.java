// Stand-in for the response callback of a minified HTTP helper library: converts the response
// on the worker thread, then hands the result (b) or the error (a) on on the main thread.
package converters;

import network.HttpResponse;

import java.io.IOException;

public abstract class ResponseConverter {

    public abstract Object convert(HttpResponse response) throws IOException;

    public abstract void a(Exception e);

    public abstract void b(Object result);
}
