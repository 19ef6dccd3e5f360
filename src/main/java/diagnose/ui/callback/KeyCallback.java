/*
 * Exit callback plus key-down handling that returns whether the key was used.
 */
package diagnose.ui.callback;

import android.view.KeyEvent;

public interface KeyCallback {
    void onExit();
    boolean onKeyDown(int keyCode, KeyEvent event);
}
