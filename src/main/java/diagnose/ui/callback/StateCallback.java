/*
 * Signals readiness and restores saved state from a Bundle.
 */
package diagnose.ui.callback;

import android.os.Bundle;

public interface StateCallback {
    void onReady();
    void restoreState(Bundle savedInstanceState);
}
