/*
 * Receives the touch start, move, stop and range-change events of a RangeSeekBarView. Each event
 * carries the view, an int item and a float value.
 */
package video.callback;

import com.fenrerix.shortvideo.view.RangeSeekBarView;

public interface RangeSeekListener {

    void onStartTouch(RangeSeekBarView view, int item, float value);

    void onMove(RangeSeekBarView view, int item, float value);

    void onStopTouch(RangeSeekBarView view, int item, float value);

    void onRangeChanged(RangeSeekBarView view, int item, float value);
}
