/*
 * Runs one background thread that takes download requests from a first-in, first-out waiting queue
 * and passes each to a new HttpDownloader that runs on a fixed-size thread pool. Each started task
 * is kept in a downloading list, and failed or paused tasks are kept in a paused list. Requests
 * arrive through enqueue, which wakes the thread by notifying on the queue's monitor, or through
 * addDownload, which starts them at once on the caller's thread. Each task is an anonymous
 * FileDownloadHandler built by createTask. Its callbacks send every event to up to two
 * DownloadHandler listeners and move the task between lists on failure or finish. One instance per
 * process comes from the factory methods, startRunning must be called before queued requests are
 * processed, and stopRunning cancels everything and drops the instance.
 */
package app.download.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evratix.common.utils.MLog;

import app.download.http.FileDownloadHandler;
import app.download.http.HttpDownloader;
import app.download.http.TaskHandler;
import app.printer2.SignUtils;
import com.renvenix.framework.cache.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.http.Header;

/**
 * Because this is a Thread, start() works only once per instance, which is why stopRunning also
 * clears the shared instance instead of leaving a dead dispatcher in place.
 */
public class DownloadDispatcher extends Thread {

    /**
     * Created lazily by getInstance or getInstanceWithLimit; volatile so double-checked locking
     * publishes a fully built object, and reset to null by stopRunning so the next factory call
     * builds a fresh dispatcher.
     */
    private static volatile DownloadDispatcher instance;
    private final String TAG = DownloadDispatcher.class.getSimpleName();
    /**
     * Loop condition for run(); set true just before start() and false again if start() fails or
     * stopRunning is called.
     */
    private Boolean running = false;
    /**
     * Both the pool size and the limit that run() compares with the pool's active thread count
     * before it takes the next request; the int constructor overwrites the default of 3.
     */
    private int maxTasks = 3;
    private volatile ThreadPoolExecutor executor;
    private boolean allowMultiple;
    /**
     * Both listeners receive the same events, except interrupt notices, which notifyInterrupt
     * sends to callback only; every send site checks each listener for null first.
     */
    private DownloadHandler singleCallback;
    private DownloadHandler callback;
    /**
     * Requests not yet started; its monitor is also the lock and the wait/notify object shared by
     * enqueue and run().
     */
    private TaskQueue waitingQueue = new TaskQueue();
    /**
     * Tasks handed to a downloader that have not yet finished, failed or been paused; changes to
     * this list and pausedTasks are made while holding the dispatcher's own monitor.
     */
    private List<TaskHandler> downloadingTasks = new ArrayList<>();
    /**
     * No method of this class moves these tasks back to downloading; they are only counted,
     * reported or removed.
     */
    private List<TaskHandler> pausedTasks = new ArrayList<>();
    /**
     * Reloaded from preferences for each download that has both params and a context.
     */
    private String stationId = "";
    private String stationToken = "";
    /**
     * Holds only the most recent HttpDownloader, because startDownload builds a new one for every
     * task.
     */
    private HttpDownloader downloader;
    private boolean active = true;
    private boolean started;

	/**
	 * First-in, first-out wrapper around a LinkedList, so requests can be read by index as well as
	 * polled in order; it does no locking of its own, so callers supply it.
	 */
	public static class TaskQueue {
	    private Queue<DownloadRequest> queue;

        public TaskQueue() {
            queue = new LinkedList<>();
        }
        /**
         * Returns null instead of throwing for an index at or past the end; a negative index still
         * reaches LinkedList.get, which throws IndexOutOfBoundsException.
         */
        public DownloadRequest getAt(int position) {
            if (position >= size()) {
                return null;
            }
            return ((LinkedList<DownloadRequest>) queue).get(position);
        }

        public boolean isEmpty() {
            return queue.isEmpty();
        }
        public void enqueue(DownloadRequest handler) {
            queue.offer(handler);
        }
        /**
         * poll returns null on an empty queue rather than throwing, so the result is null when
         * nothing is waiting.
         */
        public DownloadRequest dequeue() {
	        DownloadRequest TaskHandler = null;
            try {
                TaskHandler = queue.poll();
            } catch (NoSuchElementException e) {
                e.printStackTrace();
            }
            return TaskHandler;
        }
        /**
         * Looks up the element at the index and removes its first equal occurrence; an index past
         * the end yields null, and removing null from a list with no null element returns false.
         */
        public boolean removeAt(int position) {
            if (isEmpty()) {
                return false;
            }
            DownloadRequest TaskHandler = getAt(position);
            return queue.remove(TaskHandler);
        }
        public boolean remove(DownloadRequest handler) {
            if (isEmpty()) {
                return false;
            }
            return queue.remove(handler);
        }
        public int size() {
            return queue.size();
        }
    }

