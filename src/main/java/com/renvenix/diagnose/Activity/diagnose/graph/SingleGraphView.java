package com.renvenix.diagnose.Activity.diagnose.graph;

import android.content.Context;
import android.widget.RelativeLayout;

import com.renvenix.diagnose.Activity.diagnose.datastream.CombinedGraphPage;

/**
 * The large graph of one stream of the graph grid (DataStreamGraphFragment): a CombinedGraphPage drawing a single
 * series with its title, value and unit, for the stream chosen by setDataStream.
 */
public class SingleGraphView extends CombinedGraphPage {
    private boolean scalable = false;
    private int currentIndex = 0;

    public SingleGraphView(Context context, RelativeLayout layout) {
        super(context, layout, false);
        requestData(1, false); // shown before a stream is chosen (a page of one stream), it shows that stream
    }

    /** Whether the graph zooms with the fingers. */
    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }

    /** The graph starts anew for the stream at index (of the grid's streams); its points come with updateSingleData. */
    public void setDataStream(int index, int color, boolean hasUnit) {
        currentIndex = index;
        requestData(1, scalable);
    }

    /** The graph redraws by itself as its X window moves on with the points handed to it. */
    public void setAutoScroll(boolean autoScroll) {
        if (autoScroll) {
            startRefresh();
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
