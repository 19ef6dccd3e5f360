/*
 * Shows a purchase screen for a vehicle diagnostic product, prices the chosen option after points
 * credit, and takes the user through payment. onCreate reads the vehicle details from the
 * arguments, setupViews fills the labels, and initData asks the presenter for product detail.
 * showProductDetail then adds one PayTypeView row per product option and prices the first one.
 * Picking a row or toggling the points checkbox reprices it through updatePriceDisplay, which sets
 * payableAmount. The purchase button either opens a payment menu or requests a pay token directly,
 * and presenter callbacks (showPayInfo, showPayToken, onTcodePaySuccess) plus onActivityResult
 * finish the host activity once payment succeeds.
 */
package com.renvenix.diagnose.activity.purchase;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.renvenix.framework.cache.PreferenceHelper;
import app.ui.vehiclepurchase.VehiclePurchaseContract;
import app.config2.DateUtils;

import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.baseproject.widget.popwindow.TCodePayPopupWindow;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.SkinUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.AutoDownloadManager;
import com.evratix.thinksnsplus.utils.BigDecimalUtil;
import com.evratix.thinksnsplus.utils.NetWorkUtils;
import com.evratix.thinksnsplus.widget.diagnose.PayTypeView;
import com.evratix.thinksnsplus.widget.popwindow.NetWorkWarnPopupWindow;

import java.util.List;

/**
 * Serves both as the contract's View2, receiving presenter results, and as the listener for its
 * own PayTypeView rows, each of which reports the index it was created with.
 */
public class VehiclePurchaseFragment extends TSFragment<VehiclePurchaseContract.Presenter> implements VehiclePurchaseContract.View2, PayTypeView.PayTypeViewListener {

