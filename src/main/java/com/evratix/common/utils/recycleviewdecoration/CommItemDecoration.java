package com.evratix.common.utils.recycleviewdecoration;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.diagnose.utils.ListDividerDecoration;

/**
 * Divider lines of the lists: createVertical gives a line of the given colour and height (px)
 * under each row of a vertical list (the tree's ListDividerDecoration draws it).
 */
public final class CommItemDecoration {

    private CommItemDecoration() {
    }

    public static RecyclerView.ItemDecoration createVertical(Context context, int color, int height) {
        return new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, height, color);
    }
}
