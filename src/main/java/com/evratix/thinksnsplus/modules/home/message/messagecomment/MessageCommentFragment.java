/*
 * Shows the user's comment log. initData asks the presenter for the first page, and the
 * presenter's answer comes back through showCommentLog into InteractAdapter. The base toolbar is
 * turned off, and the left toolbar text closes the host activity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.data.beans.CommentTypeInfo;
import com.fenrerix.video.R;

import java.util.List;

/** The comments on the user's posts, newest first, from the comment log. */
public class MessageCommentFragment extends TSFragment<MessageCommentContract.Presenter> implements MessageCommentContract.View {
    Toolbar mToolbar;
    TextView mTvToolBarCenter;
    TextView mTvToolBarLeft;
    TextView mTvToolBarRight;

    private final InteractAdapter mAdapter = new InteractAdapter(1);

    public static MessageCommentFragment newInstance(Bundle args) {
        MessageCommentFragment fragment = new MessageCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_message_comment;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvToolBarLeft.setOnClickListener(v -> mActivity.finish());
        RecyclerView list = rootView.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // lastId 0 marks a first page, so the presenter reports isLoadMore false and the list is
        // replaced. Type 1 asks for comments on the user's posts.
        mPresenter.requestCommentLog(0, 1);
    }

    @Override
    public void showCommentLog(List<CommentTypeInfo.ListDTO> list, boolean isLoadMore) {
        // Appends only for a page after the first. Any first page replaces what was shown, so a
        // repeated initData does not duplicate rows.
        if (isLoadMore) {
            mAdapter.addData(list);
        } else {
            mAdapter.setList(list);
        }
    }
}
