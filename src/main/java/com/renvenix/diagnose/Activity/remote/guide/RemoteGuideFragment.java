/*
 * Shows the remote diagnosis guide screen and starts RemoteStartActivity when the start button is
 * tapped. ButterKnife fills the two tip text views, and initData then sets their text from string
 * resources. The base TSFragment drives the lifecycle hooks, and this class supplies the layout
 * id, a visible toolbar and the title. No presenter is used, so setPresenter ignores its argument.
 * Because initData writes to the bound views, it relies on binding having happened earlier.
 */
package com.renvenix.diagnose.activity.remote.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.activity.remote.start.RemoteStartActivity;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.utils.FastClickUtil;

public class RemoteGuideFragment extends TSFragment {

    @BindView(R.id.remote_guide_start_tips_two_step1)
    public TextView mTvTips1;

    @BindView(R.id.remote_guide_start_tips_two_step2)
    public TextView mTvTips2;

    /**
     * The bundle becomes the fragment's arguments unchanged, and a null bundle is allowed.
     */
    public static RemoteGuideFragment newInstance(Bundle bundle) {
        RemoteGuideFragment fragment = new RemoteGuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public void initData() {
        super.initData();
        // The tip strings are taken from the video module's R class, not from this app's R.
        mTvTips1.setText(com.fenrerix.video.R.string.remote_diagnose_start_tips_two_step1);
        mTvTips2.setText(com.fenrerix.video.R.string.remote_diagnose_start_tips_two_step2);
    }

    @OnClick({R.id.remote_diagnose_guide_start})
    public void onClick(View v) {
        int id = v.getId();
        // The id check leaves room for more buttons, although only the start button is registered
        // in the annotation above.
        if (id == R.id.remote_diagnose_guide_start) {
            // A quick second tap returns early, so only one RemoteStartActivity is launched per
            // burst of taps.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // The guide's own arguments are not forwarded to the next screen.
            startActivity(new Intent(getActivity(), RemoteStartActivity.class));
        }
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.remote_diagnose_title);
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.remote_guide_fragment;
    }

    /**
     * Left empty because this screen works without a presenter.
     */
    @Override
    public void setPresenter(Object presenter) {

    }
}
