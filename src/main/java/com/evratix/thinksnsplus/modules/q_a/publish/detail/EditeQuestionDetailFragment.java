/*
 * Chooses its mode from its arguments: with a "question_id" it writes an answer to that question,
 * otherwise it writes a new question. The mode sets the page title, hides the subject field for
 * answers, picks the presenter call on publish, and decides where the page goes after success.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;
import com.evratix.thinksnsplus.modules.markdown_editor.MarkdownFragment;
import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailActivity;
import com.us.evtavo.R;

/**
 * Writes a question (its subject and text), or, given a "question_id", an answer to that question;
 * either may be published anonymously.
 */
public class EditeQuestionDetailFragment extends MarkdownFragment<EditeQuestionDetailContract.Presenter>
        implements EditeQuestionDetailContract.View {
    LinearLayout mLLAnony;
    SwitchCompat mSwitchAnony;

    public static EditeQuestionDetailFragment newInstance(Bundle args) {
        EditeQuestionDetailFragment fragment = new EditeQuestionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Long questionId() {
        Bundle args = getArguments();
        // The key's presence alone decides the mode. With no arguments, or without the key, this
        // returns null, which means a new question.
        return args == null || !args.containsKey("question_id") ? null : args.getLong("question_id");
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_edite_question_detail;
    }

    @Override
    protected String setCenterTitle() {
        return getString(questionId() == null ? R.string.qa_publish_question : R.string.qa_publish_answer);
    }

    @Override
    protected void initView(View rootView) {
        // An answer has no subject, so the title field is hidden, and handlePublish drops the
        // title it is given.
        mEtTitle.setVisibility(questionId() == null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void handlePublish(String title, String content) {
        if (questionId() == null) {
            // The anonymity switch is read at the moment of publishing, in either mode.
            mPresenter.publishQuestion(title, content, mSwitchAnony.isChecked());
        } else {
            mPresenter.publishAnswer(questionId(), content, mSwitchAnony.isChecked());
        }
    }

    @Override
    public void publishQuestionSuccess(QAListInfoBean question) {
        // A new question opens its own detail page by id and closes the editor. An answer only
        // closes the editor, and the question page it came from reloads in its onResume.
        QuestionDetailActivity.startQuestionDetail(mActivity, question.getId());
        mActivity.finish();
    }

    @Override
    public void publishAnswerSuccess(AnswerInfoBean answer) {
        mActivity.finish();
    }
}
