/*
 * Takes a typed withdrawal amount and passes the raw text to the presenter when sure is tapped.
 * The wallet that comes back through onWithdrawn updates the shown balance. The layout draws its
 * own toolbar instead of the base one.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.data.beans.WalletBean;
import com.us.evtavo.R;

/**
 * Withdrawal: the amount typed is taken from the balance on sure; the balance left is shown.
 */
public class IntegrationWithdrawalsFragment extends TSFragment<IntegrationWithdrawalsContract.Presenter> implements IntegrationWithdrawalsContract.View {
    TextView mTvMineIntegration;
    TextView mTvRechargeRule;
    TextView mTvToolbarCenter;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    Toolbar mToolbar;
    EditText mEtInput;
    TextView mBtSure;
    TextView mTvInputTip1;
    TextView mTvInputTip2;

    public static IntegrationWithdrawalsFragment newInstance() {
        return new IntegrationWithdrawalsFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_withdrawals;
    }

    @Override
    protected boolean showToolbar() {
        // The base toolbar is off; the mTvToolbar views in the layout stand in.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mTvToolbarCenter.setText(R.string.integration_withdraw);
        mTvToolbarLeft.setOnClickListener(v -> getActivity().finish());
        // The text is sent unparsed, and the presenter trims and parses it.
        mBtSure.setOnClickListener(v -> mPresenter.withdraw(mEtInput.getText().toString()));
    }

    @Override
    public void onWithdrawn(WalletBean wallet) {
        // The balance left after withdrawing replaces the shown figure before the success message
        // appears.
        mTvMineIntegration.setText(String.valueOf(wallet.getBalance()));
        showSnackSuccessMessage(getString(R.string.integration_withdrawn));
    }
}
