// Stand-in for OkServer 2.x (com.lzy.okserver) as forked by the project (unzip steps, see ZipDecode), not served by the registry:
// one resumable download (HTTP Range over OkHttp) into folder/fileName, then, when needUnzip is set, unpacked by
// com.lzy.okserver.ZipDecode; state lives in progress and is saved to DownloadManager.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.ZipDecode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    public final Progress progress;
    public final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;

    public DownloadTask(String tag, Request<java.io.File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.request = request;
        progress.status = Progress.NONE;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask sn(String sn) {
        progress.sn = sn;
        return this;
    }

    public DownloadTask needUnzip(boolean needUnzip) {
        progress.needUnzip = needUnzip;
        return this;
    }

    public DownloadTask version(String version) {
        progress.version = version;
        return this;
    }

    public DownloadTask softPackId(String softPackId) {
        progress.softPackId = softPackId;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        synchronized (listeners) {
            listeners.values().remove(listener);
        }
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    public boolean hasTag(String tag) {
        synchronized (listeners) {
            return listeners.containsKey(tag);
        }
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public void start() {
        int s = progress.status;
        if (s == Progress.WAITING || s == Progress.LOADING || (s >= Progress.UNZIP_START && s <= Progress.UNZIP_FINISH)) return;
        if (s == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
            post(l -> l.onFinish(new File(progress.filePath), progress));
            return;
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        save();
        post(l -> l.onStart(progress));
        OkDownload.getInstance().execute(this);
    }

    public void restart() {
        pause();
        if (progress.filePath != null) IOUtils.delFileOrFolder(new File(progress.filePath));
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.status = Progress.NONE;
        save();
        start();
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            save();
            post(l -> l.onProgress(progress));
        }
        Call c = call;
        if (c != null) c.cancel();
    }

    public DownloadTask remove() {
        return remove(false);
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) IOUtils.delFileOrFolder(new File(progress.filePath));
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask removed = OkDownload.getInstance().removeTask(progress.tag);
        post(l -> l.onRemove(progress));
        synchronized (listeners) {
            listeners.clear();
        }
        return removed;
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return;
        okhttp3.Response response = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            if (progress.folder == null) throw new OkGoException("no download folder for " + progress.tag);
            File file = progress.filePath == null ? null : new File(progress.filePath);
            long start = file != null && file.exists() ? progress.currentSize : 0;
            if (file != null && file.exists() && file.length() != start) {
                throw new OkGoException("breakpoint file does not match its record: " + file);
            }
            okhttp3.Request raw = progress.request.generateRequest().newBuilder().header("Range", "bytes=" + start + "-").build();
            call = OkGo.getInstance().getOkHttpClient().newCall(raw);
            response = call.execute();
            if (response.code() != 200 && response.code() != 206) throw new OkGoException("HTTP " + response.code() + " " + response.message());
            if (response.code() == 200) start = 0;
            ResponseBody body = response.body();
            if (body == null) throw new OkGoException("empty body");
            if (progress.fileName == null) progress.fileName = HttpUtils.getNetFileName(response, progress.url);
            File dir = new File(progress.folder);
            IOUtils.createFolder(dir);
            file = new File(dir, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            progress.currentSize = start;
            progress.totalSize = body.contentLength() < 0 ? -1 : start + body.contentLength();
            progress.status = Progress.LOADING;
            in = body.byteStream();
            out = new FileOutputStream(file, start > 0);
            byte[] buffer = new byte[8192];
            int len;
            while (progress.status == Progress.LOADING && (len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                Progress.changeProgress(progress, len, p -> post(l -> l.onProgress(p)));
            }
            out.flush();
            if (progress.status != Progress.LOADING) return;
            progress.fraction = 1;
            progress.status = Progress.FINISH;
            save();
            final File done = file;
            post(l -> l.onFinish(done, progress));
        } catch (Throwable e) {
            if (progress.status == Progress.PAUSE || progress.status == Progress.NONE) return;
            progress.status = Progress.ERROR;
            progress.exception = e;
            save();
            post(l -> l.onError(progress));
            return;
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            if (response != null) response.close();
            call = null;
        }
        if (progress.needUnzip) unzip();
    }

    /**
     * Hands the file to com.lzy.okserver.ZipDecode (project code) with 3 for a soft package and 2 otherwise, and
     * turns its callbacks into status 6..9.
     */
    private void unzip() {
        ZipDecode.ZipListener listener = new ZipDecode.ZipListener() {
            @Override
            public void startUnZip() {
                progress.status = Progress.UNZIP_START;
                post(l -> l.startUnZip(progress));
            }

            @Override
            public void zipProgress(int current, int total) {
                progress.status = Progress.UNZIPPING;
                post(l -> l.startProgress(progress, current, total));
            }

            @Override
            public void zipUnfinish() {
            }

            @Override
            public void unzipSucess() {
                progress.status = Progress.UNZIP_FINISH;
                save();
                post(l -> l.zipFinish(progress));
            }

            @Override
            public void unzipFail(Throwable e) {
                progress.status = Progress.UNZIP_ERROR;
                progress.exception = e;
                save();
                post(l -> l.zipFail(progress));
            }
        };
        boolean softPackage = progress.softPackId != null && !progress.softPackId.isEmpty();
        try {
            new ZipDecode(progress.version, progress.sn, progress.fileName, progress.filePath, progress.softPackId)
                    .unzip(listener, softPackage ? 3 : 2);
        } catch (RuntimeException e) {
            listener.unzipFail(e);
        }
    }

    private interface Event {
        void on(DownloadListener listener);
    }

    private void post(Event event) {
        HttpUtils.runOnUiThread(() -> {
            ArrayList<DownloadListener> current;
            synchronized (listeners) {
                current = new ArrayList<>(listeners.values());
            }
            for (DownloadListener l : current) event.on(l);
        });
    }
}
