/*
 * Shows the user's orders, handles deleting and paying them, and after a successful payment marks
 * the bought software as purchased and downloads it. Dependencies are injected in onCreate. The
 * list reloads its first page on resume, when the fragment becomes visible, and after a delete or
 * a presenter-reported payment succeeds. Payment goes to a card screen (request 1001), a PayPal
 * web page (request 1002) or a T-code dialog, and both onActivityResult and paySuccess end in
 * activatePurchasedIcons. The chosen order is shared through the static OrderDetailFragment.order,
 * which row taps and goPay set, activatePurchasedIcons reads and onDestroy clears.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.diag.soft.SoftDataManager;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.beans.OrderInfo;
import com.renvenix.diagnose.activity.shop.OrderDetailFragment;
import com.renvenix.diagnose.activity.shop.PayActivity;
import com.renvenix.diagnose.activity.shop.SoftDetailActivity;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.Logger;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.baseproject.widget.popwindow.TCodePayPopupWindow;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.SkinUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.common.utils.recycleviewdecoration.CommItemDecoration;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.modules.home.mine.order.detail.MyOrderDetailMiniActivity;
import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.AutoDownloadManager;
import com.evratix.thinksnsplus.utils.NetWorkUtils;
import com.evratix.thinksnsplus.widget.popwindow.NetWorkWarnPopupWindow;
import com.fenrerix.video.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class MyOrderListMiniFragment extends TSListFragment<MyOrderListMiniContract.Presenter, OrderInfo> implements MyOrderListMiniContract.View {

    /**
     * Built in getAdapter over the base class's mListDatas, so it shows the same list the base
     * fragment fills.
     */
    private OrderItemAdapter adapter;

    /**
     * Injected in onCreate and used for the row adapter and for deletion; requestNetData and the
     * T-code submit go through the base class's mPresenter instead.
     */
    @Inject
    public MyOrderListMiniPresenter orderPresenter;

    @Inject
    RemoteRepository appComponent;
    @Inject
    PayRepository payRepository;

    /**
     * Kept so that paySuccess can dismiss the T-code dialog; it is replaced each time showTCodePay
     * runs.
     */
    TCodePayPopupWindow tCodePayPopupWindow;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.orders);
    }

    /**
     * Attaches the caller's bundle unchanged as the fragment arguments.
     */
    public static MyOrderListMiniFragment newInstance(Bundle args) {
        MyOrderListMiniFragment fragment = new MyOrderListMiniFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No scheduler is set, so injection runs on the calling thread and is done before onCreate
        // returns; an exception while building the component goes to the error handler and is only
        // printed, not thrown.
        Observable.create(s -> {
            DaggerMyOrderListMiniComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .myOrderListMiniModule(new MyOrderListMiniModule(this))
                    .build().inject(this);

            s.onCompleted();

        }).subscribe(o -> {

        }, Throwable::printStackTrace);
    }


    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        // Skips the request while the base fragment has no presenter.
        if (mPresenter != null) {
            mPresenter.getOrderListData(maxId, isLoadMore);
        }
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Rows receive orderPresenter for their own actions, while a tap on a row opens the detail
        // screen.
        adapter = new OrderItemAdapter(getContext(), mListDatas, orderPresenter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                OrderInfo orderInfo = (OrderInfo) mListDatas.get(position);
                if (orderInfo != null) {
                    Intent intent = new Intent(getActivity(), MyOrderDetailMiniActivity.class);
                    Bundle bundle = new Bundle();
                    // The order reaches the detail screen through the static
                    // OrderDetailFragment.order, not through the intent; the bundle added below
                    // carries no extras.
                    OrderDetailFragment.order = orderInfo;
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Draws a vertical divider in the light line colour, with a thickness equal to
        // getItemDecorationSpacing converted from dp to pixels.
        return CommItemDecoration.createVertical(getActivity(),
                getColor(R.color.general_for_line_light),
                ConvertUtils.dp2px(getContext(), getItemDecorationSpacing()));
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }


    @Override
    public void loadAllError() {
        // Clears the center loading indicator, then replaces the list with the load-error view.
        hideCenterLoading();
        showLoadViewLoadError();
    }

    @Override
    public void delError(String msg) {
        hideCenterLoading();
        // Logs under the "wxt" tag, then shows the same message to the user.
        Logger.error("wxt", msg);
        showSnackErrorMessage(msg);
    }

    @Override
    public void delSuceess(String message) {
        hideCenterLoading();
        showSnackSuccessMessage(message);
        // Reloads from maxId 0 without load-more, so the deleted order drops out of the list.
        requestNetData(0L, false);
    }

    @Override
    public void goPay(OrderInfo order, int payType, int payOption, int totalPrice, String data) {
        // Checked before any state changes, so with no connection nothing opens and the static
        // order keeps its old value.
        if (!com.renvenix.diagnose.Common.CommonUtils2.isNetworkConnected(getContext())) {
            showSnackErrorMessage(getString(R.string.Network_error));
            return;
        }
        // Stored first so activatePurchasedIcons can read this order's products after the card or
        // web result, or after a T-code success.
        OrderDetailFragment.order = order;
        // payType 1 goes straight to the card screen, and a RESULT_OK under request 1001 triggers
        // activation in onActivityResult.
        if (payType == 1) {
            Intent intent = new Intent(getActivity(), CreditCardActivity.class);
            intent.putExtra("order_no", order.getOrder_no());
            intent.putExtra("payType", 1);
            startActivityForResult(intent, 1001);
            return;
        } else if (payType == 2) {
            // the remaining amount is paid by card, then the T-code dialog is shown
            if (totalPrice > 0) {
                Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                intent.putExtra("order_no", order.getOrder_no());
                intent.putExtra("payType", 1);
                startActivityForResult(intent, 1001);
            }
            // Example: totalPrice 0 opens only the T-code dialog; totalPrice 500 starts the card
            // screen and opens the dialog at the same time, because startActivityForResult does
            // not wait for the result.
            showTCodePay(order.getOrder_no(), data);
            return;
        }
        // For any other payType the user chooses between card and PayPal; payOption, totalPrice
        // and data are passed on unchanged.
        showPayOptions(order.getOrder_no(), payOption, totalPrice, data);
    }

    @Override
    public void showSureDialog(final String orderSN) {
        // On confirm the presenter deletes the order and reports back through delSuceess or
        // delError.
        showDeleteTipPopupWindow(getString(R.string.delete_order), () -> {
            // Drops a confirm tap that FastClickUtil flags as a rapid repeat, so quick double taps
            // do not send two delete requests.
            if (FastClickUtil.isFastClick()) {
                return;
            } else {
                orderPresenter.delOrder(orderSN, false);
            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hidden for every returning result, including cancels, so no loading indicator is left
        // after the card or web screen closes.
        hideCenterLoading();
        // Only RESULT_OK from the card screen (1001) or the PayPal web page (1002) counts as a
        // finished payment; any other code or result stops here.
        if ((requestCode == 1001 || requestCode == webPayRequestCode) && resultCode == Activity.RESULT_OK) {

            activatePurchasedIcons();
        }
    }

    /**
     * Marks each matched software product of OrderDetailFragment.order as purchased in the icon
     * store, then refreshes the car data, closes the shop screens, shows success and downloads
     * what was matched; all of these except the download also run when the order is null or no
     * icon matched.
     */
    public void activatePurchasedIcons() {
        // The stored serial number is the key for both the icon lookups and the car reloads below.
        String serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");

        List<CarIcon> icons = new ArrayList<>();
        if (OrderDetailFragment.order != null && OrderDetailFragment.order.getProduct_list() != null) {
            for (int i = 0; i < OrderDetailFragment.order.getProduct_list().size(); i++) {
                OrderInfo.ProductListBean productListBean = OrderDetailFragment.order.getProduct_list().get(i);
                if (productListBean.getProduct_type() == 1) {
                    // Only type 1 products are looked up, using the serial number and the soft
                    // package id with every "_SF" removed; a product with no matching icon is
                    // skipped and is not downloaded.
                    CarIcon carIcon = CarIconManager.getInstance(mActivity).getCarIcon(serialNo, productListBean.getSoft_package_id().replace("_SF", ""));
                    if (carIcon != null) {
                        carIcon.setIsPurchased("1");
                        // The purchase time is today and free use ends one year later, as computed
                        // by TimeUtils.
                        carIcon.setServerTime(TimeUtils.getCurTimeYMD());
                        carIcon.setFreeUseEndTime(TimeUtils.getTimeAddOneYear());
                        CarIconManager.getInstance(mActivity).updateCarIcon(carIcon);

                        icons.add(carIcon);
                    }
                }
            }
        }

        // Sets the "IconNeedRefresh" preference, then reloads the car lists for this serial number
        // after the icon updates above.
        PreferenceHelper.getInstance(mActivity).putBoolean("IconNeedRefresh", true);
        SoftDataManager.getInstance().loadAndPostCars(serialNo);
        SoftDataManager.getInstance().loadAllCars(serialNo);
        hideCenterLoading();
        // Asks ActivityHandler to remove the software detail and pay screens once the purchase is
        // done.
        ActivityHandler.getInstance().removeActivity(SoftDetailActivity.class);
        ActivityHandler.getInstance().removeActivity(PayActivity.class);
        showSnackSuccessMessage(getString(R.string.pay_status_success));

        // Downloads start only when at least one icon was matched.
        if (icons.size() > 0) {
            downloadIcons(icons, serialNo);
        }
    }

    public void downloadIcons(List<CarIcon> icons, final String serialNo) {
        // Cancels queued automatic downloads first, then lets NetWorkUtils choose one of the three
        // callbacks below based on the connection.
        AutoDownloadManager.getInstance(mActivity).cancelAllRequest();
        NetWorkUtils.checkNetWorkBeforeDownload(getActivity(), new NetWorkWarnPopupWindow.OnAllowToGoListener() {
            @Override
            public void onAllowToGo(boolean isToSettings) {
                // When isToSettings is true each icon is downloaded on its own; when false a full
                // upgrade for the serial number starts instead.
                if (isToSettings) {
                    for (CarIcon carIcon : icons) {
                        if (carIcon != null) {
                            AutoDownloadManager.getInstance(mActivity).downSoft(carIcon, serialNo);
                        }
                    }
                } else {
                    AutoDownloadManager.getInstance(mActivity).startUpgrade(serialNo, "");
                }
            }

            @Override
            public void onWifi() {
                // On Wi-Fi the notice is shown first, and the downloads start only when it is
                // dismissed.
                showSnackMessage(getString(R.string.warn_for_download_by_wifi), Prompt.DONE, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        for (CarIcon carIcon : icons) {
                            if (carIcon != null) {
                                AutoDownloadManager.getInstance(mActivity).downSoft(carIcon, serialNo);
                            }
                        }
                    }
                });
            }

            @Override
            public void onClose() {
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the first page each time the fragment becomes visible, on top of the reload in
        // onResume.
        if (isVisibleToUser) {
            requestNetData(0L, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static order so it does not outlive this list.
        OrderDetailFragment.order = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail, card or web screens shows the
        // current order states.
        requestNetData(0L, false);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<OrderInfo> data, boolean isLoadMore) {
        // Only passes the result to the base class.
        super.onNetResponseSuccess(data, isLoadMore);
    }

    private ActionPopupWindow actionPopupWindow;

    /**
     * Shows the choice between bank card and PayPal payment.
     */
    private void showPayOptions(String orderSN, int paymentSupport, int totalPrice, String cardId) {
        // The click lambdas read the actionPopupWindow field, which is assigned before show(), so
        // it is always set by the time an item is tapped.
        actionPopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.payment_by_bank_card))
                .item1ClickListener(() -> {
                    actionPopupWindow.dismiss();
                    // Opens the same card screen with request 1001 as payType 1 does in goPay.
                    Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                    intent.putExtra("order_no", orderSN);
                    intent.putExtra("payType", 1);
                    startActivityForResult(intent, 1001);
                })
                .item3Str(getString(R.string.payment_by_paypal))
                .item3ClickListener(() -> {
                    actionPopupWindow.dismiss();
                    // The indicator stays up until payWithPayPal gets a reply.
                    showCenterLoading(getString(R.string.pay_status_paying));
                    payWithPayPal(orderSN);
                })
                .bottomStr(getString(R.string.cancel))
                .bottomColor(SkinUtils.getColor(R.color.themeColor))
                .bottomClickListener(() -> actionPopupWindow.dismiss())
                .isOutsideTouch(true)
                .isFocus(true)
                .with(getActivity())
                .build();
        actionPopupWindow.show();
    }

    /**
     * Request code for the PayPal web page, different from 1001 so that onActivityResult can
     * accept both.
     */
    public final int webPayRequestCode = 1002;

    private void payWithPayPal(String orderNo) {
        // The currency is taken from the current user's getCc value and sent with the order
        // number.
        String currency = AppApplication.getCurrentUser().getCc();
        Subscription subscription = payRepository.payByPayPal(orderNo, currency)
                .subscribe(new ResponseSubscriber<PayInfo>() {
                    @Override
                    protected void onSuccess(PayInfo data) {
                        hideCenterLoading();
                        String payUrl = data.getPayToken();
                        // A non-empty token is used as the web page URL; an empty one opens
                        // nothing, and only the indicator is hidden.
                        if (!TextUtils.isEmpty(payUrl)) {
                            Intent intent = new Intent(getActivity(), CustomWEBActivity.class);
                            intent.putExtra("web_url", payUrl);
                            intent.putExtra("web_title", "PalPay");
                            intent.putExtra("web_status", 1);
                            startActivityForResult(intent, webPayRequestCode);
                            return;
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        hideCenterLoading();
                        showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        showSnackErrorMessage(throwable.getMessage());
                        hideCenterLoading();
                    }
                });
        // The subscription is handed to the base fragment through addSubscrebe instead of being
        // kept here.
        addSubscrebe(subscription);
    }

    private void showTCodePay(String orderNo, String url) {
        // Creates a new dialog on each call; the field holds the latest one for paySuccess.
        tCodePayPopupWindow = new TCodePayPopupWindow(getActivity());
        tCodePayPopupWindow.show(new TCodePayPopupWindow.TCodePayCallback() {
            @Override
            public void onTCodePayCallback(int type, String tCode) {
                // Type 0 submits the entered T-code, and an empty code shows an error and returns
                // without calling the presenter; type 1 opens the url from goPay in the web screen
                // only if it is non-empty; any other type does nothing.
                if (type == 0) {
                    if (app.config2.StringUtils2.isEmpty(tCode)) {
                        showSnackErrorMessage(getString(R.string.please_enter_tcode));
                        return;
                    } else {
                        mPresenter.tcodePay(orderNo, tCode);
                    }
                } else if (type == 1) {
                    if (!TextUtils.isEmpty(url)) {
                        CustomWEBActivity.startWeb(getActivity(), new String[]{url});
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the center indicator to the base loading state; closeLoadingView removes it again.
        showCenterLoading(R.string.loading);
    }

    @Override
    public void closeLoadingView() {
        super.closeLoadingView();
        hideCenterLoading();
    }

    @Override
    public void payFailed(String msg) {
        super.payFailed(msg);
        hideCenterLoading();
        showSnackErrorMessage(msg);
    }

    @Override
    public void paySuccess() {
        super.paySuccess();
        hideCenterLoading();
        // Dismissed only if a T-code dialog was shown earlier.
        if (tCodePayPopupWindow != null) tCodePayPopupWindow.dismiss();
        // This success comes from the presenter, not from onActivityResult, so activation runs
        // here before the list reloads.
        activatePurchasedIcons();
        requestNetData(0L, false);
    }
}
