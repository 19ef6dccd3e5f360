/*
 * Hooks for dragging a view: they clamp proposed horizontal and vertical positions and report
 * capture, movement and release.
 */
package app.ui.callback;

import android.view.View;

public interface DragCallback {
    int clampHorizontal(View view, int position);

    int clampVertical(View view, int position);

    void onViewCaptured(View view);

    void onViewPositionChanged(View view, int x, int y);

    void onViewReleased(View view, int x, int y);
}
