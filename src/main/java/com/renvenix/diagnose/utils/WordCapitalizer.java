/*
 * Capitalizes the first letter of each word, where words are separated by the given delimiter
 * characters or, by default, by whitespace. Both public overloads make one pass over a char copy
 * of the text and use isDelimiter to find where words start.
 */
package com.renvenix.diagnose.utils;

import android.text.TextUtils;

public class WordCapitalizer {

    public static String capitalizeWords(String str) {
        return capitalizeWords(str, (char[]) null);

    }

    public static String capitalizeWords(String str, char... delimiters) {
        int delimLen = (delimiters == null ? -1 : delimiters.length);
        // Null or empty text is returned as is. An empty delimiter array also returns str
        // unchanged, while null delimiters mean whitespace.
        if (TextUtils.isEmpty(str) || delimLen == 0) return str;
        char[] buffer = str.toCharArray();
        boolean capitalizeNext = true;
        for (int i = 0; i < buffer.length; i++) {
            char ch = buffer[i];
            if (isDelimiter(ch, delimiters)) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                // Only the first char of each word is changed and the rest keep their case, so
                // "hELLO wORLD" becomes "HELLO WORLD"; with the delimiter '-', "a-b c" gives "A-B
                // c".
                buffer[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        }
        return new String(buffer);
    }

    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }
        return false;
    }
}
