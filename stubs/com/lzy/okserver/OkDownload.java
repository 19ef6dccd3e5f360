// Stand-in for OkServer 2.x (com.lzy.okserver) as forked by the project (unzip steps, see ZipDecode), not served by the registry:
// holds the download tasks by tag and runs them, three at a time.
package com.lzy.okserver;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task under tag, made for request when there is none yet. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        synchronized (INSTANCE.tasks) {
            DownloadTask task = INSTANCE.tasks.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                INSTANCE.tasks.put(tag, task);
            }
            return task;
        }
    }

    /** A GET request for url, or null when there is no url. */
    public static Request<File, ? extends Request> getRequest(String url) {
        if (url == null || url.trim().isEmpty()) return null;
        return OkGo.<File>get(url);
    }

    /** Makes tasks again for stored records that have none; a record that was running is paused. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> restored = new ArrayList<>();
        synchronized (INSTANCE.tasks) {
            for (Progress p : progressList) {
                DownloadTask task = INSTANCE.tasks.get(p.tag);
                if (task == null) {
                    if (p.status == Progress.WAITING || p.status == Progress.LOADING) p.status = Progress.PAUSE;
                    if (p.request == null) p.request = getRequest(p.url);
                    task = new DownloadTask(p);
                    INSTANCE.tasks.put(p.tag, task);
                }
                restored.add(task);
            }
        }
        return restored;
    }

    public void execute(DownloadTask task) {
        executor.execute(task);
    }

    public DownloadTask getTask(String tag) {
        synchronized (tasks) {
            return tasks.get(tag);
        }
    }

    public boolean hasTask(String tag) {
        return getTask(tag) != null;
    }

    public DownloadTask removeTask(String tag) {
        synchronized (tasks) {
            return tasks.remove(tag);
        }
    }

    /** The tasks by tag, as they stand now. */
    public Map<String, DownloadTask> getTaskMap() {
        synchronized (tasks) {
            return new LinkedHashMap<>(tasks);
        }
    }

    private List<DownloadTask> all() {
        synchronized (tasks) {
            return new ArrayList<>(tasks.values());
        }
    }

    public void startAll() {
        for (DownloadTask t : all()) t.start();
    }

    public void pauseAll() {
        for (DownloadTask t : all()) t.pause();
    }

    public void pauseOther(String keepTag) {
        for (DownloadTask t : all()) if (!t.progress.tag.equals(keepTag)) t.pause();
    }

    public void removeAll() {
        for (DownloadTask t : all()) t.remove();
    }

    /** Drops every listener of every task; the downloads go on. */
    public void clearListener() {
        for (DownloadTask t : all()) synchronized (t.listeners) {
            t.listeners.clear();
        }
    }

    public void removeListener() {
        clearListener();
    }
}
