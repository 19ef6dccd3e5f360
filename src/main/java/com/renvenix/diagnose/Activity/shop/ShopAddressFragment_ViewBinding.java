/*
 * Binds the RecyclerView with id single_recycler into ShopAddressFragment.singleRecycler through
 * ButterKnife, then clears it on unbind. The constructor sets the binding and unbind removes it;
 * it cannot be unbound a second time.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class ShopAddressFragment_ViewBinding implements Unbinder {
    private ShopAddressFragment target;

    @UiThread
    public ShopAddressFragment_ViewBinding(ShopAddressFragment shopAddressFragment, View view) {
        this.target = shopAddressFragment;
        // Fails with an exception if the view has no RecyclerView with that id.
        shopAddressFragment.singleRecycler = Utils.findRequiredViewAsType(view, R.id.single_recycler, "field 'singleRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopAddressFragment shopAddressFragment = this.target;
        if (shopAddressFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call reach the IllegalStateException
        // above.
        this.target = null;
        shopAddressFragment.singleRecycler = null;
    }
}
