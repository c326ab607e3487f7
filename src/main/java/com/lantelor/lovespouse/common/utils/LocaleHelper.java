package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import java.util.Base64;
import java.util.Locale;

/**
 * Builds contexts whose resources use one chosen locale.
 */
public final class LocaleHelper {
    /**
     * Returns a new context; base keeps its own configuration.
     */
    public static Context withLocale(Context base, String lang) {
        Log.d(decodeString(decodeString(decodeString("JQcHDSM8GBsuLC4cIwgtNSQtCF0kGFJS"))), decodeString(decodeString(decodeString("JBgMDCs8HCYoLAwFPwMcIiMuNjYjBltWJyw+HykXHFogFwc8OghSUg=="))) + Build.VERSION.SDK_INT);
        Resources res = base.getResources();
        Locale target = localeFor(lang);

        Configuration config = res.getConfiguration();
        config.setLocale(target);
        // Font scale is forced to 1.0, so text in this context ignores the system font-size
        // setting.
        config.fontScale = DEFAULT_FONT_SCALE;

        // The locale list holds only the target, so resources have no second locale to fall back
        // to.
        config.setLocales(new LocaleList(target));
        return base.createConfigurationContext(config);
    }

    private static final float DEFAULT_FONT_SCALE = 1.0f;

    public static String decodeString(String encryptedString) {
        // Same decoding as SeekProgressListener: Base64, then XOR each byte with 111. The literals
        // here are also decoded three times.
        byte[] decodedBytes = Base64.getDecoder().decode(encryptedString);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(decodedBytes);
    }

    /**
     * Exact, case-sensitive comparison with the Language codes. Any unmatched code falls back to
     * English, and a null lang throws NullPointerException.
     */
    public static Locale toLocale(String lang) {
        return localeFor(lang);
    }

    public static Locale localeFor(String lang) {
        Locale locale;
        if (lang.equals(Language.JAPANESE.getCode())) {
            locale = Locale.JAPANESE;
        } else if (lang.equals(Language.ENGLISH.getCode())) {
            locale = Locale.ENGLISH;
        } else if (lang.equals(Language.GERMAN.getCode())) {
            locale = Locale.GERMAN;
        } else if (lang.equals(Language.SIMPLIFIED_CHINESE.getCode())) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (lang.equals(Language.TRADITIONAL_CHINESE.getCode())) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (lang.equals(Language.KOREAN.getCode())) {
            locale = Locale.KOREAN;
        } else if (lang.equals(Language.LANGUAGE_BY_CODE_1.getCode())) {
            // For the numbered entries, the code string itself becomes the locale's language.
            locale = new Locale(lang);
        } else if (lang.equals(Language.LANGUAGE_BY_CODE_2.getCode())) {
            locale = new Locale(lang);
        } else if (lang.equals(Language.LANGUAGE_BY_CODE_3.getCode())) {
            locale = new Locale(lang);
        } else if (lang.equals(Language.LANGUAGE_BY_CODE_4.getCode())) {
            locale = new Locale(lang);
        } else if (lang.equals(Language.LANGUAGE_BY_CODE_5.getCode())) {
            locale = new Locale(lang);
        } else if (lang.equals(Language.LANGUAGE_BY_CODE_6.getCode())) {
            locale = new Locale(lang);
        } else if (lang.equals(Language.LANGUAGE_BY_CODE_7.getCode())) {
            locale = new Locale(lang);
        } else if (lang.equals(Language.LANGUAGE_BY_CODE_8.getCode())) {
            locale = new Locale(lang);
        } else {
            locale = Locale.ENGLISH;
        }
        Log.d(decodeString(decodeString(decodeString("JQcHDSM8GBsuLC4cIwgtNSQtCF0kGFJS"))), decodeString(decodeString(decodeString("IyxbLis8NjYjBiYdLCwmBCYVX10tPBwmJAY2ACwpHAIjLiJaPxhSUg=="))) + locale.getDisplayName());
        return locale;
    }

}
