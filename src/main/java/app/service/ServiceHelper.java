package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds a service of another package (the diagnosis base service) by its action and component;
 * connected from the moment the system has bound it until it is unbound or lost.
 */
public class ServiceHelper {
    private final Context context;
    private boolean connected;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connected = false;
        }
    };

    public ServiceHelper(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return connected;
    }

    public void bindService(String action, String packageName, String className) {
        Intent intent = new Intent(action);
        intent.setComponent(new ComponentName(packageName, className));
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void unbindService() {
        context.unbindService(connection);
        connected = false;
    }
}
