/*
 * Loads the text of a language-specific INI file named INI_<code> from a directory. Codes naming
 * the same language, such as CN and ZH or KO, KR and KOREAN, stand in for one another before the
 * device language and English are tried. Each read goes through FileUtils2.readFile with an
 * encoding from EncodingUtils, except the English file. The method is static and keeps no state
 * between calls.
 */
package app.diag.datastream;

import com.evratix.common.utils.MLog;

import com.renvenix.diagnose.Common.EncodingUtils;
import app.config2.FileUtils2;

import java.io.File;
import java.util.Locale;

public class IniLanguageResolver {

    /**
     * 按语言读取 INI 文件内容，找不到时依次尝试同义语言代码、系统语言和英文。
     *
     * @param lan 语言代码（例如 "CN", "ZH", "EN"）
     * @param filePath 文件根目录路径
     * @return INI 文件内容，如果都找不到则返回空格
     */
    public static String resolveLanguageFile(String lan, String filePath) {
        // 优先使用传入的语言编码
        String basePath = filePath + File.separator + "INI_" + lan;
        // Stays null until some candidate file exists and is read; the two null checks after the
        // language branches use that to decide whether to keep falling back.
        String result = null;
        
        // 中文
        if (lan.equalsIgnoreCase("CN") || lan.equalsIgnoreCase("ZH")) {
            // Matching is case-insensitive but basePath keeps lan exactly as passed, so lan "cn"
            // probes INI_cn here while the fallback below probes the upper-case INI_ZH.
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                // The paired file is read with the encoding for the requested lan, not the paired
                // code: for lan "CN" with only INI_ZH present, INI_ZH is read using
                // getEncoding("CN").
                String fallback = filePath + File.separator + (lan.equalsIgnoreCase("CN") ? "INI_ZH" : "INI_CN");
                if (FileUtils2.exists(fallback)) {
                    result = FileUtils2.readFile(fallback, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 日文
        else if (lan.equalsIgnoreCase("JP") || lan.equalsIgnoreCase("JA")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                // Same pairing as the Chinese branch: JP falls back to INI_JA and JA to INI_JP.
                String fallback = filePath + File.separator + (lan.equalsIgnoreCase("JP") ? "INI_JA" : "INI_JP");
                if (FileUtils2.exists(fallback)) {
                    result = FileUtils2.readFile(fallback, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 繁体中文（香港/台湾）
        else if (lan.equalsIgnoreCase("HK") || lan.equalsIgnoreCase("TW")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                // HK and TW stand in for each other, so a missing INI_HK is answered from INI_TW
                // and the reverse.
                String fallback = filePath + File.separator + (lan.equalsIgnoreCase("HK") ? "INI_TW" : "INI_HK");
                if (FileUtils2.exists(fallback)) {
                    result = FileUtils2.readFile(fallback, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 葡萄牙语（葡萄牙/巴西）
        else if (lan.equalsIgnoreCase("PT") || lan.equalsIgnoreCase("BR")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                // The ternary tests BR rather than PT, but the pairing is the same: BR falls back
                // to INI_PT and PT to INI_BR.
                String fallback = filePath + File.separator + (lan.equalsIgnoreCase("BR") ? "INI_PT" : "INI_BR");
                if (FileUtils2.exists(fallback)) {
                    result = FileUtils2.readFile(fallback, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 阿拉伯语（阿拉伯/埃及）
        else if (lan.equalsIgnoreCase("AR") || lan.equalsIgnoreCase("EG") || lan.equalsIgnoreCase("ARABIC")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                // 尝试其他可能的阿拉伯语言代码
                String fallback1 = filePath + File.separator + "INI_AR";
                String fallback2 = filePath + File.separator + "INI_EG";
                String fallback3 = filePath + File.separator + "INI_ARABIC";
                
                // The three spellings are probed in a fixed order whatever was requested, so for
                // lan "ARABIC" with INI_AR and INI_EG both present, INI_AR is read.
                if (FileUtils2.exists(fallback1)) {
                    result = FileUtils2.readFile(fallback1, EncodingUtils.getEncoding(lan));
                } else if (FileUtils2.exists(fallback2)) {
                    result = FileUtils2.readFile(fallback2, EncodingUtils.getEncoding(lan));
                } else if (FileUtils2.exists(fallback3)) {
                    result = FileUtils2.readFile(fallback3, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 丹麦语（丹麦）
        else if (lan.equalsIgnoreCase("DA") || lan.equalsIgnoreCase("DK")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                // DA and DK swap one for the other; the FA/IR, SV/SE, CS/CZ, SR/RS and GR/EL
                // branches below follow the same one-step swap.
                String fallback = filePath + File.separator + (lan.equalsIgnoreCase("DA") ? "INI_DK" : "INI_DA");
                if (FileUtils2.exists(fallback)) {
                    result = FileUtils2.readFile(fallback, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 波斯语（伊朗）
        else if (lan.equalsIgnoreCase("FA") || lan.equalsIgnoreCase("IR")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                String fallback = filePath + File.separator + (lan.equalsIgnoreCase("FA") ? "INI_IR" : "INI_FA");
                if (FileUtils2.exists(fallback)) {
                    result = FileUtils2.readFile(fallback, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 韩语（韩国）
        else if (lan.equalsIgnoreCase("KO") || lan.equalsIgnoreCase("KR") || lan.equalsIgnoreCase("KOREAN")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                // 尝试其他可能的韩语代码
                String fallback1 = filePath + File.separator + "INI_KO";
                String fallback2 = filePath + File.separator + "INI_KR";
                String fallback3 = filePath + File.separator + "INI_KOREAN";
                
                // As in the Arabic branch, KO is tried before KR and KR before KOREAN, regardless
                // of the requested spelling.
                if (FileUtils2.exists(fallback1)) {
                    result = FileUtils2.readFile(fallback1, EncodingUtils.getEncoding(lan));
                } else if (FileUtils2.exists(fallback2)) {
                    result = FileUtils2.readFile(fallback2, EncodingUtils.getEncoding(lan));
                } else if (FileUtils2.exists(fallback3)) {
                    result = FileUtils2.readFile(fallback3, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 瑞典语（瑞典）
        else if (lan.equalsIgnoreCase("SV") || lan.equalsIgnoreCase("SE")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                String fallback = filePath + File.separator + (lan.equalsIgnoreCase("SV") ? "INI_SE" : "INI_SV");
                if (FileUtils2.exists(fallback)) {
                    result = FileUtils2.readFile(fallback, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 捷克语（捷克）
        else if (lan.equalsIgnoreCase("CS") || lan.equalsIgnoreCase("CZ")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                String fallback = filePath + File.separator + (lan.equalsIgnoreCase("CS") ? "INI_CZ" : "INI_CS");
                if (FileUtils2.exists(fallback)) {
                    result = FileUtils2.readFile(fallback, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 塞尔维亚（塞尔维亚）
        else if (lan.equalsIgnoreCase("SR") || lan.equalsIgnoreCase("RS")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                String fallback = filePath + File.separator + (lan.equalsIgnoreCase("SR") ? "INI_RS" : "INI_SR");
                if (FileUtils2.exists(fallback)) {
                    result = FileUtils2.readFile(fallback, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 希腊语（希腊）
        else if (lan.equalsIgnoreCase("GR") || lan.equalsIgnoreCase("EL")) {
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            } else {
                // GR falls back to INI_EL and EL to INI_GR, still using the encoding for the
                // requested code.
                String fallback = filePath + File.separator + (lan.equalsIgnoreCase("GR") ? "INI_EL" : "INI_GR");
                if (FileUtils2.exists(fallback)) {
                    result = FileUtils2.readFile(fallback, EncodingUtils.getEncoding(lan));
                }
            }
        }
        // 其他语言
        else {
            // Codes outside the listed groups get no alternate spelling: lan "FR" with no INI_FR
            // goes straight to the device-language step.
            if (FileUtils2.exists(basePath)) {
                result = FileUtils2.readFile(basePath, EncodingUtils.getEncoding(lan));
            }
        }

        // 回退：如果都没找到，尝试系统语言
        if (result == null) {
            MLog.e("IniLanguage", "Error: null get Second lan");
            // Locale.getLanguage returns a lower-case ISO 639 code that is upper-cased here, so a
            // device set to German yields "DE" and probes INI_DE.
            String fallbackLan = Locale.getDefault().getLanguage().toUpperCase(Locale.getDefault());
            String fallbackPath = filePath + File.separator + "INI_" + fallbackLan;
            if (FileUtils2.exists(fallbackPath)) {
                // Unlike the branch reads above, the encoding here is looked up for the device
                // language code rather than for lan.
                result = FileUtils2.readFile(fallbackPath, EncodingUtils.getEncoding(fallbackLan));
            }
        }
        if (result == null) {
            MLog.e("IniLanguage", "Error: null");
            // 如果仍然为空，尝试使用英文
            String enPath = filePath + File.separator + "INI_EN";
            if (FileUtils2.exists(enPath)) {
                // The English file is read with the fixed encoding GB2312 instead of going through
                // EncodingUtils.
                result = FileUtils2.readFile(enPath, "GB2312");
            } else {
                // With no INI_EN either, a single space is returned instead of null, so callers
                // receiving " " got no file content.
                result = " ";
            }
        }
        return result;
    }
}
