/*
 * Hosts the forgotten-password form and forwards its two buttons to the presenter, which validates
 * the input and calls back through the View methods here. Send passes the trimmed e-mail. Confirm
 * hides the keyboard and passes the e-mail, the code and both password fields as typed. The
 * presenter sets the send button's loading state, enabled state and countdown text. The activity
 * finishes after the success snack.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.baseproject.widget.verificationcode.VerificationCodeView;
import com.evratix.common.utils.SoftKeyboardUtils;

/**
 * Forgotten password: the account's e-mail gets a code, then the code and the new password
 * (typed twice) reset it; the screen closes back to sign-in once the server has taken it.
 */
public class FindPasswordFragment extends TSFragment<FindPasswordContract.Presenter> implements FindPasswordContract.View {
    DeleteEditText mEtPhone;
    TextView mBtSendVertifyCode;
    View mRlSendVertifyCodeContainer;
    ImageView mIvVertifyLoading;
    VerificationCodeView mCvtVerificationCode;
    PasswordEditText mEtPassword;
    PasswordEditText mEtConfirmPassword;
    View mBtSure;
    LinearLayout mLlFindByPhone;
    DeleteEditText mEtEmial;
    View mLlFindByEmail;

    public static FindPasswordFragment newInstance() {
        return new FindPasswordFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_find_password;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Only the e-mail route is shown and the phone section stays hidden, so mEtPhone is never
        // read.
        mLlFindByPhone.setVisibility(View.GONE);
        mLlFindByEmail.setVisibility(View.VISIBLE);
        mBtSendVertifyCode.setOnClickListener(v -> mPresenter.getVertifyCode(email()));
        mBtSure.setOnClickListener(v -> {
            // Hides the keyboard before validation, so it is down whether the presenter then shows
            // an error or the loading dialog.
            SoftKeyboardUtils.hide(getActivity());
            mPresenter.findPassword(email(), mCvtVerificationCode.getInputContent(),
                    mEtPassword.getText().toString(), mEtConfirmPassword.getText().toString());
        });
    }

    private String email() {
        // Trimmed, so leading or trailing spaces don't fail the presenter's empty check or its
        // e-mail format check. The password fields are passed untrimmed.
        return mEtEmial.getText().toString().trim();
    }

    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    public void setVertifyCodeLoading(boolean isLoading) {
        // INVISIBLE rather than GONE keeps the button's space, so the spinner takes its place
        // without the layout shifting.
        mBtSendVertifyCode.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        mIvVertifyLoading.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        // The animation runs only if the image's drawable is an AnimationDrawable; any other
        // drawable is just shown or hidden.
        if (mIvVertifyLoading.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable loading = (AnimationDrawable) mIvVertifyLoading.getDrawable();
            if (isLoading) {
                loading.start();
            } else {
                loading.stop();
            }
        }
    }

    @Override
    public void setVertifyCodeBtEnabled(boolean isEnable) {
        mBtSendVertifyCode.setEnabled(isEnable);
    }

    @Override
    public void setVertifyCodeBtText(String text) {
        mBtSendVertifyCode.setText(text);
    }

    @Override
    public void findPasswordSuccess() {
        // The activity finishes from the snack's callback rather than here, so the success message
        // gets its turn before the screen returns to the previous one.
        showSnackMessage(getString(com.fenrerix.video.R.string.find_password_success),
                com.evratix.common.mysnackbar.Prompt.SUCCESS, dialog -> getActivity().finish());
    }
}
