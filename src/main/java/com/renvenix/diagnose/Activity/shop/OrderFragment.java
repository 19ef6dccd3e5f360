/*
 * Shows one tab of the user's orders. The index argument chooses the tab: 0 lists unpaid orders
 * (status 0) and any other value lists paid ones (status 1). updateOrders receives the full order
 * list from outside, keeps the matching orders, sorts them newest first and fills the adapter. On
 * a row, cancel calls the order service and removes the row on success, and pay opens
 * CreditCardActivity with request code 1001. When result code 1000 or 1001 comes back with
 * RESULT_OK, the parent OrderPagerFragment reloads its orders and SoftDataManager reloads the cars
 * for the stored serial number.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.UserOrderDTO;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.SkinUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import app.di.component.BaseSubscriber;
import com.renvenix.framework.cache.PreferenceHelper;
import app.devicelist.FragmentInjectorComponent;
import app.shop.inject.OrderPagerFragment;
import diagnose.cloud.CloudRepository;
import app.diag.soft.SoftDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

public class OrderFragment extends TSFragment {

    @BindView(R.id.single_recycler)
    public RecyclerView mRecyclerView;

    public CarIconAdapter adapter;

    public static final String ARG_INDEX = "index";
    /**
     * Set from ARG_INDEX in initView. 0 selects unpaid orders and any other value selects paid
     * ones.
     */
    public int type;


    public int mode = 0;

    /**
     * Null until initView runs the injector, and cancelOrder depends on it.
     */
    @Inject
    public CloudRepository orderModel;
    public int payType = 0;

    public String serialNo;

    public ActionPopupWindow payPopup;
    /**
     * Rebuilt on every updateOrders call. It holds only this tab's orders in sorted order.
     */
    public List<UserOrderDTO> orders;


    private void initRecycler() {
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        //设置缓存，减少刷新
        mRecyclerView.setItemViewCacheSize(10);
        //开启cache
        mRecyclerView.setDrawingCacheEnabled(true);
        //设置cache质量
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


    }


    /**
     * listOrderDetail must not be null. Orders whose status is neither 0 nor 1 appear on neither
     * tab. For example, statuses [0, 1, 0, 2] give two orders when type is 0 and one otherwise.
     */
    public void updateOrders(List<UserOrderDTO> listOrderDetail) {

        orders = new ArrayList<UserOrderDTO>();
        for (int a = 0; a < listOrderDetail.size(); a++) {

            UserOrderDTO order = listOrderDetail.get(a);

            if (type == 0) {
                if (order.getStatus() == 0)
                    orders.add(order);
            } else {

                if (order.getStatus() == 1)
                    orders.add(order);
            }


        }
        sortOrdersByTime();

        // The first call creates the adapter with the list. Later calls swap the data into the
        // same adapter.
        if (adapter == null) {
            adapter = new CarIconAdapter(orders);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(orders);
        }


    }

    /**
     * 按时间字段排序订单（降序）
     */
    private void sortOrdersByTime() {
        // Returns early if updateOrders has not yet built the list.
        if (orders == null) {
            return;
        }

        Comparator<UserOrderDTO> comparator = new Comparator<UserOrderDTO>() {
            @Override
            public int compare(UserOrderDTO o1, UserOrderDTO o2) {
                // 降序排列：后面订单时间排在前面
                return o2.getOrdertime().compareTo(o1.getOrdertime());
            }
        };

        // Collections.sort is stable, so orders with equal times keep the order they had after
        // filtering.
        Collections.sort(orders, comparator);
    }


    /**
     * The only place ARG_INDEX is written, so initView's getArguments() needs the fragment to have
     * been built here.
     */
    public static OrderFragment newInstance(int sectionIndex) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, sectionIndex);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView(View rootView) {
        type = getArguments().getInt(ARG_INDEX);
        // Injection runs here, so orderModel stays null until initView has run.
        FragmentInjectorComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectOrderFragment(this);
        initRecycler();
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Loading is hidden first because startPaypal shows a paying dialog before launching its
        // screen.
        hideCenterLoading();
        // Both request codes are handled the same way. Anything other than RESULT_OK changes
        // nothing, and the cast requires the parent fragment to be an OrderPagerFragment.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                ((OrderPagerFragment) getParentFragment()).loadOrders();
                SoftDataManager.getInstance().loadAllCars(serialNo);
            }


        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                ((OrderPagerFragment) getParentFragment()).loadOrders();
                SoftDataManager.getInstance().loadAllCars(serialNo);


            }

        }


    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.single_recyleview_layout;
    }

    @Override
    public void setPresenter(Object o) {

    }

    public class CarIconAdapter extends BaseQuickAdapter<UserOrderDTO, BaseViewHolder> {


        public CarIconAdapter(List<UserOrderDTO> orders) {
            super(R.layout.item_order_without_payment, orders);

        }


        @Override
        public void convert(BaseViewHolder holder, final UserOrderDTO item) {
            holder.setText(R.id.sn, "SN " + item.getSerialno());


            holder.setText(R.id.order, "NO. " + item.getOrdersn());
            // Status 0 shows the unpaid label, and status 1 shows the paid label and hides the
            // cancel and pay buttons.
            if (item.getStatus() == 0) {//未付款
                holder.setText(R.id.state_temp, com.fenrerix.video.R.string.mine_order_unpaid);


            } else if (item.getStatus() == 1) {
                holder.setText(R.id.state_temp, com.fenrerix.video.R.string.mine_order_paid);
                holder.setVisible(R.id.cancel, false);
                holder.setVisible(R.id.pay, false);

            }

            holder.setText(R.id.order_name, item.getOrdername());
            // The total is shown after a dollar sign, so a total of 19.9 reads "$19.9".
            holder.setText(R.id.money, "$" + item.getTotalprice());
            holder.setText(R.id.date, "Time " + item.getOrdertime());

            holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtil.isFastClick()) {

                        // The order id identifies the row to remove once the server reports
                        // success.
                        cancelOrder(item.getOrderid() + "");

                    }
                }
            });

            holder.getView(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // FastClickUtil ignores repeated taps in quick succession, so one tap cannot
                    // start two payment screens.
                    if (!FastClickUtil.isFastClick()) {

                        payType = 1;
                        Intent creditCardIntent = new Intent(getActivity(), CreditCardActivity.class);
                        creditCardIntent.putExtra("order_no", item.getOrdersn());
                        creditCardIntent.putExtra("payType", 1);
                        startActivityForResult(creditCardIntent, 1001);


                    }

                }
            });

        }


    }

    /**
     * The request runs on the io scheduler and its results arrive on the main thread. onSubscribe
     * shows loading, onComplete hides it, and both error callbacks show a network error message.
     */
    public void cancelOrder(String orderno) {

        orderModel.getOrderService().cancelOrder(orderno).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CommonResponse>() {
                    @Override
                    public void onSuccess(CommonResponse object) {

                        // On success, only the first row whose order id, as text, equals orderno
                        // is removed. For example, "42" matches order id 42. A failed response
                        // leaves the list unchanged.
                        if (object != null && object.isSuccess()) {

                            List<UserOrderDTO> data = adapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                if (orderno.equals(data.get(i).getOrderid() + "")) {
                                    adapter.remove(i);
                                    break;
                                }
                            }
                        }


                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideCenterLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));

                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));

                    }


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        showCenterLoading(getString(com.fenrerix.video.R.string.loading));
                    }
                });


    }


    /**
     * payPopup must already exist, because it is dismissed here. The order number is appended to
     * the payment URL, and the web screen is started with request code 1000.
     */
    private void startPaypal(final String orderno) {
        payType = 0;
        payPopup.dismiss();
        showCenterLoading(getString(com.fenrerix.video.R.string.pay_status_paying));
        String url = "https://pay.example/pad/paypal/enterPaypal.action?landingpage=Billing" + "&orderSn=" + orderno;
        Intent intent = new Intent(getActivity(), CustomWEBActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", "PalPay");
        startActivityForResult(intent, 1000);
    }

    /**
     * Uses the same extras and request code 1001 as the pay button on a row.
     */
    private void startCreditCardPay(String orderno) {
        payType = 1;
        payPopup.dismiss();
        showCenterLoading(getString(com.fenrerix.video.R.string.pay_status_paying));
        hideCenterLoading();
        Intent creditCardIntent = new Intent(getActivity(), CreditCardActivity.class);
        creditCardIntent.putExtra("order_no", orderno);
        creditCardIntent.putExtra("payType", 1);
        startActivityForResult(creditCardIntent, 1001);

    }


    private void dismissPayPopup() {
        payPopup.dismiss();
    }

    /**
     * The popup is built only on the first call, so its item handlers keep the orderno passed
     * then. Later calls only show the same popup again.
     */
    private void showPayOptions(String orderno) {
        if (payPopup == null) {
            payPopup = ActionPopupWindow.builder()
                    .item1Str(getString(com.fenrerix.video.R.string.payment_by_paypal))
                    .item1ClickListener(() -> startPaypal(orderno))
                    .item2Str(getString(com.fenrerix.video.R.string.payment_by_credit))
                    .item2ClickListener(() -> startCreditCardPay(orderno))
                    .bottomStr(getString(com.fenrerix.video.R.string.cancel))
                    .bottomColor(SkinUtils.getColor(com.fenrerix.video.R.color.themeColor))
                    .bottomClickListener(() -> dismissPayPopup())
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .with(getActivity())
                    .build();
        }
        payPopup.show();
    }

}
