/*
 * Receives a selection together with the position and the View.
 */
package diagnose.ui.callback;

import android.view.View;

public interface ItemSelectListener {
    void onItemSelected(int position, View view);
}
