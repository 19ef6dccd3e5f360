/*
 * Shows the user's orders as a refreshable list and drives deleting and paying for them. Data is
 * fetched through requestNetData, which this class also calls with max id 0 and no load-more to
 * reload from the first page after a delete, a payment, a resume or becoming visible. getAdapter
 * routes row taps to the order detail screen and the adapter's pay callback to showPayPopupWindow.
 * That popup offers PayPal and credit card for ordinary orders, or tcode entry when getIs_tcode is
 * non-zero. Presenter callbacks such as setPayPalURL, tcodePayState, delSuceess and delError hide
 * the loading indicator and report each result.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.baseproject.widget.popwindow.TCodePayPopupWindow;
import com.evratix.common.utils.SkinUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.modules.home.mine.order.detail.MyOrderDetailActivity;
import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.fenrerix.video.R;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MyOrderListFragment extends TSListFragment<MyOrderListContract.Presenter, OrderInfo>
        implements MyOrderListContract.View {
    /**
     * Request codes that tag the credit-card screen and the PayPal web page when they are started
     * for a result; they must stay distinct so the two results can be told apart.
     */
    public final int creditCardRequestCode = 1001;
    public final int payPalRequestCode = 1002;

    /**
     * The arguments may carry a Serializable under the key config, which item taps pass on to the
     * order detail screen.
     */
    public static MyOrderListFragment newInstance(Bundle bundle) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    private MyOrderListAdapter orderAdapter;
    /**
     * Set by MyOrderListFragment_MembersInjector during onCreate, then handed to the adapter and
     * used for deletes confirmed in showSureDialog.
     */
    @Inject
    public MyOrderListPresenter orderPresenter;
    private ActionPopupWindow payPopupWindow;
    /**
     * The chosen payment method: 0 for PayPal, 1 for credit card and 3 for tcode. It is set by the
     * pay popup items, and the credit-card screen receives it as an extra.
     */
    private int payType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs on the calling thread, so orderPresenter is set before the first
        // views are built. getAdapter hands it to the adapter as it is at that moment.
        Observable
                .create((Observable.OnSubscribe<Object>) subscriber -> {
                    // Builds the component from the app-wide component and a module that holds
                    // this fragment, then injects orderPresenter. Any error is only printed, so
                    // orderPresenter then stays null.
                    MyOrderListComponentImpl
                            .newBuilder()
                            .initialize(AppApplication.AppComponentHolder.getAppComponent())
                            .module(new MyOrderListModule(MyOrderListFragment.this))
                            .build()
                            .inject(MyOrderListFragment.this);
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.immediate())
                .subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.orders);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void requestNetData(Long maxId, final boolean isLoadMore) {
        // With no base presenter no request is sent and the list keeps its current rows.
        if (mPresenter != null) {
            mPresenter.getOrderListData(maxId, isLoadMore);
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter shares mListDatas, so a click position indexes straight into the same list
        // that backs the rows.
        orderAdapter = new MyOrderListAdapter(getContext(), mListDatas, orderPresenter);
        orderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                OrderInfo orderInfo = mListDatas.get(position);
                if (orderInfo != null) {
                    Intent toMyOrderDetail = new Intent(getActivity(), MyOrderDetailActivity.class);
                    Bundle args = new Bundle();
                    // config is copied only when present, so the detail screen gets the same
                    // configuration this list was opened with.
                    if (getArguments() != null && getArguments().getSerializable("config") != null) {
                        args.putSerializable("config", getArguments().getSerializable("config"));
                    }
                    // The detail screen reads the tapped order as a Parcelable under
                    // order_info_data.
                    args.putParcelable("order_info_data", orderInfo);
                    toMyOrderDetail.putExtras(args);
                    startActivity(toMyOrderDetail);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        orderAdapter.setPayListener(new MyOrderListAdapter.PayListener() {

            @Override
            public void pay(OrderInfo orderInfo) {
                showPayPopupWindow(orderInfo);
            }
        });
        return orderAdapter;
    }

    @Override
    public void loadAllError() {
        showLoadViewLoadError();
    }

    @Override
    public void delError(String msg) {
        showSnackErrorMessage(msg);
    }

    @Override
    public void delSuceess(String msg) {
        showSnackSuccessMessage(msg);
        // Reloads from the first page (max id 0, not load-more) so the deleted order drops out of
        // the list.
        requestNetData(0L, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refreshes each time the fragment becomes visible, for example when the user swipes
            // back to it in a pager.
            requestNetData(0L, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including the return from the credit-card, PayPal or detail
        // screens, so order states shown are current.
        requestNetData(0L, false);
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<OrderInfo> data, boolean isLoadMoreRefresh) {
        super.onNetResponseSuccess(data, isLoadMoreRefresh);
    }

    @Override
    public void showSureDialog(final String orderno) {
        showDeleteTipPopupWindow(getString(R.string.delete_order)
                , () -> {
                    // The fast-click guard stops a quick double tap from sending the same delete
                    // twice.
                    if (!FastClickUtil.isFastClick()) {
                        orderPresenter.delOrder(orderno, false);
                    }
                }, true);
    }


    private void showPayPopupWindow(OrderInfo orderInfo) {
        // built anew for each order, since the click listeners hold the order they pay for
        if (orderInfo != null) {
            // An is_tcode value of 0 marks an ordinary order, which is offered PayPal and credit
            // card. Any other value offers only tcode payment.
            if (orderInfo.getIs_tcode() == 0) {
                payPopupWindow = ActionPopupWindow.builder()
                        .item1Str(getString(R.string.payment_by_paypal))
                        .item1ClickListener(() -> {
                            payType = 0;
                            payPopupWindow.dismiss();
                            showCenterLoading(getString(R.string.pay_status_paying));
                            if (orderInfo != null && orderInfo.getOrder_no() != null) {
                                showCenterLoading(getString(R.string.pay_status_paying));
                                // The loading indicator stays up until the presenter answers
                                // through setPayPalURL, which hides it.
                                mPresenter.payByPayPal(orderInfo.getOrder_no());
                            }

                        })
                        .item2Str(getString(R.string.payment_by_credit))
                        .item2ClickListener(() -> {
                            payType = 1;
                            payPopupWindow.dismiss();
                            if (orderInfo != null && orderInfo.getOrder_no() != null) {
                                // Card payment happens in CreditCardActivity, which receives the
                                // order number under order_no and payType 1 under payType.
                                Intent toCreditCard=new Intent(getActivity(), CreditCardActivity.class);
                                toCreditCard.putExtra("order_no",orderInfo.getOrder_no());
                                toCreditCard.putExtra("payType",payType);
                                startActivityForResult(toCreditCard,creditCardRequestCode);
                            }
                        }).bottomStr(getString(R.string.cancel))
                        .bottomColor(SkinUtils.getColor(R.color.themeColor))
                        .bottomClickListener(() ->

                                payPopupWindow.dismiss())
                        .isOutsideTouch(true)
                        .isFocus(true)
                        .with(getActivity())
                        .build();
            } else {
                payPopupWindow = ActionPopupWindow.builder()
                        .item1Str(getString(R.string.payment_by_tcode))
                        .item1ClickListener(() -> {
                            payType = 3;
                            payPopupWindow.dismiss();
                            // The order's tcode URL goes along so the popup can open it in a web
                            // page on request.
                            showTCodePayPopup(orderInfo.getOrder_no(), orderInfo.getTcode_url());
                        })
                        .bottomStr(getString(R.string.cancel))
                        .bottomColor(SkinUtils.getColor(R.color.themeColor))
                        .bottomClickListener(() -> payPopupWindow.dismiss())
                        .isOutsideTouch(true)
                        .isFocus(true)
                        .with(getActivity())
                        .build();
            }
        }
        payPopupWindow.show();
    }
    private void showTCodePayPopup(final String orderNo, final String url) {
        TCodePayPopupWindow tCodePayPopupWindow = new TCodePayPopupWindow(getActivity());
        tCodePayPopupWindow.show(new TCodePayPopupWindow.TCodePayCallback() {
            @Override
            public void onTCodePayCallback(int type, String tCode) {
                // Type 0 submits the entered code: an empty code shows an error and sends nothing.
                // Type 1 opens the tcode URL, and an empty URL is ignored.
                if (type == 0) {
                    if (TextUtils.isEmpty(tCode)) {
                        showSnackErrorMessage(getString(R.string.please_enter_tcode));
                        return;
                    }
                    showCenterLoading(getString(R.string.pay_status_paying));
                    mPresenter.tcodePay(orderNo, tCode);
                } else if (type == 1) {
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    CustomWEBActivity.routeUrl(getActivity(), url);
                }
            }
        });
    }
    @Override
    public void setPayPalURL(String url) {
        // Hides the indicator shown when PayPal was picked. A null url leaves the screen as it is.
        hideCenterLoading();
        if (url != null) {
            // Opens the returned PayPal URL in CustomWEBActivity with a title and web_status 1,
            // expecting a result under payPalRequestCode.
            Intent toPayPal=new Intent(getActivity(), CustomWEBActivity.class);
            toPayPal.putExtra("web_url", url);
            toPayPal.putExtra("web_title", "PalPay");
            toPayPal.putExtra("web_status", 1);
            startActivityForResult(toPayPal, payPalRequestCode);
            // The list reloads at once, while the web page is still opening; onResume reloads
            // again on return.
            requestNetData(0L, false);
        }
    }

    @Override
    public void tcodePayState(boolean isSuccess, String message) {
        hideCenterLoading();
        // Only a success shows the message and reloads. A failure just hides the indicator.
        if (isSuccess) {
            showSnackSuccessMessage(message);
            requestNetData(0L, false);
        }
    }
}
