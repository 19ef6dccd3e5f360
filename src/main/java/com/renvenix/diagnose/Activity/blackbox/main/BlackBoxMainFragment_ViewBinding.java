/*
 * Binds the fragment's four views by id and routes clicks on the record and upload views to its
 * onClick through debouncing listeners. Those two views are also kept here so that unbind can
 * detach their listeners later. unbind clears the fragment fields and listeners, and it throws if
 * called a second time.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;

public class BlackBoxMainFragment_ViewBinding implements Unbinder {
    private BlackBoxMainFragment target;

    private View recordStateView;
    private View uploadView;

    @UiThread
    public BlackBoxMainFragment_ViewBinding(final BlackBoxMainFragment target, View source) {
        this.target = target;

        // findRequiredView fails with the given description if the id is missing from the layout.
        // The view is kept so that unbind can remove its listener.
        View mIvRecordView = Utils.findRequiredView(source, R.id.black_box_main_record_state, "field 'mIvRecord' and method 'onClick'");
        target.mIvRecord = Utils.castView(mIvRecordView, R.id.black_box_main_record_state, "field 'mIvRecord'", TextView.class);
        this.recordStateView = mIvRecordView;
        mIvRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View mIvUploadView = Utils.findRequiredView(source, R.id.black_box_main_upload, "field 'mIvUpload' and method 'onClick'");
        target.mIvUpload = Utils.castView(mIvUploadView, R.id.black_box_main_upload, "field 'mIvUpload'", TextView.class);
        this.uploadView = mIvUploadView;
        mIvUploadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The progress bar and radio group are only looked up and cast, since neither has a click
        // binding.
        target.progressbar_blackbox = Utils.findRequiredViewAsType(source, R.id.progressbar_blackbox, "field 'progressbar_blackbox'", ProgressBar.class);
        target.rg_selector_time = Utils.findRequiredViewAsType(source, R.id.rg_selector_time, "field 'rg_selector_time'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackBoxMainFragment target = this.target;
        // target is nulled right after this check, so a repeat call finds null and throws instead
        // of clearing twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvRecord = null;
        target.mIvUpload = null;
        target.progressbar_blackbox = null;
        target.rg_selector_time = null;

        // Passing null removes the debouncing listeners, which capture the fragment, so the views
        // no longer reference it.
        this.recordStateView.setOnClickListener((View.OnClickListener) null);
        this.recordStateView = null;
        this.uploadView.setOnClickListener((View.OnClickListener) null);
        this.uploadView = null;

    }
}
