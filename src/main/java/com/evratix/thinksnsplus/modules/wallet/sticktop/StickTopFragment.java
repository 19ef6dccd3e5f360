/*
 * Lets the user pin a resource on top by choosing a day count with the radio group and typing an
 * amount per day. Each change of days or amount recomputes the total, the amount times the days,
 * in mEtTopTotal. Tapping top sends the type and id from the arguments, plus the amount and days,
 * to the presenter. topSuccess then closes the screen.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.us.evtavo.R;

/** Pins a resource on top: the user picks the days (1, 5 or 10) and the amount a day; the total is shown. */
public class StickTopFragment extends TSFragment<StickTopContract.Presenter> implements StickTopContract.View {
    private static final String BUNDLE_TYPE = "type";
    private static final String BUNDLE_ID = "id";
    /**
     * The index into this array is chosen by which radio button is checked.
     */
    private static final int[] DAYS = {1, 5, 10};

    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    EditText mEtTopInput;
    EditText mEtTopTotal;
    TextView mBtTop;
    TextView mTvDynamicTopDec;
    RadioGroup mRbDaysGroup;
    TextView mCustomMoney;
    TextView mTotalMoney;
    TextView mTvEtFocusableTip;
    View mLine;
    LinearLayout mLlTopMoney;
    LinearLayout mLlTopTotalMoney;

    /**
     * The default is 1 day, the first choice, until the group reports a check.
     */
    private int mDays = DAYS[0];

    /** Opens the pin screen for the resource of the given type ("dynamic", ...) and id. */
    public static void start(Activity activity, String type, Long id) {
        Intent intent = new Intent(activity, StickTopActivity.class);
        // These extra keys are read back from getArguments on tap, because StickTopActivity passes
        // the extras as the fragment's arguments.
        intent.putExtra(BUNDLE_TYPE, type);
        intent.putExtra(BUNDLE_ID, id);
        activity.startActivity(intent);
    }

    public static StickTopFragment newInstance(Bundle args) {
        StickTopFragment fragment = new StickTopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_stick_top;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.stick_top);
    }

    @Override
    protected void initView(View rootView) {
        mRbDaysGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // rb_three maps to 10 days, rb_two to 5 days, and any other checked id, including the
            // first button, to 1 day.
            mDays = DAYS[checkedId == R.id.rb_three ? 2 : checkedId == R.id.rb_two ? 1 : 0];
            showTotal();
        });
        mEtTopInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // The total is refreshed after every edit, so an emptied field shows 0.
                showTotal();
            }
        });
        mBtTop.setOnClickListener(v -> {
            // An empty field gives 0, so nothing is sent until a positive amount is typed.
            if (getAmount() > 0) {
                // getLong returns 0 if the id extra is absent.
                mPresenter.stickTop(getArguments().getString(BUNDLE_TYPE), getArguments().getLong(BUNDLE_ID), getAmount(), mDays);
            }
        });
    }

    private long getAmount() {
        String amount = mEtTopInput.getText().toString();
        // Empty text counts as 0. Any other text must be a whole number, or parseLong throws
        // NumberFormatException.
        return TextUtils.isEmpty(amount) ? 0 : Long.parseLong(amount);
    }

    private void showTotal() {
        // For example, 20 a day over 5 days shows 100.
        mEtTopTotal.setText(String.valueOf(getAmount() * mDays));
    }

    @Override
    public void topSuccess() {
        showSnackSuccessMessage(getString(R.string.stick_top_success));
        // The message is shown, then the hosting activity is finished.
        mActivity.finish();
    }
}
