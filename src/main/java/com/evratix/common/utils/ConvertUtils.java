package com.evratix.common.utils;

import android.content.Context;
import android.util.Base64;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import app.config2.Md5Util;

/**
 * Unit conversions.
 */
public class ConvertUtils {
    /** Makes the links' matches in the text view's text clickable (each link's colour and listeners); firstOnly: the first match of each only. */
    public static void stringLinkConvert(TextView textView, List<Link> links, boolean firstOnly) {
        if (links == null || links.isEmpty()) return;
        LinkBuilder.on(textView).addLinks(links).setFindOnlyFirstMatchesForAnyLink(firstOnly).build();
    }

    /** dp to px, rounded. */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** An unread count as the badge shows it. */
    public static String messageNumberConvert(int number) {
        return String.valueOf(Math.max(number, 0));
    }

    /** A count for display: 1000 and more as thousands with one decimal, e.g. 12345 -> "12.3k". */
    public static String numberConvert(int number) {
        if (number < 1000) return String.valueOf(number);
        return (number / 100) / 10.0 + "k";
    }

    /** MD5 of the UTF-8 bytes as 32 lower-case hex digits. */
    public static String getStringMD5(String value) {
        return Md5Util.md5(value);
    }

    public static String urlencode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** The file's bytes, or null when it can't be read. */
    public static byte[] file2Bytes(String filePath) {
        try (InputStream in = new FileInputStream(new File(filePath))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** A serializable object as Base64 text (for a database column). */
    public static String object2Base64Str(Object obj) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T base64Str2Object(String base64) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
