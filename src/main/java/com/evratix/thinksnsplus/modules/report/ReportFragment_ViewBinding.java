/*
 * Binds a ReportFragment's layout views to its fields and clears them again on unbind. The
 * constructor takes the fragment and its root view, then looks up each required view by id and
 * assigns it to the matching field. unbind nulls the same nine fields. It can run only once,
 * because the cleared fragment reference makes a second call throw.
 */
package com.evratix.thinksnsplus.modules.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.imageview.SquareImageView;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

/**
 * 举报
 */
public class ReportFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind. A null here is how a repeated unbind is detected.
     */
    private ReportFragment fragment;

    @UiThread
    public ReportFragment_ViewBinding(ReportFragment target, View source) {
        this.fragment = target;

        // Each required lookup fails with an exception naming the quoted field if the id is absent
        // from the layout, so a layout change that drops a view surfaces here.
        target.mTvResourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_resource_title, "field 'mTvResourceTitle'", TextView.class);
        // tv1 is resolved from com.zenmeno.core.R, not the app's R, so its id lives in that
        // module's resources.
        target.tv1 = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.tv1, "field 'tv1'", TextView.class);
        target.mTvResourceDes = Utils.findRequiredViewAsType(source, R.id.tv_resource_des, "field 'mTvResourceDes'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", SquareImageView.class);
        // mLlResourceContianer is bound as a plain View with no type cast, unlike the other
        // fields, so any view type under this id is accepted.
        target.mLlResourceContianer = Utils.findRequiredView(source, R.id.ll_resource_contianer, "field 'mLlResourceContianer'");
        target.mEtReportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'mEtReportContent'", UserInfoInroduceInputView.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.mBtReport = Utils.findRequiredViewAsType(source, R.id.bt_report, "field 'mBtReport'", LoadingButton.class);
        target.mBtReport1 = Utils.findRequiredViewAsType(source, R.id.bt_report1, "field 'mBtReport1'", LoadingButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so even a partial unbind leaves
        // this binding unusable for a second call.
        this.fragment = null;

        target.mTvResourceTitle = null;
        target.tv1 = null;
        target.mTvResourceDes = null;
        target.mIvImg = null;
        target.mLlResourceContianer = null;
        target.mEtReportContent = null;
        target.input = null;
        target.mBtReport = null;
        target.mBtReport1 = null;
    }
}
