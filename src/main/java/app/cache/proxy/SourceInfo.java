/*
 * Immutable description of a source, holding its URL, byte length and MIME type. toString prints
 * all three fields, with the strings in quotes.
 */
package app.cache.proxy;

public final class SourceInfo {
    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }

    @Override
    public String toString() {
        return "SourceInfo{" +
                "url='" + url + '\'' +
                ", length=" + length +
                ", mime='" + mime + '\'' +
                '}';
    }
}
