/*
 * Binds three views of a FeedBackFragment from its root view when constructed, and clears them
 * again in unbind. The constructor and unbind work as a pair, and unbind may run only once.
 */
package com.evratix.thinksnsplus.modules.feedback;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

public class FeedBackFragment_ViewBinding implements Unbinder {
    private FeedBackFragment fragment;

    @UiThread
    public FeedBackFragment_ViewBinding(FeedBackFragment fragment, View source) {
        // Each lookup uses Utils.findRequiredViewAsType, which throws if the id is absent or the
        // view has another class, so the layout must contain all three ids with these widget
        // types.
        this.fragment = fragment;
        // Required fields
        fragment.mEtDynamicContent = Utils.findRequiredViewAsType(source, R.id
                .et_feedback_content, "field 'mEtDynamicContent'", UserInfoInroduceInputView.class);
        fragment.mTvFeedbackContract = Utils.findRequiredViewAsType(source, R.id
                .tv_feedback_contract, "field 'mTvFeedbackContract'", EditText.class);
        fragment.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", LoadingButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedBackFragment target = this.fragment;
        // A second unbind finds fragment already null and throws IllegalStateException; clearing
        // fragment before the view fields is what makes this check work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        // Required fields
        target.mEtDynamicContent = null;
        target.mTvFeedbackContract = null;
        target.btSubmit = null;
    }
}
