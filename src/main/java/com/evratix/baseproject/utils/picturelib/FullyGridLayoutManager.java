package com.evratix.baseproject.utils.picturelib;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid of picked pictures: a GridLayoutManager that a scrolling page holds at its full height. */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
