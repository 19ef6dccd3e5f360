/*
 * Lists the user's points orders a page at a time through TSListFragment, with the wallet's
 * balance shown above the list. Dagger injects the presenter in onCreate, and initData then asks
 * it for the user info, which comes back through updateBalance. The adapter binds each row from
 * mListDatas. Both filter getters answer null, so the presenter is asked for every action and
 * every bill type.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessV2Bean;
import com.us.evtavo.R;

import app.wallet.integration.detail.IntegrationDetailComponentImpl;
import app.wallet.integration.detail.IntegrationDetailModule;
import app.wallet.integration.detail.IntegrationDetailPresenter;

/**
 * The integration (points) detail: the rules, the wallet's balance and the user's orders
 * (recharges and withdrawals), newest first, a page at a time.
 */
public class IntegrationDetailListFragment extends TSListFragment<IntegrationDetailContract.Presenter, RechargeSuccessV2Bean>
        implements IntegrationDetailContract.View {
    private static final String BUNDLE_CONFIG = "config";

    TextView mTvRule;
    TextView mTvMineMoney;
    IntegrationDetailPresenter presenter;

    public static IntegrationDetailListFragment newInstance(SystemConfigBean.IntegrationConfigBean config) {
        IntegrationDetailListFragment fragment = new IntegrationDetailListFragment();
        Bundle args = new Bundle();
        // The config travels as a Serializable under BUNDLE_CONFIG, so the config class must stay
        // Serializable.
        args.putSerializable(BUNDLE_CONFIG, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before initView and initData, which read
        // mPresenter.
        IntegrationDetailComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new IntegrationDetailModule(this))
                .build().inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_detail;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.integration_detail);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mTvRule.setText(R.string.integration_rule);
    }

    @Override
    protected void initData() {
        super.initData();
        // The list's own loading starts in super.initData, and the balance is requested separately
        // here.
        mPresenter.updateUserInfo();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter shares mListDatas with the base list, so pages the presenter adds show
        // without copying.
        return new CommonAdapter<RechargeSuccessV2Bean>(getContext(), R.layout.item_integration_detail, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, RechargeSuccessV2Bean order, int position) {
                // Only action 2 counts as a withdrawal, and any other value is shown as a
                // recharge. For example, action 2 with amount 50 reads "-50", and action 1 with
                // amount 50 reads "+50".
                boolean withdrawal = order.getAction() == 2;
                holder.setText(R.id.tv_integration_action, getString(withdrawal ? R.string.integration_withdraw : R.string.integration_recharge));
                holder.setText(R.id.tv_integration_amount, (withdrawal ? "-" : "+") + order.getAmount());
                // Only status 1 reads as done, and every other status reads as unpaid.
                holder.setText(R.id.tv_integration_status, getString(order.getStatus() == 1
                        ? R.string.integration_order_done : R.string.integration_order_unpaid));
                holder.setText(R.id.tv_integration_time, order.getCreated_at());
            }
        };
    }

    @Override
    public Integer getMChooseType() {
        // Null leaves the action unfiltered, so both recharges and withdrawals are listed.
        return null;
    }

    @Override
    public Integer getBillType() {
        return null;
    }

    @Override
    public void updateBalance(String balance) {
        // The balance arrives already formatted as text and is shown as given.
        mTvMineMoney.setText(balance);
    }
}
