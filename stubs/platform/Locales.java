// Stand-in for androidx.core's LocaleListCompat of a minified build (not served under this name).
package platform;

import android.os.LocaleList;

public final class Locales {
    public static final Locales EMPTY = new Locales(new FrameworkLocales(LocaleList.getEmptyLocaleList()));
    public final FrameworkLocales list;

    public Locales(FrameworkLocales list) {
        this.list = list;
    }
}
