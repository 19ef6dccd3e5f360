/*
 * Title-cases the first non-delimiter character after each delimiter and at the start, leaving
 * every other character unchanged.
 */
package app.diag.datastream;

import android.text.TextUtils;

public class StringCapitalizer {
    public static String capitalizeWords(String str) {
        return capitalizeWords(str, null);
    }

    public static String capitalizeWords(String str, char... delimiters) {
        // A null delimiter array means whitespace, while an empty array returns the input
        // unchanged: "hello wORLD" becomes "Hello WORLD".
        int delimLen = delimiters == null ? -1 : delimiters.length;
        if (TextUtils.isEmpty(str) || delimLen == 0) {
            return str;
        }

        char[] buffer = str.toCharArray();
        boolean capitalizeNext = true;
        for (int i = 0; i < buffer.length; i++) {
            char ch = buffer[i];
            // A run of delimiters just keeps the flag set, so "a--b" with '-' gives "A--B".
            if (isDelimiter(ch, delimiters)) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        }

        return new String(buffer);
    }

    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        } else {
            for (char delimiter : delimiters) {
                if (ch == delimiter) {
                    return true;
                }
            }
        }

        return false;
    }
}
