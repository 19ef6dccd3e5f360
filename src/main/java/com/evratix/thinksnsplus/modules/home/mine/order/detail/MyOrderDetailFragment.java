/*
 * Shows one order and drives its payment. The order comes in as a parcelable argument, is bound to
 * the views at once in initData, then refreshed through the presenter, whose answer rebinds it
 * through setOrderInfo. The pay button opens a menu: PayPal and credit card, or Tcode alone when
 * the order is marked as Tcode. The chosen payType steers what setPayToken does next. Card and
 * PayPal web flows report back through onActivityResult, which closes the screen with RESULT_OK on
 * success; a Tcode success closes it when its snackbar is dismissed.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Common.DateUtils;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.baseproject.widget.popwindow.TCodePayPopupWindow;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.utils.SkinUtils;
import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import java.text.DecimalFormat;

/**
 * 订单详情页
 */

public class MyOrderDetailFragment extends TSFragment<MyOrderDetailContract.Presenter> implements MyOrderDetailContract.View {

    /**
     * Key under which the caller puts the OrderInfo parcelable in the arguments bundle.
     */
    public static final String ORDER_INFO_DATA = "order_info_data";
    @BindView(R.id.iv_order_icon)
    ImageView ivOrderIcon;
    @BindView(R.id.tv_order_state_text)
    TextView tvOrderStateText;
    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.vehicle_purchase_price)
    TextView vehiclePurchasePrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.vehicle_purchase_integral)
    TextView vehiclePurchaseIntegral;
    @BindView(R.id.vehicle_purchase_tax)
    TextView vehiclePurchaseTax;
    @BindView(R.id.vehicle_purchase_total)
    TextView vehiclePurchaseTotal;
    @BindView(R.id.vehicle_purchase_freight)
    TextView vehiclePurchaseFreight;
    @BindView(R.id.tv_serialNo)
    TextView tvSerialNo;
    @BindView(R.id.tv_car_vin)
    TextView tvCarVin;
    @BindView(R.id.tv_car_make)
    TextView tvCarMake;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_car_year)
    TextView tvCarYear;
    @BindView(R.id.vehicle_purchase_full_system_message)
    TextView mTvTips;
    @BindView(R.id.order_detail_type_name)
    TextView mTvProductName;
    @BindView(R.id.tv_bottom_price)
    TextView tv_bottom_price;
    @BindView(R.id.tv_product_date)
    TextView tvProductDate;
    @BindView(R.id.rl_bottom_pay)
    RelativeLayout rl_bottom_pay;
    @BindView(R.id.original_price_tag)
    TextView originalPriceTag;
    @BindView(R.id.vehicle_purchase_ok)
    TextView vehiclePurchaseOk;
    /**
     * The order on screen; each bindOrderInfo call replaces it.
     */
    private OrderInfo orderInfo;
    private ActionPopupWindow actionPopupWindow;
    /**
     * Copied from the order in initData; 0 gives the PayPal and card menu, anything else the
     * Tcode-only menu.
     */
    private int isTcode;
    /**
     * Page opened by the Tcode dialog's second button.
     */
    private String tcodeUrl;
    /**
     * 0 is PayPal, 1 and 2 are card (differing only in the extra sent), 3 is Tcode; it stays 0
     * until a menu item is tapped.
     */
    private int  payType = 0;

    /**
     * The bundle should hold the order under ORDER_INFO_DATA; without it orderInfo stays null and
     * initData binds nothing and sends no request.
     */
    public static MyOrderDetailFragment newInstance(Bundle bundle) {
        MyOrderDetailFragment fragment = new MyOrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so orderInfo is ready before initData runs.
        if (getArguments() != null) {
            this.orderInfo = getArguments().getParcelable(ORDER_INFO_DATA);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (orderInfo != null) {
            isTcode = orderInfo.getIs_tcode();
            tcodeUrl = orderInfo.getTcode_url();
            // The local copy is bound first so the screen is filled while the refresh is in
            // flight; the refresh is sent only when an order number is known.
            bindOrderInfo(orderInfo);
            if (mPresenter != null && orderInfo.getOrder_no() != null) {
                // The order number goes in as the presenter's device_id argument.
                mPresenter.getOrderInfo(orderInfo.getOrder_no());
            }
        }
    }

    private void bindOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        LogUtil.d("liubo", "orderInfo == " + orderInfo);
        // Status 0 (unpaid) shows the pay button, 1 hides the button and the bottom pay bar, and
        // any other value is shown as a failed order with both hidden.
        switch (orderInfo.getStatus()) {
            case 0:
                ivOrderState.setImageResource(R.mipmap.order_unpaid);
                tvOrderStateText.setText("Unpaid");
                vehiclePurchaseOk.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivOrderState.setImageResource(R.mipmap.order_success);
                tvOrderStateText.setText("Successfully");
                vehiclePurchaseOk.setVisibility(View.GONE);
                rl_bottom_pay.setVisibility(View.GONE);
                break;
            default:
                ivOrderState.setImageResource(R.mipmap.order_unpaid);
                tvOrderStateText.setText("Order failed");
                vehiclePurchaseOk.setVisibility(View.GONE);
                rl_bottom_pay.setVisibility(View.GONE);
                break;
        }

        // A make beginning with "RESET" names a product whose logo is a mipmap of the same
        // lowercased name; if none exists getIdentifier returns 0 and no icon is set. A null make
        // takes the default branch.
        if (orderInfo.getCar_make() != null && orderInfo.getCar_make().startsWith("RESET")) {
            mTvProductName.setText(orderInfo.getCar_make());
            String logoName = orderInfo.getCar_make().toLowerCase();
            int logoId = getResources().getIdentifier(logoName, "mipmap", getContext().getPackageName());
            ivOrderIcon.setImageResource(logoId);
        } else {
            // Makes not starting with RESET show the full-system product name and the VIN icon.
            mTvProductName.setText(com.fenrerix.video.R.string.vehicle_purchase_full_system);
            ivOrderIcon.setImageResource(R.mipmap.order_vin_success);
            if (orderInfo.getProduct_name().equals("2")) {
            }
        }
        float textMarginStart = getActivity().getResources().getDimension(com.fenrerix.video.R.dimen.dp_18);

        // Each empty or null vehicle field is shown as "--".
        tvSerialNo.setText(!TextUtils.isEmpty(orderInfo.getDevice_sn()) ? orderInfo.getDevice_sn() : "--");
        tvCarVin.setText(!TextUtils.isEmpty(orderInfo.getVin()) ? orderInfo.getVin() : "--");
        tvCarMake.setText(!TextUtils.isEmpty(orderInfo.getCar_make()) ? orderInfo.getCar_make() : "--");
        tvCarModel.setText(!TextUtils.isEmpty(orderInfo.getCar_model()) ? orderInfo.getCar_model() : "--");
        tvCarYear.setText(!TextUtils.isEmpty(orderInfo.getCar_year()) ? orderInfo.getCar_year() : "--");

        // An expiration_start of "1" shows the creation date followed by an open " - " range.
        // Otherwise start and end are both formatted as MM/dd/yyyy, and an empty start gives "--".
        if (!"1".equals(orderInfo.getExpiration_start())) {
            tvProductDate.setText(TextUtils.isEmpty(orderInfo.getExpiration_start()) ? "--" : DateUtils.formatDate(orderInfo.getExpiration_start(), "MM/dd/yyyy") + " - " + DateUtils
                    .formatDate(orderInfo.getExpiration_end(), "MM/dd/yyyy"));
        } else {
            tvProductDate.setText(TextUtils.isEmpty(orderInfo.getCreate_time()) ? "--" : DateUtils.formatDate(orderInfo.getCreate_time(), "MM/dd/yyyy") + " - ");
        }

        // Each amount goes through formatPrice before money styling, so 12.5 is shown as "12.50".
        SpannableStringUtil.setUpMoneyText(vehiclePurchasePrice, formatPrice(orderInfo.getProduct_price()));
        SpannableStringUtil.setUpMoneyText(tvOriginalPrice, formatPrice(orderInfo.getOriginal_price()));
        // setFlags replaces the paint's flags, leaving only strike-through and anti-aliasing on
        // the original price.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        SpannableStringUtil.setUpMoneyText(vehiclePurchaseTax, formatPrice(orderInfo.getTax()));
        SpannableStringUtil.setUpMoneyText(vehiclePurchaseFreight, formatPrice(orderInfo.getFreight()));
        SpannableStringUtil.setUpMoneyText(vehiclePurchaseIntegral, formatPrice(orderInfo.getPay_jifen()));
        SpannableStringUtil.setUpMoneyText(vehiclePurchaseTotal, formatPrice(orderInfo.getPay_price()));
        // The bottom bar joins the raw pay price to "$" without formatPrice, so 12.5 shows as
        // "$12.5".
        tv_bottom_price.setText("$"+orderInfo.getPay_price());
        // Order number and time are shown together only when the order number is set; otherwise
        // both read "--".
        if (!TextUtils.isEmpty(orderInfo.getOrder_no())) {
            tvOrderNo.setText(orderInfo.getOrder_no());
            tvOrderTime.setText(DateUtils.formatDateTime(orderInfo.getCreate_time()));
        } else {
            tvOrderNo.setText("--");
            tvOrderTime.setText("--");
        }
    }

    /**
     * 设置订单详情数据
     *
     * @param info
     */
    @Override
    public void setOrderInfo(OrderInfo info) {
        // A null answer is ignored and the earlier binding stays.
        if (info != null) {
            bindOrderInfo(info);
        }
    }

    private PayInfo payInfo;

    @Override
    public void setPayToken(PayInfo payInfo) {
        this.payInfo = payInfo;
        if (this.payInfo != null) {
            // A token with an order number continues the payment picked by payType. A token
            // without one is taken as already paid and shows the success message.
            if (this.payInfo.getOrder_no() != null) {
                if (payType == 0) {
                    // For PayPal the loading dialog stays up; setPayPalURL hides it once the URL
                    // arrives.
                    mPresenter.payByPayPal(this.payInfo.getOrder_no());
                } else if (payType == 1) {
                    hideCenterLoading();
                    Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                    intent.putExtra("order_no",this.payInfo.getOrder_no());
                    intent.putExtra("payType",1);
                    startActivityForResult(intent, requestCreditCard);
                }else if (payType == 2) {
                    hideCenterLoading();
                    Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                    intent.putExtra("order_no", this.payInfo.getOrder_no());
                    intent.putExtra("payType",2);
                    startActivityForResult(intent, requestCreditCard);
                } else if (payType == 3) {
                    // For Tcode the dialog asks for the code for this order.
                    hideCenterLoading();
                    //tcode
                    showTCodePayDialog(this.payInfo.getOrder_no());
                }
            } else {
                showSnackSuccessMessage(getString(com.fenrerix.video.R.string.pay_status_success));
                hideCenterLoading();
            }
        }
    }

    /**
     * The loading dialog is hidden even for a null URL; a non-null one opens in the web activity,
     * whose result comes back under requestWeb.
     */
    @Override
    public void setPayPalURL(String url) {
        hideCenterLoading();
        if (url != null) {
            Intent intent = new Intent(getActivity(), CustomWEBActivity.class);
            intent.putExtra("web_url", url);
            intent.putExtra("web_title", "PalPay");
            intent.putExtra("web_status", 1);
            startActivityForResult(intent, requestWeb);
        }
    }

    @Override
    public void tcodePayState(boolean isSuccess, String message) {
        hideCenterLoading();
        if (isSuccess) {
            showSnackMessage(message, Prompt.SUCCESS, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Request codes that tell a card result apart from a PayPal page result in onActivityResult.
     */
    public final int requestCreditCard = 1001;
    public final int requestWeb = 1002;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("liubo", "onActivityResult   resultCode == " + resultCode + "requestCode ==" + requestCode);
        if (requestCode == requestCreditCard) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }  else if (requestCode == requestWeb) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    @Override
    public void loadAllError() {
        hideCenterLoading();
    }

    @Override
    public void payFailed(String message) {
        hideCenterLoading();
        showSnackErrorMessage(message);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @OnClick({R.id.iv_integral, R.id.vehicle_purchase_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the points list page for the current user id in a web view.
            case R.id.iv_integral:
                if (!TextUtils.isEmpty(String.valueOf(AppApplication.getMyUserId()))) {
                    CustomWEBActivity.startWeb(getActivity(), ApiConfig.H5ApiConfig.POINT_LIST + AppApplication.getMyUserId() + "&lang=en-us&em=EvtaVo_Pro", "");
                }
                break;
            case R.id.vehicle_purchase_ok:
                showPayOptions();
                break;
        }
    }


    /**
     * The popup is built on the first tap and then reused, so its items follow isTcode as it was
     * at that moment.
     */
    private void showPayOptions() {
        if (actionPopupWindow == null) {
            if (isTcode == 0) {
                actionPopupWindow = ActionPopupWindow.builder()
                        .item1Str(getString(com.fenrerix.video.R.string.payment_by_paypal))
                        .item1ClickListener(() -> {
                            // Here PayPal goes straight to payByPayPal with the order number, with
                            // no token step, so setPayToken is not involved.
                            payType = 0;
                            actionPopupWindow.dismiss();
                            showCenterLoading(getString(com.fenrerix.video.R.string.pay_status_paying));
                            if (orderInfo != null && orderInfo.getOrder_no() != null) {
                                showCenterLoading(getString(com.fenrerix.video.R.string.pay_status_paying));
                                mPresenter.payByPayPal(orderInfo.getOrder_no());
                            }
                        })
                        .item2Str(getString(com.fenrerix.video.R.string.payment_by_credit))
                        .item2ClickListener(() -> {
                            // Card payment opens CreditCardActivity directly with payType 1; its
                            // result returns under requestCreditCard.
                            payType = 1;
                            actionPopupWindow.dismiss();
                            if (orderInfo != null && orderInfo.getOrder_no() != null) {
                                Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                                intent.putExtra("order_no",orderInfo.getOrder_no());
                                intent.putExtra("payType",payType);
                                startActivityForResult(intent, requestCreditCard);
                            }
                        })
                        .bottomStr(getString(com.fenrerix.video.R.string.cancel))
                        .bottomColor(SkinUtils.getColor(com.fenrerix.video.R.color.themeColor))
                        .bottomClickListener(() -> actionPopupWindow.dismiss())
                        .isOutsideTouch(true)
                        .isFocus(true)
                        .with(getActivity())
                        .build();
            } else {
                actionPopupWindow = ActionPopupWindow.builder()
                        .item1Str(getString(com.fenrerix.video.R.string.payment_by_tcode))
                        .item1ClickListener(() -> {
                            // Tcode payment opens the code dialog for this order.
                            payType = 3;
                            actionPopupWindow.dismiss();
                            //TCode支付
                            showTCodePayDialog(orderInfo.getOrder_no());
                        })
                        .bottomStr(getString(com.fenrerix.video.R.string.cancel))
                        .bottomColor(SkinUtils.getColor(com.fenrerix.video.R.color.themeColor))
                        .bottomClickListener(() -> actionPopupWindow.dismiss())
                        .isOutsideTouch(true)
                        .isFocus(true)
                        .with(getActivity())
                        .build();
            }
        }
        actionPopupWindow.show();
    }

    /**
     * 使用Tcode支付
     *
     * @param orderNo
     */
    private void showTCodePayDialog(String orderNo) {
        // Button index 0 submits the code: an empty code shows an error and sends nothing;
        // otherwise the loading dialog appears and tcodePay is called. Index 1 opens tcodeUrl when
        // it is set.
        TCodePayPopupWindow popupWindow = new TCodePayPopupWindow(getActivity());
        popupWindow.show(new TCodePayPopupWindow.TCodePayCallback() {
            @Override
            public void onTCodePayCallback(int index, String tcode) {
                if (index == 0) {
                    if (TextUtils.isEmpty(tcode)) {
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.please_enter_tcode));
                        return;
                    }
                    showCenterLoading(getString(com.fenrerix.video.R.string.pay_status_paying));
                    mPresenter.tcodePay(orderNo, tcode);
                } else if (index == 1) {
                    if (!TextUtils.isEmpty(tcodeUrl)) {
                        CustomWEBActivity.startWeb(getActivity(), tcodeUrl);
                    }
                }
            }
        });
    }

    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals without grouping: 0.5
     * gives "0.50" and 1234.567 gives "1234.57".
     */
    public static String formatPrice(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(value);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_back_white;
    }

    /**
     * The payment paths here call showCenterLoading and hideCenterLoading throughout.
     */
    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }
}
