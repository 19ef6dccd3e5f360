/*
 * Shows a read-only detail screen for one order held in the static order field. initView reads
 * freight, tax and points from that order and calls fillOrderDetails to fill the status, payment,
 * address and price views, while initData gives the order's product list to the nested
 * CarIconAdapter. The static field must be set before the views are built; onCreate restores it
 * from the saved-state Bundle as JSON when it is null, and onSaveInstanceState writes it back. The
 * bottom button opens the phone dialer. A 1001 activity result with RESULT_OK runs
 * onPurchaseSuccess, which updates the local icon store, asks for a car reload, and finishes the
 * host activity with RESULT_OK.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.beans.OrderInfo;
import com.renvenix.diagnose.Common.AppInfoUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.google.gson.Gson;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.data.beans.ShopAddress;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.modules.home.mine.order.detail.MyOrderDetailMiniContract;
import com.evratix.thinksnsplus.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

public class OrderDetailFragment extends TSFragment<MyOrderDetailMiniContract.Presenter> implements MyOrderDetailMiniContract.View {
    /**
     * Shared by every instance and dereferenced without a null check in initView,
     * fillOrderDetails, initData and onPurchaseSuccess, so it must hold an order before the
     * fragment's views are created.
     */
    public static OrderInfo order = null;
    /**
     * Only attaches the Bundle as arguments; nothing shown reads them, since the order itself
     * comes from the static field.
     */
    public static OrderDetailFragment newInstance(Bundle data) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(data);
        return fragment;
    }
    boolean isFreeShipping = false;
    int payType = -1;
    /**
     * Items arrive as Object and convert casts each one to OrderInfo.ProductListBean, so
     * setNewData must be given a list of that type.
     */
    public class CarIconAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        /**
         * Read once, when the adapter is built in initData, while the fragment is attached; it is
         * used to look up mipmap resources by name for RESET packages.
         */
        String packageName = OrderDetailFragment.this.getContext().getPackageName();
        int layoutMode;
        public CarIconAdapter(int mode) {
            super(com.us.evtavo.R.layout.sure_order_car_list_item, new ArrayList());
            this.layoutMode = mode;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindProductItem(helper,(OrderInfo.ProductListBean) item);
        }
        /**
         * Product type 1 gets a text or bundled icon and a visible free_time view; every other
         * type loads icon_url with Glide. The name, checkbox and divider are set the same way for
         * both cases.
         */
        protected void bindProductItem(BaseViewHolder helper,OrderInfo.ProductListBean item){
            if(item.getProduct_type()==1) {
                helper.getView(com.us.evtavo.R.id.free_time).setVisibility(View.VISIBLE);
                // With no soft name, the icon is the first character of the package id in a white
                // gradient; substring(0, 1) needs a non-empty id.
                if (StringUtils2.isEmpty(item.getSoft_name())) {
                    helper.setText(com.us.evtavo.R.id.icon_name, SpannableStringUtil.getLinearGradientFontText(item.getSoft_package_id().substring(0, 1),
                            OrderDetailFragment.this.getColor(com.zenmeno.core.R.color.white), OrderDetailFragment.this.getColor(com.fenrerix.video.R.color.color_80ffffff)));
                    helper.setVisible(com.us.evtavo.R.id.icon_name,true);
                    helper.setVisible(com.us.evtavo.R.id.icon_img,false);
                } else {
                    if(item.getSoft_package_id().startsWith("RESET")){
                        helper.setVisible(com.us.evtavo.R.id.icon_name,false);
                        helper.setVisible(com.us.evtavo.R.id.icon_img,true);
                        // Lower-casing happens before the replace, so an id like "RESET_OIL_SF"
                        // becomes "reset_oil" and is then looked up as a mipmap of that name.
                        String mName = item.getSoft_package_id().toLowerCase().replace("_sf", "");
                        // getIdentifier returns 0 when no mipmap of that name exists in this
                        // package.
                        helper.setImageResource(com.us.evtavo.R.id.icon_img, mContext.getResources()
                                .getIdentifier(mName, "mipmap", packageName));
                    }else {
                        helper.setVisible(com.us.evtavo.R.id.icon_name,true);
                        helper.setVisible(com.us.evtavo.R.id.icon_img,false);
                        helper.setText(com.us.evtavo.R.id.icon_name, SpannableStringUtil.getLinearGradientFontText(item.getSoft_name().substring(0, 1),
                                OrderDetailFragment.this.getColor(com.zenmeno.core.R.color.white), OrderDetailFragment.this.getColor(com.fenrerix.video.R.color.color_80ffffff)));
                    }
                }
                // The row shows the unit pay_price; quantity is only applied in the totals
                // computed by fillOrderDetails and calculateTotal.
                SpannableStringUtil.setUpMoneyText((TextView) helper.getView(com.us.evtavo.R.id.price), item.getPay_price());
            }else {
                helper.getView(com.us.evtavo.R.id.free_time).setVisibility(View.INVISIBLE);
                helper.setVisible(com.us.evtavo.R.id.icon_name,false);
                // With BaseViewHolder.setGone, true leaves the view visible and false sets it to
                // GONE, so here the image view stays shown for the Glide load.
                helper.setGone(com.us.evtavo.R.id.icon_img,true);
                SpannableStringUtil.setUpMoneyText((TextView) helper.getView(com.us.evtavo.R.id.price), item.getPay_price());
                Glide.with(OrderDetailFragment.this).load(item.getIcon_url()).into((ImageView) helper.getView(com.us.evtavo.R.id.icon_img));
            }
            // The name falls back to the package id with "_SF" removed, e.g. "ABS_SF" becomes
            // "ABS".
            helper.setText(com.zenmeno.core.R.id.name,StringUtils2.isEmpty(item.getSoft_name())?
                    item.getSoft_package_id().replace("_SF","") : item.getSoft_name());
            // Overrides the free_time visibility set above: the view is shown when layoutMode is
            // not 1 and removed when it is 1.
            helper.setGone(com.us.evtavo.R.id.free_time,layoutMode!=1);
            helper.setGone(com.us.evtavo.R.id.seleteBox,false);
            // The divider is hidden only on the row whose position plus one equals the item count,
            // which is the last row.
            if(getData().size()==helper.getLayoutPosition()+1){
                helper.setGone(com.us.evtavo.R.id.view,false);
            }
        }
    }
    /**
     * ButterKnife binds each of the following fields by id from the inflated body layout,
     * order_pay_layout.
     */
    @BindView(com.fenrerix.video.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.us.evtavo.R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(skin.support.R.id.top)
    RelativeLayout top;
    @BindView(com.us.evtavo.R.id.price)
    TextView price;
    @BindView(com.us.evtavo.R.id.tax_price)
    TextView taxPrice;
    @BindView(com.us.evtavo.R.id.point_price)
    TextView point_price;
    @BindView(com.us.evtavo.R.id.orig_price)
    TextView origPrice;
    @BindView(com.us.evtavo.R.id.freight_price)
    TextView freightPrice;
    @BindView(com.us.evtavo.R.id.vehicle_purchase_total)
    TextView vehiclePurchaseTotal;
    @BindView(com.us.evtavo.R.id.buy_btn)
    AppCompatButton buyBtn;
    @BindView(com.us.evtavo.R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(com.us.evtavo.R.id.orig_text)
    TextView origText;
    @BindView(com.us.evtavo.R.id.free_layout)
    RelativeLayout freeLayout;
    @BindView(com.us.evtavo.R.id.price_text)
    TextView priceText;
    @BindView(com.us.evtavo.R.id.tax_text)
    TextView taxText;
    @BindView(com.us.evtavo.R.id.freight_text)
    TextView freightText;
    @BindView(com.us.evtavo.R.id.head)
    LinearLayout head;
    @BindView(com.us.evtavo.R.id.express_layout)
    RelativeLayout expressLayout;
    @BindView(com.us.evtavo.R.id.enter)
    ImageView enter;
    @BindView(com.us.evtavo.R.id.address)
    TextView address;
    @BindView(com.us.evtavo.R.id.total_layout)
    ConstraintLayout totalLayout;
    @BindView(com.us.evtavo.R.id.total_tag)
    TextView totalTag;
    @BindView(com.us.evtavo.R.id.points)
    CheckBox points;
    @BindView(com.us.evtavo.R.id.freeBox)
    CheckBox freeBox;
    @BindView(com.us.evtavo.R.id.expressBox)
    CheckBox expressBox;
    @BindView(com.us.evtavo.R.id.viewline1)
    View viewline1;
    @BindView(com.us.evtavo.R.id.viewline2)
    View viewline2;

    @BindView(com.us.evtavo.R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(com.us.evtavo.R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(com.us.evtavo.R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(com.us.evtavo.R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(com.us.evtavo.R.id.tv_order_state_text)
    TextView tvOrderStateText;
    @BindView(com.us.evtavo.R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(com.us.evtavo.R.id.tv_serialNo)
    TextView tvSerialNo;
    @BindView(com.us.evtavo.R.id.tv_paytype_tag)
    TextView tvPaytypeTag;
    @BindView(com.us.evtavo.R.id.tv_pay_time_tag)
    TextView tvPayTimeTag;
    @BindView(com.us.evtavo.R.id.tv_order_time_tag)
    TextView tvOrderTimeTag;
    @BindView(com.us.evtavo.R.id.tv_order_no_tag)
    TextView tvOrderNoTag;
    @BindView(com.us.evtavo.R.id.text1)
    TextView text1;
    @BindView(skin.support.R.id.text)
    TextView text;

    /**
     * Parsed from order.getTax() in initView, 0 when empty; shown as a money amount in the tax row
     * and multiplied with freightFee in calculateTotal.
     */
    private double taxRate=0;
    private double freightFee;
    /**
     * Taken from order.getPay_jifen(); shown as money and, in calculateTotal, subtracted only
     * while the points checkbox is checked.
     */
    private int pointsUsed;
    /**
     * Read from preferences in initData; it keys the icon lookups and the car reload in
     * onPurchaseSuccess.
     */
    String serialNo;

    /**
     * initView relabels the button as customer_online. ACTION_DIAL only opens the dialer with the
     * number filled in and leaves the user to place the call.
     */
    @OnClick(com.us.evtavo.R.id.buy_btn)
    public void onClick(final View view) {
        int mId = view.getId();
        if (mId == com.us.evtavo.R.id.buy_btn) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:5550100");
            intent.setData(data);
            // startActivity throws ActivityNotFoundException when no app handles ACTION_DIAL.
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the switch, so the loading dialog is closed for every request code,
        // including 1000, which needs no further handling.
        hideCenterLoading();
        switch (requestCode) {
            case 1000:
                break;
            case 1001:
                // a successful result for this request completes the purchase
                if (resultCode == Activity.RESULT_OK) {
                    onPurchaseSuccess();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.order);
    }

    public void onPurchaseSuccess() {
        // Disabled first, so the button cannot be pressed again while the purchase state is
        // written.
        buyBtn.setEnabled(false);
        if (order.getProduct_list() != null) {
            // Each type-1 product is matched in CarIconManager by serial number and its package id
            // without "_SF"; it is marked purchased with today as server time and an end date one
            // year later. Products with no stored icon are skipped.
            for (int i = 0; i < order.getProduct_list().size(); i++) {
                OrderInfo.ProductListBean item = order.getProduct_list().get(i);
                if (item.getProduct_type() == 1) {
                    CarIcon carIcon = CarIconManager.getInstance(mActivity)
                            .getCarIcon(serialNo, item.getSoft_package_id()
                                    .replace("_SF", ""));
                    if (carIcon != null) {
                        carIcon.setIsPurchased("1");
                        carIcon.setServerTime(TimeUtils.getCurTimeYMD());
                        carIcon.setFreeUseEndTime(TimeUtils.getTimeAddOneYear());
                        CarIconManager.getInstance(mActivity).updateCarIcon(carIcon);
                    }
                }
            }
        }
        // The preference flag and the car reload for this serial number make the purchase visible
        // to code that reads the icon list.
        PreferenceHelper.getInstance(mActivity).putBoolean("IconNeedRefresh", true);
        SoftDataManager.getInstance().loadAndPostCars(serialNo);
        hideCenterLoading();
        // Removes the software detail and pay screens from ActivityHandler, then returns RESULT_OK
        // to whoever started the host activity and finishes it.
        ActivityHandler.getInstance().removeActivity(SoftDetailActivity.class);
        ActivityHandler.getInstance().removeActivity(PayActivity.class);
        showSnackSuccessMessage(getString(com.fenrerix.video.R.string.pay_status_success));
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
    @Override
    protected boolean needCenterLoadingDialog() {
        // Enables the center loading dialog that onActivityResult and onPurchaseSuccess close with
        // hideCenterLoading.
        return true;
    }
    @Inject
    RemoteRepository orderRepository;

    @Override
    protected void initView(View rootView) {
        // These views start hidden; fillOrderDetails shows head again when the order has a product
        // of type 2.
        totalTag.setVisibility(View.GONE);
        head.setVisibility(View.GONE);
        enter.setVisibility(View.GONE);
        setupRecyclerView(mRecyclerView);
        top.setVisibility(View.VISIBLE);
        orderLayout.setVisibility(View.VISIBLE);
        // The points box only shows state and cannot be toggled.
        points.setClickable(false);
        // Empty strings become "0" before parsing, so "" gives 0.0 and "4.5" gives 4.5; a
        // non-numeric value makes Double.parseDouble throw. These fields must be set before
        // fillOrderDetails, which formats them.
        freightFee = Double.parseDouble(StringUtils2.isEmpty(order.getFreight())?"0":order.getFreight());
        taxRate = Double.parseDouble(StringUtils2.isEmpty(order.getTax())?"0":order.getTax());
        pointsUsed = order.getPay_jifen();
        fillOrderDetails();
        buyBtn.setText(getString(com.fenrerix.video.R.string.customer_online));
    }
    public void fillOrderDetails(){
        // The first product of type 2 shows the address header, the original-price label and the
        // freight label; the loop stops at that match.
        for (int i = 0; i < order.getProduct_list().size(); i++) {
            OrderInfo.ProductListBean product = order.getProduct_list().get(i);
            if(product.getProduct_type()==2){
                head.setVisibility(View.VISIBLE);
                origText.setVisibility(View.VISIBLE);
                freightText.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Status 0 shows unpaid, 1 shows success, and any other value shows the failed text with
        // the unpaid icon.
        if (order.getStatus() == 0) {
            ivOrderState.setImageResource(com.us.evtavo.R.mipmap.order_unpaid);
            tvOrderStateText.setText(com.fenrerix.video.R.string.order_state_unpaid);
        } else if (order.getStatus() == 1) {
            ivOrderState.setImageResource(com.us.evtavo.R.mipmap.order_success);
            tvOrderStateText.setText(com.fenrerix.video.R.string.order_state_suc);
        } else {
            ivOrderState.setImageResource(com.us.evtavo.R.mipmap.order_unpaid);
            tvOrderStateText.setText(com.fenrerix.video.R.string.order_state_fail);
        }
        if (null != order.getProduct_list() && order.getProduct_list().size() > 0) {
            // The serial number comes from the first product only and is "--" when it is null.
            tvSerialNo.setText(order.getProduct_list().get(0).getSerial_no() != null ? order.getProduct_list().get(0).getSerial_no() + "" : "--");
        }
        tvOrderNo.setText(order.getOrder_no());
        if (!TextUtils.isEmpty(order.getOrder_no())) {
            tvOrderNo.setText(order.getOrder_no());
            tvOrderTime.setText(AppInfoUtils.formatTime(order.getCreate_time() + ""));
        } else {
            tvOrderNo.setText("--");
            tvOrderTime.setText("--");
        }
        // Payment type and time are filled only for status 1. Pay types other than 1 and 2 leave
        // the payment type text unchanged.
        if (order.getStatus()==1) {
            if (order.getPay_type()==1) {
                tvPaytype.setText(com.fenrerix.video.R.string.payment_by_credit);
            } else if (order.getPay_type()==2) {
                tvPaytype.setText(com.fenrerix.video.R.string.payment_by_paypal);
            }
            if (!TextUtils.isEmpty(order.getUpdate_time()+"")) {
                tvPayTime.setText(AppInfoUtils.formatTime(order.getUpdate_time() + ""));
            }
        } else {
            tvPaytype.setText("--");
            tvPayTime.setText("--");
        }
        // Tax and points are rounded to two decimals by formatMoney before display.
        SpannableStringUtil.setUpMoneyText(taxPrice, formatMoney(taxRate));
        SpannableStringUtil.setUpMoneyText(point_price, formatMoney(pointsUsed));
        // Depends on the type-2 check above having made freightText visible, so freight is shown
        // only for such orders.
        if(freightText.getVisibility()==View.VISIBLE){
            SpannableStringUtil.setUpMoneyText(freightPrice, formatMoney(freightFee));
        }
        // The address is stored as JSON in the order and is parsed into ShopAddress only when the
        // header is visible.
        if(head.getVisibility()==View.VISIBLE){
            Gson gson = new Gson();
            ShopAddress shopAddress = gson.fromJson(order.getAddress(), ShopAddress.class);
            address.setText(formatAddress(shopAddress));
        }
        BigDecimal total = new BigDecimal("0.0");
        BigDecimal price2 = new BigDecimal("0.0");
        if (order != null && order.getProduct_list() != null) {
            for (int i = 0; i < order.getProduct_list().size(); i++) {
                OrderInfo.ProductListBean product = order.getProduct_list().get(i);
                // A quantity of 0 counts as 1. pay_price and diag_price are parsed as doubles and
                // each is combined with the quantity through BigDecimalUtil.mulInt.
                int num = product.getNum() == 0 ? 1 : product.getNum();
                total = total.add(BigDecimalUtil.mulInt(Double.parseDouble(product.getPay_price()), num));
                price2 = price2.add(BigDecimalUtil.mulInt(Double.parseDouble(product.getDiag_price()), num));
            }
        }
        // setFlags replaces all paint flags, so afterwards only strike-through and anti-aliasing
        // remain on the original-price text.
        origPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        SpannableStringUtil.setUpMoneyText(origPrice, price2 + "");
        SpannableStringUtil.setUpMoneyText(price, total + "");
        // The order total comes from the order's own pay_price, not from the sum computed above.
        SpannableStringUtil.setUpMoneyText(vehiclePurchaseTotal, order.getPay_price());
    }

    /**
     * Builds three lines: "first,last", "phone,email", then the optional extra street line
     * followed by street, city, state, zip and country. The ShopAddress must not be null, and null
     * fields appear as "null" through string concatenation.
     */
    public String formatAddress(ShopAddress shopAddress){
        StringBuilder builder = new StringBuilder();
        builder.append(shopAddress.getFirst_name() + "," + shopAddress.getLast_name());
        builder.append("\n");
        builder.append(shopAddress.getPhone_number() + "," + shopAddress.getEmail());
        builder.append("\n");
        if(!StringUtils2.isEmpty(shopAddress.getStreet_address_add())){
            builder.append(shopAddress.getStreet_address_add()).append(",");
        }
        builder.append(shopAddress.getStreet_address()
                + "," + shopAddress.getCity() + ","
                + shopAddress.getState() + "," + shopAddress.getZip_code() + "," + shopAddress.getCountry());
        return builder.toString();
    }
    @Override
    protected void initData() {
        // serialNo is read here, before onPurchaseSuccess can use it.
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        // The adapter is created here, not in initView, because its mode depends on
        // order.getIs_soft_pack().
        CarIconAdapter mAdapter = new CarIconAdapter(order.getIs_soft_pack());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(order.getProduct_list());
    }

    /**
     * Uses the same product sum as fillOrderDetails, writing "$" plus the paid total, e.g.
     * "$19.9". It shows the original price only when the list-price sum is higher, and it returns
     * the product total alone, without tax, freight or points.
     */
    public double calculateTotal() {
        BigDecimal total = new BigDecimal("0.0");
        BigDecimal price2 = new BigDecimal("0.0");
        if (order != null && order.getProduct_list() != null) {
            for (int i = 0; i < order.getProduct_list().size(); i++) {
                OrderInfo.ProductListBean product = order.getProduct_list().get(i);
                int num = product.getNum() == 0 ? 1 : product.getNum();
                total = total.add(BigDecimalUtil.mulInt(Double.parseDouble(product.getPay_price()),num));
                price2 = price2.add(BigDecimalUtil.mulInt(Double.parseDouble(product.getDiag_price()),num));
            }
        }
        price.setText("$" + total.doubleValue());
        if (price2.doubleValue() > total.doubleValue()) {
            origText.setVisibility(View.VISIBLE);
            origPrice.setText("$" + price2.doubleValue());
        }
        BigDecimal tempTotal = total.add(BigDecimalUtil.mul(taxRate, freightFee));
        if (tempTotal.doubleValue()!=0) {
            tempTotal = tempTotal
                    .subtract(new BigDecimal(points.isChecked()?pointsUsed:0));
        }
        return total.doubleValue();
    }

    /**
     * These presenter callbacks do nothing, so this screen shows only data from the static order.
     */
    @Override
    public void setPayToken(PayInfo payInfo) {

    }

    @Override
    public void setPayPalURL(String url) {

    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {

    }

    @Override
    public void loadAllError() {

    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return com.us.evtavo.R.layout.order_pay_layout;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    public void setExpressVisible(boolean visible) {
        // The free and express rows and both separators are toggled together, using GONE, which
        // takes them out of the layout.
        if (visible) {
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
    private void setupRecyclerView(RecyclerView mRecyclerView) {
        // Auto-measure with a non-fixed size lets the list's height follow its item count.
        // Disabling nested scrolling stops the list from taking part in nested scrolling with a
        // scrolling parent.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores only when the field is null, so an order already set by the caller wins over
        // the saved copy. This is done before super.onCreate runs.
        if (order == null && savedInstanceState != null && savedInstanceState.containsKey("order")) {
            order = new Gson().fromJson(savedInstanceState.getString("order"), OrderInfo.class);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The order is saved as JSON under "order", the key onCreate reads; a null order saves
        // nothing.
        if (order != null) {
            outState.putString("order", new Gson().toJson(order));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, then HALF_UP rounding to two places is
     * applied and the result is converted to float. Trailing zeros disappear: 3.456 gives "3.46"
     * and 5 gives "5.0"; floats of 10^7 and above print in exponent form, such as "1.0E7".
     */
    public static String formatMoney(double d) {
        BigDecimal bg = new BigDecimal(d);
        float f = bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        return String.valueOf(f);
    }

}
