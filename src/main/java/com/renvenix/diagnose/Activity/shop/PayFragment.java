/*
 * Runs the checkout screen for a cart of software packages and hardware items passed in the
 * fragment arguments. initView reads the list and builds the product JSON, which also reveals the
 * shipping section and loads addresses when any hardware item is present. It then fetches tax,
 * point discount, product price and base freight, after which refreshTotal recomputes the shown
 * totals. The buy button leads through startPayment to an order check and creation on the server,
 * then to card, PayPal or T-code payment chosen by the cart contents and the device's T-code flag.
 * After an order is created its items leave the local cart; after payment succeeds, purchased
 * software icons are marked and downloaded and the app returns home, with fields such as freight,
 * tax, pointValue, orderNo and orderBean carrying state between these asynchronous steps.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.diag.soft.SoftDataManager;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.PointTaxesBean;
import com.renvenix.data.beans.ShopBanner;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.diagnose.Common.CommonUtils2;
import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.activity.serialnumber.DaggerSnRegisterComponent;
import com.renvenix.diagnose.module.dao.DaoManager;
import com.renvenix.diagnose.module.dao.ShoppingCarDao;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.google.gson.Gson;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.baseproject.widget.popwindow.TCodePayPopupWindow;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SkinUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.ShopAddress;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.order.NewOrderListActivity;
import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.AutoDownloadManager;
import com.evratix.thinksnsplus.utils.BigDecimalUtil;
import com.evratix.thinksnsplus.utils.NetWorkUtils;
import com.evratix.thinksnsplus.widget.popwindow.NetWorkWarnPopupWindow;
import com.evratix.thinksnsplus.widget.popwindow.PayPromotionPopupWindow;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends TSFragment, from which the toolbar, center loading dialog, snack messages and lifecycle
 * binding used below are inherited; the small overrides turn on the toolbar, the event bus and the
 * loading dialog.
 */
