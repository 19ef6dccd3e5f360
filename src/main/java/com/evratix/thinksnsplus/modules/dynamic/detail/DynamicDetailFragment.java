package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.modules.circle.detailv2.dig.DigListActivity;
import com.evratix.thinksnsplus.modules.circle.detailv2.dig.adapter.BaseDigItem;
import com.us.evtavo.R;

/** A feed: its author and its text; "Likes" opens the users who liked it. */
public class DynamicDetailFragment extends TSFragment<DynamicDetailContract.Presenter> implements DynamicDetailContract.View {
    private TextView mTvName;
    private TextView mTvContent;

    public static DynamicDetailFragment newInstance(Bundle args) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dynamic_detail);
    }

    @Override
    protected void initView(View rootView) {
        mTvName = rootView.findViewById(R.id.tv_name);
        mTvContent = rootView.findViewById(R.id.tv_content);
        rootView.findViewById(R.id.tv_dig_list).setOnClickListener(v ->
                DigListActivity.start(mActivity, getArguments().getLong("feed_id"), BaseDigItem.DigTypeEnum.DYNAMIC));
    }

    @Override
    protected void initData() {
        mPresenter.requestDynamicDetail(getArguments().getLong("feed_id"));
    }

    @Override
    public void setDynamicDetail(DynamicDetailBeanV2 feed) {
        mTvName.setText(feed.getUserInfoBean() == null ? "" : feed.getUserInfoBean().getName());
        mTvContent.setText(feed.getFriendlyContent());
    }
}