	public DownloadDispatcher() {
	    executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(maxTasks);
    }
	public DownloadDispatcher(int mDownloadMaxSize) {
        // The assignment inside the call stores the requested size in maxTasks before the pool is
        // built, so run()'s limit matches the pool; e.g. 5 gives five threads and at most five
        // active downloads before run() waits.
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(maxTasks = mDownloadMaxSize);
    }
    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists.
     */
    public static DownloadDispatcher getInstance() {
        if (instance == null) {
            synchronized (DownloadDispatcher.class) {
                if (instance == null) {
                    instance = new DownloadDispatcher();
                }
            }
        }
        return instance;
    }
    /**
     * The limit applies only when this call creates the instance; if either factory already
     * created one, it is returned with its original pool size.
     */
    public static DownloadDispatcher getInstanceWithLimit(int mDownloadMaxSize) {
        if (instance == null) {
            synchronized (DownloadDispatcher.class) {
                if (instance == null) {
                    instance = new DownloadDispatcher(mDownloadMaxSize);
                }
            }
        }
        return instance;
    }
    private static synchronized void clearInstance() {
        instance = null;
    }

    /**
     * Prefers the station id and token from preferences; if either is null or empty, both are
     * replaced with the user id and token, so the pair always comes from the same source.
     */
    private void loadStationCredentials(Context context) {
        stationId = PreferenceHelper.getInstance(context).getString("htt_station_id");
        stationToken = PreferenceHelper.getInstance(context).getString("htt_station_token");
        if (stationId == null || stationId.isEmpty() || stationToken == null || stationToken.isEmpty()) {
            stationId = PreferenceHelper.getInstance(context).getString("user_id");
            stationToken = PreferenceHelper.getInstance(context).getString("token");
        }
    }

