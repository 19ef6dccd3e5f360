/*
 * Static helpers for file input and output, hex, Base64 and charset conversion, date formatting
 * and parsing, building XMLGregorianCalendar values, a blocking HTTP POST/GET call, and pulling
 * element text out of an XML string by path. Whole-file and whole-response reads all end in
 * readStream, which returns null when nothing was read, so empty results come back as null rather
 * than an empty array. Most helpers log failures through Logger, using the className tag, and
 * return null, an empty string or a caller-supplied default instead of throwing. httpSend,
 * parseXmlValues, the appendString variants and the Base64 decoders do let exceptions reach the
 * caller. The only state shared between calls is the static className tag and the constant tables.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

import android.util.Base64;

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

public class SoapUtils {
    /**
     * Tag passed to every Logger.logError and Logger.logInfo call in this class; because it is
     * public and not final, reassigning it changes the tag of all later log lines.
     */
    public static String className = "com.renvenix.diagnose.module.FCAModel.wrapper.v";
    /**
     * Maps a nibble value 0-15 to its uppercase hex character; bytesToHexString indexes it with
     * each half of a byte.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * Shared UTC zone that callers can pass as the timeZone argument of formatDate, parseDate or
     * the calendar helpers.
     */
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Any non-null array, even an empty one, takes the write branch, and opening in "rw" mode
     * creates the file if it is absent. A null array only makes sure a file exists at the path.
     * Write errors propagate to the caller.
     */
    public static void appendToFile(String filePath, byte[] data) throws Exception {
        File file = new File(filePath);
        if (data != null && !"".equals(data)) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(filePath, "rw");
                // Moving to the current length makes the write append; without it the bytes would
                // overwrite the file from offset 0.
                raf.seek(raf.length());
                raf.write(data, 0, data.length);
            } finally {
                if (raf != null) {
                    // A failure while closing is only logged, so an exception thrown by the write
                    // is the one the caller sees.
                    try {
                        raf.close();
                    } catch (Exception e) {
                        Logger.logError(className, "appendToFile", e);
                    }
                }
            }
        } else if (!file.isFile()) {
            new File(filePath).createNewFile();
        }
    }

    /**
     * All members are static, so the class is never instantiated.
     */
    private SoapUtils() {
    }

    /**
     * A null or empty string becomes a null array, so appendToFile only creates the file. A
     * whitespace-only string is still encoded and written. An unknown charset throws
     * UnsupportedEncodingException to the caller.
     */
    public static void appendString(String filePath, String str, String charsetName) throws Exception {
        byte[] bytes = null;
        if (str != null && !"".equals(str)) {
            bytes = str.getBytes(charsetName);
        }
        appendToFile(filePath, bytes);
    }

    /**
     * Same steps and results as appendString: encode unless null or empty, then append or just
     * create the file.
     */
    public static void appendString2(String filePath, String str, String charsetName) throws Exception {
        byte[] bytes = null;
        if (str != null && !"".equals(str)) {
            bytes = str.getBytes(charsetName);
        }
        appendToFile(filePath, bytes);
    }

    /**
     * Any failure to open, including a missing file, is logged and turned into a null return, so
     * callers must check for null; the caller owns the returned stream and must close it.
     */
    public static InputStream openFileStream(String filePath) throws FileNotFoundException {
        try {
            return new FileInputStream(filePath);
        } catch (Exception e) {
            Logger.logError(className, "getInputStream", e);
            return null;
        }
    }

    /**
     * Returns "" when the file cannot be read or is empty, or when decoding with the named charset
     * fails; a blank charset name decodes with the platform default.
     */
    public static String readFile(String filePath, String charsetName) {
        byte[] buf = readFileBytes(filePath);
        if (isEmpty(buf)) {
            return "";
        }
        if (isBlank(charsetName)) {
            return new String(buf);
        }
        try {
            return new String(buf, charsetName);
        } catch (Exception e) {
            Logger.logError(className, "readFile", e);
            return "";
        }
    }

    /**
     * Returns null both when the file cannot be opened and when it is empty, because readStream
     * yields null for zero bytes. The stream is closed in the finally block either way.
     */
    public static byte[] readFileBytes(String input) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(input));
            return readStream(fis, -1);
        } catch (Exception e2) {
            Logger.logError(className, "readByByte", e2);
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    Logger.logError(className, "readByByte", e);
                }
            }
        }
    }

    public static byte[] readAllBytes(InputStream in) throws Exception {
        return readStream(in, -1);
    }

    // maxLength <= 0 means no limit; returns null when nothing was read
    public static byte[] readStream(InputStream in, int maxLength) throws Exception {
        // Bytes are collected one by one into a boxed list and copied into an array at the end.
        // The stream is always read to its end, even after maxLength is reached. For example, with
        // maxLength 5 and a 4096-byte chunk, the first 5 bytes are kept and the rest are consumed
        // and dropped. The caller still owns the stream and closes it.
        List<Byte> bytes = new ArrayList<>();
        byte[] tmp = new byte[4096];
        int totalCount = 0;
        while (true) {
            int len = in.read(tmp);
            if (len == -1) {
                break;
            }
            for (int i = 0; i < len; i++) {
                // Once totalCount reaches maxLength the condition stays false, so the loop only
                // drains the remaining input.
                if (maxLength <= 0 || totalCount < maxLength) {
                    totalCount++;
                    bytes.add(Byte.valueOf(tmp[i]));
                }
            }
        }
        if (bytes.isEmpty()) {
            return null;
        }
        byte[] buf = new byte[bytes.size()];
        for (int i2 = 0; i2 < bytes.size(); i2++) {
            buf[i2] = bytes.get(i2).byteValue();
        }
        return buf;
    }

    /**
     * Current time in the device's default zone, down to milliseconds.
     */
    public static String formatNow() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss.SSS", TimeZone.getDefault());
    }

    public static String formatDate(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss.SSS", TimeZone.getDefault());
    }

    /**
     * A blank pattern throws NullPointerException before the try, so it reaches the caller. An
     * invalid pattern or a null date is caught and gives "". A null timeZone keeps the formatter's
     * default zone. A new SimpleDateFormat is built per call because that class is not
     * thread-safe.
     */
    public static String formatDate(Date date, String pattern, TimeZone timeZone) {
        if (pattern == null || "".equals(pattern.trim())) {
            throw new NullPointerException("StringUtil.isBlank(pattern) pattern=" + pattern);
        }
        try {
            SimpleDateFormat sf = new SimpleDateFormat(pattern);
            if (timeZone != null) {
                sf.setTimeZone(timeZone);
            }
            return sf.format(date);
        } catch (Exception e) {
            Logger.logError(className, "formatDate", e);
            return "";
        }
    }

    /**
     * A blank dateStr returns dateDefault without parsing, and a blank pattern falls back to
     * second precision without milliseconds. A parse failure is logged at info level and also
     * returns dateDefault. SimpleDateFormat.parse(String) reads from the start of the string and
     * can leave trailing text unparsed.
     */
    public static Date parseDate(String dateStr, String pattern, TimeZone timeZone, Date dateDefault) {
        if (isBlank(dateStr)) {
            return dateDefault;
        }
        if (isBlank(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        try {
            SimpleDateFormat sf = new SimpleDateFormat(pattern);
            if (timeZone != null) {
                sf.setTimeZone(timeZone);
            }
            return sf.parse(dateStr);
        } catch (Exception e) {
            Logger.logInfo(className, "toDate", e);
            return dateDefault;
        }
    }

    /**
     * Builds the calendar from dateStr via XMLGregorianCalendarImpl. If that step or the timezone
     * adjustment throws, it falls back to dateDefault, or the current time when dateDefault is
     * null, in the given or default zone. If both paths fail the result is null.
     */
    public static XMLGregorianCalendar toXMLGregorianCalendar2(String dateStr, TimeZone timeZone, Date dateDefault) {
        XMLGregorianCalendar xmlGregorianCalendar = null;
        try {
            xmlGregorianCalendar = new XMLGregorianCalendarImpl(dateStr);
            Logger.logInfo(className, "toXMLGregorianCalendar(String dateStr, TimeZone timeZone, Date dateDefault): 1 dateStr=" + dateStr + " timeZone=" + timeZone + " dateDefault=" + dateDefault + " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
            // The raw offset is in milliseconds, while XMLGregorianCalendar stores its timezone
            // in minutes, so the offset is converted to minutes first.
            if (timeZone != null && timeZone.getRawOffset() / 60000 != xmlGregorianCalendar.getTimezone()) {
                // Only the timezone field is replaced; the other fields keep their parsed values,
                // so the clock time is not shifted. getRawOffset ignores daylight saving, so a
                // zone with a raw offset of 28,800,000 ms gives 480 minutes all year.
                xmlGregorianCalendar.setTimezone(timeZone.getRawOffset() / 60000);
            }
        } catch (Exception e) {
            Logger.logInfo(className, "toXMLGregorianCalendar e ", e);
            try {
                GregorianCalendar cal = timeZone == null ? new GregorianCalendar() : new GregorianCalendar(timeZone);
                if (dateDefault != null) {
                    cal.setTime(dateDefault);
                }
                xmlGregorianCalendar = new XMLGregorianCalendarImpl(cal);
                Logger.logInfo(className, "toXMLGregorianCalendar(String dateStr, TimeZone timeZone, Date dateDefault): 2 dateStr=" + dateStr + " timeZone=" + timeZone + " dateDefault=" + dateDefault + " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
            } catch (Exception e2) {
                Logger.logInfo(className, "toXMLGregorianCalendar e2", e2);
            }
        }
        return xmlGregorianCalendar;
    }

    /**
     * Uses dateDefault, or the current time when it is null, expressed in timeZone or the default
     * zone. Any exception is logged and gives null.
     */
    public static XMLGregorianCalendar newXMLGregorianCalendar2(TimeZone timeZone, Date dateDefault) {
        XMLGregorianCalendar xmlGregorianCalendar = null;
        try {
            GregorianCalendar cal = timeZone == null ? new GregorianCalendar() : new GregorianCalendar(timeZone);
            if (dateDefault != null) {
                cal.setTime(dateDefault);
            }
            xmlGregorianCalendar = new XMLGregorianCalendarImpl(cal);
            Logger.logInfo(className, "newXMLGregorianCalendar(TimeZone timeZone, Date dateDefault): timeZone=" + timeZone + " dateDefault=" + dateDefault + " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
        } catch (Exception e) {
            Logger.logInfo(className, "newXMLGregorianCalendar Date", e);
        }
        return xmlGregorianCalendar;
    }

    /**
     * Wraps the given calendar; any exception during construction or logging is logged and gives
     * null.
     */
    public static XMLGregorianCalendar newXMLGregorianCalendar3(GregorianCalendar gregorianCalendar) {
        XMLGregorianCalendar xmlGregorianCalendar = null;
        try {
            xmlGregorianCalendar = new XMLGregorianCalendarImpl(gregorianCalendar);
            Logger.logInfo(className, "newXMLGregorianCalendar(GregorianCalendar gregorianCalendar): gregorianCalendar=" + gregorianCalendar + " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
        } catch (Exception e) {
            Logger.logInfo(className, "newXMLGregorianCalendar GregorianCalendar", e);
        }
        return xmlGregorianCalendar;
    }

    /**
     * Never returns null: a missing or unreadable file gives an empty Properties, and a mid-read
     * error keeps whatever entries were loaded before it. Reading through a UTF-8 reader lets the
     * file hold non-Latin text, unlike Properties.load(InputStream), which assumes ISO-8859-1.
     */
    public static Properties loadProperties(String filePath) {
        Properties properties = new Properties();
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(new FileInputStream(filePath), "UTF-8");
            properties.load(isr);
        } catch (Exception e2) {
            Logger.logError(className, "getProperties", e2);
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception e) {
                    Logger.logInfo(className, "getProperties", e);
                }
            }
        }
        return properties;
    }

    /**
     * Nothing is thrown: a failure to create directories, open or write the file is only logged,
     * so callers cannot tell whether the write happened. Non-empty data replaces any existing
     * content, because FileOutputStream opens in truncate mode. Null or empty data only creates
     * the file, and createNewFile leaves an existing file's content as it was.
     */
    public static void writeFile(String filePath, byte[] data) {
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                throw new RuntimeException("createFile: Can not mkdirs. filePath=" + filePath);
            }
            if (data == null || data.length <= 0) {
                file.createNewFile();
                return;
            }
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            // After writing, the path must be a regular file; otherwise the RuntimeException is
            // caught and logged like any other failure.
            if (!new File(filePath).isFile()) {
                throw new RuntimeException("createFile: Can not create file. filePath=" + filePath);
            }
        } catch (Exception e4) {
            Logger.logError(className, "createFile error. filePath=" + filePath, e4);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    Logger.logInfo(className, "createFile error. fos.close() filePath=" + filePath, e);
                }
            }
        }
    }

    /**
     * NO_WRAP produces one line with no newlines. Null or empty input gives null rather than "".
     */
    public static String encodeBase64ToString(byte[] data) {
        if (isEmpty(data)) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] encodeBase64(byte[] data) {
        if (isEmpty(data)) {
            return null;
        }
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * The string is trimmed before decoding. Malformed Base64 makes Android's Base64.decode throw
     * IllegalArgumentException, which is not caught here.
     */
    public static byte[] decodeBase64String(String str) {
        if (isBlank(str)) {
            return null;
        }
        return Base64.decode(trimToEmpty(str), Base64.NO_WRAP);
    }

    /**
     * Null or empty input gives null; malformed input throws IllegalArgumentException from
     * Base64.decode to the caller.
     */
    public static byte[] decodeBase64(byte[] data) {
        if (isEmpty(data)) {
            return null;
        }
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /**
     * trim() removes every character up to U+0020, so strings made only of spaces, tabs or
     * newlines count as blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    public static String trimToEmpty(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Null gives null and an empty array gives "". An unknown charset is logged and gives null,
     * unlike readFile, which gives "" in that case.
     */
    public static String bytesToString(byte[] data, String charsetName) {
        if (data == null) {
            return null;
        }
        if (data.length <= 0) {
            return "";
        }
        try {
            return new String(data, charsetName);
        } catch (Exception e) {
            Logger.logError(className, "byteArrToStr", e);
            return null;
        }
    }

    /**
     * Output is bracketed uppercase hex with the separator between pairs only. For example, {0x0A,
     * 0xFF} with " " gives "[0A FF]", an empty array gives "[]" and null gives "[null-array]". A
     * null separator means no separator.
     */
    public static String bytesToHexString(byte[] ba, String separator) {
        if (ba == null) {
            return "[null-array]";
        }
        StringBuilder str = new StringBuilder(ba.length * 2);
        String sep = separator;
        if (sep == null) {
            sep = "";
        }
        str.append("[");
        for (int i = 0; i < ba.length; i++) {
            // Masking with 240 before the unsigned shift keeps the index in 0-15 for negative
            // bytes. For example, byte -1 (0xFF) & 240 = 240, and 240 >>> 4 = 15, giving 'F'.
            str.append(HEX_DIGITS[(ba[i] & 240) >>> 4]);
            str.append(HEX_DIGITS[ba[i] & 15]);
            if (i != ba.length - 1) {
                str.append(sep);
            }
        }
        str.append("]");
        return str.toString();
    }

    // Invalid hex characters count as 0
    public static byte hexPairToByte(char ch1, char ch2) {
        // Accepts both letter cases. For example, 'a' and 'F' give high 10 and low 15, so (10 <<
        // 4) + 15 = 175, which casts to byte -81 (0xAF).
        int high = 0;
        if (ch1 >= '0' && ch1 <= '9') {
            high = ch1 - '0';
        } else if (ch1 >= 'a' && ch1 <= 'f') {
            high = ch1 - 'a' + 10;
        } else if (ch1 >= 'A' && ch1 <= 'F') {
            high = ch1 - 'A' + 10;
        }
        int low = 0;
        if (ch2 >= '0' && ch2 <= '9') {
            low = ch2 - '0';
        } else if (ch2 >= 'a' && ch2 <= 'f') {
            low = ch2 - 'a' + 10;
        } else if (ch2 >= 'A' && ch2 <= 'F') {
            low = ch2 - 'A' + 10;
        }
        // The sum is at most 255, so the cast wraps values above 127 into negative bytes. For
        // example, 255 becomes -1.
        return (byte) (((high << 4) + low) & 255);
    }

    /**
     * Encodes the string with the charset, then hex-encodes it in uppercase with no separator; for
     * example, "A" in UTF-8 gives "41". Null or empty input, or an encoding failure, gives "".
     */
    public static String stringToHex(String str, String charsetName) {
        if (str != null && !"".equals(str)) {
            try {
                return bytesToHex(str.getBytes(charsetName));
            } catch (Exception e) {
                Logger.logError(className, "bytesToHexs", e);
            }
        }
        return "";
    }

    /**
     * Concatenates the lowercase two-character form of each byte, then uppercases the whole
     * string. For example, {0x0A, (byte) 0xB4} gives "0ab4" and then "0AB4".
     */
    public static String bytesToHex(byte[] bs) {
        if (bs == null || bs.length < 1) {
            return "";
        }
        StringBuffer hex = new StringBuffer("");
        for (int i = 0; i < bs.length; i++) {
            hex.append(byteToHex(bs[i]));
        }
        return hex.toString().toUpperCase();
    }

    /**
     * Masking with 255 treats the byte as unsigned, and values under 16 get a leading zero so each
     * byte is always two characters. For example, -1 gives "ff" and 5 gives "05"; letters stay
     * lowercase.
     */
    public static String byteToHex(byte bs) {
        StringBuffer hex = new StringBuffer("");
        int aByte = bs & 255;
        if (aByte < 16) {
            hex.append("0");
        }
        hex.append(Integer.toHexString(aByte));
        return hex.toString();
    }

    /**
     * Null or blank input gives null, and an odd length is logged and also gives null. Whitespace
     * counts toward the length, and any non-hex character becomes a 0 nibble via hexPairToByte.
     * For example, "0aFF" gives {10, -1}.
     */
    public static byte[] hexToBytes(String str) {
        int length;
        byte[] data = null;
        if (str != null && !"".equals(str.trim())) {
            if (str == null) {
                length = 0;
            } else {
                length = str.length();
            }
            if (length % 2 != 0) {
                Logger.logError(className, "The hexadecimal string length is " + length + ",Not a even number!");
                return null;
            }
            data = new byte[length / 2];
            int j = 0;
            // The length is even at this point, so stopping at length - 1 still covers every pair.
            for (int i = 0; i < str.length() - 1; i += 2) {
                data[j] = hexPairToByte(str.charAt(i), str.charAt(i + 1));
                j++;
            }
        }
        return data;
    }

    /**
     * Converts one hex digit of either case to 0-15; any other character is logged and gives 0.
     */
    public static byte hexDigitValue(char hexDigit) {
        int retVal = 0;
        if (hexDigit >= '0' && hexDigit <= '9') {
            retVal = hexDigit - '0';
        } else if (hexDigit >= 'A' && hexDigit <= 'F') {
            retVal = hexDigit - 'A' + 10;
        } else if (hexDigit >= 'a' && hexDigit <= 'f') {
            retVal = hexDigit - 'a' + 10;
        } else {
            Logger.logError(className, "Wrong hex digit!");
        }
        return (byte) (retVal & 255);
    }

    /**
     * After trimming, only "true", "yes", "y" or "1", in any letter case, give true; every other
     * value, including blank or null, gives false.
     */
    public static boolean parseBoolean(String str) {
        if (isBlank(str)) {
            return false;
        }
        String str2 = str.trim();
        return "true".equalsIgnoreCase(str2) || "yes".equalsIgnoreCase(str2) || "y".equalsIgnoreCase(str2) || "1".equalsIgnoreCase(str2);
    }

    // False for null or empty input
    public static boolean allBytesEqual(byte[] data, byte flag) {
        // Stops at the first mismatch. For example, {0, 0, 1} with flag 0 returns false when it
        // reaches index 2.
        if (data != null && data.length > 0) {
            for (byte b : data) {
                if (b != flag) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same request without a custom SSLSocketFactory, so https connections keep the connection's
     * own socket factory.
     */
    public static HttpResult httpSend(String urlStr, String method, int connectTimeout, int readTimeout, byte[] content, Map<String, String> headers) throws Exception {
        return httpSend(urlStr, method, connectTimeout, readTimeout, content, headers, null);
    }

    /**
     * Validates the URL and method, opens and configures the connection, sends the body, then
     * reads the response. A 200 or 400 response is returned as an HttpResult holding the code and
     * body. Any other code throws IOException carrying the error body. The connection is
     * disconnected in the finally block on every path. A timeout below 1 leaves that timeout at
     * the connection's default.
     */
    public static HttpResult httpSend(String urlStr, String method, int connectTimeout, int readTimeout, byte[] content, Map<String, String> headers, SSLSocketFactory sslSocketFactoryDefault) throws Exception {
        InputStream in;
        long startTime = System.currentTimeMillis();
        HttpResult result = new HttpResult();
        if (isBlank(urlStr)) {
            Logger.logWarning("url == null");
            throw new IllegalArgumentException("url=" + urlStr);
        } else if (isBlank(method)) {
            Logger.logWarning("requestMethod == null");
            throw new IllegalArgumentException("requestMethod=" + method);
        } else {
            // The method is trimmed and uppercased, so " post " is accepted as "POST"; every
            // method other than POST and GET is rejected.
            String requestMethod = method.trim().toUpperCase();
            if (!"POST".equals(requestMethod) && !"GET".equals(requestMethod)) {
                Logger.logWarning("Must In [POST, GET]");
                throw new IllegalArgumentException("requestMethod=" + requestMethod + " . Must In [POST, GET]");
            }
            // A malformed URL throws MalformedURLException here, before any connection exists.
            URL url = new URL(urlStr);
            HttpURLConnection urlc = null;
            try {
                urlc = (HttpURLConnection) url.openConnection();
                if (connectTimeout >= 1) {
                    urlc.setConnectTimeout(connectTimeout);
                }
                if (readTimeout >= 1) {
                    urlc.setReadTimeout(readTimeout);
                }
                urlc.setDefaultUseCaches(false);
                // Output is enabled for every POST, and for a GET only when there is a body to
                // send.
                urlc.setDoOutput("POST".equals(requestMethod) || (content != null && content.length >= 1));
                urlc.setRequestMethod(requestMethod);
                // A null or empty header map adds no headers; setRequestProperty replaces any
                // earlier value set for the same key.
                if ((headers != null ? headers.size() : 0) > 0) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        urlc.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                // The custom factory is applied only to https URLs, where the cast to
                // HttpsURLConnection holds; for http URLs it is ignored.
                if (sslSocketFactoryDefault != null && "https".equalsIgnoreCase(url.getProtocol())) {
                    HttpsURLConnection httpsUrlc = (HttpsURLConnection) urlc;
                    httpsUrlc.setSSLSocketFactory(sslSocketFactoryDefault);
                }
                // The body is written only when it is non-empty.
                if (content != null && content.length >= 1) {
                    // Closing the stream after writing finishes the body before getResponseCode
                    // waits for the reply.
                    OutputStream out = urlc.getOutputStream();
                    out.write(content);
                    out.close();
                }
                // Sends the request if it has not gone out yet and blocks until the status line
                // arrives or the read timeout expires.
                int responseCode = urlc.getResponseCode();
                Logger.logVerbose("httpSend: http return code: " + responseCode);
                if (responseCode == 200) {
                    in = urlc.getInputStream();
                } else {
                    // The error body is decoded with the platform default charset and put into the
                    // IOException message, so the caller only sees it as text.
                    if (responseCode != 400) {
                        String errorMessage = "httpSend: Got error code " + responseCode + " with '"
                                + new String(readAllBytes(urlc.getErrorStream())) + "'";
                        Logger.logVerbose("http 请求失败: " + errorMessage);
                        throw new IOException(errorMessage);
                    }
                    // A 400 response body is still returned so the caller can process the error message
                    Logger.logError(className, "httpSend: Got error code " + responseCode
                            + ". Continuing with error so the error message can be processed later.");
                    in = urlc.getErrorStream();
                }
                // readAllBytes returns null for an empty body, so HttpResult data can be null even
                // on a 200 response.
                byte[] data = readAllBytes(in);
                // The result is filled only after the whole body has been read, so a failure while
                // reading leaves nothing returned.
                result.setResponseCode(responseCode);
                result.setData(data);
            } finally {
                if (urlc != null) {
                    try {
                        urlc.disconnect();
                    } catch (Exception e2) {
                        Logger.logInfo(className, "httpSend httpUrlConnection.disconnect()", e2);
                    }
                }
            }
            // Elapsed time is logged only when the call returns normally.
            Logger.logVerbose("httpSend: 请求耗费时间:" + (System.currentTimeMillis() - startTime));
            return result;
        }
    }

    /**
     * tagNameAndXpathMap maps a local tag name to the absolute path where its text should be
     * taken, such as "/root/item/name". Each text event is checked against the path of the
     * currently open elements. A single match is stored as a String, and later matches turn the
     * entry into a List<String>. Tags that never match have no key in the result.
     */
    public static Map<String, Object> parseXmlValues(String str, String rootElement, Map<String, String> tagNameAndXpathMap) throws Exception {
        // The input must begin with '<', so leading whitespace or a byte-order mark is rejected as
        // a format error.
        if (isBlank(str) || !str.startsWith("<")) {
            Logger.logWarning("xml format error.");
            throw new IllegalArgumentException("xml format error.");
        } else if (tagNameAndXpathMap == null || tagNameAndXpathMap.isEmpty()) {
            Logger.logWarning("tagNameAndXpathMap is empty.");
            throw new IllegalArgumentException("tagNameAndXpathMap is empty.");
        } else {
            Map<String, Object> tagNameAndValueMap = new HashMap<>();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace awareness on, getName returns local names without prefixes, so both
            // the keys and the configured paths must leave prefixes out.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(str));
            int eventType = xpp.getEventType();
            String currentTag = "";
            Stack tagStack = new Stack();
            // The numbers are XmlPullParser event constants: 1 END_DOCUMENT, 2 START_TAG, 3
            // END_TAG, 4 TEXT; the loop runs until the document ends.
            while (eventType != 1) {
                if (eventType == 2) {
                    currentTag = xpp.getName();
                    tagStack.push(currentTag);
                } else if (eventType != 3) {
                    if (eventType == 4) {
                        // The text is trimmed, so whitespace-only text inside a matching element
                        // that also has children is recorded as "".
                        String value = trimToEmpty(xpp.getText());
                        String xpath = tagNameAndXpathMap.get(currentTag);
                        if (!isBlank(xpath)) {
                            // The stack's list form becomes the path. For example, [root, item,
                            // name] gives "[root, item, name]", then "[root/item/name]", then
                            // "root/item/name]" and "/root/item/name]", and the next line drops
                            // the trailing bracket.
                            String currentXpathOrg = "/" + tagStack.toString().replaceAll(" ", "").replaceAll(",", "/").substring(1);
                            String currentXpath = currentXpathOrg.substring(0, currentXpathOrg.length() - 1);
                            if (xpath.equals(currentXpath)) {
                                // A repeated match converts the entry into a list. For example,
                                // two <name> elements at the same path give ["a", "b"], and a
                                // third one is appended to that same list.
                                if (tagNameAndValueMap.containsKey(currentTag)) {
                                    Object valueObj = tagNameAndValueMap.get(currentTag);
                                    if (valueObj == null || (valueObj instanceof String)) {
                                        List<String> valueList = new ArrayList<>();
                                        valueList.add((String) valueObj);
                                        valueList.add(value);
                                        tagNameAndValueMap.put(currentTag, valueList);
                                    } else {
                                        List<String> valueList2 = (List) valueObj;
                                        valueList2.add(value);
                                    }
                                } else {
                                    tagNameAndValueMap.put(currentTag, value);
                                }
                            }
                        }
                    }
                } else {
                    // After an end tag, currentTag names the closed element while the stack no
                    // longer holds it, so the computed path is one level shorter and text between
                    // siblings does not match that element's configured path.
                    currentTag = xpp.getName();
                    // Removing the closed element keeps the stack equal to the chain of open
                    // ancestors that later paths are built from.
                    tagStack.pop().equals(currentTag);
                }
                // Advances to the next event; malformed XML makes next() throw
                // XmlPullParserException to the caller.
                eventType = xpp.next();
            }
            return tagNameAndValueMap;
        }
    }
}
