/*
 * Sets DiagSoftDownloadFragment's six view fields with Butter Knife: the constructor looks each
 * view up by id in the source view, and unbind sets them all back to null.
 */
package com.renvenix.diagnose.Activity.downloadsoft;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.x431.diag.R;

public class DiagSoftDownloadFragment_ViewBinding implements Unbinder {
    private DiagSoftDownloadFragment target;

    @UiThread
    public DiagSoftDownloadFragment_ViewBinding(DiagSoftDownloadFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type, and names the
        // field in the message.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.tcar_upgrade_progress, "field 'mProgressBar'", TCarProgressBar.class);
        target.mTvSoftName = Utils.findRequiredViewAsType(source, R.id.tcar_download_software_name, "field 'mTvSoftName'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tcar_download_software_number, "field 'mTvNumber'", TextView.class);
        target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tcar_download_speed, "field 'tv_speed'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiagSoftDownloadFragment target = this.target;
        // unbind may run only once, and a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are nulled, so later calls fail fast
        // through the check above.
        this.target = null;

        target.mProgressBar = null;
        target.mTvSoftName = null;
        target.mTvNumber = null;
        target.tv_speed = null;
        target.tv_title = null;
        target.tv_content = null;
    }
}
