/*
 * initView reads the resource bean from the fragment's arguments and fills the header from it. It
 * also wires the report button to check the reason and pass it with the bean to the presenter.
 * reportSuccess shows a success message and finishes the hosting activity.
 */
package com.evratix.thinksnsplus.modules.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.imageview.SquareImageView;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.us.evtavo.R;

/** Shows the reported resource (title, image, text) and sends the reason the user gives. */
public class ReportFragment extends TSFragment<ReportContract.Presenter> implements ReportContract.View {
    TextView mTvResourceTitle;
    TextView tv1;
    TextView mTvResourceDes;
    SquareImageView mIvImg;
    View mLlResourceContianer;
    UserInfoInroduceInputView mEtReportContent;
    EditText input;
    LoadingButton mBtReport;
    LoadingButton mBtReport1;

    private ReportResourceBean mReportResource;

    public static ReportFragment newInstance(Bundle args) {
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.report);
    }

    @Override
    protected void initView(View rootView) {
        // initView expects the arguments to carry a bean under this key, as ReportActivity.start
        // sets it; every following line reads from that bean.
        mReportResource = (ReportResourceBean) getArguments().getSerializable(ReportActivity.BUNDLE_REPORT_RESOURCE);
        // When the bean has a user, the header shows the user's name; otherwise it shows the
        // resource title.
        mTvResourceTitle.setText(mReportResource.getUser() == null ? mReportResource.getTitle() : mReportResource.getUser().getName());
        // A description marked as not viewable is replaced by an empty string, which clears the
        // text but leaves the view in place.
        mTvResourceDes.setText(mReportResource.isDesCanlook() ? mReportResource.getDes() : "");
        // A null or empty image URL hides the image view; otherwise Glide loads it, tied to this
        // fragment's lifecycle.
        if (TextUtils.isEmpty(mReportResource.getImg())) {
            mIvImg.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(mReportResource.getImg()).into(mIvImg);
        }
        mBtReport.setOnClickListener(v -> {
            String reason = mEtReportContent.getInputContent();
            // An empty reason never reaches the presenter, and the hint text is shown as an error
            // instead. Whitespace-only input does pass, because isEmpty only checks length.
            if (TextUtils.isEmpty(reason)) {
                showSnackErrorMessage(getString(R.string.report_reason_hint));
            } else {
                mPresenter.report(reason, mReportResource);
            }
        });
    }

    @Override
    public void reportSuccess() {
        showSnackSuccessMessage(getString(R.string.report_success));
        mActivity.finish();
    }
}
