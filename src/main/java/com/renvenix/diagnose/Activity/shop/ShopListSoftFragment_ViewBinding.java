/*
 * Attaches ShopListSoftFragment's RecyclerView from the inflated layout and detaches it again on
 * unbind.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrerix.video.R;

public class ShopListSoftFragment_ViewBinding implements Unbinder {
    private ShopListSoftFragment target;

    @UiThread
    public ShopListSoftFragment_ViewBinding(ShopListSoftFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with the recyclerView id or that view is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopListSoftFragment target = this.target;
        // A second unbind throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
