/*
 * Runs listener work as DownloadTask2 instances on a shared pool of ten threads, keyed by a
 * positive request code so that callers can later query a request's status, cancel it or stop it.
 * It also defines the state codes that DownloadTask2 stores and listeners receive. getInstance
 * builds one instance with the first context passed; the pool and task map are static fields, but
 * the constructor creates them.
 */
package app.download.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.evratix.common.utils.MLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadTaskManager {

	public static final int MAX_PROGRESS = 10000;
    /**
     * 网络访问异常
     */
    public static final int STATE_HTTP_ERROR = -200;
    /**
     * 异常
     */
    public static final int STATE_ERROR = -999;
    /**
     * 中断
     */
    public static final int STATE_INTERRUPTED = -300;
    /**
     * 成功
     */
    public static final int STATE_SUCCESS = 200;
    /**
     * 无网络
     */
    public static final int STATE_NO_NETWORK= -400;

	private final String TAG = DownloadTaskManager.class.getSimpleName();

    public final int threadCount = 10;
    private static ExecutorService executor;
    private static Map<Integer, WeakReference<DownloadTask2>> taskRefs;
    private static volatile DownloadTaskManager instance;
    private Context appContext;
    private DownloadTaskManager(Context context) {
        this.appContext = context;
        executor = Executors.newFixedThreadPool(threadCount);
        // The map holds its boxed Integer keys strongly; each task is held only through a
        // WeakReference, so a lookup can find a cleared reference and the methods below treat that
        // as "no task".
        taskRefs = new HashMap<>();
    }
    /**
     * Later calls ignore their context argument; the instance keeps the one from the first call.
     */
    public static DownloadTaskManager getInstance(Context context){

        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager(context);
                }
            }
        }
        return instance;
    }
    public void cancelAll() {
        Iterator<Integer> it;
        if (taskRefs != null) {
            // iterate over a copy because cancel() removes entries from the map
            for (it = new ArrayList<>(taskRefs.keySet()).iterator(); it.hasNext();) {
                cancel(it.next());
            }
            taskRefs.clear();
        }
    }
    /**
     * cancel(true) may interrupt the worker thread, and by AsyncTask's rules a task cancelled
     * before it completes gets onCancelled instead of onPostExecute, so the listener hears
     * nothing. The map entry is removed even when the task was already collected.
     */
    public void cancel(int requestCode) {
        WeakReference<DownloadTask2> taskRef = taskRefs.get(requestCode);
        if (taskRef != null) {
            DownloadTask2 task = taskRef.get();
            if (task != null) {
                task.cancel(true);
            }
        }
        taskRefs.remove(requestCode);
    }
    /**
     * Works like cancel, but first marks the task so that, if its work still completes, the state
     * is recorded as STATE_NO_NETWORK rather than success.
     */
    public void stop(int requestCode) {
        WeakReference<DownloadTask2> taskRef = taskRefs.get(requestCode);
        if (taskRef != null) {
            DownloadTask2 task = taskRef.get();
            if (task != null) {
                task.markCancelled();
                task.setState(0);
                task.cancel(true);
            }
        }
        taskRefs.remove(requestCode);
    }

    /**
     * Returns null for an unknown code or for a task that has already been collected.
     */
    public AsyncTask.Status getStatus(int requestCode) {
        WeakReference<DownloadTask2> taskRef = taskRefs.get(requestCode);
        if (taskRef != null) {
            DownloadTask2 task = taskRef.get();
            if (task != null) {
                return task.getStatus();
            }
        }
        return null;
    }

    /**
     * Same as downloadWithCheck with the network check turned on.
     */
    public void download(int requestCode, DownloadListener2 listener) {
        downloadWithCheck(requestCode, true, listener);
    }
    public void downloadWithCheck(int requestCode, boolean isCheckNetwork, DownloadListener2 listener) {
        DownloadParam dl = new DownloadParam(requestCode, isCheckNetwork,listener);
        // A code of zero or below is only logged and never run; e.g. 0 is rejected just like -1.
        if (requestCode > 0) {
            DownloadTask2 task = new DownloadTask2(dl,  appContext);
            // executeOnExecutor exists from API 11; on older versions execute() uses AsyncTask's
            // default executor instead of this pool.
            if (Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(executor);
            } else {
                task.execute();
            }
            // A second request with the same code replaces the stored reference, so cancel, stop
            // and getStatus then reach only the newest task.
            taskRefs.put(Integer.valueOf(requestCode), new WeakReference<>(task));
        }else
            MLog.e(TAG,"the error is requestCode < 0");
    }

}
