// Stand-in for androidx.core's locale list wrapper of a minified build (not served under this name).
package platform;

import android.os.LocaleList;

public final class FrameworkLocales {
    public final LocaleList list;

    public FrameworkLocales(LocaleList list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
