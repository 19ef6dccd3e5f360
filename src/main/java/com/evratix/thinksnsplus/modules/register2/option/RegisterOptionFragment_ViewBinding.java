/*
 * Binds RegisterOptionFragment's two lists and its next button to its fields, and sends taps on
 * the next button and the close icon to onViewClick. Clickable views are held in fields so that
 * unbind can remove their listeners after it clears the fragment's references.
 */
package com.evratix.thinksnsplus.modules.register2.option;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;

public class RegisterOptionFragment_ViewBinding implements Unbinder {
    private RegisterOptionFragment target;
    private View viewNext;
    private View viewTopClose;
    @UiThread
    public RegisterOptionFragment_ViewBinding(final RegisterOptionFragment target, View source) {
        this.target = target;

        target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
        target.mRvSex = Utils.findRequiredViewAsType(source, R.id.rv_sex, "field 'mRvSex'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.bt_regist_regist, "field 'mBtnNext' and method 'onViewClick'");
        // The view found above is cast to Button; if the layout uses another type, the cast fails
        // with an error naming mBtnNext.
        target.mBtnNext = Utils.castView(view, R.id.bt_regist_regist, "field 'mBtnNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'onViewClick'");
        viewTopClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterOptionFragment target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvType = null;
        target.mRvSex = null;
        target.mBtnNext = null;

        // Detaching the listeners stops later taps from calling onViewClick on a fragment whose
        // fields are now null.
        viewNext.setOnClickListener(null);
        this.viewNext = null;
        viewTopClose.setOnClickListener(null);
        this.viewTopClose = null;
    }
}
