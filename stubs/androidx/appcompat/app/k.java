// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.appcompat.app;

import android.content.Context;
import android.os.LocaleList;

import java.lang.ref.WeakReference;

import platform.Locales;

/** Appcompat's delegate registry with the application locales. */
public abstract class k {
    public static w_2.a_2 a = new w_2.a_2();
    public static androidx.collection.b_2<WeakReference<k>> h = new androidx.collection.b_2<>();
    public static Locales c_4;
    public static boolean g;

    public abstract Context d();

    public static class a_2 {
        public static LocaleList a(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }

    public static class b_2 {
        public static LocaleList a(Object localeManager) {
            return ((android.app.LocaleManager) localeManager).getApplicationLocales();
        }

        public static void b(Object localeManager, LocaleList locales) {
            ((android.app.LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }
}
