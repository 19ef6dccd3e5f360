package app.printer2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import app.config2.Md5Util;

/** Request signatures: the MD5 of the text the caller joins (parameters followed by its token). */
public class SignUtils {

    public static String sign(String text) {
        return Md5Util.md5(text);
    }

    public static String signHeader(String text) {
        return Md5Util.md5(text);
    }

    public static String digest(String text) {
        return Md5Util.md5(text);
    }

    /** The MD5 of the file's bytes as lower-case hex, or "" when it cannot be read. */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
