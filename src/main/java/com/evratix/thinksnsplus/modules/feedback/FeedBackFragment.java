/*
 * Feedback form. Its submit button trims the entered text, refuses empty text with a hint message,
 * and otherwise passes the content and the trimmed contact to the presenter.
 */
package com.evratix.thinksnsplus.modules.feedback;

import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.us.evtavo.R;

/**
 * Feedback: what the user writes and a way to contact them; submit sends it (not while empty).
 */
public class FeedBackFragment extends TSFragment<FeedBackContract.Presenter> implements FeedBackContract.View {
    UserInfoInroduceInputView mEtDynamicContent;
    EditText mTvFeedbackContract;
    LoadingButton btSubmit;

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.feed_back);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // btSubmit is dereferenced here, so it must be bound before initView runs.
        btSubmit.setOnClickListener(v -> {
            String content = mEtDynamicContent.getInputContent().trim();
            if (content.isEmpty()) {
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.feed_back_hint));
                return;
            }
            // The contact may be empty; only the content is required.
            mPresenter.submitFeedBack(content, mTvFeedbackContract.getText().toString().trim());
        });
    }
}
