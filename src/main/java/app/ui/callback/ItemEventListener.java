/*
 * Notified when an item view is added to or removed from a parent at a position, with the axis
 * passed in, and when content scrolls, with new and old offsets.
 */
package app.ui.callback;

import android.view.View;
import android.view.ViewGroup;

public interface ItemEventListener {
    void onItemAdded(ChartAxis axis, ViewGroup parent, View view, int position);

    void onItemRemoved(ChartAxis axis, ViewGroup parent, View view, int position);

    void onScrolled(int left, int top, int oldLeft, int oldTop);
}
