package app.config2;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * String helpers of the diagnosis code: emptiness, versions ("V10.20"), VINs, serialized lists.
 */
public class StringUtils2 {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isNumeric(String s) {
        if (isEmpty(s)) return false;
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isChinese(String s) {
        return !isEmpty(s) && s.matches("[\\u4e00-\\u9fa5]+");
    }

    public static boolean isAlphabet(String s) {
        return !isEmpty(s) && s.matches("[a-zA-Z]+");
    }

    /** Letters and digits only, without I, O and Q. */
    public static boolean isVinFormat(String vin) {
        return vin != null && vin.matches("[A-HJ-NPR-Za-hj-npr-z0-9]+");
    }

    /** The text between the first start and the first end after it, or the text itself. */
    public static String substringBetween(String s, String start, String end) {
        if (s == null || start == null || end == null) return s;
        int from = s.indexOf(start);
        if (from < 0) return s;
        from += start.length();
        int to = s.indexOf(end, from);
        return to < 0 ? s.substring(from) : s.substring(from, to);
    }

    /** Whether version a is newer than version b ("V10.20" > "V10.10"). */
    public static boolean isNewVersion(String a, String b) {
        return compareVersion(a, b) > 0;
    }

    /** Whether the max version offered is newer than the installed one. */
    public static boolean isNewerVersion(String installed, String max) {
        return compareVersion(max, installed) > 0;
    }

    private static int compareVersion(String a, String b) {
        if (isEmpty(a)) return isEmpty(b) ? 0 : -1;
        if (isEmpty(b)) return 1;
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = toInt(i < x.length ? x[i] : "0") - toInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEnglishLetter(String s) {
        return !isEmpty(s) && s.matches("[a-zA-Z]");
    }

    /** A serial number holds digits only. */
    public static boolean isValidSerialNo(String sn) {
        return !isEmpty(sn) && sn.matches("[0-9]+");
    }

    /** A software package id as the diagnosis stores it: trimmed, upper case. */
    public static String formatSoftPackageId(String id) {
        return id == null ? "" : id.trim().toUpperCase(java.util.Locale.ENGLISH);
    }

    public static String serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static Object deserialize(String text) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
