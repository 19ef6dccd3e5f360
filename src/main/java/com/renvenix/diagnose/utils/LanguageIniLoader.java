/*
 * Finds and reads the localized INI text for a language code under a directory. It tries, in
 * order, the file INI_<code>, then alias files for codes that share a language, then the file for
 * the device's default locale, and finally INI_EN. Each candidate is checked with FileUtils.exists
 * before FileUtils.readFile is called, and each later step runs only while the result is still
 * null. readFile is given the EncodingUtils encoding for the code in use, except for the English
 * file, which is read as GB2312. If nothing is found, a single space is returned.
 */
package com.renvenix.diagnose.utils;

import com.renvenix.diagnose.Common.EncodingUtils;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.physics.utils.LogUtils;

import java.io.File;
import java.util.Locale;

/**
 * 该类用于根据app语言加载多语言配置文件
 */
public class LanguageIniLoader {

    /**
     * 根据app语言加载多语言配置文件
     * @param language app当前语言
     * @param pathLan 多语言配置文件路径
     * @return 多语言配置文件内容
     */
    public static String loadLanguageIni(String language, String pathLan) {
        // The first candidate uses the code exactly as it was passed, so "cn" looks for INI_cn,
        // while the alias names below are always upper case. language must not be null, because
        // the first equalsIgnoreCase call below would throw.
        String filePath = pathLan + File.separator + "INI_" + language;
        // Stays null until a read returns text; every fallback below tests this to decide whether
        // to try the next file.
        String iniString = null;

        // Codes are matched case-insensitively, so "cn", "Cn" and "CN" all enter this branch.
        if (   language.equalsIgnoreCase("CN")
                || language.equalsIgnoreCase("ZH")){
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                // For CN or ZH the fallback is the other name of the pair: requesting "zh" when
                // INI_zh is missing tries INI_CN.
                filePath = pathLan + File.separator +
                        (language.equalsIgnoreCase("CN")?"INI_ZH":"INI_CN");
                if (FileUtils.exists(filePath)){
                    // The alias file is decoded with the encoding for the requested code, not for
                    // the alias; every alias read below does the same.
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                }
            }
        } else if (language.equalsIgnoreCase("JP")
                || language.equalsIgnoreCase("JA")){
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                // The same swap for Japanese: JP falls back to INI_JA, and JA falls back to
                // INI_JP.
                filePath = pathLan + File.separator +
                        (language.equalsIgnoreCase("JP")?"INI_JA":"INI_JP");
                if (FileUtils.exists(filePath)){
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                }
            }
        } else if (language.equalsIgnoreCase("HK")
                || language.equalsIgnoreCase("TW")
        ) {
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                // HK and TW fall back to each other's file.
                filePath = pathLan + File.separator +
                        (language.equalsIgnoreCase("HK")?"INI_TW":"INI_HK");
                if (FileUtils.exists(filePath)){
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                }
            }
        } else if (language.equalsIgnoreCase("PT")
                || language.equalsIgnoreCase("BR")) {
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                // Here BR maps to INI_PT, and the other match (PT) maps to INI_BR.
                filePath = pathLan + File.separator +
                        (language.equalsIgnoreCase("BR")?"INI_PT":"INI_BR");
                if (FileUtils.exists(filePath)){
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                }
            }
        } else if (language.equalsIgnoreCase("AR")
                || language.equalsIgnoreCase("EG")
                || language.equalsIgnoreCase("ARABIC")) {
            // Even in this three-code branch, the exact file for AR, EG or ARABIC is still tried
            // first.
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                // Three codes share this branch, so instead of a single swap it tries INI_AR,
                // INI_EG and INI_ARABIC in that order and stops at the first one that exists.
                filePath = pathLan + File.separator + "INI_AR";
                if (FileUtils.exists(filePath)) {
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                } else {
                    filePath = pathLan + File.separator + "INI_EG";
                    if (FileUtils.exists(filePath)) {
                        String encoding = EncodingUtils.getEncoding(language);
                        iniString = FileUtils.readFile(filePath, encoding);
                    } else {
                        filePath = pathLan + File.separator + "INI_ARABIC";
                        if (FileUtils.exists(filePath)) {
                            String encoding = EncodingUtils.getEncoding(language);
                            iniString = FileUtils.readFile(filePath, encoding);
                        }
                    }
                }
            }
        } else if (language.equalsIgnoreCase("DA") || language.equalsIgnoreCase("DK")) {
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                // The DA/DK, FA/IR, SV/SE, CS/CZ, SR/RS and GR/EL branches below all use this same
                // one-step swap between their two codes.
                filePath = pathLan + File.separator +
                        (language.equalsIgnoreCase("DA") ? "INI_DK" : "INI_DA");
                if (FileUtils.exists(filePath)) {
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                }
            }
        } else if (language.equalsIgnoreCase("FA") || language.equalsIgnoreCase("IR")) {
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                filePath = pathLan + File.separator +
                        (language.equalsIgnoreCase("FA") ? "INI_IR" : "INI_FA");
                if (FileUtils.exists(filePath)) {
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                }
            }
        } else if (language.equalsIgnoreCase("KO")
                || language.equalsIgnoreCase("KR")
                || language.equalsIgnoreCase("KOREAN")) {
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                // Korean follows the Arabic pattern: INI_KO, then INI_KR, then INI_KOREAN.
                filePath = pathLan + File.separator + "INI_KO";
                if (FileUtils.exists(filePath)) {
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                } else {
                    filePath = pathLan + File.separator + "INI_KR";
                    if (FileUtils.exists(filePath)) {
                        String encoding = EncodingUtils.getEncoding(language);
                        iniString = FileUtils.readFile(filePath, encoding);
                    } else {
                        filePath = pathLan + File.separator + "INI_KOREAN";
                        if (FileUtils.exists(filePath)) {
                            String encoding = EncodingUtils.getEncoding(language);
                            iniString = FileUtils.readFile(filePath, encoding);
                        }
                    }
                }
            }
        } else if (language.equalsIgnoreCase("SV") || language.equalsIgnoreCase("SE")) {
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                filePath = pathLan + File.separator +
                        (language.equalsIgnoreCase("SV") ? "INI_SE" : "INI_SV");
                if (FileUtils.exists(filePath)) {
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                }
            }
        } else if (language.equalsIgnoreCase("CS") || language.equalsIgnoreCase("CZ")) {
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                filePath = pathLan + File.separator +
                        (language.equalsIgnoreCase("CS") ? "INI_CZ" : "INI_CS");
                if (FileUtils.exists(filePath)) {
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                }
            }
        }else if (language.equalsIgnoreCase("SR") || language.equalsIgnoreCase("RS")) {
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                filePath = pathLan + File.separator +
                        (language.equalsIgnoreCase("SR") ? "INI_RS" : "INI_SR");
                if (FileUtils.exists(filePath)) {
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                }
            }
        }else if (language.equalsIgnoreCase("GR") || language.equalsIgnoreCase("EL")) {
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            } else {
                filePath = pathLan + File.separator +
                        (language.equalsIgnoreCase("GR") ? "INI_EL" : "INI_GR");
                if (FileUtils.exists(filePath)) {
                    String encoding = EncodingUtils.getEncoding(language);
                    iniString = FileUtils.readFile(filePath, encoding);
                }
            }
        }else {
            // Codes with no alias have only their own file; a miss here goes straight to the
            // locale step.
            if (FileUtils.exists(filePath)){
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            }
        }

        // This is also reached when a file existed but readFile returned null, since only the
        // result is tested.
        if (iniString == null){
            // 读取手机当前的语言并进行转换，以作为第二重选择
            LogUtils.log("Velor", "Error: null get Second lan");
            // getLanguage gives a lower-case ISO code such as "de", which is upper-cased to DE so
            // the path becomes INI_DE. language is overwritten, so EncodingUtils is asked about
            // this new code.
            language = Locale.getDefault().getLanguage().toUpperCase(Locale.getDefault());
            filePath = pathLan + File.separator + "INI_" + language;
            // If this file is also missing, or its read returns null, iniString stays null and the
            // English step runs.
            if (FileUtils.exists(filePath)) {
                String encoding = EncodingUtils.getEncoding(language);
                iniString = FileUtils.readFile(filePath, encoding);
            }
        }

        if (iniString == null){
            // 都没找到，看到英文文件是否存在，存在根据英文显示
            LogUtils.log("Velor", "Error: null");
            filePath = pathLan + File.separator + "INI_EN";
            if (FileUtils.exists(filePath)) {
                // The English file is always decoded as GB2312, whatever language was requested.
                iniString = FileUtils.readFile(filePath, "GB2312");
            }else{
                // When INI_EN does not exist, the caller gets a one-space string instead of null.
                iniString = " ";
            }
        }

        return iniString;
    }
}
