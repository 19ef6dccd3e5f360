package app.dialog;

import android.content.Context;
import android.view.View;

import com.renvenix.x431.diag.R;

/**
 * Tells the user why the app asks for a permission before the system prompt comes up; type 1 is
 * about Bluetooth, type 2 about nearby devices and location.
 */
public class PermissionDialog extends BaseDialog {

    public interface PermissionCallback {
        void onConfirm();

        void cancel();
    }

    public PermissionDialog(Context context, int type, PermissionCallback callback) {
        super(context);
        setTitle(R.string.permission_setting);
        setMessage(type == 1 ? R.string.permission_tips_bluetooth : R.string.permission_tips_location);
        setCancelable(false);
        setAlphaOnClickListener(R.string.confirm, true, v -> callback.onConfirm());
        setBetaOnClickListener(R.string.cancel, true, v -> callback.cancel());
    }

    @Override
    public View createContentView() {
        return null;
    }
}
