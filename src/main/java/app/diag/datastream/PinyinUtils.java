/*
 * Converts Chinese text to pinyin with the pinyin4j library, either as initials or as full
 * readings, and either with the first reading only or with every combination of polyphonic
 * readings. Each method walks the string one char at a time and copies characters that have no
 * readings as they are. The combination methods build a list for each position by extending the
 * previous position's list. They return the last position's list with "-" after each entry.
 * Exceptions are caught inside each method, and whatever has been built so far is returned.
 */
package app.diag.datastream;

import android.text.TextUtils;

import com.evratix.common.utils.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    /**
     * 获取拼音缩写字符串
     */
    public static String getPinyinInitials(String chinese) {

        // Null or empty input returns "" because the loop never runs.
        String pinyinInitials = "";

        try {
            if (!TextUtils.isEmpty(chinese)) {
                for (int i = 0; i < chinese.length(); i++) {
                    char ch = chinese.charAt(i);
                // Uses the library's default format, whose readings carry tone numbers. Only the
                // first letter of the first reading is kept, so a polyphonic character counts as
                // its first reading only.
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(ch);
                if (pinyin != null){
                    pinyinInitials +=  pinyin[0].charAt(0);
                    
                }else{
                    // A null array means the character has no Chinese reading, such as a digit or
                    // a Latin letter, and it is copied unchanged.
                    pinyinInitials += ch;
                }
                }
            }
        } catch (Exception e) {
            MLog.e( e.toString() );
        }

        return pinyinInitials;

    }

    /**
     * Builds every combination of pinyin initials for polyphonic characters,
     * each combination followed by "-".
     */
    public static String getPinyinCombinations(String chinese) {
        // Maps each position that has readings to its list of initial strings; positions without
        // readings get no entry.
        Map<Integer, List<String>> mapList = new HashMap<Integer, List<String>>();

        String pinyinInitials = "";
        try {
            if (!TextUtils.isEmpty(chinese)) {
                for (int i = 0; i < chinese.length(); i++) {
                    char ch = chinese.charAt(i);
                    String[] pinyin = PinyinHelper
                            .toHanyuPinyinStringArray(ch);
                    List<String> strList;
                    if (pinyin != null) {
                        strList = new ArrayList();
                        for (int j = 0; j < pinyin.length; j++) {
                            // Only neighbouring readings are compared, so a character whose
                            // readings start with x, y, x yields x, y and x again, which gives
                            // duplicate combinations.
                            if (j <= 0
                                    || !String.valueOf(pinyin[j].charAt(0))
                                            .equals(String
                                                    .valueOf(pinyin[j - 1]
                                                            .charAt(0)))) {
                                // If the previous character left no entry because its array was
                                // null, the chain starts again from this character.
                                if (i > 0 && mapList.get(i - 1) != null) {
                                    List<String> tempList = mapList.get(i - 1);
                                    if (tempList != null) {
                                        for (int k = 0; k < tempList.size(); k++) {
                                            strList.add(tempList.get(k)
                                                    + String.valueOf(pinyin[j]
                                                            .charAt(0)));
                                        }
                                    }
                                } else {
                                    strList.add(String.valueOf(pinyin[j]
                                            .charAt(0)));
                                }
                            }
                        }

                        // Worked example: a first character with initials a and b gives [a, b]; a
                        // second character with c gives [ac, bc]; the result is "ac-bc-".
                        mapList.put(i, strList);
                    } else {
                        // Characters without readings go straight into the result, ahead of all
                        // combinations.
                        pinyinInitials += ch;
                    }

                }

                // Only the last position's list is used, so if the last character has no readings
                // the result is just the copied characters.
                List<String> tempList = mapList.get(chinese.length() - 1);
                if (tempList != null) {
                    for (int i = 0; i < tempList.size(); i++) {
                        pinyinInitials += tempList.get(i) + "-";
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pinyinInitials;
    }

    public static String toPinyin(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }
        String output = "";
        try {
            char[] input = inputString.toCharArray();
            String[] temp = new String[input.length];

            // 设置输出的格式
            HanyuPinyinOutputFormat hanyuPinyinOutputFormat = new HanyuPinyinOutputFormat();
            // Lowercase, no tone marks, and ü written as v.
            hanyuPinyinOutputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            hanyuPinyinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            hanyuPinyinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

            // 遍历每个要转化的字符进行转化
            for (char anInput : input) {
                // Only characters in the 4E00–9FA5 range are converted, to their first reading;
                // everything else, including Chinese outside that range, is copied.
                if (java.lang.Character.toString(anInput).matches(
                        "[\\u4E00-\\u9FA5]+")) {
                    temp = PinyinHelper.toHanyuPinyinStringArray(
                            anInput, hanyuPinyinOutputFormat);
                    // If the library returns null here, the exception is caught below and the text
                    // built so far is returned.
                    output += temp[0];
                } else {
                    output += java.lang.Character.toString(anInput);
                }
            }

        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static String toPinyinWithPolyphones(String inputString){
        if(TextUtils.isEmpty(inputString)){
            return "";
        }
        String output = "";
        Map<Integer, List<String>> mapList = new HashMap<Integer, List<String>>();

        try {
            char[] input = inputString.toCharArray();
            String[] temp = new String[input.length];

            // 设置输出的格式
            HanyuPinyinOutputFormat hanyuPinyinOutputFormat = new HanyuPinyinOutputFormat();
            hanyuPinyinOutputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            hanyuPinyinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            hanyuPinyinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

            for (int i = 0;i < input.length;i++) {
                if(java.lang.Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")){
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(
                            input[i], hanyuPinyinOutputFormat);
                    List<String> strList = new ArrayList<String>();
                    for (int j = 0; j < pinyin.length; j++) {
                        // Readings are compared whole and without tones, so neighbouring readings
                        // that differ only by tone collapse into one, while a repeat further back
                        // is kept.
                        if (j <= 0
                                || !pinyin[j].equals(pinyin[j - 1])) {
                            if (i > 0 && mapList.get(i - 1) != null) {
                                List<String> tempList = mapList.get(i - 1);
                                if (tempList != null) {
                                    for (int k = 0; k < tempList.size(); k++) {
                                        strList.add(tempList.get(k)
                                                + pinyin[j]);
                                    }
                                }
                            } else {
                                strList.add(pinyin[j]);
                            }
                        }
                    }

                    // Worked example: a first character with readings [x, y] followed by one with
                    // [z] gives [xz, yz], and the output ends "xz-yz-".
                    mapList.put(i, strList);
                }else{
                    // Non-Chinese characters are collected ahead of all combinations. Like a
                    // character without readings, they restart the chain that follows.
                    output += java.lang.Character.toString(input[i]);
                }
            }

            // Only the last character's list is output, so text that ends in a non-Chinese
            // character returns just the copied characters.
            List<String> tempList = mapList.get(input.length - 1);
            if (tempList != null) {
                for (int i = 0; i < tempList.size(); i++) {
                    output += tempList.get(i) + "-";
                }
            }

        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }
}
