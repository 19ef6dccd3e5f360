package com.evratix.common.utils;

import java.util.regex.Pattern;

/**
 * Checks of what users type (e-mail, user name).
 */
public class RegexUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }

    /** Whether the name's length, counting a non-ASCII character as two bytes, is within min..max. */
    public static boolean isUsernameLength(String name, int min, int max) {
        int length = 0;
        for (int i = 0; i < name.length(); i++) {
            length += name.charAt(i) > 0x7f ? 2 : 1;
        }
        return length >= min && length <= max;
    }

    /** True when the name starts with a digit (which a user name must not). */
    public static boolean isUsernameNoNumberStart(String name) {
        return name.length() > 0 && Character.isDigit(name.charAt(0));
    }
}
