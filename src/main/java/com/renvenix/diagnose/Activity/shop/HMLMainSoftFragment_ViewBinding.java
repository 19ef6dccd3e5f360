/*
 * Butter Knife binding that assigns the fragment's RecyclerView from the inflated view tree and
 * clears it again on unbind.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrerix.video.R;

public class HMLMainSoftFragment_ViewBinding implements Unbinder {
    private HMLMainSoftFragment target;

    @UiThread
    public HMLMainSoftFragment_ViewBinding(HMLMainSoftFragment target, View source) {
        this.target = target;

        // Throws if the layout has no recyclerView view or it is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HMLMainSoftFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
