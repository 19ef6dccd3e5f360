/*
 * Handles key events and activity results, and reports a timeout in milliseconds.
 */
package diagnose.ui.callback;

import android.content.Intent;
import android.view.KeyEvent;

public interface KeyActivityHandler {
    boolean onKeyEvent(KeyEvent event);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    long getTimeoutMillis();
}
