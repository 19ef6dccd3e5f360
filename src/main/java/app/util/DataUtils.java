/*
 * Collects static helpers for byte and hex conversion, Base64, file reading and writing, date
 * parsing and formatting into Date or XMLGregorianCalendar, pulling values out of XML by path, and
 * sending HTTP or HTTPS requests. Most methods catch their exceptions, log them through FileLogger
 * under the shared logTag, and return null, "" or a default value. The append methods,
 * parseXmlElements and the two HTTP methods let their exceptions reach the caller. Reading goes
 * readFileBytes to readAllBytes to readBytes, and readFileAsString decodes that result, while hex
 * conversion chains bytesToHex to byteToHex and hexStringToBytes to hexCharPairToByte. Apart from
 * logTag and the constants, no state is shared, so calls need no set order.
 */
package app.util;

import android.util.Base64;

import com.renvenix.diagnose.module.FCAModel.wrapper.XMLGregorianCalendarImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class DataUtils {

    /**
     * Tag passed to every FileLogger call that takes one; it is public and mutable, so setting it
     * once changes the tag for every helper, and it starts empty.
     */
    public static String logTag = "";

    /**
     * Lookup table indexed by a nibble value from 0 to 15 in bytesToHexWithDelimiter, with one
     * character per nibble.
     */
    private static final char[] HEX_DIGITS = {};
    /**
     * Shared UTC zone that callers can pass as the timeZone argument of the date helpers.
     */
    public static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private DataUtils() {
    }

    /**
     * 判断 bytes 是否为 null 或空.
     * @param bytes 数组
     * @return boolean
     */
    public static boolean isNullOrEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /**
     * GregorianCalendar --> XMLGregorianCalendar
     * @param gregorianCalendar 自动生成的对象
     * @return XMLGregorianCalendar
     */
    public static XMLGregorianCalendar gregorianToXmlCalendar(GregorianCalendar gregorianCalendar) {
        // Stays null if building the wrapper or logging its XML form throws, so callers get null
        // rather than an exception.
        XMLGregorianCalendar xmlGregorianCalendar;
        xmlGregorianCalendar = null;
        try {
            xmlGregorianCalendar = new XMLGregorianCalendarImpl(gregorianCalendar);
            FileLogger.logDebug(logTag, "newXMLGregorianCalendar(GregorianCalendar gregorianCalendar): gregorianCalendar=" + gregorianCalendar + " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
        } catch (Exception e) {
            FileLogger.logInfoWithThrowable(logTag, "newXMLGregorianCalendar GregorianCalendar", e);
        }
        return xmlGregorianCalendar;
    }

    /**
     * Date --> XMLGregorianCalendar
     * @param timeZone 时区, (可为 null), null --> 默认时区
     * @param dateDefault 日期, 默认日期(可为 null, null --> 当前时间)
     * @return XMLGregorianCalendar
     */
    public static XMLGregorianCalendar zonedDateToXmlCalendar(TimeZone timeZone, Date dateDefault) {
        XMLGregorianCalendar xmlGregorianCalendar;
        xmlGregorianCalendar = null;
        try {
            GregorianCalendar gregoianCalendar;
            // A null zone gives a calendar in the default zone, and a non-null date then replaces
            // the calendar's current time, so two nulls give the current time in the default zone.
            if(timeZone == null) {
                gregoianCalendar = new GregorianCalendar();
            } else {
                gregoianCalendar = new GregorianCalendar(timeZone);
            }
            if(dateDefault != null) {
                gregoianCalendar.setTime(dateDefault);
            }
            xmlGregorianCalendar = new XMLGregorianCalendarImpl(gregoianCalendar);
            FileLogger.logDebug(logTag, "newXMLGregorianCalendar(TimeZone timeZone, Date dateDefault): timeZone=" + timeZone + " dateDefault=" + dateDefault+ " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
        } catch (Exception e) {
            FileLogger.logInfoWithThrowable(logTag, "newXMLGregorianCalendar Date", e);
        }
        return xmlGregorianCalendar;
    }

    /**
     * 读取 InputStream 里面的全部字节.
     * @param is 文件或其他输入字节流
     * @return 字节数组
     * @throws Exception 异常
     */
    public static byte[] readAllBytes(InputStream is) throws Exception {
        // A size of -1 tells readBytes to keep everything up to the end of the stream.
        return readBytes(is, -1);
    }

    /**
     * 从输入流 is 中读取前 size 个字节,如果 size 小于等于0,则读取输入流 is 中的全部字节.
     * @param is 输入流
     * @param size 要读取的字节数
     * @return 字节数组
     * @throws Exception 异常
     */
    public static byte[] readBytes(InputStream is, int size) throws Exception {
        // Bytes are collected boxed in a list because the total length is not known in advance,
        // then copied into an array once reading ends.
        List<Byte> bytes = new ArrayList<Byte>();
        byte[] buffer = new byte[4096];
        int len;
        int j = 0;
        // The break leaves only the inner loop, so the stream is still read to its end, and once j
        // reaches size every further byte is skipped. For example, size 5 on a 10-byte stream
        // keeps the first 5 bytes, while a size of 0 or less keeps all 10.
        while ((len = is.read(buffer)) != -1) {
            for (int i = 0; i < len; i++) {
                if (size > 0) {
                    if (j >= size) {
                        break;
                    }
                    j++;
                }
                bytes.add(buffer[i]);
            }
        }

        // An empty stream gives null rather than an empty array, and callers such as
        // readFileAsString check for that.
        if (bytes.isEmpty()) {
            return null;
        } else {
            byte[] byteArr = new byte[bytes.size()];
            int i = 0;
            for (Byte b : bytes) {
                byteArr[i] = b;
                i++;
            }
            return byteArr;
        }
    }

    /**
     * 读取文件里面的全部字节.
     * @param filePath 文件全路径名
     * @return 字节数组
     */
    public static byte[] readFileBytes(String filePath) {
        File file = new File(filePath);
        byte[] byteArr = null;
        InputStream is = null;
        // A missing or unreadable file is caught below and logged, leaving byteArr null, and an
        // empty file also gives null through readBytes.
        try {
            is = new FileInputStream(file);
            byteArr = readAllBytes(is);

        } catch (Exception e) {
            FileLogger.logErrorWithThrowable(logTag, "readByByte", e);

        } finally {
            // The stream is closed whether reading succeeded or not, and a failure to close is
            // only logged.
            if(is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    FileLogger.logErrorWithThrowable(logTag, "readByByte", e);
                }
            }
        }
        return byteArr;
    }

    /**
     * 读取无字符集编码源文件,返回字符串数据
     * @param filePath 文件全路径名
     * @param charsetName 字符集名称
     * @return 字符串数据
     */
    public static String readFileAsString(String filePath, String charsetName) {
        String data = null;
        byte[] byteArr = readFileBytes(filePath);
        // A missing, unreadable or empty file skips decoding and ends as "".
        if(!isNullOrEmpty(byteArr)) {
            // A blank charset name decodes with the platform default charset, while an unknown
            // name is caught and logged, leaving data null and therefore "".
            if (isBlank(charsetName)) {
                data = new String(byteArr);
            } else {
                try {
                    data = new String(byteArr, charsetName);
                } catch (Exception e) {
                    FileLogger.logErrorWithThrowable(logTag, "readFile", e);
                }
            }
        }
        if(data == null) {
            data = "";
        }
        return data;
    }

    /**
     * 转换为 boolean 类型
     * @param str 字符串
     * @return boolean
     */
    public static boolean toBoolean(String str) {
        boolean b = false;
        // Only "true", "yes" and "1" give true, compared after trimming and ignoring case, so "
        // YES " is true while "no", "0", null and blank strings are false.
        if(!isBlank(str)) {
            str = str.trim();
            if (    "true".equalsIgnoreCase(str)
                    || "yes".equalsIgnoreCase(str)
                    || "".equalsIgnoreCase(str)
                    || "1".equalsIgnoreCase(str)
                    ) {
                b = true;
            }
        }
        return b;
    }

    /**
     * 转换为 Date 类型 parseDate
     * @param dateStr 日期字符串
     * @param pattern 转换模式
     * @param timeZone 时区, 可为 null
     * @param dateDefault 默认值
     * @return Date
     */
    public static Date parseDate(String dateStr, String pattern, TimeZone timeZone, Date dateDefault) {
        // date starts as dateDefault so that a blank input and a parse failure both return the
        // default.
        Date date = dateDefault;
        if(isBlank(dateStr)) {
            date = dateDefault;
        } else {
            String aPattern;
            // A blank pattern falls back to "yyyy-MM-dd HH:mm:ss", and a null zone leaves the
            // formatter in the default zone.
            if(isBlank(pattern)) {
                aPattern = "yyyy-MM-dd HH:mm:ss";
            } else {
                aPattern = pattern;
            }
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(aPattern);
                if(timeZone != null) {
                    sdf.setTimeZone(timeZone);
                }
                date = sdf.parse(dateStr);

            } catch (Exception e) {
                FileLogger.logInfoWithThrowable(logTag, "toDate", e);
            }
        }

        return date;
    }

    /**
     * 转换为 XMLGregorianCalendar
     * @param dateStr 日期字符串
     * @param timeZone 时区, 可为 null
     * @param dateDefault 默认值
     * @return XMLGregorianCalendar
     */
    public static XMLGregorianCalendar parseXmlCalendar(String dateStr, TimeZone timeZone, Date dateDefault) {
        XMLGregorianCalendar xmlGregorianCalendar;
        xmlGregorianCalendar = null;
        try {
            // The first attempt parses dateStr as an XML lexical date, and any failure here drops
            // to the catch block, which builds the value from the zone and dateDefault instead.
            xmlGregorianCalendar = new XMLGregorianCalendarImpl(dateStr);

            FileLogger.logDebug(logTag, "toXMLGregorianCalendar(String dateStr, TimeZone timeZone, Date dateDefault): 1 dateStr=" + dateStr + " timeZone=" + timeZone+ " dateDefault=" + dateDefault+ " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());

            // 调整时区 GMT+08:00  --> + 8 * 60 (分钟)
            if(timeZone != null) {
                // getRawOffset is in milliseconds and leaves out daylight saving, so dividing by
                // 60000 gives the minutes that setTimezone expects: GMT+08:00 has a raw offset of
                // 28800000, giving 480. The zone is set only when it differs from the parsed one.
                if (timeZone.getRawOffset() / 60000 != xmlGregorianCalendar.getTimezone()) {
                    xmlGregorianCalendar.setTimezone(timeZone.getRawOffset() / 60000);
                }
            }
        } catch (Exception e) {
            FileLogger.logInfoWithThrowable(logTag, "toXMLGregorianCalendar e ", e);
            // The fallback follows the same rules as zonedDateToXmlCalendar, where a null zone
            // means the default zone and a null dateDefault means the current time; if this also
            // fails, the exception is only logged.
            try {
                GregorianCalendar gregoianCalendar;
                if(timeZone == null) {
                    gregoianCalendar = new GregorianCalendar();
                } else {
                    gregoianCalendar = new GregorianCalendar(timeZone);
                }
                if(dateDefault != null) {
                    gregoianCalendar.setTime(dateDefault);
                }
                xmlGregorianCalendar = new XMLGregorianCalendarImpl(gregoianCalendar);
                FileLogger.logDebug(logTag, "toXMLGregorianCalendar(String dateStr, TimeZone timeZone, Date dateDefault): 2 dateStr=" + dateStr + " timeZone=" + timeZone+ " dateDefault=" + dateDefault + " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
            } catch (Exception e2) {
                FileLogger.logInfoWithThrowable(logTag, "toXMLGregorianCalendar e2", e2);
            }
        }
        return xmlGregorianCalendar;
    }

    /**
     * 去掉字符串首尾空格, null 则替换为空字符串.
     * @param str 字符串
     * @return 去掉首尾空格的字符串, null --> ""
     */
    public static String trimToEmpty(String str) {
        // Null becomes "" so callers can chain string calls without a null check.
        if(str == null) {
            return "";
        }
        return str.trim();
    }

    /**
     *
     * @param filePathName 追加的文件
     * @param fileData 追加的字符串
     * @param charsetName 字符串字符集
     */
    public static void appendStringToFile(String filePathName, String fileData, String charsetName) throws Exception {
        byte[] fileBytes = null;
        // A null or empty string becomes a null byte array, which makes appendBytesToFile only
        // ensure the file exists instead of writing.
        if(fileData != null && !"".equals(fileData)) {

            fileBytes = fileData.getBytes(charsetName);
        }
        appendBytesToFile(filePathName, fileBytes);
    }

    /**
     *
     * @param filePathName 追加的文件
     * @param fileData 追加的字节数组
     */
    public static void appendBytesToFile(String filePathName, byte[] fileData) throws Exception {
        File file = new File(filePathName);

        // With no data, the file is created if it is absent, without creating parent directories,
        // and existing content is left untouched.
        if(fileData == null) {
            if(!file.isFile()) {
                new File(filePathName).createNewFile();
            }

        } else {
            // Parent directories are created before opening, because a file cannot be opened under
            // a directory that does not exist.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            RandomAccessFile randomFile = null;
            try {
                // 打开一个随机访问文件流
                randomFile = new RandomAccessFile(filePathName, "");
                // 文件长度,字节数
                long fileLength = randomFile.length();
                // 将写文件指针移到文件尾。
                randomFile.seek(fileLength);
                // The write starts at the old length, so existing bytes are kept and the new ones
                // follow them; an empty but non-null array writes nothing.
                randomFile.write(fileData, 0, fileData.length);

            } catch (Exception e) {
                // Errors reach the caller after the finally block closes the file, and only a
                // failure to close is logged and swallowed.
                throw e;
            } finally {
                if(randomFile != null) {
                    try {
                        randomFile.close();
                    } catch (Exception e) {
                        FileLogger.logErrorWithThrowable(logTag, "appendToFile", e);
                    }
                }
            }
        }
    }

    /**
     *
     * @param filePathName 追加的文件
     * @param fileData 追加的字符串
     * @param charsetName 字符串字符集
     */
    public static void appendTextToFile(String filePathName, String fileData, String charsetName) throws Exception {
        byte[] fileBytes = null;
        // Same conversion as appendStringToFile: a null or empty string only leads to creating the
        // file if it is missing.
        if(fileData != null && !"".equals(fileData)) {

            fileBytes = fileData.getBytes(charsetName);
        }
        appendBytesToFile(filePathName, fileBytes);
    }

    /**
     * base64 解码 case sensitive
     * @param base64Str String
     * @return byte[]
     */
    public static byte[] base64DecodeString(String base64Str) {
        // Blank input gives null, not an empty array; otherwise surrounding whitespace is trimmed
        // before decoding with NO_WRAP.
        if(isBlank(base64Str)) {
            return null;
        }
        base64Str = trimToEmpty(base64Str);
        return Base64.decode(base64Str, Base64.NO_WRAP);
    }

    /**
     * base64 解码 case sensitive
     * @param base64ByteArr byte[]
     * @return byte[]
     */
    public static byte[] base64DecodeBytes(byte[] base64ByteArr) {
        // Null or empty input gives null, and non-empty bytes are decoded as Base64 text.
        if(isNullOrEmpty(base64ByteArr)) {
            return null;
        }
        return Base64.decode(base64ByteArr, Base64.NO_WRAP);
    }


    /**
     * NO_WRAP encodes without line breaks, and null or empty input gives null.
     */
    public static byte[] base64EncodeBytes(byte[] byteArr){
        if(isNullOrEmpty(byteArr)){
            return null;
        }
        return Base64.encode(byteArr, Base64.NO_WRAP);
    }

    /**
     * Same as base64EncodeBytes but returns the Base64 text as a String; null or empty input gives
     * null rather than "".
     */
    public static String base64EncodeToString(byte[] byteArr){
        if(isNullOrEmpty(byteArr)){
            return null;
        }
        return Base64.encodeToString(byteArr,Base64.NO_WRAP);
    }

    /**
     * Transforms a byte-array to a hex-string with specified delimiter, enclosed
     * in square brackets. A null array gives "[null-array]".
     *
     * @param bytes the byte-array to transform
     * @param delimiter the delimiter
     *
     * @return a hex-string
     */
    public static String bytesToHexWithDelimiter(byte[] bytes, String delimiter) {
        if (bytes == null) {
            return "[null-array]";
        }
        // A null delimiter becomes "", which joins the digit pairs with nothing between them.
        if (delimiter == null) {
            delimiter = "";
        }

        final StringBuilder hex = new StringBuilder(bytes.length * 2);
        hex.append("[");
        // Each byte gives two characters, high nibble first and then low nibble, and the delimiter
        // goes only between bytes, never after the last one.
        for (int i = 0; i < bytes.length; i++) {
            hex.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            hex.append(HEX_DIGITS[bytes[i] & 0x0f]);
            if (i != (bytes.length - 1)) {
                hex.append(delimiter);
            }
        }
        hex.append("]");

        return hex.toString();
    }

    /**
     * 将byte数组转换为String类型
     * @param bytes 待转换的数组
     * @param charsetName 使用的字符集名称，例如UTF-8
     * @return 字符串, bytes 为 null 或转换失败时返回 null
     */
    public static String bytesToString(byte[] bytes, String charsetName) {
        // Null input gives null and an empty array gives "", so the two cases stay distinct; an
        // unknown charset name is logged and also gives null.
        if(bytes != null) {
            if(bytes.length <= 0){
                return "";
            }

            try {

                return new String(bytes, charsetName);
            } catch (Exception e) {
                FileLogger.logErrorWithThrowable(logTag, "byteArrToStr", e);
            }
        }
        return null;
    }

    /**
     *
     * @param bInput 待转换为16进制的byte值
     * @return 两位16进制字符串
     */
    public static String byteToHex(byte bInput)
    {
        // Masking with 0xFF turns the signed byte into a value from 0 to 255, so -1 becomes 255
        // and prints "ff" instead of a sign-extended value.
        int nInput = bInput & 0xFF;
        StringBuffer hex = new StringBuffer("");

        // Values below 16 get a leading zero so the result is always two characters; for example,
        // 10 gives "0a".
        if (nInput < 16)
            hex.append("0");
        hex.append(Integer.toHexString(nInput));
        return hex.toString();
    }

    public static String stringToHex(String input, String charsetName) {
        // Null or empty input gives "", and an unknown charset is logged and also gives "".
        if ((input == null) || ("".equals(input))) {
            return "";
        }
        try {
            byte[] bytes = input.getBytes(charsetName);
            // For example, "AB" in UTF-8 gives the bytes 0x41 and 0x42, and so "4142".
            return bytesToHex(bytes);
        } catch (Exception e) {
            FileLogger.logErrorWithThrowable(logTag, "bytesToHexs", e);
        }
        return "";
    }



    /**
     * 将byte数组转换成16进制形式的字符串
     *
     * @param bytes 字节数组
     * @return 大写的16进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        // Null or empty arrays give "" rather than null.
        if ((bytes == null) || (bytes.length < 1)) {
            return "";
        }

        StringBuffer buff = new StringBuffer("");
        for (int i = 0; i < bytes.length; i++) {
            buff.append(byteToHex(bytes[i]));
        }

        // byteToHex yields lowercase pairs, so the whole string is upper-cased at the end; {10,
        // -1} becomes "0aff" and then "0AFF".
        return buff.toString().toUpperCase();
    }

    /**
     * 写入字节数组到文件 支持二进制.
     * @param filePath 文件全路径名称,以"/"为目录分隔符
     * @param fileContent 字节数组
     */
    public static void writeBytesToFile(String filePath, byte[] fileContent) {
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            // Parent directories are created first, and if that fails the RuntimeException is
            // caught below, so failures here are only logged and never reach the caller.
            if(!file.getParentFile().exists()) {
                if(!file.getParentFile().mkdirs()) {
                    throw new RuntimeException("createFile: Can not mkdirs. filePath=" + filePath);
                }
            }

            //如果文件内容为null 或 空(长度为0),那么创建一个空文件
            if(fileContent == null || fileContent.length <= 0) {
                // createNewFile does nothing if the file already exists, so empty content leaves
                // an existing file unchanged rather than truncating it.
                file.createNewFile();
            } else {
                // A FileOutputStream replaces any existing content with fileContent.
                fos = new FileOutputStream(file);
                fos.write(fileContent);
                fos.flush();

                // After writing, the path is checked to be a regular file, and if it is not, the
                // exception is logged like any other failure.
                File newFile = new File(filePath);
                if(!newFile.isFile()) {
                    throw new RuntimeException("createFile: Can not create file. filePath=" + filePath);
                }
            }
        } catch (Exception e) {
            FileLogger.logErrorWithThrowable(logTag, "createFile error. filePath=" + filePath, e);
        } finally {
            if(fos != null){
                try {
                    fos.close();
                } catch (Exception e) {
                    FileLogger.logInfoWithThrowable(logTag, "createFile error. fos.close() filePath=" + filePath, e);
                }
            }
        }
    }

    /**
     * 解析 xml, 取出每个结果节点下面的值,转为Map
     * @param xml xml 字符串
     * @param namespace 命名空间
     * @param tagNameAndXpathMap <tagName, xpath>
     * @throws Exception 异常
     */
    public static Map<String, Object> parseXmlElements(String xml, String namespace, Map<String, String> tagNameAndXpathMap) throws Exception {
        // The XML must be non-blank and begin with "<" with no leading whitespace, and the map
        // must be non-empty; either check throws IllegalArgumentException.
        if(isBlank(xml) || !xml.startsWith("<")) {
            FileLogger.logMessage("xml format error.");
            throw new IllegalArgumentException("xml format error.");
        }
        if(tagNameAndXpathMap == null || tagNameAndXpathMap.isEmpty()) {
            FileLogger.logMessage("tagNameAndXpathMap is empty.");
            throw new IllegalArgumentException("tagNameAndXpathMap is empty.");
        }

        // The result maps each matched tag name to a String for its first match and to a
        // List<String> once the same tag matches again; for example, two id texts "1" and "2" at
        // the listed path give id -> ["1", "2"].
        Map<String, Object> xmlNodeMap = new HashMap<String, Object>();

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        // With namespace awareness on, getName returns local names without prefixes, so the map
        // keys and paths use unprefixed names.
        factory.setNamespaceAware(true);
        XmlPullParser xppXmlPullParser = factory.newPullParser();
        xppXmlPullParser.setInput(new StringReader(xml));
        int eventType = xppXmlPullParser.getEventType();
        // The stack holds the names of the currently open elements, outermost first, and each text
        // node's path is built from it.
        Stack<String> xmlTagNameStack = new Stack<String>();
        String tagName = "";

        List<String> itemValue;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                // tagName records the most recent start or end tag, and the TEXT case uses it to
                // look up the expected path.
                case XmlPullParser.START_TAG:
                    tagName = xppXmlPullParser.getName();
                    xmlTagNameStack.push(tagName);
                    break;
                case XmlPullParser.END_TAG:
                    tagName = xppXmlPullParser.getName();

                    // Every end tag pops one name, which keeps the stack in step with the nesting
                    // depth.
                    String popTagName = xmlTagNameStack.pop();
                    if(popTagName.equals(tagName)) {

                    }
                    break;

                case XmlPullParser.TEXT:
                    // Text is trimmed, so whitespace-only text between elements becomes "".
                    String textVal = trimToEmpty(xppXmlPullParser.getText());
                    // Only tags listed in tagNameAndXpathMap are considered, and the stored path
                    // must then match the full element path exactly.
                    String currentXmlNodePath = tagNameAndXpathMap.get(tagName);
                    if(!isBlank(currentXmlNodePath)) {
                        String nodePath;

                        // 栈内容 "[a, b, c]" --> "/a/b/c"
                        nodePath = "/" + xmlTagNameStack.toString().replaceAll(" ", "").replaceAll(",", "/").substring(1);

                        // For the stack [a, b, c], removing spaces gives "[a,b,c]", turning commas
                        // into "/" gives "[a/b/c]", dropping the first character and prefixing "/"
                        // gives "/a/b/c]", and cutting the last character here leaves "/a/b/c".
                        nodePath = nodePath.substring(0, nodePath.length() -1);

                        if (currentXmlNodePath.equals(nodePath)) {
                            if (xmlNodeMap.containsKey(tagName)) {
                                // List<String>
                                Object existObj = xmlNodeMap.get(tagName);
                                // A second match turns the single String into a list holding the
                                // old and new values, and later matches append to that list.
                                if (existObj == null || existObj instanceof String) {
                                    itemValue = new ArrayList<String>();
                                    itemValue.add((String) existObj);
                                    itemValue.add(textVal);
                                    xmlNodeMap.put(tagName, itemValue);
                                } else {
                                    itemValue = (List<String>) existObj;
                                    itemValue.add(textVal);
                                }
                            } else {
                                xmlNodeMap.put(tagName, textVal);
                            }
                        }

                    }
                    break;
            }
            // next() advances to the following event, and the loop ends at END_DOCUMENT.
            eventType = xppXmlPullParser.next();
        }
        return xmlNodeMap;
    }

    /**
     * 按默认时区 TimeZone.getDefault() 格式化当前时间
     * @return String
     */
    public static String formatNow() {
        return formatDateWithPattern(new Date(), "", TimeZone.getDefault());
    }

    /**
     * 按默认时区 TimeZone.getDefault() 格式化日期
     * @param date Date
     * @return String
     */
    public static String formatDate(Date date) {
        return formatDateWithPattern(date, "", TimeZone.getDefault());
    }

    /**
     * 日期 date, 格式化模式 pattern, 时区 timeZone
     * @param date 日期
     * @param pattern 格式化模式, 为空时抛出 NullPointerException
     * @param timeZone 时区(可为null)
     * @return 日期字符串
     */
    public static String formatDateWithPattern(Date date, String pattern, TimeZone timeZone) {
        String datetimeString;
        // A blank pattern throws before the try block, so that exception reaches the caller, while
        // failures during formatting are caught and give "".
        if(isBlank(pattern)) {
            throw new NullPointerException("StringUtil.isBlank(pattern) pattern=" + pattern);
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            if(timeZone != null) {
                sdf.setTimeZone(timeZone);
            }
            datetimeString = sdf.format(date);

        } catch (Exception e) {
            datetimeString = "";
            FileLogger.logErrorWithThrowable(logTag, "formatDate", e);
        }
        return datetimeString;
    }

    /**
     * 打开文件输入流,
     * @param filePath 文件全路径名称
     * @return 输入流
     */
    public static InputStream openFileInputStream(String filePath) throws FileNotFoundException {
        // A missing or unreadable file is logged and gives null rather than an exception, so
        // callers must check for null.
        InputStream is = null;
        try {
            is = new FileInputStream(filePath);
        } catch (Exception e) {
            FileLogger.logErrorWithThrowable(logTag, "getInputStream", e);
        }
        return is;
    }

    /**
     * 读取配置文件
     * @param propertiesFilePath 配置文件全路径名称
     */
    public static Properties loadProperties(String propertiesFilePath) {
        Properties properties = new Properties();
        InputStreamReader is = null;
        try {
            is = new InputStreamReader(new FileInputStream(propertiesFilePath), "UTF-8");
            properties.load(is);
        } catch (Exception e) {
            // On failure, the returned Properties is empty or holds whatever was loaded before the
            // error, and is never null.
            FileLogger.logErrorWithThrowable(logTag, "getProperties", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    FileLogger.logInfoWithThrowable(logTag, "getProperties", e);
                }
            }
        }
        return properties;
    }

    /**
     *
     * @param hexChar 待转换为字节的hex字符
     * @return 对应的字节值, 非法字符返回 0
     */
    public static byte hexCharToByte(char hexChar)
    {
        int ch = (int) hexChar;
        int offB = (int)'0';
        // 0x30 to 0x39 are '0' to '9', 0x41 to 0x46 are 'A' to 'F', and 0x61 to 0x66 are 'a' to
        // 'f'; for example, 'c' is 0x63, giving 0x63 - 0x61 + 10 = 12.
        if(ch >= 0x30 && ch <= 0x39){
            offB = (int)'0';
            ch -= offB;
        }
        else if(ch >= 0x41 && ch <= 0x46) {
            offB = (int)'A';
            ch -= offB;
            ch += 10;
        } else if(ch >= 0x61 && ch <= 0x66){
            offB = (int)'a';
            ch -= offB;
            ch += 10;
        } else {
            // Any other character is logged and counts as 0, so 'g' and '0' give the same result.
            FileLogger.logError(logTag, "Wrong hex digit!");
            ch = 0;
        }
        return (byte) (ch & 0xFF);
    }

    /**
     * 16进制字符串转字节数组
     * @param hexStr 16进制字符串
     */
    public static byte[] hexStringToBytes(String hexStr) {

        // Null or blank strings give null, and the length check below uses the untrimmed length.
        if ((hexStr == null) || ("".equals(hexStr.trim()))) {
            return null;
        }

        int iLength = hexStr.length();
        // Two hex characters make one byte, so an odd length such as "abc" cannot be split and
        // gives null.
        if (iLength % 2 != 0) {
            FileLogger.logError(logTag, "The hexadecimal string length is " + iLength + ",Not a even number!");
            return null;
        }

        byte[] bytes = new byte[iLength / 2];

        int j = 0;
        for (int i = 0; i < hexStr.length() - 1; i += 2) {
            // Characters are paired in order, so "0aFF" gives {10, -1}; characters that are not
            // hex count as 0 without any log entry.
            bytes[j] = hexCharPairToByte(hexStr.charAt(i), hexStr.charAt(i + 1));
            j++;
        }
        return bytes;
    }

    public static HttpResponse sendHttpRequest(String urlPath, String requestMethod, int connectTimeoutMs, int readTimeoutMs, byte[] body, Map<String, String> headers)
            throws Exception {
        // Passing no socket factory leaves HTTPS connections with the platform's default socket
        // factory.
        return sendHttpRequestWithSsl(urlPath, requestMethod, connectTimeoutMs, readTimeoutMs, body, headers, null);
    }

    /**
     * 发送http请求
     *
     * @param urlPath 接口地址
     * @param requestMethod GET 或 POST
     * @param connectTimeoutMs 连接超时
     * @param readTimeoutMs 读超时
     * @param body 报文体
     * @param headers 头
     * @param sslSocketFactory Http时 = null
     * @return 包含http状态码和响应内容的 HttpResponse
     * @throws Exception 异常
     */
    public static HttpResponse sendHttpRequestWithSsl(String urlPath, String requestMethod, int connectTimeoutMs, int readTimeoutMs, byte[] body, Map<String, String> headers,
                                                      SSLSocketFactory sslSocketFactory) throws Exception {

        // startTime feeds the elapsed-time trace at the end, which is logged only when the request
        // completes without an exception.
        long startTime = System.currentTimeMillis();
        HttpResponse httpResponse = new HttpResponse();
        HttpURLConnection httpURLConnection = null;
        try {
            if(isBlank(urlPath)) {
                FileLogger.logMessage("url == null");
                throw new IllegalArgumentException("url=" + urlPath);
            }
            if(isBlank(requestMethod)) {
                FileLogger.logMessage("requestMethod == null");
                throw new IllegalArgumentException("requestMethod=" + requestMethod);
            }
            // The method name is trimmed and upper-cased, so " post " is accepted as POST, and
            // anything other than POST or GET is rejected.
            requestMethod = requestMethod.trim().toUpperCase();
            if (!"POST".equals(requestMethod) && !"GET".equals(requestMethod)) {
                FileLogger.logMessage("Must In [POST, GET]");
                throw new IllegalArgumentException("requestMethod=" + requestMethod + " . Must In [POST, GET]");
            }
            URL url = new URL(urlPath);
            // 打开一个HttpUrlConnection连接
            // HttpsURLConnection(SSLSocketFactory != null) extend HttpURLConnection
            httpURLConnection = (HttpURLConnection) url.openConnection();

            // Timeouts below 1 ms leave the connection's own defaults in place.
            if(connectTimeoutMs >= 1) {
                httpURLConnection.setConnectTimeout(connectTimeoutMs);
            }
            if(readTimeoutMs >= 1) {
                httpURLConnection.setReadTimeout(readTimeoutMs);
            }
            httpURLConnection.setDefaultUseCaches(false);
            // Output is enabled for POST or for any non-empty body, which getOutputStream needs
            // before it can be used.
            httpURLConnection.setDoOutput("POST".equals(requestMethod) || (body != null && body.length >= 1));

            httpURLConnection.setRequestMethod(requestMethod);

            int size = headers == null ? 0 : headers.size();
            if(size > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // HTTPS
            if(sslSocketFactory != null) {
                // The factory is applied only to https URLs and is ignored for http, and host
                // names are checked with the platform default verifier.
                if ("https".equalsIgnoreCase(url.getProtocol())) {
                    HttpsURLConnection https = (HttpsURLConnection) httpURLConnection;

                    https.setSSLSocketFactory(sslSocketFactory);

                    // 设置主机名校验器
                    https.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                }
            }

            byte[] fileContentBytes;
            // The body is written before getResponseCode, because reading the response code sends
            // the request and no output can follow it.
            if(body != null && body.length >= 1) {
                // 获取URLConnection对象对应的输出流
                OutputStream os = httpURLConnection.getOutputStream();
                // 发送请求体
                os.write(body);
                // 关闭
                os.close();
            }
            int httpCode = httpURLConnection.getResponseCode();
            FileLogger.logTrace("httpSend: http return code: " + httpCode);
            // Only 200 reads the normal stream; 400 reads the error stream and returns it with
            // code 400; any other code, including other 2xx codes, throws an IOException carrying
            // the error text.
            if (httpCode != 200) {
                if (httpCode == 400) {   // 400 时读取错误内容, 交给后续处理
                    FileLogger.logError(logTag, "httpSend: Got error code " + httpCode + ". Continuing with error so the error message can be processed later.");
                    fileContentBytes = readAllBytes(httpURLConnection.getErrorStream());
                } else {
                    String msg = "httpSend: Got error code " + httpCode + " with '" + new String(readAllBytes(httpURLConnection.getErrorStream())) + "'";
                    FileLogger.logTrace("" + msg);
                    throw new IOException(msg);
                }
            } else {
                fileContentBytes = readAllBytes(httpURLConnection.getInputStream());
            }
            // An empty response body is stored as null, since readAllBytes returns null for an
            // empty stream.
            httpResponse.setHttpCode(httpCode);
            httpResponse.setResponseContent(fileContentBytes);

        } finally {
            // 断开连接
            if(httpURLConnection != null){
                try {
                    // The connection is disconnected whether the request succeeded or threw.
                    httpURLConnection.disconnect();
                } catch (Exception e2) {
                    FileLogger.logInfoWithThrowable(logTag, "httpSend httpUrlConnection.disconnect()", e2);
                }
            }
        }
        FileLogger.logTrace("httpSend: 请求耗费时间:" + (System.currentTimeMillis() - startTime));
        return httpResponse;
    }

    /**
     * 判断一个字节数组中的字节是否全部等于给定的字节. null 或 长度等于：0 ,返回 false
     * @param bytes 字节数组
     * @param b 给定字节
     * @return boolean
     */
    public static boolean allBytesEqual(byte[] bytes, byte b) {
        boolean isEqual = false;
        // Null or empty arrays give false; otherwise the loop stops at the first byte that
        // differs, so {5, 5} against 5 gives true and {5, 6} gives false.
        if(bytes != null && bytes.length > 0) {
            isEqual = true;
            for (byte tmp : bytes) {
                if (tmp != b) {
                    isEqual = false;
                    break;
                }
            }
        }
        return isEqual;
    }

    public static boolean isBlank(String value) {
        // trim strips every character up to and including space, so a string of only tabs or
        // newlines also counts as blank.
        return value == null || value.trim().length() == 0;
    }


    /**
     *
     * @param hexChar1  待转换为字节的hex字符
     * @param hexChar2  待转换为字节的hex字符
     * @return 两个hex字符组成的字节值, 非法字符按 0 计算
     */
    public static byte hexCharPairToByte(char hexChar1, char hexChar2)
    {
        // Uses the same digit rules as hexCharToByte, except that invalid characters count as 0
        // without logging.
        int ch1 = (int) hexChar1;
        int ch2 = (int) hexChar2;
        int offB = (int)'0';
        if(ch1 >= 0x30 && ch1 <= 0x39){
            offB = (int)'0';
            ch1 -= offB;
        }
        else if(ch1 >= 0x41 && ch1 <= 0x46) {
            offB = (int)'A';
            ch1 -= offB;
            ch1 += 10;
        } else if(ch1 >= 0x61 && ch1 <= 0x66){
            offB = (int)'a';
            ch1 -= offB;
            ch1 += 10;
        }else {
            ch1 = 0;
        }
        // The first character is the high nibble, shifted left by 4.
        ch1 = ch1<<4;

        if(ch2 >= 0x30 && ch2 <= 0x39){
            offB = (int)'0';
            ch2 -= offB;
        }
        else if(ch2 >= 0x41 && ch2 <= 0x46) {
            offB = (int)'A';
            ch2 -= offB;
            ch2 += 10;
        } else if(ch2 >= 0x61 && ch2 <= 0x66){
            offB = (int)'a';
            ch2 -= offB;
            ch2 += 10;
        } else {
            ch2 = 0;
        }

        // For example, 'F','F' give 240 + 15 = 255, which the byte cast turns into -1, while
        // '7','F' give 112 + 15 = 127.
        int outB = ch1 + ch2;
        return (byte) (outB & 0xFF);
    }
}
