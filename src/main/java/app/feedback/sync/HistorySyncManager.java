package app.feedback.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvenix.diagnose.module.dao.DaoManager;
import com.renvenix.diagnose.module.dao.DiagLogHistoryInfoDao;
import com.renvenix.feedback.model.DiagLogHistoryInfo;

import java.util.ArrayList;
import java.util.List;

import app.feedback.photo.HistoryListener;

/**
 * The feedback history of a device for the screens that show it: read from the diagnosis database
 * (DiagLogHistoryInfo, newest first) and handed to the listeners on the main thread.
 */
public class HistorySyncManager {
    private static HistorySyncManager instance;

    private final Context context;
    private final List<HistoryListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean refreshRequired;
    private String serialNo;

    private HistorySyncManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized HistorySyncManager getInstance(Context context) {
        if (instance == null) {
            instance = new HistorySyncManager(context);
        }
        return instance;
    }

    public synchronized void addListener(HistoryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(HistoryListener listener) {
        listeners.remove(listener);
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    /** The send screen's name for setRefreshRequired (a sent log is in the history next time). */
    public void setNeedSync(boolean needSync) {
        setRefreshRequired(needSync);
    }

    /** Reads the history of the device again when a refresh is asked for. */
    public void requestHistory(String serialNo) {
        this.serialNo = serialNo;
        if (refreshRequired) {
            refreshRequired = false;
            notifyHistoryChanged();
        }
    }

    /** Tells the listeners the stored history of the last requested device. */
    public void notifyHistoryChanged() {
        if (serialNo == null) {
            return;
        }
        final List<DiagLogHistoryInfo> history = DaoManager.getInstance(context).getDaoSession()
                .getDiagLogHistoryInfoDao().queryBuilder()
                .where(DiagLogHistoryInfoDao.Properties.serialNo.eq(serialNo))
                .orderDesc(DiagLogHistoryInfoDao.Properties.feedbackTime)
                .list();
        final List<HistoryListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        handler.post(() -> {
            for (HistoryListener listener : targets) {
                listener.onSuccess(history);
            }
        });
    }
}
