/*
 * Maps the language reported by LanguageUtils.getLanguage() to short language codes and to numeric
 * id strings. Both methods compare the language's toString() case-insensitively against nearly the
 * same list of two-letter codes. getLanguageCode falls back to "en" for anything unlisted, and
 * getLanguageId falls back to "1001". Chinese is the one case matched by prefix. In
 * getLanguageCode it is further split by the default locale's country.
 */
package com.renvenix.diagnose.Common;

import com.renvenix.framework.utils.language.LanguageUtils;

import java.util.Locale;

public class LocaleUtil {

    /**
     * 判断当前语言是否为中文
     *
     * @return true=中文, false=非中文
     */
    public static boolean isChinese(){
        // True only for the simplified result "zh". Traditional Chinese ("zh_tw") returns false.
        if(getLanguageCode().equals("zh")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 获得当前语言
     *
     * @return 当前语言编码:zh=简体中文 zh_tw=繁体中文 en=英文, 默认为英文
     */
    public static String getLanguageCode() {
        // Comparisons use equalsIgnoreCase, so "DE" and "de" both match. Every returned code is
        // lowercase.
        final String language = LanguageUtils.getLanguage().toString();
        if (language.equalsIgnoreCase("IT")) {
            return "it";
        } else if (language.equalsIgnoreCase("EN")) {
            return "en";
        } else if (language.startsWith("zh")){
            if(Locale.getDefault().getCountry().equalsIgnoreCase("cn")){
                return "zh";
            }else{
                return "zh_tw";
            }
        } else if (language.equalsIgnoreCase("DE")) {
            return "de";
        } else if (language.equalsIgnoreCase("JA")) {
            return "ja";
        } else if (language.equalsIgnoreCase("RU")) {
            return "ru";
        } else if (language.equalsIgnoreCase("FR")) {
            return "fr";
        } else if (language.equalsIgnoreCase("ES")) {
            return "es";
        } else if (language.equalsIgnoreCase("PT")) {
            return "pt";
        } else if (language.equalsIgnoreCase("PL")) {
            return "pl";
        } else if (language.equalsIgnoreCase("TR")) {
            return "tr";
        } else if (language.equalsIgnoreCase("NL")) {
            return "nl";
        } else if (language.equalsIgnoreCase("EL")) {
            return "el";
        } else if (language.equalsIgnoreCase("HU")) {
            return "hu";
        } else if (language.equalsIgnoreCase("AR")) {
            return "ar";
        } else if (language.equalsIgnoreCase("DA")) {
            return "da";
        } else if (language.equalsIgnoreCase("KO")) {
            return "ko";
        } else if (language.equalsIgnoreCase("FA")) {
            return "fa";
        } else if (language.equalsIgnoreCase("RO")) {
            return "ro";
        } else if (language.equalsIgnoreCase("SR")) {
            return "sr";
        } else if (language.equalsIgnoreCase("FI")) {
            return "fi";
        } else if (language.equalsIgnoreCase("SV")) {
            return "sv";
        } else if (language.equalsIgnoreCase("CS")) {
            return "cs";
        } else {
            return "en";
        }
    }
    /**
     * Ids run from German 1 to Czech 20 in the same order as getLanguageCode. Italian is 1003, any
     * Chinese is 1002, and everything else, English included, is 1001.
     */
    public static String getLanguageId(){
        final String language = LanguageUtils.getLanguage().toString();
        if (language.equalsIgnoreCase("IT")) {
            return "1003";
        } else if (language.startsWith("zh")) {
            return "1002";
        } else if (language.equalsIgnoreCase("DE")) {
            return "1";
        } else if (language.equalsIgnoreCase("JA")) {
            return "2";
        } else if (language.equalsIgnoreCase("RU")) {
            return "3";
        } else if (language.equalsIgnoreCase("FR")) {
            return "4";
        } else if (language.equalsIgnoreCase("ES")) {
            return "5";
        } else if (language.equalsIgnoreCase("PT")) {
            return "6";
        } else if (language.equalsIgnoreCase("PL")) {
            return "7";
        } else if (language.equalsIgnoreCase("TR")) {
            return "8";
        } else if (language.equalsIgnoreCase("NL")) {
            return "9";
        } else if (language.equalsIgnoreCase("EL")) {
            return "10";
        } else if (language.equalsIgnoreCase("HU")) {
            return "11";
        } else if (language.equalsIgnoreCase("AR")) {
            return "12";
        } else if (language.equalsIgnoreCase("DA")) {
            return "13";
        } else if (language.equalsIgnoreCase("KO")) {
            return "14";
        } else if (language.equalsIgnoreCase("FA")) {
            return "15";
        } else if (language.equalsIgnoreCase("RO")) {
            return "16";
        } else if (language.equalsIgnoreCase("SR")) {
            return "17";
        } else if (language.equalsIgnoreCase("FI")) {
            return "18";
        } else if (language.equalsIgnoreCase("SV")) {
            return "19";
        } else if (language.equalsIgnoreCase("CS")) {
            return "20";
        } else {
            return "1001";
        }
    }

}
