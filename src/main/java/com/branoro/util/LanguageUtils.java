package com.branoro.util;

import java.util.Locale;

/**
 * The phone's language as the cloud's pages take it ("lang").
 */
public class LanguageUtils {

    /** The language code of the phone's locale ("en", "it", "fr" ...), "en" when it has none. */
    public static String getACServerLan() {
        String language = Locale.getDefault().getLanguage();
        return language == null || language.isEmpty() ? "en" : language.toLowerCase(Locale.ROOT);
    }
}
