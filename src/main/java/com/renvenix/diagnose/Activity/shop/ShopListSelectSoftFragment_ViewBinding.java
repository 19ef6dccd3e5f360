/*
 * Assigns the fragment's three view fields from the inflated layout, and clears them again on
 * unbind.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.fenrerix.video.R;

public class ShopListSelectSoftFragment_ViewBinding implements Unbinder {
    private ShopListSelectSoftFragment target;

    @UiThread
    public ShopListSelectSoftFragment_ViewBinding(ShopListSelectSoftFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the view is absent or of
        // another type. The recycler view ID comes from com.fenrerix.video.R, while the other two
        // come from com.us.evtavo.R.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_select_count, "field 'tvSelect'",
                TextView.class);
        target.btnFree = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.btn_free_obtain, "field 'btnFree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopListSelectSoftFragment target = this.target;
        // unbind works only once: target is set to null here, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvSelect = null;
        target.btnFree = null;
    }
}
