package com.evratix.common.utils;

/**
 * String checks shared by the screens.
 */
public class StringUtils {
    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /** True when maxVersion (e.g. "V10.25") is newer than version, compared number by number. */
    public static boolean compareVersion(String version, String maxVersion) {
        if (isEmpty(version) || isEmpty(maxVersion)) {
            return false;
        }
        String[] cur = version.replaceAll("[^0-9.]", "").split("\\.");
        String[] max = maxVersion.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(cur.length, max.length); i++) {
            long c = i < cur.length && !cur[i].isEmpty() ? Long.parseLong(cur[i]) : 0;
            long m = i < max.length && !max[i].isEmpty() ? Long.parseLong(max[i]) : 0;
            if (c != m) {
                return m > c;
            }
        }
        return false;
    }
}
