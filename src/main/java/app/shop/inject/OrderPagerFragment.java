/*
 * Shows the user's orders as a two-tab pager, unpaid then paid, with each tab an OrderFragment.
 * initView injects the CloudRepository through the fragment component. initData then reads the
 * device serial number from preferences and calls loadOrders, which fetches the order list on an
 * IO thread and passes it to both tabs on the main thread. The fragments built in initFragments
 * are shared state: loadOrders reaches them by index 0 and 1.
 */
package app.shop.inject;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.activity.shop.OrderFragment;
import com.renvenix.diagnose.module.diagnose.model.UserOrderListInfoResponse;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

import app.devicelist.FragmentInjectorComponent;
import app.di.component.BaseSubscriber;
import com.renvenix.framework.cache.PreferenceHelper;
import diagnose.cloud.CloudRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class OrderPagerFragment extends TSViewPagerFragment {

    @Inject
    public CloudRepository repository;
    public String serialNo;

    public static OrderPagerFragment newInstance(Bundle bundle) {
        OrderPagerFragment orderPagerFragment = new OrderPagerFragment();
        orderPagerFragment.setArguments(bundle);
        return orderPagerFragment;
    }
    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.mine_my_order);
    }

    @Override
    public void initView(View rootView) {
        // Injection must complete before loadOrders runs, since loadOrders calls through the
        // repository field.
        FragmentInjectorComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .injectShopFragment(this);
        super.initView(rootView);
        mTsvToolbar.setLeftImg(0);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }


    @Override
    public int getOffsetPage() {
        return 2;
    }

    @Override
    public List<String> initTitles() {
        // Titles line up with initFragments by index: 0 is unpaid, 1 is paid.
        return Arrays.asList(getString(R.string.mine_order_unpaid), getString(R.string.mine_order_paid));
    }


    @Override
    public List<Fragment> initFragments() {
        // The list is built once and reused, so later calls return the same two fragments that
        // loadOrders updates.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(OrderFragment.newInstance(0));
            mFragmentList.add(OrderFragment.newInstance(1));
        }
        return mFragmentList;
    }

    @Override
    public int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_bigger_large_58);
    }

    @Override
    public void initData() {
        super.initData();
        // Read from the preference key "serialNo"; loadOrders can be called again later to refresh
        // with the stored value.
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        loadOrders();
    }

    /**
     * 按序列号加载订单列表，并交给两个订单页面展示
     */
    public void loadOrders() {
        // bindToLifecycle ends the request with the fragment's lifecycle, and results are handled
        // on the main thread because they update the pages.
        repository.getUserOrderList(serialNo).
                subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserOrderListInfoResponse>() {
                    @Override
                    public void onSuccess(UserOrderListInfoResponse data) {
                        // Both tabs receive the same full list; a null response or a null list
                        // leaves them unchanged.
                        if (data != null && data.getOrderList() != null) {
                            ((OrderFragment)mFragmentList.get(0)).updateOrders(data.getOrderList());
                            ((OrderFragment)mFragmentList.get(1)).updateOrders(data.getOrderList());
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // The loading dialog appears when the request starts and is hidden on
                        // completion.
                        showCenterLoading(getString(R.string.loading));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideCenterLoading();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        super.onException(exception);
                        // Any failure shows the same network error message.
                        showSnackErrorMessage(getString(R.string.err_net_not_work));
                    }
                });
    }
}
