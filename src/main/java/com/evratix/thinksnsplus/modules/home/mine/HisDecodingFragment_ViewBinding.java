/*
 * Binds HisDecodingFragment's list view and empty-text view by id on construction, and clears both
 * on unbind. The constructor throws if either view is missing or of another type. unbind may run
 * only once: a second call throws, because target has already been set to null.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrerix.video.R;

public class HisDecodingFragment_ViewBinding implements Unbinder {
    private HisDecodingFragment target;

    @UiThread
    public HisDecodingFragment_ViewBinding(HisDecodingFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
        // The empty view's id comes from a different R class than the list view's id.
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HisDecodingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mTvEmptyView = null;
    }
}
