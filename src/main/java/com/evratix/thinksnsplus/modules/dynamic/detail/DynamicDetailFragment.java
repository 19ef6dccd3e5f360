/*
 * Shows one feed whose id comes from the fragment arguments under feed_id. initData asks the
 * presenter for the feed. The presenter later calls setDynamicDetail and then setComments, and
 * calls them again after every like or comment, so both methods overwrite what they showed before.
 * Clicks on the like, likers and send views all go through feedId, which re-reads the argument
 * each time.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.modules.circle.detailv2.dig.DigListActivity;
import com.evratix.thinksnsplus.modules.circle.detailv2.dig.adapter.BaseDigItem;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;
import com.us.evtavo.R;

import java.util.List;

/**
 * A feed: its author (a tap opens their page) and its text; "Likes" opens the users who liked it, the like button likes it
 * (or takes the like back); its comments, oldest first, and a field to comment.
 */
public class DynamicDetailFragment extends TSFragment<DynamicDetailContract.Presenter> implements DynamicDetailContract.View {
    private TextView mTvName;
    private TextView mTvContent;
    private TextView mTvLike;
    private LinearLayout mLlComments;
    private EditText mEtComment;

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
        mTvLike = rootView.findViewById(R.id.tv_like);
        mLlComments = rootView.findViewById(R.id.ll_comments);
        mEtComment = rootView.findViewById(R.id.et_comment);
        // Opens DigListActivity for this feed with the DYNAMIC kind.
        rootView.findViewById(R.id.tv_dig_list).setOnClickListener(v ->
                DigListActivity.start(mActivity, feedId(), BaseDigItem.DigTypeEnum.DYNAMIC));
        mTvLike.setOnClickListener(v -> mPresenter.handleLike(feedId()));
        rootView.findViewById(R.id.tv_send_comment).setOnClickListener(v -> {
            // Surrounding spaces are trimmed, and a blank entry sends nothing. The field is
            // cleared before the request, so a failed send loses the typed text and only the
            // presenter's error message appears.
            String text = mEtComment.getText().toString().trim();
            if (text.isEmpty()) return;
            mEtComment.setText("");
            mPresenter.sendComment(feedId(), text);
        });
    }

    private long feedId() {
        // Bundle.getLong gives 0 when the key is absent.
        return getArguments().getLong("feed_id");
    }

    @Override
    protected void initData() {
        mPresenter.requestDynamicDetail(feedId());
    }

    @Override
    public void setDynamicDetail(DynamicDetailBeanV2 feed) {
        // A feed without user info shows an empty name instead of failing.
        mTvName.setText(feed.getUserInfoBean() == null ? "" : feed.getUserInfoBean().getName());
        mTvName.setOnClickListener(v -> MyFindPersonalPageFragment.startPersonalPage(mActivity, feed.getUserInfoBean()));
        mTvContent.setText(feed.getFriendlyContent());
        // Picks the liked or the not-liked string and passes the like count as its format
        // argument.
        mTvLike.setText(getString(feed.isHas_digg() ? R.string.dynamic_detail_liked : R.string.dynamic_detail_like, feed.getFeed_digg_count()));
    }

    @Override
    public void setComments(List<DynamicCommentBean> comments) {
        // Rows are removed first because the presenter calls this again after each like or
        // comment; without this step, rows would pile up.
        mLlComments.removeAllViews();
        for (DynamicCommentBean comment : comments) {
            TextView row = new TextView(mActivity);
            // A comment with no user shows as ": text".
            String name = comment.getCommentUser() == null ? "" : comment.getCommentUser().getName();
            row.setText(name + ": " + comment.getComment_content());
            mLlComments.addView(row);
        }
    }
}
