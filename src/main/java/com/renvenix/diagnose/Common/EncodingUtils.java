package com.renvenix.diagnose.Common;

import java.util.Locale;

/** The text encoding of the diagnosis software's language files, by language or country code. */
public class EncodingUtils {

    /** Language (or country) code, e.g. "ZH", "CN", "JP", "RU", to a charset name; windows-1252 otherwise. */
    public static String getEncoding(String code) {
        switch (code == null ? "" : code.toUpperCase(Locale.ENGLISH)) {
            case "ZH": case "CN": return "GBK";
            case "TW": case "HK": return "BIG5";
            case "JA": case "JP": return "SHIFT_JIS";
            case "KO": case "KR": return "EUC-KR";
            case "RU": case "UK": case "UA": case "BG": case "SR": return "windows-1251";
            case "PL": case "CS": case "CZ": case "HU": case "SK": case "SL": case "HR": case "RO": return "windows-1250";
            case "EL": case "GR": return "windows-1253";
            case "TR": return "windows-1254";
            case "HE": case "IW": case "IL": return "windows-1255";
            case "AR": case "FA": return "windows-1256";
            case "TH": return "TIS-620";
            case "VI": case "VN": return "windows-1258";
            default: return "windows-1252";
        }
    }

}
