/*
 * download builds the request address and then runs transfer on the pool or on a new thread.
 * transfer calls the handler in order: onStart, then onProgress and onSpeed for each chunk, then
 * onSuccess or onFailure, and always onFinish. Resuming relies on the temp file's length and a
 * Range header, and the server's status decides whether bytes are appended or the file starts
 * over. Added headers apply to every later download made by this instance.
 */
package app.download.http;

import android.content.Context;

import com.renvenix.framework.network.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Downloads a file over HTTP GET (the parameters in the query string, the added headers sent) on the given
 * thread pool into the handler's temp file, continuing a partial temp file when the handler allows it, and
 * renames it to the handler's file when complete. A paused handler stops the transfer.
 */
public class HttpDownloader {
    /**
     * Number of bytes read per chunk, 8 KiB.
     */
    private static final int BUFFER = 8192;
    /**
     * Keeps insertion order; adding a header again with the same name replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private ThreadPoolExecutor threadPool;

    public void setThreadPool(ThreadPoolExecutor threadPool) {
        this.threadPool = threadPool;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void download(Context context, String url, RequestParams params, FileDownloadHandler handler) {
        String query = params == null ? "" : params.toString();
        // Example: url "/f?x=2" with query q gives "/f?x=2&q"; a url without "?" gives "/f?q"; an
        // empty query leaves the url unchanged.
        String address = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        Runnable job = () -> transfer(address, handler);
        // Without a pool, each download gets its own new thread.
        if (threadPool != null) {
            threadPool.execute(job);
        } else {
            new Thread(job).start();
        }
    }

    private void transfer(String address, FileDownloadHandler handler) {
        handler.onStart();
        HttpURLConnection connection = null;
        try {
            File temp = handler.getTempFile();
            temp.getParentFile().mkdirs();
            // The resume offset is the temp file's size only when the handler allows resuming;
            // otherwise it is 0 and no Range header is sent.
            long done = handler.isBreakpointResume() && temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(address).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " " + address);
            }
            // A 200 reply sends the whole body, so done resets and the temp file is overwritten;
            // only a 206 appends to it.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            // The total is the bytes already held plus this body's length, with an unknown length
            // (-1) counted as 0; for example, 1000 held plus 500 sent gives 1500.
            long total = done + Math.max(connection.getContentLength(), 0);
            long start = System.currentTimeMillis();
            byte[] buffer = new byte[BUFFER];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, append)) {
                int read;
                while ((read = in.read(buffer)) > 0) {
                    // The pause check runs after each read and before the write, so the chunk just
                    // read is dropped while the bytes already written stay in the temp file.
                    if (handler.isPaused()) {
                        handler.setInterrupted(true);
                        throw new IOException("paused: " + handler.getFileName());
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    handler.onProgress((int) done, (int) total);
                    // Reports the bytes so far and the milliseconds elapsed since the body began.
                    handler.onSpeed((int) done, (int) (System.currentTimeMillis() - start), handler.getDownloadId(), handler.getFileName());
                }
            }
            File file = handler.getFile();
            // Clears the destination so that the rename can place the finished temp file there.
            if (file.exists()) {
                file.delete();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("rename failed: " + temp);
            }
            handler.onSuccess(file);
        } catch (IOException | RuntimeException e) {
            handler.onFailure(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs after both success and failure, once the connection has been closed.
            handler.onFinish();
        }
    }
}
