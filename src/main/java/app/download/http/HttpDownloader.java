package app.download.http;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.framework.network.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Fetches a file over HTTP (OkHttp) on the thread pool it is given, with the headers added to it: a GET of the
 * url with the parameters as its query. A handler that allows it resumes a broken transfer with a Range request
 * from the bytes of its temporary file; the temporary file becomes the file once all bytes are in.
 */
public class HttpDownloader {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private ExecutorService threadPool;

    public void setThreadPool(ExecutorService threadPool) {
        this.threadPool = threadPool;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void download(Context context, String url, RequestParams params, FileDownloadHandler handler) {
        String query = params == null ? "" : params.toString();
        String fullUrl = TextUtils.isEmpty(query) ? url : url + (url.contains("?") ? "&" : "?") + query;
        Map<String, String> requestHeaders = new LinkedHashMap<>(headers);
        threadPool.execute(() -> transfer(fullUrl, requestHeaders, handler));
    }

    private void transfer(String url, Map<String, String> requestHeaders, FileDownloadHandler handler) {
        handler.onStart();
        File temp = handler.getTempFile();
        try {
            File dir = temp.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long done = handler.isBreakpointResume() && temp.isFile() ? temp.length() : 0;
            Request.Builder request = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            if (done > 0) {
                request.header("Range", "bytes=" + done + "-");
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                if (response.code() != 206) {
                    done = 0;
                }
                long length = body.contentLength();
                long total = length >= 0 ? done + length : handler.getFileSize();
                long start = System.currentTimeMillis();
                long received = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp, done > 0)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (handler.isPaused()) {
                            handler.setInterrupted(true);
                            return;
                        }
                        out.write(buffer, 0, read);
                        received += read;
                        handler.onProgress((int) (done + received), (int) total);
                    }
                }
                handler.onSpeed((int) received, (int) (System.currentTimeMillis() - start), handler.getDownloadId(), handler.getFileName());
                File file = handler.getFile();
                if (file.exists() && !file.delete() || !temp.renameTo(file)) {
                    throw new IOException("cannot write " + file);
                }
                Header[] responseHeaders = new Header[response.headers().size()];
                for (int i = 0; i < responseHeaders.length; i++) {
                    responseHeaders[i] = new BasicHeader(response.headers().name(i), response.headers().value(i));
                }
                handler.onSuccess(file);
                handler.onSuccessWithHeaders(file, responseHeaders);
            }
        } catch (IOException | RuntimeException e) {
            handler.setInterrupted(true);
            handler.onFailure(e);
        } finally {
            handler.onFinish();
        }
    }
}
