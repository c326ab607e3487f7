// Stand-in for the response of a minified HTTP helper library: the status and the body.
package network;

public final class HttpResponse {
    public final int code;
    public final Body responseBody;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.responseBody = new Body(body);
    }

    public static final class Body {
        private final byte[] bytes;

        Body(byte[] bytes) {
            this.bytes = bytes;
        }

        public long contentLength() {
            return bytes.length;
        }

        public streams.ByteSource source() {
            return new streams.ByteSource(bytes);
        }

        public String text() {
            return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
