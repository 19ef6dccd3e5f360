/*
 * Shows one answer. On load it asks the presenter for the answer named by the "answer_id"
 * argument. When the result arrives, it hides the empty view and fills in the author's name and
 * the answer's text.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.DynamicDetailMenuView;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.us.evtavo.R;

/** An answer under its own title bar: who answered and the answer's text. */
public class AnswerDetailsFragment extends TSFragment<AnswerDetailsConstract.Presenter> implements AnswerDetailsConstract.View {
    CoordinatorLayout mCoordinatorLayout;
    DynamicDetailMenuView mDdDynamicTool;
    TextView mTvToolbarCenter;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    Toolbar mToolbar;
    ViewGroup mLLBottomMenuContainer;
    EmptyView mAnswerEmptyView;

    public static AnswerDetailsFragment newInstance(Bundle args) {
        AnswerDetailsFragment fragment = new AnswerDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_answer_detail;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvToolbarCenter.setText(R.string.answer_details);
        // The left title item closes the whole activity, since this page draws its own toolbar
        // instead of the base one.
        mTvToolbarLeft.setOnClickListener(v -> mActivity.finish());
    }

    @Override
    protected void initData() {
        // Bundle.getLong gives 0 when "answer_id" is absent, so a missing id is requested as 0.
        mPresenter.requestAnswerDetail(getArguments().getLong("answer_id"));
    }

    @Override
    public void setAnswerDetail(AnswerInfoBean answer) {
        // The empty view is hidden only here, so it stays up until an answer arrives. A null user
        // shows an empty name instead of failing, and both text views are looked up by id on every
        // call.
        mAnswerEmptyView.setVisibility(View.GONE);
        ((TextView) mRootView.findViewById(R.id.tv_name)).setText(answer.getUser() == null ? "" : answer.getUser().getName());
        ((TextView) mRootView.findViewById(R.id.tv_content)).setText(answer.getBody());
    }
}
