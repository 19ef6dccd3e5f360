package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.us.evtavo.R;

/**
 * My integration: the wallet's balance, read again each time the screen shows, and the way to
 * recharge it.
 */
public class MineIntegrationFragment extends TSFragment<MineIntegrationContract.Presenter> implements MineIntegrationContract.View {
    TextView mTvUnit;
    TextView mTvMineMoney;
    CombinationButton mBtReCharge;
    CombinationButton mBtWithdraw;
    CombinationButton mBtIntegrationShop;
    TextView mTvReChargeAndWithdrawRule;
    TextView mTvToolbarCenter;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    Toolbar mToolbar;

    public static MineIntegrationFragment newInstance() {
        return new MineIntegrationFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_mine_integration;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mTvToolbarCenter.setText(R.string.mine_integration);
        mTvToolbarLeft.setOnClickListener(v -> getActivity().finish());
        mBtReCharge.setOnClickListener(v -> startActivity(new Intent(getActivity(), IntegrationRechargeActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.requestBalance();
    }

    @Override
    public void updateBalance(long balance) {
        mTvMineMoney.setText(String.valueOf(balance));
    }
}
