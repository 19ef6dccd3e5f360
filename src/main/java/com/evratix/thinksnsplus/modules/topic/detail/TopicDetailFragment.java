/*
 * Shows one topic's header above its feed list, reusing the feed list from DynamicFragment.
 * initData runs the base setup and then asks the presenter for the topic, whose id comes from the
 * fragment arguments. The presenter answers through setTopicDetail, which caches the topic in
 * mTopic and fills the header views. Clicks go through onViewClicked, which closes the screen,
 * toggles following through the presenter or opens the post-type picker for this topic.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.us.evtavo.R;

/** A topic: its cover, name, creator, text and feed count over the topic's feeds; follow and post into it. */
public class TopicDetailFragment extends DynamicFragment implements TopicDetailContract.View {
    ImageView mIvTopicBg;
    ImageView mIvTopicBgShadow;
    TextView mTvTopicName;
    TextView mTvTopTopicName;
    TextView mTvTopicCreator;
    ImageView mIvRefresh;
    ImageView mIvBack;
    ImageView mIvShare;
    ImageView mIvMore;
    Toolbar mCircleTitleLayout;
    TextView mTvTopicDec;
    TextView mTvTopicDecNoBg;
    TextView mTvCount;
    CheckBox mIvFollow;
    ImageView mBtnSendPost;
    AppBarLayout mAppBarLayout;
    LinearLayout mLlTopicJoinUser;
    CombinationButton mTvTopicJoinUser;
    RecyclerView mRvTopicJoinUser;
    LinearLayout llDigHeadContainer;
    ImageView ivDigHead5;
    ImageView ivDigHead4;
    ImageView ivDigHead3;
    ImageView ivDigHead2;
    ImageView ivDigHead1;

    /**
     * Null until the first setTopicDetail; the follow click is ignored until then.
     */
    private TopicListBean mTopic;

    public static TopicDetailFragment newInstance(Bundle args) {
        TopicDetailFragment fragment = new TopicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_topic_detail;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        ((TopicDetailContract.Presenter) mPresenter).requestTopicDetail();
    }

    @Override
    public Long getTopicId() {
        // Read under the key topic_to; Bundle.getLong gives 0 when that key is absent, and the
        // fragment needs arguments set, as newInstance does.
        return getArguments().getLong("topic_to");
    }

    @Override
    public void setTopicDetail(TopicListBean topic) {
        // The presenter calls this again after a follow toggle, so every header field is rewritten
        // from the topic each time.
        mTopic = topic;
        mTvTopicName.setText(topic.getName());
        mTvTopTopicName.setText(topic.getName());
        // A topic without a creator shows an empty creator line instead of failing.
        mTvTopicCreator.setText(topic.getCreator_user() == null ? "" : topic.getCreator_user().getName());
        mTvTopicDec.setText(topic.getDesc());
        mTvTopicDecNoBg.setText(topic.getDesc());
        mTvCount.setText(getString(R.string.topic_feeds_count, topic.getFeeds_count()));
        mIvFollow.setChecked(topic.isHas_followed());
        Glide.with(this).load(topic.getLogo()).into(mIvTopicBg);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            mActivity.finish();
        } else if (id == R.id.iv_follow && mTopic != null) {
            ((TopicDetailContract.Presenter) mPresenter).handleTopicFollow(mTopic);
        } else if (id == R.id.btn_send_post) {
            // mTopic is passed as it stands, null if the header has not loaded yet.
            SelectDynamicTypeActivity.start(mActivity, mTopic);
        }
    }
}
