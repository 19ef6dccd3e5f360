/*
 * Shows one circle post for the ids in the fragment arguments. initData asks the presenter for the
 * post with circle_id and post_id, and the presenter answers through setPostDetail, which fills
 * the title, body and comment text views bound in initView. Those views must be bound before
 * setPostDetail runs, and a missing id argument is read as 0.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.post;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.data.beans.CirclePostCommentBean;
import com.evratix.thinksnsplus.data.beans.CirclePostListBean;
import com.us.evtavo.R;

import java.util.List;

/** A circle post: its title and text over its comments, one per line. */
public class CirclePostDetailFragment extends TSFragment<CirclePostDetailContract.Presenter> implements CirclePostDetailContract.View {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvComments;

    public static CirclePostDetailFragment newInstance(Bundle args) {
        CirclePostDetailFragment fragment = new CirclePostDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_circle_post_detail;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.circle_post_detail);
    }

    @Override
    protected void initView(View rootView) {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvContent = rootView.findViewById(R.id.tv_content);
        mTvComments = rootView.findViewById(R.id.tv_comment);
    }

    @Override
    protected void initData() {
        mPresenter.requestPostDetail(getArguments().getLong("circle_id"), getArguments().getLong("post_id"));
    }

    @Override
    public void setPostDetail(CirclePostListBean post, List<CirclePostCommentBean> comments) {
        mTvTitle.setText(post.getTitle());
        mTvContent.setText(post.getBody());
        StringBuilder text = new StringBuilder();
        for (CirclePostCommentBean comment : comments) {
            // A newline goes in only once the builder holds text, so comments "a", "b" and "c"
            // become "a\nb\nc" with no leading or trailing break; an empty list leaves the comment
            // view empty.
            text.append(text.length() == 0 ? "" : "\n").append(comment.getContent());
        }
        mTvComments.setText(text);
    }
}
