/*
 * Lazily created shared instance guarded by double-checked locking on the class.
 */
package diag.timer;

import android.content.Context;
import android.widget.TextView;

import app.net.callback.TimeoutListener;

public class TimeCounter {
    public static TimeCounter instance;
    private Context context = null;

    public TimeCounter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Stores the application context of the given Context, so passing an Activity does not keep it
     * referenced; later calls ignore their argument.
     */
    public static TimeCounter getInstance(Context mContext) {
        if (instance == null) {
            synchronized (TimeCounter.class) {
                if (instance == null) {
                    instance = new TimeCounter(mContext.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public void reset() {
    }

    public void bindCounter(TextView tv_time_counter, TimeoutListener listener) {
    }

    public void updateCounter(int time) {
    }
}
