/*
 * Source of key-down events, delivered to one nested listener.
 */
package diagnose.ui.callback;

import android.view.KeyEvent;

public interface KeyEventSource {
    void setOnKeyListener(OnKeyDownListener listener);

    interface OnKeyDownListener {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }
}
