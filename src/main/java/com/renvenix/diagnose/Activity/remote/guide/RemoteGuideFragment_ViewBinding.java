/*
 * Connects RemoteGuideFragment's two tip text views and routes taps on the guide's start button to
 * the fragment's onClick. The constructor looks up each view by id, checks its type and assigns
 * it, while keeping the start button so that unbind can detach its listener. Unbind clears the
 * target first, then the fields and the listener, and it may be called only once.
 */
package com.renvenix.diagnose.activity.remote.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class RemoteGuideFragment_ViewBinding implements Unbinder {
    private RemoteGuideFragment target;

    /**
     * The start button has no field on the fragment, so this is the only reference that lets
     * unbind reach it.
     */
    private View viewGuideStart;

    @UiThread
    public RemoteGuideFragment_ViewBinding(final RemoteGuideFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTips2 = Utils.findRequiredViewAsType(source, R.id.remote_guide_start_tips_two_step2, "field 'mTvTips2'", TextView.class);
        target.mTvTips1 = Utils.findRequiredViewAsType(source, R.id.remote_guide_start_tips_two_step1, "field 'mTvTips1'", TextView.class);
        // The start button is bound only for its click, and the description therefore names just
        // the method.
        view = Utils.findRequiredView(source, R.id.remote_diagnose_guide_start, "method 'onClick'");
        viewGuideStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteGuideFragment target = this.target;
        // A repeated unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips2 = null;
        target.mTvTips1 = null;

        // The listener captures the fragment, so it is removed to release the fragment from the
        // view tree.
        viewGuideStart.setOnClickListener(null);
        viewGuideStart = null;
    }
}