    public boolean isRunning() {
        return running;
    }
    /**
     * The returned handler's callbacks run on whatever thread the downloader calls them from; the
     * DownloadHandler send methods post messages, so listener code runs on each listener's own
     * looper.
     */
    private TaskHandler createTask(DownloadRequest downloadParam){
        return new FileDownloadHandler(downloadParam) {
            @Override
            public void onSpeed(int downloadSize, int totalTime, String downloadId, String fileName) {
                super.onSpeed(downloadSize, totalTime, downloadId, fileName);
                if (callback != null){
                    callback.sendSpeed(downloadSize, totalTime, downloadId, fileName);
                }
                if (singleCallback != null) {
                    singleCallback.sendSpeed(downloadSize, totalTime, downloadId, fileName);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
                if (singleCallback != null) {
                    singleCallback.onStart();
                }
                MLog.d(TAG, "onStart: " + getFileName());
            }

            @Override
            public void onSuccess(File file) {
                if (callback != null) {
                    MLog.d(TAG, "onSuccess: " + getFileName());
                    callback.sendSuccess(getFileName(), file.getPath());
                }
                if (singleCallback != null) {
                    MLog.d(TAG, "onSuccess: " + getFileName());
                    singleCallback.sendSuccess(getFileName(), file.getPath());
                }

            }

            @Override
            public void onSuccessWithHeaders(File file, Header[] headers) {
                if (callback != null) {
                    MLog.d(TAG, "onSuccess: " + getFileName());
                    callback.sendSuccessWithHeaders(getFileName(), file.getPath(), headers);
                }
                if (singleCallback != null) {
                    MLog.d(TAG, "onSuccess: " + getFileName());
                    singleCallback.sendSuccessWithHeaders(getFileName(), file.getPath(), headers);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A null throwable or one with a null or empty message ends up as the text
                // onFailure, so listeners never get an empty message.
                String msg = "";
                if (error != null) {
                    msg = error.getMessage();
                }
                MLog.d(TAG, "onFailure: " + getFileName());
                msg = TextUtils.isEmpty(msg) ? "onFailure" : msg;
                // No failure is reported to either listener while getFileName() is null.
                if (getFileName() != null && callback != null) {
                    callback.sendFailure(getFileName(), msg);
                }
                MLog.d(TAG, "onFailure: " + getFileName());
                msg = TextUtils.isEmpty(msg) ? "onFailure" : msg;
                if (getFileName() != null && singleCallback != null) {
                    singleCallback.sendFailure(getFileName(), msg);
                }
                // A failed task moves to the paused list instead of being dropped, so getTaskCount
                // still counts it until cancelAll, deleteDownload or removePausedTask removes it.
                pauseTask(DownloadDispatcher.this, this);
            }

            @Override
            public void onFinish() {
                MLog.d(TAG, "onFinish: " + getFileName());
                // removeTask sends a cancel event only if the task is still in the downloading
                // list, so a task that onFailure already moved to paused finishes without a cancel
                // event.
                finishTask(DownloadDispatcher.this, this);
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                super.onProgress(bytesWritten, totalSize);
                if (callback != null) {
                    callback.sendProgress(getFileName(), bytesWritten, totalSize);
                }
                if (singleCallback != null) {
                    singleCallback.sendProgress(getFileName(), bytesWritten, totalSize);
                }
            }
        };
    }
    /**
     * start the download thread
     */
    public void startRunning() {
        // A thread that has already ended is not alive either, so start() then throws
        // IllegalThreadStateException; the catch resets running to false and no start event is
        // sent, because sendStart comes only after a successful start().
        if (!isAlive()) {
            running = true;
            try {
                start();
                if (callback != null) {
                    callback.sendStart();
                }
                if (singleCallback != null) {
                    singleCallback.sendStart();
                }
            } catch (IllegalThreadStateException e) {
                e.printStackTrace();
                running = false;
            }
        }
	}
    /**
     * Starts the request at once on the caller's thread, without passing through the waiting queue
     * or run()'s active-count check; a null request, or a file name that is already downloading or
     * queued, is ignored.
     */
    public void addDownload(DownloadRequest param){
        if (param == null) {
            return;
        }
        if (containsTask(param.getFileName())){
            return;
        }
        TaskHandler pHandler = createTask(param);
        startDownload((FileDownloadHandler) pHandler);

    }
    /**
     * Opens the URI with an ACTION_VIEW intent; a null or empty string throws
     * IllegalArgumentException instead.
     */
    public void openUri(Context context, String uriString) {

        if (!TextUtils.isEmpty(uriString)) {
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            context.startActivity(intent);
        } else {
            throw new IllegalArgumentException("addHandler uriString is not null.");
        }
    }
    /**
     * A missing url, file name or download path, or a file name already downloading or queued, is
     * logged and the request is dropped. Otherwise callback first gets an interrupt notice with
     * false for the name, then the request is appended under the queue lock. notifyAll then wakes
     * run(), whether it is waiting with no time limit on an empty queue or for 3000 ms on a full
     * pool.
     */
    public void enqueue(DownloadRequest downloadParam) {
	    if (downloadParam == null) {
	        MLog.e(TAG,"addHandler downloadParam is not null.");
	        return;
        }
        final String fileName = downloadParam.getFileName();
        if (TextUtils.isEmpty(downloadParam.getUrl())
                || TextUtils.isEmpty(fileName)) {
            MLog.e(TAG,"addHandler url or fileName is not null.");
        } else {
	        if (TextUtils.isEmpty(downloadParam.getDownPath())) {
		        MLog.e(TAG,"addHandler downPath is not null.");
		        return;
            }
            if (containsTask(fileName)) {
                MLog.e(TAG,"addHandler fileName: " + fileName + " is exist.");
            } else {
                interruptTask(fileName);
                synchronized (waitingQueue) {
                    waitingQueue.enqueue(downloadParam);
                    waitingQueue.notifyAll();
                }
            }
        }
	}

	private static void finishTask(DownloadDispatcher dispatcher, TaskHandler taskHandler) {
        dispatcher.removeTask(taskHandler);
    }
    /**
     * The cancel event goes out only when the handler was in the downloading list, so removing a
     * paused or unknown task sends nothing.
     */
    private synchronized void removeTask(TaskHandler handler) {
        if (downloadingTasks.contains(handler)) {
            downloadingTasks.remove(handler);
            if (callback != null) {
                callback.sendCancel(((FileDownloadHandler)handler).getFileName());
            }
            if (singleCallback != null) {
                singleCallback.sendCancel(((FileDownloadHandler)handler).getFileName());
            }
        }
    }
    /**
     * Casting null is allowed, so a null handler only skips the body; a handler is added to paused
     * even if it was not in the downloading list.
     */
    private synchronized void moveToPaused(TaskHandler handler) {
        FileDownloadHandler where = (FileDownloadHandler) handler;
        if (handler != null) {
            where.setPaused(true);
            downloadingTasks.remove(handler);
            pausedTasks.add(handler);
        }
    }
    private static void pauseTask(DownloadDispatcher dispatcher, TaskHandler fhandler) {
        dispatcher.moveToPaused(fhandler);
    }
    /**
     * The handler joins the downloading list before the request is issued, so containsTask sees it
     * at once. Signing headers are added only when the handler has both params and a context:
     * credentials are reloaded, the sign header is SignUtils.sign applied to the params' sign
     * prefix followed by the token, and the cc header carries the station id.
     */
    private void startDownload(FileDownloadHandler handler) {
        MLog.d("dbg", "addDownload enter, handler=" + handler);
        if (handler == null) {
            return;
        }
        String fileName = handler.getFileName();
        if (containsTask(fileName)) {
            return;
        }
        synchronized (this) {
            downloadingTasks.add(handler);
        }
        handler.setPaused(false);
        HttpDownloader client = new HttpDownloader();
        downloader = client;
        client.setThreadPool(executor);
        if (handler.getParams() != null && handler.getContext() != null) {
            loadStationCredentials(handler.getContext());
            String tp = handler.getParams().getSignPrefix() + stationToken;
            downloader.addHeader("sign", SignUtils.sign(tp));
            downloader.addHeader("cc", stationId);
        }
        downloader.download(handler.getContext(), handler.getUrl(),  handler.getParams(), handler);
    }
    /**
     * Sends callback an interrupt notice for this name with false.
     */
    private void interruptTask(String fileName) {
        notifyInterrupt(fileName, false);
    }
	/**
	 * Sends callback one interrupt notice per known task: downloading tasks carry their handler's
	 * isInterrupted() value, while queued and paused tasks carry false.
	 */
	public void reportAllTasks() {
		int i;
		FileDownloadHandler tmp;
		for (i = 0; i < downloadingTasks.size(); i++) {
			tmp = (FileDownloadHandler) downloadingTasks.get(i);
            notifyInterrupt(tmp.getFileName(), tmp.isInterrupted());
		}
        for (i = 0; i < waitingQueue.size(); i++) {
			interruptTask(waitingQueue.getAt(i).getFileName());
		}
		for (i = 0; i < pausedTasks.size(); i++) {
			interruptTask(((FileDownloadHandler) pausedTasks.get(i)).getFileName());
		}
	}
    private void notifyInterrupt(String fileName, boolean isInterrupt) {
        if (callback != null) {
            callback.sendInterrupt(fileName, isInterrupt);
        }
    }
    /**
     * Empties the queue by removing its head until none is left and forgets all tasks without any
     * listener events. shutdownNow then interrupts running pool threads, and a shut-down pool
     * takes no new work until resetExecutor replaces it.
     */
    public synchronized void cancelAll() {
        DownloadRequest pHandler = null;
        while (waitingQueue.size() >= 1) {
            pHandler = waitingQueue.getAt(0);
            waitingQueue.remove(pHandler);
        }
        downloadingTasks.clear();
        pausedTasks.clear();
        executor.shutdownNow();
    }
    /**
     * Matching is by equals on each handler's file name; a match gets setPaused(true) through
     * moveToPaused and moves to the paused list.
     */
    public synchronized void pauseDownload(String fileName) {
        for (int i = 0; i < downloadingTasks.size(); i ++) {
            FileDownloadHandler pHandler = (FileDownloadHandler) downloadingTasks.get(i);
            if (pHandler != null && pHandler.getFileName().equals(fileName)) {
                moveToPaused(pHandler);
            }
        }
    }
    /**
     * Builds a fresh pool of maxTasks threads, as needed after cancelAll has shut the old one
     * down; tasks already on the old pool stay there.
     */
    public synchronized void resetExecutor() {
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(maxTasks);
    }
    /**
     * Only drops the list entry; the task's files are left in place and no listener is told.
     */
    public synchronized void removePausedTask(String fileName) {
        FileDownloadHandler pHandler;
        for (int i = 0; i < pausedTasks.size(); i ++) {
            pHandler = (FileDownloadHandler) pausedTasks.get(i);
            if(pHandler != null && pHandler.getFileName().equals(fileName)) {
                pausedTasks.remove(pHandler);
            }
        }
    }
    /**
     * Searches the downloading list, then the queue, then the paused list. A downloading match has
     * its final and temporary files deleted, is flagged paused and is removed with a cancel event,
     * and the method returns at once. Queued and paused matches are only taken off their lists,
     * with no file deletion.
     */
    public synchronized void deleteDownload(String fileName) {
        FileDownloadHandler pHandler;
        for (int i = 0; i < downloadingTasks.size(); i ++) {
            pHandler = (FileDownloadHandler) downloadingTasks.get(i);
            if (pHandler != null && pHandler.getFileName().equals(fileName)) {
                File downloadFile = pHandler.getFile();
                if (downloadFile.exists()) {
                    downloadFile.delete();
                }
                downloadFile = pHandler.getTempFile();
                if (downloadFile.exists()) {
                    downloadFile.delete();
                }
                pHandler.setPaused(true);
                removeTask(pHandler);
                return;
            }
        }
        DownloadRequest item = null;
        for (int i = 0; i < waitingQueue.size(); i ++) {
            item = waitingQueue.getAt(i);
            if (item != null && item.getFileName().equals(fileName)) {
                waitingQueue.remove(item);
            }
        }
        for (int i = 0; i < pausedTasks.size(); i ++) {
            pHandler = (FileDownloadHandler) pausedTasks.get(i);
            if (pHandler != null && pHandler.getFileName().equals(fileName)) {
                pausedTasks.remove(pHandler);
            }
        }
    }

	/**
	 * running is cleared before interrupt(), so when the interrupted wait in run() returns, the
	 * loop test fails and the thread ends. clearInstance comes last because this Thread cannot be
	 * started again, so the next factory call must build a new dispatcher.
	 */
	public void stopRunning() {
        this.running = false;
        cancelAll();
        if (callback != null) {
            callback.sendFinish();
        }
        if (singleCallback != null) {
            singleCallback.sendFinish();
        }
        interrupt();
        clearInstance();
	}
    @Override
    public void run() {
        while (running) {
            DownloadRequest item;
            synchronized (waitingQueue) {
                if (!waitingQueue.isEmpty()) {
                    // While the pool is full, the loop waits up to 3000 ms on the queue lock,
                    // then retries. When the queue is empty the thread waits until a request is
                    // enqueued or stopRunning interrupts it.
                    if (executor.getActiveCount() < maxTasks) {
                        // Dequeue, task creation and startDownload all run while holding the queue
                        // lock, so a thread calling enqueue blocks until the download has been
                        // handed to the pool. E.g. with maxTasks 3 and three pool threads active,
                        // the else branch waits instead.
                        item = waitingQueue.dequeue();
                        TaskHandler handler = createTask(item);
                        startDownload((FileDownloadHandler) handler);
                    } else {
                        try {
                            waitingQueue.wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        waitingQueue.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * Counts queued, downloading and paused entries; e.g. 2 waiting, 3 downloading and 1 failed
     * give 6.
     */
    public int getTaskCount() {
        return waitingQueue.size() + downloadingTasks.size() + pausedTasks.size();
    }
    public DownloadHandler getCallback() {
        return callback;
    }
    public void setCallback(DownloadHandler downLoadCallback) {
        this.callback = downLoadCallback;
    }
    public DownloadHandler getSingleCallback() {
        return singleCallback;
    }
    public void setSingleCallback(DownloadHandler mSingleCallback) {
        this.singleCallback = mSingleCallback;
    }
    /**
     * Matches by download id, not file name, across downloading and queued tasks only; a null or
     * empty id never matches, and a null from getAt ends the queue search with false.
     */
    public boolean hasDownloading(String downloadId) {
        DownloadRequest item;
        FileDownloadHandler pHandler;
        MLog.d("dbg", "hasDownloadingHandler enter,downloadId=" + downloadId);
        for (int i = 0; i < downloadingTasks.size(); i ++) {
            pHandler = (FileDownloadHandler) downloadingTasks.get(i);
            MLog.d("dbg", "hasDownloadingHandler,handler=" + pHandler);
            if (!TextUtils.isEmpty(downloadId) && downloadId.equals(pHandler.getDownloadId())) {
                return true;
            }
        }
        for (int i = 0; i < waitingQueue.size(); i ++) {
            try {
                item = waitingQueue.getAt(i);
                if (item == null) {
                    return false;
                }
                if (!TextUtils.isEmpty(downloadId) && downloadId.equals(item.getDownloadId())) {
                    return true;
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
	/**
	 * Checks downloading and queued tasks by file name but not paused ones, so a failed file can
	 * be queued again; fileName must not be null, because equals is called on it.
	 */
	public boolean containsTask(String fileName) {
	    for (int i = 0; i < downloadingTasks.size(); i ++) {
	        FileDownloadHandler handler = (FileDownloadHandler) downloadingTasks.get(i);
            if (fileName.equals(handler.getFileName())) {
                return true;
            }
        }
        DownloadRequest item;
        for (int i = 0; i < waitingQueue.size(); i ++) {
            try {
                item = waitingQueue.getAt(i);
                if (item == null) {
                    return false;
                }
                if (fileName.equals(item.getFileName())) {
                    return true;
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return false;
            }
        }
		return false;
	}

    public boolean isAllowMultiple() {
        return allowMultiple;
    }
    public void setAllowMultiple(boolean matco) {
        this.allowMultiple = matco;
    }

}