    @BindView(R.id.vehicle_purchase_freight)
    public TextView vehiclePurchaseFreight;
    @BindView(R.id.vehicle_purchase_price)
    public TextView vehiclePurchasePrice;
    @BindView(R.id.check_point)
    public CheckBox mCheckPoint;
    @BindView(R.id.vehicle_purchase_ok)
    public TextView mTvPurchase;
    @BindView(R.id.vehicle_purchase_list)
    public LinearLayout mPayView;
    @BindView(R.id.vehicle_purchase_full_system_message)
    public TextView mVehiclePurchaseFullSystemMessage;
    @BindView(R.id.order_detail_type_name)
    public TextView mOrderDetailTypeName;
    @BindView(R.id.tv_car_vin)
    public TextView tvCarVin;
    @BindView(R.id.tv_car_make)
    public TextView tvCarMake;
    @BindView(R.id.tv_car_model)
    public TextView tvCarModel;
    @BindView(R.id.tv_car_year)
    public TextView tvCarYear;
    @BindView(R.id.tv_original_price)
    public TextView tvOriginalPrice;
    @BindView(R.id.original_price_tag)
    public TextView originalPriceTag;
    @BindView(R.id.vehicle_purchase_tax)
    public TextView vehiclePurchaseTax;
    @BindView(R.id.vehicle_purchase_integral)
    public TextView vehiclePurchaseIntegral;
    @BindView(R.id.vehicle_purchase_total)
    public TextView vehiclePurchaseTotal;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_bottom_price)
    public TextView tv_bottom_price;
    @BindView(R.id.tv_serialNo)
    public TextView tvSerialNo;
    @BindView(R.id.iv_order_icon)
    public ImageView mIvOrderIcon;

    /**
     * Set only by showProductDetail, so it stays null until the presenter answers; the purchase
     * click does nothing while it is null.
     */
    private ProductDetail productDetail;
    /**
     * Updated only by updatePriceDisplay, together with productTime, which is sent to the
     * presenter when a pay token is requested.
     */
    private ProductDetail.ProductBean selectedProduct;
    /**
     * Starts at 0 to match the first row, which showProductDetail prices right away; a tap on the
     * row already selected is ignored.
     */
    private int selectedPosition = 0;
    /**
     * vin, carMake, carModel and carYear come from the arguments in onCreate, while serialNo is
     * read from the "serialNo" preference in both setupViews and initData.
     */
    private String vin, serialNo, carMake, carModel, carYear;
    private String productTime;
    /**
     * Read from the "product_name" argument and passed to the presenter; the value 2 hides the
     * time on every option row.
     */
    private int productName;
    /**
     * Built lazily on first use and then reused, so its menu items are fixed by the state of
     * productDetail at that first build.
     */
    private ActionPopupWindow payPopupWindow;
    /**
     * Cached by showPayInfo, so later PayPal or credit card choices reuse this result instead of
     * requesting a new token.
     */
    private PayInfo payInfo;
    /**
     * Read by showPayInfo to route an order: 0 goes to PayPal, 1 and 2 open the credit card screen
     * with that value as the extra, and 3 opens the T-Code dialog.
     */
    private int payType = 0;
    /**
     * Amount still owed after points, written by updatePriceDisplay; the purchase click shows the
     * payment menu only when it is above zero.
     */
    private double payableAmount;
    /**
     * These request codes let onActivityResult tell a credit card result from a web payment
     * result.
     */
    public final int REQUEST_CODE_CREDIT_CARD = 1001;
    public final int REQUEST_CODE_WEB = 1002;

    /**
     * Strikes through both original-price views and fills each vehicle label with its value, or
     * "--" when the value is empty.
     */
    private void setupViews() {
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        originalPriceTag.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        getActivity().getResources().getDimension(R.dimen.dp_18);
        serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        if (!TextUtils.isEmpty(serialNo)) {
            tvSerialNo.setText(serialNo);
        } else {
            tvSerialNo.setText("--");
        }

        if (!TextUtils.isEmpty(vin)) {
            mVehiclePurchaseFullSystemMessage.setText("VIN:" + vin);
            tvCarVin.setText(vin);
        } else {
            mVehiclePurchaseFullSystemMessage.setText("--");
            tvCarVin.setText("--");

        }
        if (!TextUtils.isEmpty(carMake)) {
            tvCarMake.setText(carMake);
        } else {
            tvCarMake.setText("--");

        }

        if (!TextUtils.isEmpty(carModel)) {
            tvCarModel.setText(carModel);
        } else {
            tvCarModel.setText("--");

        }
        if (!TextUtils.isEmpty(carYear)) {
            tvCarYear.setText(carYear);
        } else {
            tvCarYear.setText("--");

        }
        if (!TextUtils.isEmpty(carMake)) {
            // A make beginning with "RESET" is shown as its own product: the title is the make,
            // the icon is the mipmap resource named by the lowercased make (for example
            // "RESET_OIL" looks up "reset_oil"), and the message becomes the one-year text.
            if (carMake.startsWith("RESET")) {
                mOrderDetailTypeName.setText(carMake);
                String iconName = carMake.toLowerCase();
                int resId = getResources().getIdentifier(iconName, "mipmap", getContext().getPackageName()); //根据品牌名称找到图标
                mIvOrderIcon.setImageResource(resId);
                mVehiclePurchaseFullSystemMessage.setText(R.string.one_year);
            } else {
                mOrderDetailTypeName.setText(R.string.diagnose_main_full_sys);
                mIvOrderIcon.setImageResource(R.mipmap.order_vin_success);
                mVehiclePurchaseFullSystemMessage.setText("VIN:" + vin);
            }

        } else {
            mOrderDetailTypeName.setText(R.string.diagnose_main_full_sys);
            mIvOrderIcon.setImageResource(R.mipmap.order_vin_success);
            mVehiclePurchaseFullSystemMessage.setText("VIN:" + vin);
        }
        // Toggling the checkbox reprices the current selection; updatePriceDisplay reads the box
        // only when the total is under 1.
        mCheckPoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPointCheckChanged(buttonView, isChecked);
        });
    }

    /**
     * Reprices whichever product updatePriceDisplay showed last.
     */
    private void onPointCheckChanged(CompoundButton buttonView, boolean isChecked) {
        updatePriceDisplay(selectedProduct);
    }

    private void showPayOptions() {
        if (payPopupWindow == null) {
            // With no product detail, or with is_tcode nonzero, the menu offers only T-Code
            // payment; otherwise it offers PayPal and credit card.
            if (productDetail == null || productDetail.getIs_tcode() != 0) {
                payPopupWindow = ActionPopupWindow.builder()
                        .item1Str(getString(R.string.payment_by_tcode))
                        .item1ClickListener(() -> {
                            payWithTcode();
                        })
                        .bottomStr(getString(R.string.cancel))
                        .bottomColor(SkinUtils.getColor(R.color.themeColor))
                        .bottomClickListener(() -> {
                            cancelTcodeMenu();
                        })
                        .isOutsideTouch(true)
                        .isFocus(true)
                        .with(getActivity())
                        .build();
            } else {
                payPopupWindow = ActionPopupWindow.builder()
                        .item1Str(getString(R.string.payment_by_paypal))
                        .item1ClickListener(() -> {
                            payWithPaypal();
                        })
                        .item2Str(getString(R.string.payment_by_credit))
                        .item2ClickListener(() -> {
                            payWithCreditCard();
                        })
                        .bottomStr(getString(R.string.cancel))
                        .bottomColor(SkinUtils.getColor(R.color.themeColor))
                        .bottomClickListener(() -> {
                            cancelPayMenu();
                        })
                        .isOutsideTouch(true)
                        .isFocus(true)
                        .with(getActivity())
                        .build();
            }

        }
        payPopupWindow.show();
    }

    /**
     * Requests a fresh pay token every time rather than reusing payInfo. A fixed fallback serial
     * is used when none is stored, and payType 3 makes showPayInfo open the T-Code dialog.
     */
    private void payWithTcode() {
        payType = 3;
        payPopupWindow.dismiss();
        showCenterLoading(getString(R.string.pay_status_paying));
        mPresenter.getPayToken(null, vin, TextUtils.isEmpty(serialNo) ? "989630000121" : serialNo, productName, productTime, carMake, carModel, carYear);
    }

    private void cancelTcodeMenu() {
        payPopupWindow.dismiss();
    }

    /**
     * payType is set before the request so that showPayInfo sends the resulting order to
     * payByPaypal; a cached payInfo skips the network request.
     */
    private void payWithPaypal() {
        payType = 0;
        payPopupWindow.dismiss();
        showCenterLoading(getString(R.string.pay_status_paying));
        if (payInfo == null) {
            mPresenter.getPayToken(null, vin, TextUtils.isEmpty(serialNo) ? "989630000121" : serialNo, productName, productTime, carMake, carModel, carYear);
        } else {
            showPayInfo(payInfo);
        }

    }

    /**
     * Same flow as PayPal, but payType 1 makes showPayInfo open the credit card screen for the
     * order.
     */
    private void payWithCreditCard() {
        payType = 1;
        payPopupWindow.dismiss();
        showCenterLoading(getString(R.string.pay_status_paying));
        if (payInfo == null) {
            mPresenter.getPayToken(null, vin, TextUtils.isEmpty(serialNo) ? "989630000121" : serialNo, productName, productTime, carMake, carModel, carYear);
        } else {
            showPayInfo(payInfo);
        }
    }

    private void cancelPayMenu() {
        payPopupWindow.dismiss();
    }

    /**
     * The bundle should carry "vin", "carMake", "carModel", "carYear" and "product_name", which
     * onCreate reads.
     */
    public static VehiclePurchaseFragment newInstance(Bundle args) {
        VehiclePurchaseFragment workerListFragment = new VehiclePurchaseFragment();
        workerListFragment.setArguments(args);
        return workerListFragment;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.order);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // setupViews writes into the bound views, so it runs here, after the base class has set up
        // the root view.
        setupViews();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_vehicle_purchase;
    }

    @Override
    public void initData() {
        super.initData();
        // Re-reads the serial number from preferences so the product request uses the currently
        // stored value.
        if (mPresenter != null) {
            serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
            mPresenter.getProductDetail(vin, serialNo, productName, carMake);
        }
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_white;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public void showProductError() {
        // Hides the loading dialog first so the error message is not left behind a spinner.
        hideCenterLoading();
        showSnackErrorMessage("Failed to obtain product information");
    }

    @Override
    public void showProductDetail(ProductDetail productDetail) {
        if (productDetail == null) {
            return;
        }
        // The detail is stored before the list check, so an empty product list still enables the
        // purchase checks but adds no rows.
        this.productDetail = productDetail;
        List<ProductDetail.ProductBean> mList = productDetail.getProduct();
        if (mList == null || mList.isEmpty())
            return;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mList.size(); i++) {
            ProductDetail.ProductBean pBean = mList.get(i);
            // The row's position is its index in the product list, which onPayTypeViewListener
            // later uses to pick the product.
            PayTypeView payTypeView = new PayTypeView(getActivity(), i, this);
            // An e_start of "1" shows the create date as an open-ended range, for example
            // "03/01/2024 - ". Any other non-empty e_start shows a formatted start–end range, and
            // an empty one shows "--".
            if (pBean.getE_start().equals("1")) {
                payTypeView.initData(pBean.getProduct_time(), DateUtils.formatDate(pBean.getCreate_time(), "MM/dd/yyyy") + " - ", mList.size());
            } else {
                if (!TextUtils.isEmpty(pBean.getE_start())) {
                    payTypeView.initData(pBean.getProduct_time(), DateUtils.formatDate(pBean.getE_start(), "MM/dd/yyyy") + " - " + DateUtils.formatDate(pBean.getE_end(), "MM/dd/yyyy"), mList.size());
                } else {
                    payTypeView.initData(pBean.getProduct_time(), "--", mList.size());
                }
            }
            if (productName == 2) {
                payTypeView.setTimeVisible(false);
            }
            mPayView.addView(payTypeView, layoutParams);
            // Only the first row is priced here, which matches selectedPosition starting at 0.
            if (i == 0) {
                updatePriceDisplay(pBean);
            }
        }
    }

    /**
     * Computes the total as price plus tax plus freight and, unless the total is under 1 with the
     * box unchecked, applies points from the first credit entry's sum. Three cases follow: no
     * points, points covering only the whole-dollar part, or all points used with the rest still
     * owed.
     */
    private void updatePriceDisplay(ProductDetail.ProductBean product) {
        selectedProduct = product;
        this.productTime = product.getProduct_time();
        int credit = productDetail.getCredit().get(0).getSum();
        vehiclePurchasePrice.setText("$" + product.getProduct_price());
        tvOriginalPrice.setText("$" + product.getOriginal_price());
        SpannableStringUtil.setUpMoneyText(vehiclePurchaseTax, String.valueOf(product.getTax()), 12, 16);
        SpannableStringUtil.setUpMoneyText(tvPrice, String.valueOf(product.getProduct_price()), 12, 16);
        vehiclePurchaseFreight.setText("$" + product.getFreight());
        double total = product.getProduct_price() + product.getTax() + product.getFreight();
        // Starts as the full total; the points branches below overwrite it.
        payableAmount = total;
        // Points are skipped only for a total under 1 with the box unchecked. Checked, a total of
        // 0.5 with 5 points goes to the next branch, where the whole part is 0 and 0.5 is still
        // owed.
        if (total < 1 && !mCheckPoint.isChecked()) {
            SpannableStringUtil.setUpMoneyText(vehiclePurchaseIntegral, "0.0", 12, 16);
            SpannableStringUtil.setUpMoneyText(vehiclePurchaseTotal, String.valueOf(total), 16, 24);
            tv_bottom_price.setText("$" + total);
        } else {
            // Enough points: they cover the whole-dollar part. For example, total 25.40 with 100
            // points shows 25 points and 0.40 payable; total 25.0 shows 25.0 points and 0 payable.
            if (credit >= total) {
                // points only cover the whole-dollar part, the cents remain to be paid
                int wholePart = (int) total;
                double wholeAmount = wholePart;
                if (total - wholeAmount > 0) {
                    SpannableStringUtil.setUpMoneyText(vehiclePurchaseIntegral, String.valueOf(wholePart), 12, 16);
                    payableAmount = BigDecimalUtil.sub(total, wholeAmount).doubleValue();
                    SpannableStringUtil.setUpMoneyText(vehiclePurchaseTotal, String.valueOf(BigDecimalUtil.sub(total, wholeAmount)), 16, 24);
                    tv_bottom_price.setText("$" + BigDecimalUtil.sub(total, wholeAmount));
                } else {
                    SpannableStringUtil.setUpMoneyText(vehiclePurchaseIntegral, String.valueOf(total), 12, 16);
                    payableAmount = 0;
                    SpannableStringUtil.setUpMoneyText(vehiclePurchaseTotal, "0.0", 16, 24);
                    tv_bottom_price.setText("$" + 0.0);
                }

            } else {
                // Too few points: all of them are used and the rest is owed. For example, total
                // 30.5 with 10 points leaves 20.5 payable.
                SpannableStringUtil.setUpMoneyText(vehiclePurchaseIntegral, String.valueOf(credit), 12, 16);
                payableAmount = BigDecimalUtil.sub(total, credit).doubleValue();
                SpannableStringUtil.setUpMoneyText(vehiclePurchaseTotal, String.valueOf(BigDecimalUtil.sub(total, credit)), 16, 24);
                tv_bottom_price.setText("$" + BigDecimalUtil.sub(total, credit));
            }
        }
    }

    @Override
    public void paySuccess() {
        // Called by the presenter after a completed payment; it only ends the loading dialog and
        // shows the success text.
        hideCenterLoading();
        showSnackSuccessMessage(getString(R.string.pay_status_success));
    }

    @Override
    public void payFailed(String error) {
        hideCenterLoading();
        showSnackErrorMessage(error);
    }

    @OnClick({R.id.vehicle_purchase_ok, R.id.iv_integral})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the points list page: the configured base address with the user id and fixed
            // query parameters appended.
            case R.id.iv_integral:
                if (!TextUtils.isEmpty(String.valueOf(AppApplication.getMyUserId()))) {
                    CustomWEBActivity.startWeb(getActivity(), ApiConfig.H5ApiConfig.POINT_LIST + AppApplication.getMyUserId() + "&lang=en-us&em=EvtaVo_Pro", "");
                }
                break;
            case R.id.vehicle_purchase_ok:
                // Purchase requires loaded product detail plus a serial, VIN, make and model; the
                // year is not checked.
                if (productDetail == null) {
                    break;
                }
                if (serialNo == null) {
                    showSnackErrorMessage("sn number is null");
                    break;
                }
                if (vin == null) {
                    showSnackErrorMessage("vin number is null");
                    break;
                }
                if (carMake == null) {
                    showSnackErrorMessage("car make  is null");
                    break;
                }
                if (carModel == null) {
                    showSnackErrorMessage("car model  is null");
                    break;
                }
                // Runs only if the displayed total has text once "$" is removed. A positive
                // payable amount opens the payment menu; otherwise points cover the price and a
                // pay token is requested without choosing a method.
                if (!TextUtils.isEmpty(vehiclePurchaseTotal.getText().toString().replace("$", ""))) {
                    if (payableAmount > 0) {
                        showPayOptions();
                    } else {
                        showCenterLoading(getString(R.string.pay_status_paying));
                        mPresenter.getPayToken(null, vin, TextUtils.isEmpty(serialNo) ? "989550000129" : serialNo, productName, productTime, carMake, carModel, carYear);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read here, before any view exists; a missing "product_name" gives Bundle's
        // int default of 0.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vin = getArguments().getString("vin");
            carMake = getArguments().getString("carMake");
            carModel = getArguments().getString("carModel");
            carYear = getArguments().getString("carYear");
            productName = getArguments().getInt("product_name");
        }
    }

    @Override
    public void onPayTypeViewListener(int position) {
        // Re-tapping the current row does nothing, which avoids repricing.
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        if (mPayView != null) {
            // Every row is reset so only the tapped position stays marked, then the product at
            // that index is priced.
            for (int i = 0; i < mPayView.getChildCount(); i++) {
                PayTypeView temp = (PayTypeView) mPayView.getChildAt(i);
                temp.resetChoice(i == position);
            }
            selectedProduct = productDetail.getProduct().get(position);
            updatePriceDisplay(selectedProduct);
        }
    }

    @Override
    public void showPayToken(String url) {
        // A null URL only hides the loading dialog. Otherwise the web screen opens with status 1,
        // and its RESULT_OK finishes the host in onActivityResult.
        hideCenterLoading();
        if (url != null) {
            Intent intent = new Intent(getActivity(), CustomWEBActivity.class);
            intent.putExtra("web_url", url);
            intent.putExtra("web_title", "PalPay");
            intent.putExtra("web_status", 1);
            startActivityForResult(intent, REQUEST_CODE_WEB);
        }
    }

    @Override
    public void showPayInfo(PayInfo payInfo) {
        // The result is cached even when null, so the next PayPal or credit card choice triggers a
        // new token request.
        this.payInfo = payInfo;
        if (payInfo != null) {
            if (payInfo.getOrder_no() != null) {
                // The PayPal route keeps the loading dialog up while the presenter handles the
                // order; the other routes hide it before opening their screen or dialog.
                if (payType == 0)
                    mPresenter.payByPaypal(this.payInfo.getOrder_no());
                else if (payType == 1) {
                    hideCenterLoading();
                    Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                    intent.putExtra("order_no", this.payInfo.getOrder_no());
                    intent.putExtra("payType", 1);
                    startActivityForResult(intent, REQUEST_CODE_CREDIT_CARD);
                } else if (payType == 2) {

                    hideCenterLoading();
                    Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                    intent.putExtra("order_no", this.payInfo.getOrder_no());
                    intent.putExtra("payType", 2);
                    startActivityForResult(intent, REQUEST_CODE_CREDIT_CARD);
                } else if (payType == 3) {
                    hideCenterLoading();
                    showTcodePayDialog(this.payInfo.getOrder_no());
                }
            } else {
                // With no order number, the response is treated as an already completed payment.
                showSnackSuccessMessage(getString(R.string.pay_status_success));
                hideCenterLoading();
            }

        }

    }

    private void showTcodePayDialog(final String orderNo) {
        TCodePayPopupWindow dialog = new TCodePayPopupWindow(getActivity());
        dialog.show(new TCodePayPopupWindow.TCodePayCallback() {
            @Override
            public void onTCodePayCallback(int type, String tcodePassword) {
                // 0: pay with the entered T-Code, 1: open the T-Code page
                if (type == 0) {
                    // An empty code only shows an error and makes no presenter call.
                    if (TextUtils.isEmpty(tcodePassword)) {
                        showSnackErrorMessage(getString(R.string.please_enter_tcode));
                    } else {
                        showCenterLoading(getString(R.string.pay_status_paying));
                        mPresenter.payByTcode(orderNo, tcodePassword);
                    }
                } else if (type == 1) {
                    // Opens the T-Code page from the product detail only when a URL is present.
                    if (productDetail != null) {
                        String tcodeText = productDetail.getTcode_url();
                        if (!TextUtils.isEmpty(tcodeText)) {
                            CustomWEBActivity.startWeb(getActivity(), tcodeText);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onTcodePaySuccess(boolean isSuccess, String msg) {
        hideCenterLoading();
        // A failure only hides the loading dialog, and msg is not shown. On success, the host
        // finishes with RESULT_OK once the message is dismissed.
        if (isSuccess) {
            DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Skips setResult and finish when the activity is already finishing.
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            };
            showSnackMessage(msg, Prompt.SUCCESS, onDismissListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.e("jdoe", "onActivityResult   resultCode == " + resultCode + "requestCode ==" + requestCode);
        // A successful card payment checks the network before starting the automatic download for
        // this serial; every path then finishes the host with RESULT_OK.
        if (requestCode == REQUEST_CODE_CREDIT_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                NetWorkUtils.checkNetWorkBeforeDownload(mActivity, new NetWorkWarnPopupWindow.OnAllowToGoListener() {
                    @Override
                    public void onAllowToGo(boolean if_allow_continue) {
                        // If the user allows the download, it starts with the car make; if not, it
                        // starts with an empty make.
                        if (if_allow_continue) {
                            AutoDownloadManager.getInstance(mActivity).startUpgrade(serialNo, carMake);
                        } else {

                            AutoDownloadManager.getInstance(mActivity).startUpgrade(serialNo, "");
                        }
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }

                    @Override
                    public void onClose() {
                        // Closing the network prompt starts no download and just finishes the
                        // host.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }

                    @Override
                    public void onWifi() {
                        // On Wi-Fi, a notice is shown first, and the download with the car make
                        // starts only after that notice is dismissed.
                        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                AutoDownloadManager.getInstance(mActivity).startUpgrade(serialNo, carMake);
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        };
                        showSnackMessage(getString(R.string.warn_for_download_by_wifi), Prompt.DONE, onDismissListener);

                    }
                });
            }
        } else if (requestCode == REQUEST_CODE_WEB) {
            // A completed web payment finishes the host with RESULT_OK without starting a
            // download.
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }
}
