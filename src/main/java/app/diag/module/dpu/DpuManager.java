package app.diag.module.dpu;

import android.content.Context;

/**
 * The one manager of the connector (DPU) link for a screen that uses it; release() ends it, and the next
 * getInstance makes a new one.
 */
public class DpuManager {
    private static DpuManager instance;

    public static synchronized DpuManager getInstance(Context context) {
        if (instance == null) {
            instance = new DpuManager();
        }
        return instance;
    }

    public void release() {
        synchronized (DpuManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
