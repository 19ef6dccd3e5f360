/*
 * Binds BlackBoxDatastreamSelectFragment's views in ButterKnife's generated style. The constructor
 * looks up each required view in source, stores it on the target and routes clicks from both
 * buttons to the fragment's single OnClick, which switches on the view id. unbind reverses this
 * and may run only once.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.thinkcarpro.R;

public class BlackBoxDatastreamSelectFragment_ViewBinding implements Unbinder {
    private BlackBoxDatastreamSelectFragment target;

    /**
     * Views kept only so unbind can detach their click listeners.
     */
    private View viewBlackboxConfirm;
    private View viewBlackboxSelect;

    @UiThread
    public BlackBoxDatastreamSelectFragment_ViewBinding(final BlackBoxDatastreamSelectFragment target, View source) {
        this.target = target;

        View view;
        // btn_blackbox_select is both a field and a click source; the confirm button below is only
        // a click source, so the fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.btn_blackbox_select, "field 'btn_blackbox_select' and method 'OnClick'");
        target.btn_blackbox_select = Utils.castView(view, R.id.btn_blackbox_select, "field 'btn_blackbox_select'", Button.class);
        viewBlackboxSelect = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rv_datastream_select = Utils.findRequiredViewAsType(source, R.id.rv_datastream_select, "field 'rv_datastream_select'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.us.evtavo.R.id.btn_blackbox_confrim, "method 'OnClick'");
        viewBlackboxConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackBoxDatastreamSelectFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_blackbox_select = null;
        target.rv_datastream_select = null;

        viewBlackboxSelect.setOnClickListener(null);
        viewBlackboxSelect = null;
        viewBlackboxConfirm.setOnClickListener(null);
        viewBlackboxConfirm = null;
    }
}
