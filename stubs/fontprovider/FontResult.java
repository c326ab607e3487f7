// Stand-in for androidx.core's FontsContractCompat.FontInfo of a minified build (not served under this name).
package fontprovider;

import android.net.Uri;

public final class FontResult {
    public final Uri uri;
    public final int resultCode;

    public FontResult(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
