/*
 * Shows the user's orders in two tabs, unpaid then paid, each an OrderFragment. initView injects
 * the repository. initData then reads the serial number from preferences and calls loadOrders.
 * loadOrders fetches the order list off the main thread, shows a center loading dialog while it
 * runs, and hands the result to both tabs.
 */
package com.renvenix.diagnose.activity.shop;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.diagnose.activity.serialnumber.DaggerSnRegisterComponent;
import com.renvenix.diagnose.module.diagnose.model.UserOrderListInfoResponse;
import com.renvenix.framework.cache.PreferenceHelper;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.fenrerix.video.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListFragment extends TSViewPagerFragment {
    /**
     * Filled by the Dagger component in initView; loadOrders depends on it being set before it
     * runs.
     */
    @Inject
    RemoteRepository dataSource;
    /**
     * Serial number from preferences, set in initData and sent with each order request.
     */
    String serialNo;
    /**
     * The given bundle becomes the fragment's arguments unchanged.
     */
    public static OrderListFragment newInstance(Bundle bundle) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected List<String> initTitles() {
        // Title order must match initFragments: index 0 is unpaid and index 1 is paid.
        return Arrays.asList(getString(R.string.mine_order_unpaid), getString(R.string.mine_order_paid));
    }

    @Override
    protected List<Fragment> initFragments() {
        // Built once and then reused, so loadOrders can reach each tab by position 0 and 1.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(OrderFragment.newInstance(0));
            mFragmentList.add(OrderFragment.newInstance(1));
        }
        return mFragmentList;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.mine_my_order);
    }



    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initView(View rootView) {
        // Injection runs before super.initView so that dataSource is already set when base setup
        // goes on to initData and loadOrders.
        DaggerSnRegisterComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectOrderList(this);
        super.initView(rootView);
        mTsvToolbar.setLeftImg(0);
    }

    @Override
    protected void initData() {
        super.initData();
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        loadOrders();
    }

    public void loadOrders() {

        // The request runs on IO, is bound to the fragment's lifecycle through bindToLifecycleRx1,
        // and its results are handled on the main thread, where the tab updates take place.
        dataSource.getUserOrderList(serialNo)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycleRx1())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserOrderListInfoResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showCenterLoading(getString(R.string.loading));
                    }

                    @Override
                    protected void onSuccess(UserOrderListInfoResponse data) {
                        // A null response or null order list leaves both tabs unchanged. Both tabs
                        // receive the same list; this method does not split it by status.
                        if (data != null&&data.getOrderList()!=null) {
                            OrderFragment fragment1 = (OrderFragment) mFragmentList.get(0);
                            fragment1.updateOrders(data.getOrderList());
                            OrderFragment fragment2 = (OrderFragment) mFragmentList.get(1);
                            fragment2.updateOrders(data.getOrderList());
                        }

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The loading dialog is hidden when the stream completes; on an exception
                        // a network error message is shown instead.
                        hideCenterLoading();
                    }

                    @Override
                    protected void onException(Throwable e) {
                        super.onException(e);
                        showSnackErrorMessage(getString(R.string.err_net_not_work));
                    }
                });
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }


    @Override
    protected int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_bigger_large_58);
    }


    @Override
    protected int getOffsetPage() {
        return 2;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

}
