/*
 * Attaches ShowH5DocFragment's text view and loading layout from the inflated layout and clears
 * both on unbind.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.diagnose.widget.LoadingLayout;
import com.zenmeno.core.R;

public class ShowH5DocFragment_ViewBinding implements Unbinder {
    private ShowH5DocFragment target;

    @UiThread
    public ShowH5DocFragment_ViewBinding(ShowH5DocFragment target, View source) {
        this.target = target;

        // The text view is found under the webView id from the com.zenmeno.core resources, and the
        // loading layout under the com.us.evtavo id. Each lookup throws if its view is absent.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowH5DocFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mLoadingLayout = null;
    }
}
