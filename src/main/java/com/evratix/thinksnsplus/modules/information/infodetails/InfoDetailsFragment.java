/*
 * Shows one article under its own toolbar instead of the base one. initView sets the title text
 * and the back and likes clicks, and initData asks the presenter for the article named by the
 * "info_id" argument. setInfoDetail then writes the result into the layout's title and content
 * views. The id is read from the arguments each time it is needed, so the request and the likes
 * screen use the same value.
 */
package com.evratix.thinksnsplus.modules.information.infodetails;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.DynamicDetailMenuView;
import com.evratix.thinksnsplus.data.beans.InfoListDataBean;
import com.evratix.thinksnsplus.modules.circle.detailv2.dig.DigListActivity;
import com.evratix.thinksnsplus.modules.circle.detailv2.dig.adapter.BaseDigItem;
import com.us.evtavo.R;

/** A news article under its own title bar: its title and text; "Likes" opens the users who liked it. */
public class InfoDetailsFragment extends TSFragment<InfoDetailsConstract.Presenter> implements InfoDetailsConstract.View {
    CoordinatorLayout mCoordinatorLayout;
    DynamicDetailMenuView mDdDynamicTool;
    TextView mTvToolbarCenter;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    Toolbar mToolbar;
    ViewGroup mLLBottomMenuContainer;

    /**
     * The bundle becomes the fragment's arguments, so it must carry "info_id" for both the request
     * and the likes screen.
     */
    public static InfoDetailsFragment newInstance(Bundle args) {
        InfoDetailsFragment fragment = new InfoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_info_detail;
    }

    @Override
    protected boolean showToolbar() {
        // false hides the base toolbar; the toolbar views in this fragment's own layout are used
        // instead.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvToolbarCenter.setText(R.string.info_details);
        // Back finishes the whole activity, not just this fragment.
        mTvToolbarLeft.setOnClickListener(v -> mActivity.finish());
        rootView.findViewById(R.id.tv_dig_list).setOnClickListener(v ->
                DigListActivity.start(mActivity, getArguments().getLong("info_id"), BaseDigItem.DigTypeEnum.INFO));
    }

    @Override
    protected void initData() {
        mPresenter.requestInfoDetail(getArguments().getLong("info_id"));
    }

    @Override
    public void setInfoDetail(InfoListDataBean info) {
        ((TextView) mRootView.findViewById(R.id.tv_title)).setText(info.getTitle());
        ((TextView) mRootView.findViewById(R.id.tv_content)).setText(info.getContent());
    }
}
