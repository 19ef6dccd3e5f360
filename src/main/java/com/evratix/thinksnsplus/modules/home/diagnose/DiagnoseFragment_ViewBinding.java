/*
 * Binds a DiagnoseFragment's top bar using ButterKnife. Five views go into the fragment's fields,
 * and three views (tv_connect, iv_connect and iv_tools) get debounced listeners that all call
 * target.topMenuViewClickById with the tapped view. The constructor runs on the UI thread against
 * the inflated layout, and unbind nulls the fields and detaches the listeners once; a second call
 * throws.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenmeno.core.R;

public class DiagnoseFragment_ViewBinding implements Unbinder {
    private DiagnoseFragment target;

    private View viewTvConnect;
    private View viewIvConnect;
    private View viewIvTools;

    @UiThread
    public DiagnoseFragment_ViewBinding(final DiagnoseFragment target, View source) {
        this.target = target;

        // tv_title comes from com.zenmeno.core.R, which is the imported R here. All other ids are
        // qualified with com.us.evtavo.R.
        target.tvTitle = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.v_status_bar = Utils.findRequiredView(source, com.us.evtavo.R.id.v_status_bar, "field 'v_status_bar'");
        View view =
                Utils.findRequiredView(source, com.us.evtavo.R.id.tv_connect, "field 'tvConnect' and method 'topMenuViewClickById'");
        // tvConnect is stored as a plain View, so it needs no cast, unlike ivConnect below, which
        // must be an ImageView.
        target.tvConnect = view;
        viewTvConnect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topMenuViewClickById(p0);
            }
        });
        view =
                Utils.findRequiredView(source, com.us.evtavo.R.id.iv_connect, "field 'ivConnect' and method 'topMenuViewClickById'");
        target.ivConnect = Utils.castView(view, com.us.evtavo.R.id.iv_connect, "field 'ivConnect'", ImageView.class);
        viewIvConnect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topMenuViewClickById(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // iv_tools has no field on the fragment; its view is kept here only so unbind can clear
        // its listener.
        view = Utils.findRequiredView(source, com.us.evtavo.R.id.iv_tools, "method 'topMenuViewClickById'");
        viewIvTools = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topMenuViewClickById(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiagnoseFragment target = this.target;
        // Guards against a repeated unbind; the target reference is dropped right after, so any
        // later call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.v_status_bar = null;
        target.tvConnect = null;
        // Once this is null, refreshConnectIcon on the fragment finds a null ivConnect and returns
        // without drawing.
        target.ivConnect = null;
        target.tvTitleName = null;
        // Each listener is removed so the views no longer hold the anonymous classes that
        // reference the fragment.
        this.viewTvConnect.setOnClickListener(null);
        this.viewTvConnect = null;

        this.viewIvConnect.setOnClickListener(null);
        this.viewIvConnect = null;

        this.viewIvTools.setOnClickListener(null);
        this.viewIvTools = null;
        
    }
}
