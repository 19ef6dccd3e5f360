/*
 * Shows a question and its answers. Each onResume asks the presenter for the question in the
 * "question_id" argument. setQuestionDetail then writes the subject and the joined answer bodies
 * into two text views. The title bar's right item opens the answer editor for the same id.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;
import com.evratix.thinksnsplus.modules.q_a.answer.EditeAnswerDetailActivity;
import com.us.evtavo.R;

import java.util.List;

/** A question: its subject over its answers, one per line; Answer in the title bar writes one. */
public class QuestionDetailFragment extends TSFragment<QuestionDetailContract.Presenter> implements QuestionDetailContract.View {
    private TextView mTvTitle;
    private TextView mTvContent;

    public static QuestionDetailFragment newInstance(Bundle args) {
        QuestionDetailFragment fragment = new QuestionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_question_detail;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.question_detail);
    }

    @Override
    protected void initView(View rootView) {
        // Both views are only looked up here, so setQuestionDetail depends on initView having run
        // first.
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvContent = rootView.findViewById(R.id.tv_content);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.qa_write_answer);
    }

    @Override
    protected void setRightClick() {
        EditeAnswerDetailActivity.startActivity(mActivity, getArguments().getLong("question_id"));
    }

    /** Read again each time the page shows, so an answer written from here is listed on return. */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.requestQuestionDetail(getArguments().getLong("question_id"));
    }

    @Override
    public void setQuestionDetail(QAListInfoBean question, List<AnswerInfoBean> answers) {
        mTvTitle.setText(question.getSubject());
        StringBuilder text = new StringBuilder();
        for (AnswerInfoBean answer : answers) {
            // A line break goes before a body only once the text is non-empty. Bodies A and B give
            // A, a newline, then B; an empty list leaves the view blank.
            text.append(text.length() == 0 ? "" : "\n").append(answer.getBody());
        }
        mTvContent.setText(text);
    }
}