public class PayFragment extends TSFragment {
    /**
     * Lists the cart items through CarIconAdapter; initView sets up the layout manager and
     * initData attaches the adapter.
     */
    @BindView(com.fenrerix.video.R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Cart items from the "listdata" argument; shopType 0 is counted as software and 1 as
     * hardware, and shopnum is the quantity. buildProductInfo, completePurchase and removeFromCart
     * iterate it with no null check, so the argument must be present.
     */
    List<X431PadDtoSoft> softList;

    /**
     * Result of the device T-code check in requestOrder; its is_tcode value picks the payment
     * route and its tcode URL is opened from the T-code popup. It stays null for hardware-only
     * orders, which skip that check.
     */
    private MessageBean orderBean;

    /**
     * Price returned by the tax and points request; refreshTotal adds tax and freight to it and
     * subtracts the point discount.
     */
    private float productPrice;
    /**
     * Recomputed by buildProductInfo; a software count of zero sends payment straight to the card
     * screen and, with hardware present, skips the T-code check.
     */
    private int softCount;
    private int hardwareCount;
    /**
     * Device serial read from preferences in initData; used for the T-code check, the order
     * request, cart cleanup and car icon lookups.
     */
    String serialNo;
    /**
     * JSON array text with product id, quantity and type per item, built once in initView and sent
     * with both the tax request and the order.
     */
    private String productInfo;
    /**
     * From the "is_renew" argument; sent as order_type "1" when true and "0" otherwise.
     */
    boolean isRenew;
    @Inject
    PayRepository payRepository;
    /**
     * Order number from a successful createOrder; while orderBean is also set, startPayment reuses
     * it instead of creating another order.
     */
    private String orderNo;
    private ActionPopupWindow actionPopup;
    boolean paying = false;
    /**
     * Set to 1 when buy is pressed, 0 when the card option is chosen and 2 for PayPal.
     */
    int payType = -1;
    @BindView(com.us.evtavo.R.id.head)
    LinearLayout head;
    @BindView(com.us.evtavo.R.id.address)
    TextView address;
    /**
     * When not -1, loadShopAddresses picks the address with this id instead of the default one.
     */
    private int addressId = -1;

    @Inject
    RemoteRepository payApi;
    @BindView(com.us.evtavo.R.id.orig_text)
    TextView origText;
    @BindView(com.us.evtavo.R.id.orig_price)
    TextView origPrice;
    @BindView(com.us.evtavo.R.id.tax_text)
    TextView taxText;
    @BindView(com.us.evtavo.R.id.tax_price)
    TextView taxPrice;
    @BindView(com.us.evtavo.R.id.price)
    TextView price;
    @BindView(com.us.evtavo.R.id.price_text)
    TextView priceText;
    @BindView(com.us.evtavo.R.id.point_price)
    TextView point_price;
    @BindView(com.us.evtavo.R.id.freight_price)
    TextView freightPrice;
    @BindView(com.us.evtavo.R.id.freight_text)
    TextView freightText;
    @BindView(com.us.evtavo.R.id.points)
    CheckBox points;
    @BindView(com.us.evtavo.R.id.buy_btn)
    AppCompatButton buyBtn;
    @BindView(skin.support.R.id.text)
    TextView text;
    @BindView(com.us.evtavo.R.id.text1)
    TextView text1;
    @BindView(com.us.evtavo.R.id.enter)
    ImageView enter;
    @BindView(com.us.evtavo.R.id.tv_serial)
    TextView tvSerial;
    @BindView(com.us.evtavo.R.id.tv_validity)
    TextView tvValidity;

    @BindView(com.us.evtavo.R.id.freeBox)
    CheckBox freeBox;
    @BindView(com.us.evtavo.R.id.free_layout)
    RelativeLayout freeLayout;
    @BindView(com.us.evtavo.R.id.expressBox)
    CheckBox expressBox;
    @BindView(com.us.evtavo.R.id.express_layout)
    RelativeLayout expressLayout;
    @BindView(com.us.evtavo.R.id.viewline1)
    View viewline1;
    @BindView(com.us.evtavo.R.id.viewline2)
    View viewline2;

    /**
     * The bundle must carry "listdata" as a serializable list of X431PadDtoSoft and may carry
     * "is_renew"; both are read in initView.
     */
    public static PayFragment newInstance(Bundle bundle) {
        PayFragment payFragment = new PayFragment();
        payFragment.setArguments(bundle);
        return payFragment;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.pay_title);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Fetches the user's shipping addresses and picks one into shopAddress, then either renders it
     * with showAddress, which also sets freight, or empties the address view with clearAddress.
     * The loading dialog opened in onStart is closed in onCompleted.
     */
    private void loadShopAddresses() {


        // Bound to the fragment lifecycle, fetched on the io scheduler and delivered on the main
        // thread, since the handlers touch views.
        payApi.getDataApi().getAddressList()
                .compose(this.<BaseResult<List<ShopAddress>>>bindToLifecycleRx1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResult<List<ShopAddress>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showCenterLoading(com.fenrerix.video.R.string.loading);
                    }

                    @Override
                    protected void onSuccess(BaseResult<List<ShopAddress>> o) {
                        // A single entry is taken as is; otherwise the loop keeps the last entry
                        // whose id matches addressId or, with no addressId, the last one with
                        // is_default == 1. A shopAddress chosen earlier is kept when nothing in a
                        // longer list matches.
                        if (o.getCode() == 0) {
                            if (o != null && o.getData() != null) {
                                if (o.getData().size() == 1) {
                                    shopAddress =o.getData().get(0);
                                }else {
                                    for (int i = 0; i < o.getData().size(); i++) {
                                        ShopAddress bt = o.getData().get(i);
                                        if (addressId != -1) {
                                            if (String.valueOf(addressId).equals(bt.getId())) {
                                                shopAddress = bt;
                                            }
                                        } else {
                                            if (bt.getIs_default() == 1) {
                                                shopAddress = bt;
                                            }
                                        }
                                    }
                                }
                                // An empty list clears the choice; a non-empty list with nothing
                                // chosen falls back to the first entry, e.g. three addresses with
                                // none marked default yield the first one.
                                if (o.getData().size() == 0) shopAddress = null;

                                if (o.getData().size() > 0 && shopAddress == null)
                                    shopAddress = o.getData().get(0);
                                if (shopAddress != null) {
                                    showAddress();
                                    return;

                                }
                            }
                        }
                        // Reached on a non-zero code, missing data or an empty list, so the view
                        // shows no address and the shipping choices are hidden.
                        clearAddress();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.Network_error));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideCenterLoading();
                    }
                });
    }

    /**
     * Recomputes both total labels and returns the payable amount. The struck-through original
     * price is the sum of each item's price times its quantity, e.g. items at 20.00 x2 and 15.00
     * x1 give 55.00. The payable amount is productPrice plus tax plus freight, less pointValue
     * when the points box is checked.
     */
    public double refreshTotal() {
        BigDecimal origResult = new BigDecimal("0.0");
        if (softList != null) {
            for (int i = 0; i < softList.size(); i++) {
                int shopnum = softList.get(i).shopnum;
                // A quantity of 0 is counted as one unit, so a row without shopnum still adds its
                // price once.
                if (shopnum == 0) shopnum = 1;
                BigDecimal price = BigDecimalUtil.mulInt(softList.get(i).getPrice(), (shopnum)) ;
                origResult = origResult.add(price);
            }

        }

        origText.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces all paint flags, so anti-aliasing and hinting are set again next to
        // the strike-through.
        origText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG | Paint.HINTING_ON);
        origPrice.getPaint().setAntiAlias(true);//抗锯齿
        origPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG | Paint.HINTING_ON);

        origPrice.setText(formatUsd(origResult.doubleValue()));

        // The shown subtotal is the server's productPrice, not the local sum above.
        price.setText(formatUsd(productPrice));
        BigDecimal result = new BigDecimal("0.0");
        // productPrice and tax are combined through BigDecimalUtil.add before freight is added,
        // e.g. 100 + 8.5 + 10 = 118.5.
        result = result.add(BigDecimalUtil.add(productPrice, tax));

        result = result.add(new BigDecimal(freight));

        // The point discount is only taken from a non-zero total; a zero total stays zero, e.g.
        // 118.5 with 5 points checked becomes 113.5.
        if (result.doubleValue() != 0)
            result = result.subtract(new BigDecimal(points.isChecked() ? pointValue : 0));

        // A total at or below zero is displayed as 1.00, e.g. productPrice 3 with no tax or
        // freight and 5 points gives -2, shown as 1.00 while the method still returns -2.
        if (result.doubleValue() <= 0) {
            SpannableStringUtil.setUpMoneyText(tvBtmTotal, formatAmount(1), 16, 24);
            SpannableStringUtil.setUpMoneyText(tvTotal, formatAmount(1), 16, 24);
        } else {
            SpannableStringUtil.setUpMoneyText(tvBtmTotal, formatAmount(result.doubleValue()), 16, 24);
            SpannableStringUtil.setUpMoneyText(tvTotal, formatAmount(result.doubleValue()), 16, 24);

        }
        Log.e("jdoe", " 当前界面   product_price ==" + productPrice + " origPrice == " + origResult.doubleValue() + " freight == " + freight + " 总价 == " + result.doubleValue());
        return result.doubleValue();
    }

    /**
     * Both stay 0 until loadTaxAndPoints succeeds, so a refreshTotal before then shows totals
     * without tax or discount.
     */
    private float tax = 0;
    private int pointValue = 0;

    /**
     * Runs after the card screen returns RESULT_OK or a T-code payment succeeds. It disables buy,
     * marks each purchased software item's car icon as bought with today as server time and a
     * free-use end one year on, flags icons for refresh, reloads the car lists for the serial,
     * then downloads the marked packages or, with none, returns home.
     */
    public void completePurchase() {
        buyBtn.setEnabled(false);

        List<CarIcon> carIcons = new ArrayList<>();
        for (int i = 0; i < softList.size(); i++) {
            if (softList.get(i).shopType == 0) {
                // Icons are looked up by serial and package id; items with no stored icon are
                // skipped and are not downloaded.
                CarIcon icon = CarIconManager.getInstance(mActivity).getCarIcon(serialNo, softList.get(i).getSoftPackageID());
                if (icon != null) {
                    icon.setIsPurchased("1");
                    icon.setServerTime(TimeUtils.getCurTimeYMD());
                    icon.setFreeUseEndTime(TimeUtils.getTimeAddOneYear());
                    CarIconManager.getInstance(mActivity).updateCarIcon(icon);
                    carIcons.add(icon);
                }
            }

        }
        PreferenceHelper.getInstance(mActivity).putBoolean("IconNeedRefresh", true);
        SoftDataManager.getInstance().loadAndPostCars(serialNo);
        SoftDataManager.getInstance().loadAllCars(serialNo);
        // Hardware-only purchases leave carIcons empty and go straight back to HomeActivity with
        // RESULT_OK.
        if (carIcons.size() > 0) {
            downloadPurchasedSofts(carIcons, serialNo);
        } else {
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();

        }

    }

    /**
     * An empty or null list returns home at once. Otherwise NetWorkUtils checks the connection
     * first: when allowed, every listed package is downloaded; when refused, startUpgrade is
     * queued for the serial with an empty second argument. Both paths, and the Wi-Fi warning after
     * its snack is dismissed, end in returnToHome, while onClose does nothing and leaves this
     * screen open.
     */
    public void downloadPurchasedSofts(List<CarIcon> carIconList, final String serialNo) {
        if (carIconList == null || carIconList.isEmpty()) {
            returnToHome();
            return;
        }
        // Pending auto-download requests are cancelled before new downloads are queued.
        AutoDownloadManager.getInstance(mActivity).cancelAllRequest();
        //在支付成功时 检查网络环境 来下载或者更新
        NetWorkUtils.checkNetWorkBeforeDownload(getActivity(), new NetWorkWarnPopupWindow.OnAllowToGoListener() {
            @Override
            public void onAllowToGo(boolean allow) {
                if (allow) {
                    downloadAll();
                } else {
                    AutoDownloadManager.getInstance(mActivity).startUpgrade(serialNo, "");
                }
                returnToHome();
            }

            @Override
            public void onClose() {

            }

            // Null entries are skipped; each icon is downloaded under the same serial.
            private void downloadAll() {
                for (CarIcon carIcon : carIconList) {
                    if (carIcon != null) {
                        AutoDownloadManager.getInstance(mActivity).downSoft(carIcon,
                                serialNo);
                    }
                }
            }

            @Override
            public void onWifi() {
                showSnackMessage(getString(com.fenrerix.video.R.string.warn_for_download_by_wifi), Prompt.DONE, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        downloadAll();
                        returnToHome();
                    }
                });
            }
        });

    }


    /**
     * Starts HomeActivity, reports RESULT_OK to the launching activity and closes it;
     * completePurchase repeats these steps inline for its no-download case.
     */
    private void returnToHome() {
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }



    /**
     * Deletes the ordered items from the local shopping-cart table after createOrder succeeds:
     * software rows by serial and soft id, skipped when no serial is stored, and other rows by
     * package id and the signed-in user's cc.
     */
    public void removeFromCart() {

        ShoppingCarDao mDao = DaoManager.getInstance(AppApplication.getContext()).getDaoSession().getShoppingCarDao();
        for (int i = 0; i < softList.size(); i++) {
            X431PadDtoSoft soft = softList.get(i);
            if (soft.shopType == 0) {
                if (serialNo != null)
                    mDao.deleteBySerialNoAndSoftId(serialNo, soft.getSoftId());
            } else {
                mDao.deleteBySoftPackageIdAndUserId(soft.getSoftPackageID(), AppApplication.getAuthBean().getCc());
            }
        }


    }

    /**
     * Formats with a leading dollar sign, two decimals and no grouping, e.g. 1234.567 becomes
     * "$1234.57" and 0 becomes "$0.00"; DecimalFormat rounds half-even by default.
     */
    public static String formatUsd(double dAmount) {
        DecimalFormat df = new DecimalFormat("$#0.00");//实例化
        return df.format(dAmount);
    }

    /**
     * Same pattern without the symbol, e.g. 8.5 becomes "8.50"; used for the amounts passed to
     * SpannableStringUtil.setUpMoneyText.
     */
    public static String formatAmount(double dAmount) {
        DecimalFormat df = new DecimalFormat("#0.00");//实例化
        return df.format(dAmount);
    }

    /**
     * freight is the charge counted in the total and baseFreight is the server's base rate;
     * standard shipping charges the base, while express and non-US addresses add 10.
     */
    private int freight = 0;
    private int baseFreight = 0;

    @BindView(com.us.evtavo.R.id.tv_btm_total)
    TextView tvBtmTotal;
    @BindView(com.us.evtavo.R.id.tv_btm_discount)
    TextView tvBtmDiscount;
    @BindView(com.us.evtavo.R.id.tv_total)
    TextView tvTotal;
    @BindView(com.us.evtavo.R.id.tv_discount)
    TextView tvDiscount;
    @BindView(com.us.evtavo.R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(com.us.evtavo.R.id.total_layout)
    ConstraintLayout totalLayout;

    /**
     * Sends productInfo to the tax and points endpoint, stores tax, pointValue, productPrice and
     * baseFreight, fills the labels and calls refreshTotal. Failures and exceptions show a snack;
     * the loader is closed in onCompleted and, for exceptions, also in onException.
     */
    public void loadTaxAndPoints() {

        payApi.getDataApi().getPointTax(productInfo, "1",
                DeviceUtils.getAppBit(), "EvtaVo_Pro")
                .compose(this.<BaseResult<PointTaxesBean>>bindToLifecycleRx1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResult<PointTaxesBean>>() {
                    @Override
                    public void onStart() {
                        showCenterLoading(getString(com.fenrerix.video.R.string.loading));
                    }

                    @Override
                    protected void onSuccess(BaseResult<PointTaxesBean> baseResult) {
                        if (baseResult != null && baseResult.getCode() == 0) {
                            if (baseResult.getData() != null) {
                                tax = baseResult.getData().getTax();
                                pointValue = baseResult.getData().getPoint();
                                productPrice = baseResult.getData().getProduct_price();
                                baseFreight = baseResult.getData().getFreight();

                                SpannableStringUtil.setUpMoneyText(taxPrice, formatAmount(tax), 13, 17);
                                SpannableStringUtil.setUpMoneyText(point_price, formatAmount(pointValue), 13, 17);
                                SpannableStringUtil.setUpMoneyText(tvDiscount, formatAmount(pointValue), 13, 17);
                                tvBtmDiscount.setText(formatUsd(pointValue));

                                price.setText(formatUsd(productPrice));
                                // Shows the current freight, not the new baseFreight; freight only
                                // takes up the base when a shipping choice or showAddress
                                // recomputes it.
                                freightPrice.setText(formatUsd(freight));
                                refreshTotal();
                            }

                        }
                    }

                    @Override
                    protected void onFailure(String message, int status) {
                        super.onFailure(message, status);

                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.server_error));
                    }


                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        hideCenterLoading();
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideCenterLoading();
                    }
                });
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }


    /**
     * Binds each cart row: software items get a text or image tile, version, file size and item
     * price, and other items get their image loaded by Glide and a quantity. The adapter starts
     * empty and receives softList in initData.
     */
    public class CarIconAdapter extends BaseQuickAdapter<X431PadDtoSoft, BaseViewHolder> {
        public CarIconAdapter() {
            super(com.us.evtavo.R.layout.pay_order_car_list_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, X431PadDtoSoft item) {
            bindSoft(helper, item);
        }

        protected void bindSoft(BaseViewHolder helper, X431PadDtoSoft item) {
            if (item.shopType == 0) {
                helper.setGone(com.us.evtavo.R.id.icon_name, true);
                helper.setGone(com.us.evtavo.R.id.icon_img, false);
                // Reset packages use a mipmap named after the package id, lower-cased with "_sf"
                // removed, e.g. "RESET_X_SF" becomes "reset_x". getIdentifier gives 0 when no such
                // resource exists, and any exception from setting the background is printed while
                // the tile keeps its empty text.
                if (item.getSoftPackageID().startsWith("RESET")) {

                    helper.setText(com.us.evtavo.R.id.icon_name, "");


                    int resId = getResources().getIdentifier(item.getSoftPackageID().toLowerCase().replaceAll("_sf", ""), "mipmap", getActivity()
                            .getPackageName());
                    try {
                        helper.setBackgroundRes(com.us.evtavo.R.id.icon_name, resId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // Other packages show the first character of the name over a red car tile, so
                    // the soft name must be non-empty for substring(0, 1).
                    helper.setText(com.us.evtavo.R.id.icon_name, SpannableStringUtil.getLinearGradientFontText(
                            item.getSoftName().substring(0, 1),
                            getColor(com.zenmeno.core.R.color.white),
                            getColor(com.fenrerix.video.R.color.color_80ffffff)));
                    helper.setBackgroundRes(com.us.evtavo.R.id.icon_name, com.us.evtavo.R.mipmap.car_icon_red);
                }

                // The secondary line reads the version, a bar, then the formatted file size.
                helper.setText(com.us.evtavo.R.id.version_code, item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));
                SpannableStringUtil.setUpMoneyText(helper.getView(com.us.evtavo.R.id.price), formatAmount(item.getPrice()), 12, 17);

            } else {
                helper.setGone(com.us.evtavo.R.id.free_time, false);

                helper.setVisible(com.us.evtavo.R.id.icon_name, false);
                helper.setGone(com.us.evtavo.R.id.icon_img, true);

                // Non-software rows show the quantity as "x" plus shopnum, e.g. "x2".
                helper.setText(com.us.evtavo.R.id.version_code, "x" + item.shopnum);
                SpannableStringUtil.setUpMoneyText(helper.getView(com.us.evtavo.R.id.price), formatAmount(pointValue), 12, 17);

                Glide.with(PayFragment.this)
                        .load(item.icon)
                        .into((ImageView) helper.getView(com.us.evtavo.R.id.icon_img));


            }
            helper.setText(com.zenmeno.core.R.id.name, item.getSoftName());
            helper.setGone(com.us.evtavo.R.id.seleteBox, false);
        }
    }


    /**
     * Injects payRepository and payApi first, since the requests started below use them. Shipping
     * views start hidden and freight at 0; buildProductInfo shows them again when hardware is
     * present, so it must run after the arguments are read and before loadTaxAndPoints sends
     * productInfo.
     */
    @Override
    protected void initView(View rootView) {
        DaggerSnRegisterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .injectPay(PayFragment.this);
        head.setVisibility(View.GONE);
        freight = 0;
        freightText.setVisibility(View.GONE);
        freightPrice.setVisibility(View.GONE);
        setupRecyclerView(mRecyclerView);
        isRenew = getArguments().getBoolean("is_renew", false);
        softList = (List<X431PadDtoSoft>) getArguments().getSerializable("listdata");
        productInfo=buildProductInfo().toString();

        loadTaxAndPoints();
        // The point deduction is forced on: the box is checked and disabled, so refreshTotal
        // subtracts pointValue as long as this state holds.
        points.setChecked(true);
        points.setEnabled(false);
        tvSerial.setText(PreferenceHelper.getInstance(mActivity).getString("serialNo"));
        long curTime = System.currentTimeMillis();

        // The validity label runs from today to the same calendar date one year later, made by
        // raising the YEAR field by one.
        Calendar cal = Calendar.getInstance();

        cal.setTimeInMillis(curTime);
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
        tvValidity.setText(TimeUtils.getDayMonthYear(curTime) + "~" + TimeUtils.getDayMonthYear(cal.getTimeInMillis()));
    }

    /**
     * Builds one JSON object per cart item with product_id, num and product_type, which is 1 for
     * shopType 0 and 2 for any other value, and recounts softCount and hardwareCount. A
     * JSONException on one item leaves that object partly filled but still adds it.
     */
    public JSONArray buildProductInfo() {

        JSONArray productInfoAry = new JSONArray();
        softCount = 0;
        hardwareCount = 0;
        for (X431PadDtoSoft soft : softList) {
            // A hardware item reveals the address header and freight rows; this runs during
            // initView, after the shipping views were hidden.
            if (soft.shopType == 1) {
                head.setVisibility(View.VISIBLE);
                freightText.setVisibility(View.VISIBLE);
                freightPrice.setVisibility(View.VISIBLE);
                hardwareCount++;
            }else if (soft.shopType==0){
                softCount++;
            }
            JSONObject productInfo = new JSONObject();
            try {
                productInfo.put("product_id", soft.getSoftId());
                productInfo.put("num", soft.shopnum);
                productInfo.put("product_type", soft.shopType != 0 ? 2 : 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            productInfoAry.put(productInfo);
        }
        // The header's visibility serves as the has-hardware flag here and in onClick, so
        // addresses are only loaded for carts with hardware.
        if (head.getVisibility() == View.VISIBLE) loadShopAddresses();


        return productInfoAry;
    }



    /**
     * Reads the stored serial and attaches a new adapter holding softList.
     */
    @Override
    protected void initData() {
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");

        CarIconAdapter carIconAdapter = new CarIconAdapter();
        mRecyclerView.setAdapter(carIconAdapter);
        carIconAdapter.setNewData(softList);

    }

    /**
     * Nested scrolling is turned off and up to 10 off-screen rows are kept in the view cache.
     */
    private void setupRecyclerView(RecyclerView mRecyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);

        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getBodyLayoutId() {
        return com.us.evtavo.R.layout.pay_layout;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Request code for the PayPal web page; onActivityResult opens the order list for it whatever
     * the result.
     */
    public final int PAYPAL_REQUEST_CODE=1002;

    /**
     * Handles the address row, the two shipping choices, the points box and the buy button.
     */
    @OnClick({com.us.evtavo.R.id.points,com.us.evtavo.R.id.address,com.us.evtavo.R.id.free_layout,com.us.evtavo.R.id.freeBox,com.us.evtavo.R.id.buy_btn,com.us.evtavo.R.id.express_layout,com.us.evtavo.R.id.expressBox})
    public void onClick(View v) {

        switch (v.getId()) {
            case com.us.evtavo.R.id.address:
                // Address selection returns under REQUEST_NEW_ADDRESS; flag 1 is passed to
                // ShopAddressActivity.
                startActivityForResult(new Intent(getActivity(), ShopAddressActivity.class).putExtra("flag", 1), REQUEST_NEW_ADDRESS);
                break;
            case com.us.evtavo.R.id.expressBox:
            // Express shipping costs 10 more than the base, e.g. a base of 5 gives freight 15; the
            // two boxes are kept exclusive by setting both here.
            case com.us.evtavo.R.id.express_layout:
                expressBox.setChecked(true);
                freeBox.setChecked(false);
                freight=baseFreight+10;
                freightPrice.setText(formatUsd(freight));
                refreshTotal();
                break;
            case com.us.evtavo.R.id.freeBox:
            // Standard shipping charges exactly the base rate, e.g. a base of 5 gives freight 5.
            case com.us.evtavo.R.id.free_layout:
                expressBox.setChecked(false);
                freeBox.setChecked(true);
                freight=baseFreight;
                freightPrice.setText(formatUsd(freight));
                refreshTotal();
                break;
            case com.us.evtavo.R.id.points:
                refreshTotal();
                break;
            // Buy needs a network and ignores rapid repeat taps; when the shipping header is
            // shown, a non-empty address text is also required before startPayment runs.
            case com.us.evtavo.R.id.buy_btn:
                if (!CommonUtils2.isNetworkAvailable(getContext())) {
                    showSnackErrorMessage(getString(com.fenrerix.video.R.string.Network_error));
                    return;
                } else {
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                }
                payType = 1;
                showCenterLoading(com.fenrerix.video.R.string.loading);
                if (head.getVisibility() == View.GONE) {
                    startPayment();
                } else {
                    if (!StringUtils2.isEmpty(address.getText().toString()))
                        startPayment();
                    else {
                        hideCenterLoading();
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.ship_choose_address));
                        return;
                    }
                }


                break;
        }
    }

    ShopAddress shopAddress;


    /**
     * Shows a sheet with card and PayPal options for a software order. The popup is built on first
     * use and shown again on later calls. Card opens CreditCardActivity with the order number and
     * payType 1, whose OK result completes the purchase; PayPal requests a pay link first.
     */
    private void showPayChoices(final String orderNo) {


        if (actionPopup == null) {
            actionPopup = ActionPopupWindow.builder()

                    .item1Str(getString(com.fenrerix.video.R.string.payment_by_bank_card))
                    .item1ClickListener(() -> {
                        payType = 0;
                        actionPopup.dismiss();
                        Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                        intent.putExtra("order_no", orderNo);
                        intent.putExtra("payType", 1);

                        startActivityForResult(intent, PAY_DIALOG_RESULT_CODE);

                    })
                    .item3Str(getString(com.fenrerix.video.R.string.payment_by_paypal))
                    .item3ClickListener(() -> {
                        payType = 2;
                        actionPopup.dismiss();
                        showCenterLoading(getString(com.fenrerix.video.R.string.pay_status_paying));
                        payWithPayPal(orderNo);
                    })
                    .bottomStr(getString(com.fenrerix.video.R.string.cancel))
                    .bottomColor(SkinUtils.getColor(com.fenrerix.video.R.color.themeColor))
                    .bottomClickListener(() -> actionPopup.dismiss())
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .with(getActivity())
                    .build();
        }
        // The loader shown on buy is closed once the sheet is up.
        actionPopup.show();
        hideCenterLoading();


    }


    /**
     * Fetches promotion banners before paying: an empty list or a failed request goes straight to
     * startPayment; otherwise a promotion popup opens, where position 0 opens the first banner's
     * link and any other position continues to payment.
     */
    private void loadPromotions() {

        showCenterLoading("");
        Observable<BaseResult<List<ShopBanner>>> observable = payApi.getDataApi().getBannerPage("10", null, "1", "4", "EvtaVo_Pro")
                .compose(this.bindToLifecycleRx1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        addSubscrebe(observable.subscribe(new ResponseSubscriber<BaseResult<List<ShopBanner>>>() {
            @Override
            protected void onSuccess(BaseResult<List<ShopBanner>> result) {

                List<ShopBanner> banners = result.getData();
                if (banners.isEmpty()) {
                    startPayment();
                    return;
                }

                PayPromotionPopupWindow promotionPopup = new PayPromotionPopupWindow(getActivity());
                promotionPopup.setOnClickListener(new PayPromotionPopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {
                            openBanner(banners.get(0));
                        } else {
                            startPayment();
                        }
                    }
                });

                promotionPopup.show();
            }


            @Override
            protected void onFailure(String message, int status) {
                super.onFailure(message, status);
                startPayment();
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
                hideCenterLoading();
            }
        }));
    }


    /**
     * Opens the banner link in the in-app web page; a banner with no link does nothing.
     */
    private void openBanner(final ShopBanner banner) {
        if (banner != null && !TextUtils.isEmpty(banner.getImg_link())) {

            CustomWEBActivity.startWeb(getContext(), banner.getImg_link(), "");
        }
    }

    /**
     * With an existing order number and T-code result, it goes straight to paying: the card screen
     * when the cart has no software, the T-code popup when is_tcode is 1, the card screen when it
     * is 2, and the card or PayPal sheet otherwise. Without them it creates a new order.
     */
    private void startPayment() {
        if (orderNo != null && orderBean != null) {
            if (softCount == 0) {
                Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                intent.putExtra("order_no", orderNo);
                intent.putExtra("payType", 1);

                startActivityForResult(intent, PAY_DIALOG_RESULT_CODE);
            } else {
                if (orderBean.getIs_tcode() == 1)
                    payWithTCode(orderNo);
                else if (orderBean.getIs_tcode() == 2) {
                    Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                    intent.putExtra("order_no", orderNo);
                    intent.putExtra("payType", 1);

                    startActivityForResult(intent, PAY_DIALOG_RESULT_CODE);

                } else
                    showPayChoices(orderNo);
            }
        } else {
            // Hardware-only carts skip the device T-code check; an empty cart, with no software
            // and no hardware, still goes through requestOrder.
            if (softCount == 0&&hardwareCount>0) {
                createOrder();
            }else
            requestOrder();
        }

    }


    /**
     * Checks the device's T-code status for serialNo; a zero code stores the result in orderBean
     * and continues to createOrder, and any other code closes the loader and shows the buy-failed
     * message.
     */
    public void requestOrder() {


        payRepository.checkDeviceTcode(serialNo).compose(this.<BaseResult<MessageBean>>bindToLifecycle())
                .subscribe(new ResponseSubscriber<BaseResult<MessageBean>>() {
                    @Override
                    protected void onSuccess(BaseResult<MessageBean> baseResult) {
                        if (baseResult.getCode() == 0) {
                            orderBean = baseResult.getData();

                            createOrder();

                        } else {

                            hideCenterLoading();
                            String msg = getString(com.fenrerix.video.R.string.buy_fail);
                            showSnackErrorMessage(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        hideCenterLoading();
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);

                    }


                });
    }

    /**
     * Posts the order with productInfo, the user's cc and token, serial, client type "1", app bit,
     * point discount, tax, freight, order type and app name. On code 0 the items leave the local
     * cart, orderNo is stored and the same routing as startPayment follows; codes 754 and 760 open
     * the order list; other codes show the server message or a generic failure.
     */
    private void createOrder() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("product_info", productInfo);
        maps.put("cc", AppApplication.getAuthBean().getCc());
        maps.put("token", (AppApplication.getAuthBean().getGoloToken()));
        maps.put("serialNo", serialNo);
        maps.put("client_type", "1");
        maps.put("apk_bit", DeviceUtils.getAppBit());
        // The discount is sent as an integer string, e.g. "5", or "0" when the box is unchecked;
        // tax uses float string form, e.g. 8.5 becomes "8.5".
        maps.put("point", ""+new BigDecimal(points.isChecked() ? pointValue : 0));
        maps.put("tax", tax+"");
        maps.put("freight", freight+"");

        maps.put("order_type", isRenew ? "1" : "0");
        maps.put("app_name", "EvtaVo_Pro");

        // The address is sent as Gson JSON of shopAddress only when the address view shows text,
        // which clearAddress empties.
        if (!StringUtils2.isEmpty(address.getText().toString()))
            maps.put("address", new Gson().toJson(shopAddress));

        payApi.submitPayment(maps)
                .compose(bindToLifecycleRx1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResult<Object>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showCenterLoading(getString(com.fenrerix.video.R.string.loading));
                    }

                    @Override
                    protected void onSuccess(BaseResult<Object> objectBaseResult) {
                        if (objectBaseResult != null) {
                            if (objectBaseResult.getCode() == 0) {
                                removeFromCart();

                                orderNo = (String) objectBaseResult.getData();
                                // orderBean is only read for carts with software, and those always
                                // reach createOrder through requestOrder, so hardware-only orders,
                                // where it is null, never reach that branch.
                                if (softCount == 0) {
                                   Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                                    intent.putExtra("order_no", (String) objectBaseResult.getData());
                                    intent.putExtra("payType", 1);
                                    startActivityForResult(intent, PAY_DIALOG_RESULT_CODE);
                                } else {
                                    if (orderBean.getIs_tcode() == 1)
                                        payWithTCode(orderNo);
                                    else if (orderBean.getIs_tcode() == 2) {
                                            Intent intent = new Intent(getActivity(), CreditCardActivity.class);
                                            intent.putExtra("order_no", (String) objectBaseResult.getData());
                                            intent.putExtra("payType", 1);
                                            startActivityForResult(intent, PAY_DIALOG_RESULT_CODE);

                                    } else
                                        showPayChoices(orderNo);


                                }


                            } else if (objectBaseResult.getCode() == 754) {
                                Intent intent = new Intent(getActivity(), NewOrderListActivity.class);
                                intent.putExtras(intent);
                                startActivity(intent);

                            } else if (objectBaseResult.getCode() == 760) {
                                Intent intent = new Intent(getActivity(), NewOrderListActivity.class);
                                intent.putExtras(intent);
                                startActivity(intent);

                            }
                            else {
                                String msg = getString(com.fenrerix.video.R.string.buy_fail);
                                if (!StringUtils2.isEmpty(objectBaseResult.getMsg()))
                                    msg = objectBaseResult.getMsg();
                                showSnackErrorMessage(msg);

                            }
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.network_error));
                    }

                    @Override
                    protected void onFailure(String message, int status) {
                        super.onFailure(message, status);
                        if (message != null)
                            showSnackErrorMessage(message);


                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideCenterLoading();
                    }
                });

    }

    /**
     * Request codes: 1001 for the card screen, whose OK result completes the purchase, and 1003
     * for address selection.
     */
    private static final int PAY_DIALOG_RESULT_CODE = 1001;
    private static final int REQUEST_NEW_ADDRESS = 1003;

    /**
     * Requests a PayPal pay token for the order with the user's cc as language and opens it in
     * CustomWEBActivity under PAYPAL_REQUEST_CODE; an empty token closes the loader and opens
     * nothing.
     */
    private void payWithPayPal(final String orderNo) {
        final String language = AppApplication.getAuthBean().getCc();
        addSubscrebe(payRepository.payByPayPal(orderNo, language).subscribeWith(new ResponseSubscriber<PayInfo>() {
                    @Override
                    protected void onSuccess(PayInfo payInfo) {

                        hideCenterLoading();
                        String payUrl = payInfo.getPayToken();
                        if (!TextUtils.isEmpty(payUrl)) {
                            Intent intent = new Intent(getActivity(), CustomWEBActivity.class);
                            intent.putExtra("web_url", payUrl);
                            intent.putExtra("web_title", "PalPay");

                            intent.putExtra("web_status", 1);

                            startActivityForResult(intent, PAYPAL_REQUEST_CODE);
                        }
                    }


                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        showSnackErrorMessage(throwable.getMessage());
                        hideCenterLoading();
                    }

                    @Override
                    protected void onFailure(String message, int status) {
                        super.onFailure(message, status);
                        hideCenterLoading();
                        showSnackErrorMessage(message);

                    }
                })
        );
    }


    /**
     * Shows the T-code popup. Button 0 submits the entered code, or asks for one when it is empty;
     * button 1 opens orderBean's tcode URL when present; other buttons are ignored.
     */
    private void payWithTCode(final String orderNo) {
        final TCodePayPopupWindow popup = new TCodePayPopupWindow(getActivity());
        popup.show(new TCodePayPopupWindow.TCodePayCallback() {
            @Override
            public void onTCodePayCallback(int button, String code) {

                if (button == 0) {
                    if (StringUtils2.isEmpty(code)) {
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.please_enter_tcode));
                    } else {
                        submitTCode(orderNo, code);
                    }
                } else if (button == 1) {
                    if (orderBean != null && !TextUtils.isEmpty(orderBean.getTocde_url())) {
                        CustomWEBActivity.startWeb(getActivity(), new String[]{orderBean.getTocde_url()});
                    }
                }
            }
        });
    }

    /**
     * 提交TCode付款信息
     *
     * @param orderNo
     * @param tcode
     */
    private void submitTCode(final String orderNo, final String tcode) {
        // The value sent as the pay type is the app name, separate from the payType field.
        final String payType = "EvtaVo_Pro";
        final String language = AppApplication.getAuthBean().getCc();
        final String token = AppApplication.getAuthBean().getGoloToken();

        payRepository.payByTcodeMini(orderNo, tcode, payType, language, token)
                .compose(this.<MessageBean>bindToLifecycle())
                .subscribe(new ResponseSubscriber<MessageBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showCenterLoading(com.fenrerix.video.R.string.loading);
                    }

                    @Override
                    protected void onSuccess(MessageBean message) {
                        // Only code 0 shows success and completes the purchase; other codes in a
                        // successful response just end with the loader closed.
                        if (message.getCode() == 0) {
                            showSnackSuccessMessage(getString(com.fenrerix.video.R.string.pay_success));
                            completePurchase();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        showSnackSuccessMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        showSnackSuccessMessage(getString(com.fenrerix.video.R.string.pay_fail));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideCenterLoading();
                    }
                });

    }

    /**
     * Empties the address text, which blocks buying while the shipping header is shown, and hides
     * both shipping choices with their dividers.
     */
    public void clearAddress() {
        address.setText("");
        expressLayout.setVisibility(View.GONE);
        freeLayout.setVisibility(View.GONE);

        viewline1.setVisibility(View.GONE);
        viewline2.setVisibility(View.GONE);
    }

    /**
     * Renders shopAddress as three lines: "first,last", "phone,email", then an optional extra
     * street part followed by street, city, state, zip and country. A "United States" address
     * offers both shipping choices and charges the base or base plus 10 by the express box; any
     * other country hides them and charges base plus 10, e.g. base 5 gives 15.
     */
    public void showAddress() {
        String name = shopAddress.getFirst_name() + "," + shopAddress.getLast_name();
       StringBuilder addressBuilder= new StringBuilder();
             addressBuilder.append(name);
             addressBuilder.append("\n");
        addressBuilder.append(shopAddress.getPhone_number() + "," + shopAddress.getEmail());
        addressBuilder.append("\n");
            if (!StringUtils2.isEmpty(shopAddress.getStreet_address_add()))
            addressBuilder.append(shopAddress.getStreet_address_add()).append(",");
        StringBuilder append = addressBuilder.append(shopAddress.getStreet_address() + "," + shopAddress.getCity() + "," + shopAddress.getState() + "," + shopAddress.getZip_code() + "," + shopAddress.getCountry());
      SpannableString spannableString=new SpannableString(append.toString());
        ForegroundColorSpan span = new ForegroundColorSpan(getColor(com.fenrerix.video.R.color.black));
        // The span end is name.length()+1 so the bold black style also covers the newline after
        // the name.
        spannableString.setSpan(span, 0, name.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD),  0, name.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        address.setText(spannableString);
        // The country must be non-null and match "United States" exactly, including case.
        if (shopAddress.getCountry().equals("United States")) {
            freeLayout.setVisibility(View.VISIBLE);
            expressLayout.setVisibility(View.VISIBLE);
            viewline1.setVisibility(View.VISIBLE);
            viewline2.setVisibility(View.VISIBLE);
          freight=baseFreight;
          if(expressBox.isChecked()) freight=baseFreight+10;
          freightPrice.setText(formatUsd(freight));
            refreshTotal();
        } else {
            freeLayout.setVisibility(View.GONE);
            expressLayout.setVisibility(View.GONE);
            viewline1.setVisibility(View.GONE);
            viewline2.setVisibility(View.GONE);
            freight=baseFreight+10;
            freightPrice.setText(formatUsd(freight));
            refreshTotal();
        }

        // Repeats the shipping-row visibility set above through setFreeShippingVisible.
        if (shopAddress.getCountry().equals("United States")) {
            setFreeShippingVisible(true);
        } else {

            setFreeShippingVisible(false);

        }
    }

    /**
     * Shows or hides both shipping rows and their two dividers together.
     */
    public void setFreeShippingVisible(boolean show) {

        if (show) {
            freeLayout.setVisibility(View.VISIBLE);
            expressLayout.setVisibility(View.VISIBLE);
            viewline1.setVisibility(View.VISIBLE);
            viewline2.setVisibility(View.VISIBLE);
        } else {
            freeLayout.setVisibility(View.GONE);
            expressLayout.setVisibility(View.GONE);
            viewline1.setVisibility(View.GONE);
            viewline2.setVisibility(View.GONE);
        }

    }



    /**
     * Every returning screen first closes the loader, and code 1000 is ignored. A card result of
     * RESULT_OK completes the purchase; an address result of RESULT_OK reads the chosen
     * ShopAddress from the "data" extra and redraws it, while any other address result reloads the
     * list from the server; a PayPal return opens the order list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        hideCenterLoading();
        if (requestCode == 1000) {
            return;
        }
        if (requestCode == PAY_DIALOG_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            completePurchase();
        } else if (requestCode == REQUEST_NEW_ADDRESS && resultCode == Activity.RESULT_OK) {
            // data must be non-null on an OK address result, since its extra is read directly.
            shopAddress= (ShopAddress) data.getSerializableExtra("data");
            showAddress();
        } else if (requestCode == REQUEST_NEW_ADDRESS) {
            loadShopAddresses();
        } else if (requestCode == PAYPAL_REQUEST_CODE) {
            Intent intent = new Intent(getActivity(),NewOrderListActivity.class);
            intent.putExtras(intent);
            startActivity(intent);

        }
    }


}
