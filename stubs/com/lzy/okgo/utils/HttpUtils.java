// Stand-in for OkGo 3.x (com.lzy.okgo), not served by the registry: HTTP helpers (main-thread posting, file name of a download).
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class HttpUtils {
    private static Handler handler;

    public static synchronized void runOnUiThread(Runnable runnable) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /** The file name from Content-Disposition, else the last path segment of the url, else a time-based name. */
    public static String getNetFileName(okhttp3.Response response, String url) {
        String name = null;
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) name = disposition.substring(i + 9).replace("\"", "").split(";")[0].trim();
        }
        if (TextUtils.isEmpty(name)) {
            String path = url.split("\\?")[0];
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        if (TextUtils.isEmpty(name)) name = "nofilename_" + System.currentTimeMillis();
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return name;
        }
    }
}
