package lib.core.update;

import android.app.Activity;

/**
 * The remote session's update model: the remote start screen binds it to its Activity while the
 * screen is open (init) and releases it when the screen closes (destroy).
 */
public class RemoteUpdateModel {
    private static RemoteUpdateModel instance;
    private Activity activity;

    public static synchronized RemoteUpdateModel getInstance() {
        if (instance == null) {
            instance = new RemoteUpdateModel();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void destroy() {
        activity = null;
    }
}
