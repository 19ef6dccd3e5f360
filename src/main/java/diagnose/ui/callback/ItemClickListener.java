/*
 * Receives a click together with the position and the View.
 */
package diagnose.ui.callback;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view);
}
