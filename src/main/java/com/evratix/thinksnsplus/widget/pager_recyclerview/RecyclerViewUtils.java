package com.evratix.thinksnsplus.widget.pager_recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up the plain lists of the shop address screens.
 */
public class RecyclerViewUtils {

    /** A vertical list: one row under the other. */
    public static void initVeRecyleView(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }
}
