/*
 * Takes a typed recharge amount and passes the raw text to the presenter when sure is tapped. The
 * presenter answers through onRechargeOrdered, which warns that the order waits for payment and
 * leaves the balance alone. The layout draws its own toolbar. The row of preset amounts is hidden,
 * so only typed input is used.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView;
import com.us.evtavo.R;

/**
 * Recharge: the amount typed is ordered on sure; the order waits for payment, which the server
 * takes, so the screen says so and the balance stays as it is.
 */
public class IntegrationRechargeFragment extends TSFragment<IntegrationRechargeContract.Presenter> implements IntegrationRechargeContract.View {
    TextView mTvMineIntegration;
    TextView mTvRechargeRule;
    TextView mTvToolbarCenter;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    Toolbar mToolbar;
    SingleChooseView mChooseView;
    LinearLayout mLlRechargeChooseMoneyItem;
    EditText mEtInput;
    CombinationButton mBtRechargeStyle;
    TextView mBtSure;

    public static IntegrationRechargeFragment newInstance() {
        return new IntegrationRechargeFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_recharge;
    }

    @Override
    protected boolean showToolbar() {
        // The base toolbar is off; the mTvToolbar views in the layout take its place.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mTvToolbarCenter.setText(R.string.integration_recharge);
        mTvToolbarLeft.setOnClickListener(v -> getActivity().finish());
        // The preset amount row is hidden, so the amount always comes from mEtInput.
        mLlRechargeChooseMoneyItem.setVisibility(View.GONE);
        // The text is sent unparsed, and the presenter trims and parses it.
        mBtSure.setOnClickListener(v -> mPresenter.recharge(mEtInput.getText().toString()));
    }

    @Override
    public void onRechargeOrdered(RechargeSuccessBean recharge) {
        // The amount is cast to long before formatting, so a fractional amount such as 12.9 would
        // read 12.
        showSnackWarningMessage(getString(R.string.integration_recharge_unpaid, String.valueOf((long) recharge.getAmount())));
    }
}
