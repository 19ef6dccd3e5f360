/*
 * Binds and releases the single RecyclerView of an AddInfoCategoryFragment. The constructor looks
 * the view up by id in the given root view and stores it in the fragment's field. Unbind clears
 * that field and the held target, and it can succeed only once per binding.
 */
package com.evratix.thinksnsplus.modules.information.publish.addinfo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class AddInfoCategoryFragment_ViewBinding implements Unbinder {
    private AddInfoCategoryFragment target;

    @UiThread
    public AddInfoCategoryFragment_ViewBinding(AddInfoCategoryFragment target, View source) {
        this.target = target;

        // The lookup is required, so it throws an exception naming the field if the id is missing
        // or the view is not a RecyclerView.
        target.mFragmentChannelContentUnsubscribe = Utils.findRequiredViewAsType(source,
                R.id.fragment_channel_content_unsubscribe, "field 'mFragmentChannelContentUnsubscribe'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddInfoCategoryFragment target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFragmentChannelContentUnsubscribe = null;
    }
}
