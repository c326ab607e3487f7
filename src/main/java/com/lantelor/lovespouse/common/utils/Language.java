package com.lantelor.lovespouse.common.utils;

/**
 * The languages the app offers, by their code (the language setting and LocaleHelper read it).
 */
public enum Language {
    JAPANESE("ja"),
    ENGLISH("en"),
    GERMAN("de"),
    SIMPLIFIED_CHINESE("zh"),
    TRADITIONAL_CHINESE("zh_TW"),
    KOREAN("ko"),
    LANGUAGE_BY_CODE_1("fr"),
    LANGUAGE_BY_CODE_2("es"),
    LANGUAGE_BY_CODE_3("it"),
    LANGUAGE_BY_CODE_4("pt"),
    LANGUAGE_BY_CODE_5("ru"),
    LANGUAGE_BY_CODE_6("th"),
    LANGUAGE_BY_CODE_7("vi"),
    LANGUAGE_BY_CODE_8("ar");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
