/*
 * Software product detail screen. It loads a package's description from the cloud shop API, fills
 * the header, price and purchase button, and lists ratings and comments in one RecyclerView whose
 * header view holds the banner and the text sections. initView reads the CarIcon and renew flag
 * from the arguments. initData syncs the cart badge from the local ShoppingCarDao and starts
 * loadSoftInfo, whose result decides the buy-button label; onClick later reads that label back to
 * choose between launching diagnosis and the payment, promotion or renewal flows. Free-claim
 * requests mark the local car icons purchased and, after 1500 ms, hand off to downloadSoft, whose
 * listener finishes the activity. The header views exist only after setCommentData first builds
 * the adapter, so bindSoftInfo must run after it.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.data.beans.AdBean;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.SoftComment;
import com.renvenix.data.beans.SoftDocument;
import com.renvenix.data.beans.TcarSoftInfo;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.activity.member.MemberActivity;
import com.renvenix.diagnose.activity.shop.comment.ShopCommentListActivity;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.dao.ShoppingCarDTO;
import com.renvenix.diagnose.module.dao.ShoppingCarDao;
import com.renvenix.diagnose.module.diagnose.model.CarIconData;
import com.renvenix.diagnose.module.diagnose.model.ConfAllowSoftResult;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnose.Activity.diagnose.view.MarqueeScrollView;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.google.gson.Gson;
import com.us.evtavo.R;
import com.willy.ratingbar.BaseRatingBar;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.FastClickUtil;
import com.renvenix.framework.utils.language.LanguageUtils;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.baseproject.widget.textview.SpanTextViewWithEllipsize;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.Avatar;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.gallery.preview.ImagePreviewActivity;
import com.evratix.thinksnsplus.modules.home.mine.order.NewOrderListActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.AutoDownloadManager;
import com.evratix.thinksnsplus.utils.DemoTpmsUtils;
import com.evratix.thinksnsplus.utils.Diag2RenewUtil;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.NetWorkUtils;
import com.evratix.thinksnsplus.utils.SafeRenewUtil;
import com.evratix.thinksnsplus.widget.popwindow.PayPromotionPopupWindow;

import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import com.renvenix.diagnose.module.dao.DaoManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.diag.datastream.DeviceTypeUtils;
import app.diag.datastream.LocationPermissionHelper;
import app.devicelist.DiagLauncher;
import app.devicelist.FragmentInjectorComponent;
import app.diagnose.manager.DiagnoseManager;
import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import diagnose.cloud.CloudRepository;
import app.diagnose.util.ScannerUtils;
import app.diag.soft.SoftDataManager;
import com.evratix.thinksnsplus.data.source.PayRepository;
import app.di.component.BaseSubscriber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoftDetailFragment2 extends TSFragment {
    /**
     * Sent to the pay screen as "is_renew". It starts from the "is_renew" argument, and initView
     * forces it to true when the car icon is expired.
     */
    public boolean isRenew = false;

    @Inject
    public PayRepository presenter;

    /**
     * Cloud shop API used by every network request here. It is injected at the start of initView,
     * so it is null before the view is built.
     */
    @Inject
    public CloudRepository shopApi;

    @BindView(R.id.fragment_diagnose_title)
    public TextView title; // title
    @BindView(com.us.thinkcarpro.R.id.buy_btn)
    public Button buyBtn;

    @BindView(R.id.add_cart)
    public AppCompatImageButton addCart;
    @BindView(R.id.bage_view)
    public TextView bagView;

    @BindView(R.id.emptyView)
    public EmptyView mEmptyView;
    @BindView(com.zenmeno.core.R.id.vp_fragment)
    public RecyclerView mRecyclerView;
    /**
     * Looked up inside the comment header in setupCommentHeader, so it is null until the comment
     * adapter is first created.
     */
    private TextView servicePolicyView;

    private MessageBean message;

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    // 5 表示加载完成，其余状态显示空视图
    public void onStateChanged(int state) {
        // Only state 5 hides the empty view. Every other state, including 2 while loading and 1
        // after a request error, leaves it visible and is passed on to setErrorType.
        if (state == 5) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        mEmptyView.setErrorType(state);
        //错误状态时可点击
        mEmptyView.setNeedClickLoadState(true);
        // Tapping the empty view reruns the whole loadSoftInfo request. The listener is replaced
        // on each call, so only one is kept.
        mEmptyView.setOnClickListener(view -> loadSoftInfo());
    }

    @BindView(R.id.name)
    public MarqueeScrollView name;

    @BindView(R.id.icon_name)
    public TextView iconName;

    @BindView(R.id.text_bg)
    public TextView textBg;

    @BindView(R.id.ratingnum)
    public TextView ratingnum;

    @BindView(R.id.simpleRatingBar)
    public BaseRatingBar simpleRatingBar;


    @BindView(R.id.version_code)
    public TextView versionCode;
    @BindView(com.us.thinkcarpro.R.id.tv_bottom_price)
    public TextView tv_bottom_price;

    /**
     * These three text sections live in the comment header view and are assigned in
     * setupCommentHeader, not bound by ButterKnife.
     */
    public SpanTextViewWithEllipsize introductionView;

    public SpanTextViewWithEllipsize attentionView;

    public SpanTextViewWithEllipsize updateView;

    /**
     * Copied from carIcon's purchase flag in loadSoftInfo's registered branch. CommentAdapter
     * shows the evaluation button on the first row only when this equals 1, so it stays hidden in
     * preview, where the value remains 0.
     */
    private int purchaseState = 0;
    /**
     * Average score parsed from the comment response. A value of 0 hides the rating bar and makes
     * the rows show the no-score text.
     */
    private float ratingAverage = 0;
    /**
     * Total comment count reported by the server. Every row shows it in tv_rating_count,
     * regardless of how many rows are loaded.
     */
    private int commentCount = 0;

    @BindView(R.id.forever_free_layout)
    public RelativeLayout foreverFreeLayout;

    @BindView(R.id.free_layout)
    public RelativeLayout freeLayout;



    @BindView(R.id.free_btn)
    public Button freeBtn;

    @BindView(R.id.ever_freeText)
    public TextView everFreeText;

    @BindView(R.id.freeText)
    public TextView freeText;

    @BindView(R.id.free_ever_btn)
    public AppCompatButton freeEverBtn;

    @BindView(R.id.v_status_bar)
    public View v_status_bar;

    @BindView(R.id.line)
    public View line;

    @BindView(R.id.free_bg)
    public View freeBg;

    @BindView(R.id.price_top)
    public TextView price_top;

    @BindView(R.id.shop_car)
    public ImageView shopCar;

    @BindView(R.id.free_layout_bg)
    public View freeBgView;

    @BindView(R.id.line_1)
    public View line1;

    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;

    @BindView(R.id.tv_pb_time)
    public TextView tvPbTime;

    @Override
    public int getBodyLayoutId() {
        return R.layout.soft_detail_layout_2;
    }

    /**
     * Assigned in initData and read again in onResume and addToCart, so it is null for any call
     * made before initData.
     */
    public ShoppingCarDao shoppingCarDao;

    @Override
    public void initView(View rootView) {
        // Injection must run first so that shopApi exists before initData calls loadSoftInfo.
        FragmentInjectorComponent.builder().
                appComponent(AppApplication.AppComponentHolder.getAppComponent()).build()
                .injectSoftDetailFragment2(this);
        // An empty serial number switches loadSoftInfo to its preview branch and makes the buy and
        // cart buttons open the registration dialog instead.
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        setupRecycler(mRecyclerView);
        // The argument only sets the default; an expired icon below overrides it to true and also
        // hides the cart button.
        isRenew = getArguments().getBoolean("is_renew", false);
        // The "car" argument must carry a serialized CarIcon. softId is copied from it for the
        // cart lookups in initData and onResume.
        carIcon = (CarIcon) getArguments().getSerializable("car");
        if (carIcon != null) {
            softId = carIcon.getSoftId();
        }
        if (carIcon.isExpired()) {
            isRenew = true;
            addCart.setVisibility(View.GONE);
        }
        setDefStatusBar(v_status_bar);
    }
    public String serialNo;

    @Override
    public void initData() {
        super.initData();
        shoppingCarDao = DaoManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao();
        // The cart button shows the minus image when this serial/soft pair is already in the cart
        // and the plus image otherwise, matching the toggle in addToCart.
        if (shoppingCarDao.existsBySerialNoAndSoftId(serialNo, softId)) {
            addCart.setImageResource(com.fenrerix.video.R.mipmap.minus_cart_icon_new);
        } else {
            addCart.setImageResource(com.fenrerix.video.R.mipmap.add_cart_icon_new);
        }

        // The badge shows the number of cart rows for this serial and the current user, and is
        // hidden when there are none. addToCart and onResume apply the same rule.
        if (shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() > 0) {
            bagView.setText("" + shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size());
            bagView.setVisibility(View.VISIBLE);
        } else {
            bagView.setVisibility(View.GONE);
        }

        // Starts the product request; the empty view, header and comments are filled from its
        // callback.
        loadSoftInfo();


    }
    private String softId;
    private CarIcon carIcon;

    private void loadSoftInfo() {
        Observable.fromCallable(SoftDetailFragment2::emptyLatestDiagSoftsResponse);

        // Requests the product by carIcon's related page id and the app language id. It subscribes
        // on the io scheduler and delivers on the main thread because the callback updates views,
        // and the stream is tied to the fragment lifecycle through bindToLifecycle.
        shopApi.getCloudApi().getProductByPackage(carIcon.getRelSoftPageId(), AndroidToLan.getLanId(), "1")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<TcarSoftInfo>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        addSubscrebe(d);
                        // The empty view stays in state 2 until a result or an error arrives.
                        onStateChanged(2);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResult<TcarSoftInfo> tcarSoftInfoBaseResult) {
                        // Without a serial number the page is a preview. It shows the server data
                        // with the icon's price and returns before any of the purchase-state
                        // handling below.
                        if (StringUtils2.isEmpty(serialNo)) {
                            if (tcarSoftInfoBaseResult != null && tcarSoftInfoBaseResult.getData() != null) {

                                TcarSoftInfo data = tcarSoftInfoBaseResult.getData();
                                // Server package ids can carry a "_SF" suffix, which is stripped
                                // so comments and names use the plain id; for example "BENZ_SF"
                                // becomes "BENZ".
                                data.setSoft_package_id(data.getSoft_package_id().replace("_SF", ""));
                                // BENZ and VW are shown under their full brand names. The data
                                // object itself is renamed before setSoftName reads it.
                                if (data.getSoft_name().equals("BENZ"))
                                    data.setSoft_name("MERCEDES");


                                if (data.getSoft_name().equals("VW"))
                                    data.setSoft_name("VOLKSWAGEN");
                                setSoftName(data.getSoft_name(), data.getSoft_package_id());

                                // In preview the button keeps the purchase label, and pressing it
                                // opens the registration dialog because serialNo is empty.
                                buyBtn.setText(com.fenrerix.video.R.string.purchase);
                                SpannableStringUtil.setUpMoneyText(price_top, carIcon.getPrice(),15,19);
                                SpannableStringUtil.setUpMoneyText(tv_bottom_price, carIcon.getPrice(),15,19);


                                versionCode.setText(data.getVersion_no() + " | " +
                                        DiagnoseUtils.formatFileSize(data.getFile_size()));

                                // setPurchased(1) only changes the bean passed to bindSoftInfo.
                                // purchaseState is not touched on this path.
                                tcarSoftInfoBaseResult.getData().setPurchased(1);
                                loadComments(tcarSoftInfoBaseResult.getData().getSoft_package_id());
                                // Passing null builds the adapter and its header on first use and
                                // clears the rows. This must happen before bindSoftInfo, which
                                // writes into those header views.
                                setCommentData(false, null);
                                bindSoftInfo(tcarSoftInfoBaseResult.getData());
                                onStateChanged(5);
                            }
                            return;
                        }
                        // Registered path. selectedSoft is built from the CarIcon rather than the
                        // server data, so addToCart and the buy flow have a soft even when the
                        // response carries no data.
                        X431PadDtoSoft soft = new X431PadDtoSoft();
                        soft.setPrice(Double.valueOf(carIcon.getPrice()));
                        selectedSoft = soft;
                        soft.setSoftPackageID(carIcon.getSoftPackageId().replace("_SF", ""));
                        soft.setSoftName(carIcon.getName());
                        soft.setVersionNo(carIcon.getVersionNo());
                        soft.setFileSize(carIcon.getFileSize());
                        soft.setSoftId(carIcon.getSoftId());
                        soft.setSku(carIcon.getSku());

                        // The header name is set from the icon first, then set again further down
                        // with the server package id when the server data includes a name.
                        setSoftName(carIcon.getName(), carIcon.getSoftPackageId());

                        if (soft.getSoftName().equals("BENZ"))
                            soft.setSoftName("MERCEDES");

                        if (soft.getSoftName().equals("VW"))
                            soft.setSoftName("VOLKSWAGEN");

                        // Without server data, both price labels come from soft.getPrice(). When
                        // that is zero or less, the bottom label shows "0.00" while the top one
                        // still shows the raw value, for example "0.0".
                        if (tcarSoftInfoBaseResult == null || tcarSoftInfoBaseResult.getData() == null) {
                            if (soft.getPrice() > 0) {
                                buyBtn.setText(com.fenrerix.video.R.string.purchase);
                                SpannableStringUtil.setUpMoneyText(price_top, String.valueOf(soft.getPrice()),16,20);
                                SpannableStringUtil.setUpMoneyText(tv_bottom_price, String.valueOf(soft.getPrice()),16,20);

                            } else {
                                buyBtn.setText(com.fenrerix.video.R.string.purchase);
                                SpannableStringUtil.setUpMoneyText(price_top, String.valueOf(soft.getPrice()),16,20);
                                SpannableStringUtil.setUpMoneyText(tv_bottom_price, "0.00",16,20);

                            }
                        } else {
                            TcarSoftInfo data = tcarSoftInfoBaseResult.getData();
                            data.setSoft_package_id(data.getSoft_package_id().replace("_SF", ""));

                            buyBtn.setText(com.fenrerix.video.R.string.purchase);
                            SpannableStringUtil.setUpMoneyText(price_top, carIcon.getPrice(),16,20);
                            SpannableStringUtil.setUpMoneyText(tv_bottom_price, carIcon.getPrice(),16,20);

                            // A server pay_price replaces selectedSoft's price after the labels
                            // are drawn. The labels keep carIcon's price, but addToCart's zero
                            // check and total use pay_price.
                            if (tcarSoftInfoBaseResult.getData().getPay_price() != null) {
                                soft.setPrice(Double.parseDouble(tcarSoftInfoBaseResult.getData().getPay_price()));
                            }

                        }

                        versionCode.setText(
                                carIcon.getVersionNo() + " | " +
                                        DiagnoseUtils.formatFileSize(carIcon.getFileSize()));

                        // The label blocks cover separate cases: a purchased, unexpired icon reads
                        // diagnose; an expired, free, purchased icon reads free; an expired paid
                        // icon reads renew; anything else keeps purchase. In diagnose mode the
                        // cart and all price views are also hidden, and onClick compares against
                        // this label.
                        if (StringUtils2.isEmpty(carIcon.getIsPurchased()) == false) {
                            if (carIcon.getIsPurchased().equals("1") && carIcon.isExpired() == false) {
                                addCart.setVisibility(View.GONE);
                                buyBtn.setText(com.fenrerix.video.R.string.diagnose);
                                price_top.setVisibility(View.GONE);
                                tv_bottom_price.setVisibility(View.GONE);
                                tvPbTime.setVisibility(View.GONE);
                            }
                        }



                        if (carIcon.getIsFree() == 1 && carIcon.isExpired() && StringUtils2.isEmpty(carIcon.getIsPurchased()) == false) {
                            if (carIcon.getIsPurchased().equals("1")) {
                                buyBtn.setText(com.fenrerix.video.R.string.free);
                            }
                        }

                        if (carIcon.isExpired() && carIcon.getIsFree() != 1) {
                            buyBtn.setText(com.fenrerix.video.R.string.soft_renew);
                            // Type 7 devices also get the renewal dialog as soon as an expired
                            // paid page loads.
                            if (DeviceTypeUtils.isType7Device()){
                               Diag2RenewUtil.showDiag2RenewDialog(mActivity);
                            }
                        }
                        selectedSoft = soft;

                        // State 5 hides the empty view before the optional free-slot and comment
                        // requests start.
                        onStateChanged(5);

                        // Only registered devices viewing a paid icon (isFree 0) check whether a
                        // free selection slot applies.
                        if (!StringUtils2.isEmpty(serialNo) && carIcon.getIsFree() == 0) {
                            loadSelectableSoftCounts();
                        }

                        // With server data present, the soft's purchased value is copied onto the
                        // bean. Comments are then loaded for the package id without "_SF", and the
                        // header is bound.
                        if (tcarSoftInfoBaseResult.getData() != null) {
                            TcarSoftInfo data = tcarSoftInfoBaseResult.getData();
                            data.setSoft_package_id(data.getSoft_package_id().replace("_SF", ""));

                            tcarSoftInfoBaseResult.getData().setPurchased(soft.getPurchased());
                            // Integer.valueOf reads the icon's purchase flag as a number; a value
                            // of 1 enables the comment button in CommentAdapter.
                            purchaseState = Integer.valueOf(carIcon.getIsPurchased());
                            loadComments(tcarSoftInfoBaseResult.getData().getSoft_package_id().replace("_SF", ""));
                            setCommentData(false, null);
                            bindSoftInfo(tcarSoftInfoBaseResult.getData());
                            if (tcarSoftInfoBaseResult.getData().getSoft_name() != null) {
                                setSoftName(carIcon.getName(), tcarSoftInfoBaseResult.getData().getSoft_package_id());
                            }
                        }
                        // Device-type rules run last so they override the price visibility set
                        // above: type 4 hides the top price and the time, and type 7 hides both
                        // prices.
                        if (DeviceTypeUtils.isType4Device()){
                            price_top.setVisibility(View.GONE);
                            tvPbTime.setVisibility(View.GONE);
                        }
                        if(DeviceTypeUtils.isType7Device()){
                            price_top.setVisibility(View.GONE);
                            tv_bottom_price.setVisibility(View.GONE);
                        }

                    }
                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Any request error shows the empty view in state 1, which the user can
                        // tap to retry.
                        onStateChanged(1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void bindSoftInfo(TcarSoftInfo info) {

        // 封面图片
        String cover_url = info.getCover_url();
        // cover_url is a comma-separated list, and each part becomes one banner item; for example
        // "a.jpg,b.jpg" gives two images. A new BannerAdapter is created on every bind.
        if (cover_url != null) {
            recyclerView.setVisibility(View.VISIBLE);
            BannerAdapter bannerAdapter = new BannerAdapter();
            recyclerView.setAdapter(bannerAdapter);
            bannerAdapter.setNewData(Arrays.asList(cover_url.split(",")));
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // 软件介绍
        if (info.getIntroduction_en() != null) {
            // Html.fromHtml renders the server's HTML, and a null field shows the none string. The
            // click handler passes the raw HTML to ShowH5DocAcitvity for full display.
            introductionView.setText(Html.fromHtml(info.getIntroduction_en()));
        } else {
            introductionView.setText(com.fenrerix.video.R.string.none);
        }
        // 特别注意
        if (info.getAttention_en() != null) {
            attentionView.setText(Html.fromHtml(info.getAttention_en()));
        } else {
            attentionView.setText(com.fenrerix.video.R.string.none);
        }
        // 升级说明
        if (info.getUpdate_en() != null) {
            updateView.setText(Html.fromHtml(info.getUpdate_en()));
        } else {
            updateView.setText(com.fenrerix.video.R.string.none);
        }
        introductionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FastClickUtil drops repeated taps so that one tap opens one document page.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), ShowH5DocAcitvity.class)
                        .putExtra("html_title", getString(com.fenrerix.video.R.string.text_softwareintroduction))
                        .putExtra("html_content", info.getIntroduction_en()));
            }
        });
        attentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), ShowH5DocAcitvity.class)
                        .putExtra("html_title", getString(com.fenrerix.video.R.string.text_attentions))
                        .putExtra("html_content", info.getAttention_en()));
            }
        });
        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), ShowH5DocAcitvity.class)
                        .putExtra("html_title", getString(com.fenrerix.video.R.string.text_updateinstruction))
                        .putExtra("html_content", info.getUpdate_en()));
            }
        });

        // The service terms link ignores the soft info and opens the privacy-policy page.
        servicePolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                CustomWEBActivity.startWeb(getActivity(), ApiConfig.H5ApiConfig.PRIVACY_POLICY, getString(com.fenrerix.video.R.string.privacy_clause));
            }
        });
    }
    private void setSoftName(String softStr, String packageName) {
        String mPackageName = softStr;
        CharSequence charSequence;
        // RESET packages show no initial letter. Instead, a mipmap named after the package id,
        // lowercased and without "_sf", becomes the background; for example "RESET_OIL_SF" looks
        // up "reset_oil". getIdentifier returns 0 when no such resource exists.
        if (softStr.startsWith("RESET")) {
            iconName.setText("");
            int id = getResources().getIdentifier(packageName.toLowerCase(Locale.ROOT).replaceAll("_sf", ""), "mipmap", getActivity().getPackageName());
            try {
                textBg.setBackgroundResource(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Other packages prefer carIcon's name over the passed name, so the header shows the
            // icon name even when called with server data. Its first letter is drawn with a white
            // gradient as the icon badge.
            if (!TextUtils.isEmpty(carIcon.getName())) {
                mPackageName = carIcon.getName();
            }
            charSequence = SpannableStringUtil.getLinearGradientFontText(mPackageName.substring(0, 1), getColor(com.zenmeno.core.R.color.white), getColor(com.fenrerix.video.R.color.color_80ffffff));
            iconName.setText(charSequence);
        }

        // RESET packages show softStr exactly as passed; all others show the icon name when it is
        // present.
        name.setText(mPackageName);
    }

    private void loadComments(String soft_package_id) {
        // The package id is stored for the see-all link and for reloading after a new comment is
        // added.
        commentSoftPackageId = soft_package_id;
        shopApi.getCloudApi().getPointCommentList(soft_package_id, 5, 0L).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResult<SoftComment>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }

                    @Override
                    public void onSuccess(BaseResult<SoftComment> data) {
                        setCommentData(false, data.getData());
                        softComment = data.getData();
                        String totalRating = data.getData().getAvg();
                        commentCount = data.getData().getCount();
                        // avg arrives as a string and is parsed with Float.valueOf. A value of 0
                        // hides the bar and shows the no-score text; otherwise, for example, "4.5"
                        // sets the bar to 4.5 and the label to "4.5".
                        ratingAverage = Float.valueOf(totalRating);
                        if (ratingAverage == 0) {
                            simpleRatingBar.setVisibility(View.GONE);
                            ratingnum.setText(getString(com.fenrerix.video.R.string.no_score));
                        } else {
                            simpleRatingBar.setVisibility(View.VISIBLE);
                            simpleRatingBar.setRating(ratingAverage);
                            ratingnum.setText(totalRating);
                        }
                    }
                });
    }

    /**
     * Package id of the last comment request, reused by the see-all link and by onActivityResult
     * after a comment is added.
     */
    public String commentSoftPackageId;

    public CommentAdapter commentAdapter;
    public SoftComment softComment;

    private void setCommentData(boolean isLoadMore, SoftComment softComment) {
        // The adapter and its header are created only on the first call; later calls reuse them.
        if (commentAdapter == null) {
            CommentAdapter adapter = new CommentAdapter();
            commentAdapter = adapter;
            setupCommentHeader(adapter);
            mRecyclerView.setAdapter(commentAdapter);
        }
        // Load-more appends the new list and requires a non-null softComment.
        if (isLoadMore) {
            if (softComment.getList() != null) {
                commentAdapter.addData(softComment.getList());
            }
        } else {
            // On a refresh with a missing or empty list, a placeholder comment is built with id -1
            // and the not_comment text and stored through setComment. CommentAdapter recognises it
            // by those two values.
            if (softComment != null){
                if (softComment.getList() == null || softComment.getList().size() == 0){
                    List<SoftComment.Comment> list = new ArrayList<>();
                    SoftComment.Comment comment = new SoftComment.Comment();
                    comment.setId(-1);
                    comment.setComment(getString(com.fenrerix.video.R.string.not_comment));
                    list.add(comment);
                    softComment.setComment(list);
                }
            }
            // A null softComment, as passed right after the info request, clears the list.
            commentAdapter.setNewData(softComment == null ? new ArrayList<>() : softComment.getList());
        }
    }

    /**
     * Rows also carry the rating summary. The first data row, where layout position minus the
     * header count is 0, shows the rating header, title and evaluation button; later rows hide
     * them.
     */
    public class CommentAdapter extends BaseQuickAdapter<SoftComment.Comment, BaseViewHolder> {
        public CommentAdapter() {
            super(R.layout.soft_detail_comment_item, new ArrayList<>());
        }

        @Override
        public void convert(final BaseViewHolder viewHolder, SoftComment.Comment bean) {
            // 平均值
            if (viewHolder.getLayoutPosition() - getHeaderLayoutCount() == 0){
                // setGone with false shows a view and with true hides it. The evaluation button on
                // the first row is shown only when purchaseState is 1.
                viewHolder.setGone(R.id.ll_left, false);
                viewHolder.setGone(R.id.rating_title, false);
                viewHolder.setGone(R.id.tv_see_all, false);

                viewHolder.setGone(R.id.btn_evaluation, purchaseState != 1);
            }else {
                viewHolder.setGone(R.id.ll_left, true);
                viewHolder.setGone(R.id.rating_title, true);
                viewHolder.setGone(R.id.btn_evaluation, true);
            }

            // The last row gets 8 dp of bottom padding and every other row gets 0; for example,
            // with 3 rows the row at data index 2 is padded.
            View view = viewHolder.getView(R.id.cl_container);
            int size = getData().size();
            if (viewHolder.getLayoutPosition() - getHeaderLayoutCount() == size - 1){
                view.setPadding(view.getPaddingLeft(), view.getPaddingEnd(), view.getPaddingRight(), ConvertUtils.dp2px(getContext(), 8f));
            }else {
                view.setPadding(view.getPaddingLeft(), view.getPaddingEnd(), view.getPaddingRight(), 0);
            }

            // This check runs after the first-row block and overrides it on every row. The see-all
            // link shows only when at least 5 rows are loaded and opens the full list for
            // commentSoftPackageId.
            if (getData() != null && getData().size() >= 5){
                viewHolder.setGone(R.id.tv_see_all,false);
                viewHolder.getView(R.id.tv_see_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), ShopCommentListActivity.class).putExtra("comment_soft_package_id", commentSoftPackageId));
                    }
                });
            }else {
                viewHolder.setGone(R.id.tv_see_all,true);
            }

            size = getData().size();
            viewHolder.setText(R.id.tv_rating_count, getString(com.fenrerix.video.R.string.count_and_rating, commentCount));


            BaseRatingBar ueser = viewHolder.getView(R.id.rating_user);
            BaseRatingBar total = viewHolder.getView(R.id.rating_total);
            // An average of 0 hides the avatar, time, total bar, count and comment text, leaving
            // the no-score label and the placeholder message.
            if (ratingAverage == 0) {
                viewHolder.setText(R.id.ratingnum_total, getString(com.fenrerix.video.R.string.no_score));
                viewHolder.setGone(R.id.iv_user_avatar, true);
                viewHolder.setGone(R.id.tv_time, true);
                viewHolder.setGone(R.id.rating_total, true);
                viewHolder.setGone(R.id.tv_rating_count, true);
                viewHolder.setGone(R.id.comment, true);
            } else {
                viewHolder.setText(R.id.ratingnum_total, ratingAverage + "");
            }

            // The placeholder row is matched by id -1 together with the not_comment text, the same
            // values setCommentData inserts.
            if (bean.getId() == -1 && TextUtils.equals(bean.getComment(),getString(com.fenrerix.video.R.string.not_comment))){
                viewHolder.setGone(R.id.tv_not_comment, false);
            }else {
                viewHolder.setGone(R.id.tv_not_comment, true);
            }

            total.setRating(ratingAverage);

            // comment
            viewHolder.setText(R.id.user_name, bean.getUser_name() == null ? bean.getUser_id() : bean.getUser_name());
            // When user_name is null the row shows user_id. On the placeholder row, the name and
            // the user rating are hidden, and the rating keeps its space because it is set to
            // INVISIBLE.
            ueser.setRating(bean.getPoint());
            viewHolder.setText(R.id.comment, bean.getComment());
            if (bean.getId() == -1) {
                viewHolder.setVisible(R.id.user_name, false);
                ueser.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.setVisible(R.id.user_name, true);
                ueser.setVisibility(View.VISIBLE);
            }
            UserInfoBean userInfoBean = new UserInfoBean();
            Avatar avatar = new Avatar();
            avatar.setUrl(bean.getUrl());
            userInfoBean.setAvatar(avatar);
            // user_id is a string; a non-numeric value leaves the bean's id unset, and the avatar
            // still loads from the url.
            try {
                userInfoBean.setUser_id(Long.parseLong(bean.getUser_id()));
            } catch (Exception e) {

            }
            ImageUtils.loadCircleUserHeadPic(userInfoBean, viewHolder.getView(R.id.iv_user_avatar));

            // create_time is multiplied by 1000 to get milliseconds; for example, 1 becomes 1000.
            viewHolder.setText(R.id.tv_time, TimeUtils.getMonthDayHourMin(bean.getCreate_time() * 1000L));

            // Opens SoftDetailActivity with flag 3 for this package. A RESULT_OK reply under
            // REQUEST_COMMENT_ADD reloads the comments in onActivityResult.
            viewHolder.getView(R.id.btn_evaluation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtils.click("key_store_comments");
                    startActivityForResult(
                            new Intent(getActivity(), SoftDetailActivity.class).putExtra("flag", 3)
                                    .putExtra("softPid", carIcon.getSoftPackageId())
                            , REQUEST_COMMENT_ADD
                    );
                }
            });
        }


    }

    /**
     * Horizontal list for the banner images inside the comment header; setupRecycler sets up the
     * outer vertical list with the same cache settings.
     */
    private void setupHeadRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,
                false));
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The header is inflated against mRecyclerView without attaching and then handed to the
     * adapter. The banner list and the text sections are looked up inside it, so those fields are
     * null until the first setCommentData call.
     */
    private void setupCommentHeader(CommentAdapter adapter) {
        View headView = getLayoutInflater().inflate(R.layout.soft_detail_head, mRecyclerView, false);
        adapter.addHeaderView(headView);
        recyclerView = headView.findViewById(R.id.head_recycler);
        setupHeadRecycler(recyclerView);
        introductionView = headView.findViewById(R.id.softwareintroduction);
        attentionView = headView.findViewById(R.id.attentions);
        updateView = headView.findViewById(R.id.text_updateinstruction);
        servicePolicyView = headView.findViewById(R.id.tv_service_terms);
    }

    /**
     * Banner list inside the comment header, separate from mRecyclerView, which holds the whole
     * page.
     */
    public RecyclerView recyclerView;

    private void setupRecycler(RecyclerView mRecyclerView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void loadSelectableSoftCounts() {
        String country = DiagnoseUtils.getCountryCode(getActivity());
        shopApi.getAllowedSofts(serialNo, country)
                .subscribeOn(Schedulers.io());


        shopApi.getConfAllowSofts()
                .subscribeOn(Schedulers.io());
        Observable<BaseResult<CarIconData>> otherObservable = shopApi.getCarIconData(serialNo)
                .subscribeOn(Schedulers.io());
        if ((StringUtils2.isEmpty(carIcon.getIsPurchased()) == false && carIcon.getIsPurchased().equals("1"))
                || carIcon.getSoftPackageId().equals("TESLA")) {
            Observable.fromCallable(SoftDetailFragment2::emptyConfAllowSoftResult);
        }
        // Zips the car icon data for this serial with the checkAllSoft result. Only the first
        // element is read, and the result is delivered on the main thread.
        Observable.zip(otherObservable, shopApi.getCloudApi().checkAllSoft(serialNo).subscribeOn(Schedulers.io()), (b1, b2) -> {
            return Pair.create(b1.getData(), b2);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Pair>() {
                    @Override
                    public void onSuccess(Pair data) {
                        if (data != null) {
                            CarIconData carIconData = (CarIconData) data.first;
                            if (carIconData != null) {
                                int modelSelectNumber = carIconData.getModel_select_number();
                                int resetModelSelectNumber = carIconData.getReset_select_number();

                                List<X431PadDtoSoft> availableSofts = carIconData.getList();
                                // freeCount is the sum of both slot counts; for example, 2 model
                                // slots plus 1 reset slot shows 3 in the free tip.
                                freeCount = modelSelectNumber + resetModelSelectNumber;
                                if (availableSofts != null && availableSofts.size() > 0) {
                                    for (X431PadDtoSoft x431PadDtoSoft : availableSofts) {
                                        String softPid = x431PadDtoSoft.getSoftPackageID();
                                        // Only entries that are neither purchased nor free are
                                        // considered. The "_SF" suffix is dropped, and ids are
                                        // compared case-insensitively with the icon's package id.
                                        if (x431PadDtoSoft.getPurchased() != 1 && x431PadDtoSoft.getIs_free() != 1) {
                                            if (softPid.contains("_SF")) {
                                                softPid = softPid.replace("_SF", "");
                                            }
                                            if (carIcon.getSoftPackageId().toUpperCase().equals(softPid.toUpperCase())) {
                                                // RESET packages use the reset slot count and others
                                                // the model count. The free layout appears only when
                                                // that count is above 0 and the entry's isSelect is
                                                // 0.
                                                if (carIcon.getSoftPackageId().toUpperCase().contains("RESET")) {
                                                    if (resetModelSelectNumber <= 0 || x431PadDtoSoft.getIsSelect() != 0)
                                                        continue;
                                                    else
                                                        showFreeLayout();
                                                } else {
                                                    if (modelSelectNumber <= 0 || x431PadDtoSoft.getIsSelect() != 0)
                                                        continue;
                                                    else showFreeLayout();
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The center loading indicator is hidden when the zipped stream completes.
                        hideCenterLoading();
                    }
                });
    }
    private void loadSoftPackageList() {
        shopApi.getFreeSoftPackageIds().subscribe(new BaseSubscriber<BaseResult<List<String>>>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                super.onSubscribe(d);
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(BaseResult<List<String>> data) {
                // Shows the free layout when the icon's package id matches any id in the server's
                // free list, compared case-insensitively.
                List<String> list = data.getData();
                if (list != null && list.size() > 0) {
                    for (String item : list) {
                        if (carIcon.getSoftPackageId().toUpperCase().equals(item.toUpperCase())) {
                            showFreeLayout();
                        }
                    }
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @OnClick({2131427435, 2131427737, 2131428521, 2131430022, 2131428418, 2131428419, 2131428421})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_toolbar_left:
                getActivity().finish();
                break;
            // Buy button. Without a serial number it asks for registration; otherwise it needs
            // selectedSoft, which exists only after loadSoftInfo's registered branch has run.
            case com.us.thinkcarpro.R.id.buy_btn:
                if (StringUtils2.isEmpty(serialNo)) {
                    showSnRegisterDialog();
                } else {
                    if (selectedSoft != null) {
                        // An expired free icon that was purchased is claimed again through
                        // submitFreeOrder, matching the free label set in loadSoftInfo.
                        if (carIcon.getIsFree() == 1 && carIcon.isExpired() && StringUtils2.isEmpty(carIcon.getIsPurchased()) == false) {
                            if (carIcon.getIsPurchased().equals("1")) {
                                submitFreeOrder();
                                return;
                            }
                        }
                        selectedSoft.setSoftName(carIcon.getName());
                        // Type 1 devices handle RESET packages here. Without any purchased car, a
                        // dialog closes the activity; otherwise the brand soft is first downloaded
                        // through DiagSoftDownloadActvitiy under request 10003, or, if it is
                        // already downloaded, the reset module opens directly.
                        if (DeviceTypeUtils.isType1Device() && carIcon.getSoftPackageId().toUpperCase().contains("RESET")){
                            if (!CarIconManager.getInstance(mActivity).hasPurchasedCar()){
                                final BaseDialog dialog = new MessageDialog(getContext(), getString(com.fenrerix.video.R.string.not_buy_car),false,true);
                                dialog.setAlphaOnClickListener(com.fenrerix.video.R.string.ok, true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mActivity.finish();
                                    }
                                });
                                dialog.show();
                            }else {
                                if (!CarIconManager.getInstance(BaseApplication.getContext()).getCarIcon(serialNo,ScannerUtils.mapPackageToBrand(carIcon.getSoftPackageId()),carIcon.getSoftPackageId()).getIsDownload()){
                                    Intent intent = new Intent(mActivity, DiagSoftDownloadActvitiy.class);
                                    intent.putExtra("softPackageID",ScannerUtils.mapPackageToBrand(carIcon.getSoftPackageId()));
                                    mActivity.startActivityForResult(intent,10003);
                                }else {
                                    // The package id and its send flag are saved before entering
                                    // the reset module; the onGranted and 10003 paths write the
                                    // same pair.
                                    SharePreferenceUtils.saveString(mActivity,"maintenance_package_id",carIcon.getSoftPackageId());
                                    SharePreferenceUtils.setInterger(mActivity,"currentResetSendStete",carIcon.getIsSend());
                                    DiagnoseManager.getInstance().enterDiagModule(mActivity,DiagnoseManager.resetFragmentName);
                                }
                            }
                            return;
                        }
                        // The label set by loadSoftInfo decides the action: the diagnose text
                        // launches diagnosis after the location permission check, and any other
                        // label goes to a purchase flow.
                        if (buyBtn.getText().equals(getString(com.fenrerix.video.R.string.diagnose))) {
                            // The second argument tells the helper whether a device connection
                            // already exists.
                            new LocationPermissionHelper(
                                    this,
                                    ConnectionManager.getInstance().getConnection() != null,
                                    new LocationPermissionHelper.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            // Type 4 devices enter the reset module for RESET
                                            // packages instead of selecting a soft.
                                            if (DeviceTypeUtils.isType4Device()&& carIcon.getSoftPackageId().toUpperCase().contains("RESET")){
                                                SharePreferenceUtils.saveString(mActivity,"maintenance_package_id",carIcon.getSoftPackageId());
                                                SharePreferenceUtils.setInterger(mActivity,"currentResetSendStete",carIcon.getIsSend());
                                                DiagnoseManager.getInstance().enterDiagModule(mActivity,DiagnoseManager.resetFragmentName);
                                                return;
                                            }

                                            com.evratix.baseproject.statistics.MessageBean messageBean = new com.evratix.baseproject.statistics.MessageBean();
                                            messageBean.setName(carIcon.getName());
                                            messageBean.setStatus("");
                                            messageBean.setErrorMsg("");
                                            messageBean.setVin("");
                                            StatisticsUtils.click("key_store_diagnose", messageBean);

                                            new DiagLauncher().selectSoft(mActivity, carIcon.getSoftPackageId());
                                        }
                                    }
                            );
                        } else {
                            // Purchase routing by device: isSn97986OrType2 gets the promotion
                            // popup, type 4 the safe-renew dialog, type 7 the renewal dialog, and
                            // all others the pay screen. TESLA fails the first and third
                            // conditions, so it reaches the type 4 check or the pay screen.
                            if (DeviceTypeUtils.isSn97986OrType2() && !carIcon.getSoftPackageId().equals("TESLA")){
                                showPayPromotion();
                            }else if (DeviceTypeUtils.isType4Device())
                            {
                                SafeRenewUtil.showSafeRenewDialog(mActivity,1);
                            }else if (DeviceTypeUtils.isType7Device() && !carIcon.getSoftPackageId().equals("TESLA")){
                                Diag2RenewUtil.showDiag2RenewDialog(mActivity);
                            }else {
                                openPayActivity();
                            }

                        }
                    }
                }
                break;
            // Cart button: it applies the same registration check as buy, then addToCart toggles
            // the entry.
            case R.id.add_cart:
                if (StringUtils2.isEmpty(serialNo)) {
                    showSnRegisterDialog();
                } else {
                    addToCart();
                }
                break;
            case R.id.shop_car:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), SoftDetailActivity.class).putExtra("flag", 2));
                break;

            // free_btn claims through bindSoftPackage (type 1) and free_ever_btn through
            // setSoftFree (type 2), each after a confirm dialog.
            case R.id.free_btn:
                showObtainDialog(carIcon.getName(), 1);
                break;
            case R.id.free_ever_btn:
                showObtainDialog(carIcon.getName(), 2);
                break;
            // Tapping the dimmed background hides only that overlay; the free layout itself stays
            // visible.
            case R.id.free_layout_bg:
                freeBgView.setVisibility(View.GONE);
                break;


        }
    }



    /**
     * Built in loadSoftInfo's registered branch. It is null in preview and before the response
     * arrives; while null, addToCart returns and the buy button does nothing.
     */
    private X431PadDtoSoft selectedSoft;

    private void submitPurchaseOrder() {
        showCenterLoading(getString(com.fenrerix.video.R.string.loading));
        // Binds selectedSoft's package to this serial on the server. On success, every local icon
        // for the package is marked purchased with a one-year free-use end, the cart row is
        // removed, and the car list for this serial is reloaded.
        shopApi.bindSoftPackage(selectedSoft.getSoftPackageID(), serialNo).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                showCenterLoading(getString(com.fenrerix.video.R.string.loading));
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(CommonResponse data) {
                // The overlay is hidden for both outcomes; a null or unsuccessful response shows
                // only the failed message.
                freeBgView.setVisibility(View.GONE);
                if (data == null || !data.isSuccess()) {
                    showSnackErrorMessage(getString(com.fenrerix.video.R.string.failed));
                    return;
                }
                List<CarIcon> carIconList = CarIconManager.getInstance(mActivity).queryCarIconsByPackage(selectedSoft.getSoftPackageID(), serialNo);
                // When no local icon exists for the package, nothing is updated and neither the
                // message nor the download follows.
                if (carIconList == null || carIconList.size() <= 0) {

                } else {
                    for (CarIcon tempCarIcon : carIconList) {
                        tempCarIcon.setIsPurchased("1");
                        tempCarIcon.setServerTime(TimeUtils.getCurTimeYMD());
                        tempCarIcon.setFreeUseEndTime(TimeUtils.getTimeAddOneYear());
                        CarIconManager.getInstance(mActivity).updateCarIcon(tempCarIcon);
                    }
                    PreferenceHelper.getInstance(mActivity).putBoolean("IconNeedRefresh", true);
                    SoftDataManager.getInstance().loadAndPostCars(SoftDetailFragment2.this.serialNo);
                    ShoppingCarDao shoppingCarDao = DaoManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao();
                    shoppingCarDao.deleteBySerialNoAndSoftId(serialNo, selectedSoft.getSoftId());
                    showSnackSuccessMessage(getString(com.fenrerix.video.R.string.obtain_success));
                    // The download starts 1500 ms after the success message, on the main thread,
                    // and only for the first icon in the list; the timer is tied to the fragment
                    // lifecycle.
                    Observable.timer(1500, TimeUnit.MILLISECONDS)
                            .compose(bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long aLong) throws Throwable {
                                    CarIcon carIcon = carIconList.get(0);
                                    downloadSoft(carIcon, serialNo);
                                }
                            });
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                // Network failures show the generic network error, and the overlay is left as it
                // was.
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideCenterLoading();
            }
        });
    }

    public class BannerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BannerAdapter(){
            super(R.layout.shop_banner_item,new ArrayList<>());
        }

        @Override
        public void convert(final BaseViewHolder viewHolder, final String bean) {
            ImageView imageView = viewHolder.getView(R.id.banner_layout);
            // An empty URL leaves the item blank and without a click handler.
            if (!TextUtils.isEmpty(bean)) {
                Glide.with(SoftDetailFragment2.this).load(bean).into(imageView);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click rebuilds the whole URL list as ImageBeans and opens the preview
                        // at the tapped item's layout position; for example, tapping the second
                        // image passes 1.
                        ArrayList<ImageBean> images = new ArrayList<>();
                        List<String> indexs = getData();
                        if (indexs != null && !indexs.isEmpty()) {
                            for (int i = 0 ;i< indexs.size();i++) {
                                ImageBean image = new ImageBean();
                                image.setListCacheUrl(new GlideUrl(indexs.get(i)));
                                image.setImgUrl(indexs.get(i));
                                images.add(image);
                            }
                        }
                        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("IMAGE_INFO", images);
                        bundle.putInt("CURRENT_ITEM", viewHolder.getLayoutPosition());
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Shared by the pay screen and the serial list screen; RESULT_OK from either closes this page
     * and removes ShopSoftListActivity.
     */
    private static final int REQUEST_CART = 1004;

    /**
     * A RESULT_OK reply under this code reloads the comment list.
     */
    private static final int REQUEST_COMMENT_ADD = 1001;
    /**
     * Does nothing when mActivity is null.
     */
    private void finishWithResult() {
        if (mActivity != null) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
    public void downloadSoft(final CarIcon carIcon, final String sn) {
        // 先取消所有AU升级的下载。
        AutoDownloadManager.getInstance(mActivity).cancelAllRequest();
        // The network check reports to a DownloadListener holding this fragment, serial and icon.
        // Every outcome ends by finishing the activity with RESULT_OK; for the Wi-Fi warning, that
        // happens once its snackbar is dismissed.
        NetWorkUtils.checkNetWorkBeforeDownload(getActivity(), new SoftDetailFragment2$DownloadListener(this, sn, carIcon));
    }
    private void openPayActivity() {
        com.evratix.baseproject.statistics.MessageBean messageBean = new com.evratix.baseproject.statistics.MessageBean();
        messageBean.setName(carIcon.getName());
        messageBean.setErrorMsg("");
        messageBean.setVin("");
        messageBean.setStatus("");
        StatisticsUtils.click("key_store_order", messageBean);

        ArrayList<X431PadDtoSoft> arrayList = new ArrayList<>();
        // selectedSoft is overwritten from carIcon before leaving. This includes the package id,
        // which becomes the related page id, and the price, which replaces any pay_price set
        // earlier.
        selectedSoft.setPrice(Double.valueOf(carIcon.getPrice()));
        selectedSoft.setSku(carIcon.getSku());
        selectedSoft.setSoftPackageID(carIcon.getRelSoftPageId());
        selectedSoft.setSoftName(carIcon.getName());
        arrayList.add(selectedSoft);
        Intent it = new Intent(mActivity, NewPayActivity.class);
        it.putExtra("is_renew", isRenew);
        it.putExtra("listdata", arrayList);
        it.putExtras(it);
        // RESULT_OK from the pay screen closes this page in onActivityResult.
        startActivityForResult(it, REQUEST_CART);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMENT_ADD && resultCode == Activity.RESULT_OK) {
            loadComments(commentSoftPackageId);
        } else if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            if (DeviceTypeUtils.isType1Device() && carIcon.getSoftPackageId().toUpperCase().contains("RESET")){
                SharePreferenceUtils.saveString(mActivity,"maintenance_package_id",carIcon.getSoftPackageId());
                SharePreferenceUtils.setInterger(mActivity,"currentResetSendStete",carIcon.getIsSend());
                DiagnoseManager.getInstance().enterDiagModule(mActivity,DiagnoseManager.resetFragmentName);
            }else if (buyBtn.getText().toString().equals(getString(com.fenrerix.video.R.string.diagnose))){
                new DiagLauncher().selectSoft(mActivity, carIcon.getSoftPackageId());
            }

        } else if (requestCode == REQUEST_CART && resultCode == Activity.RESULT_OK) {
            // ShopSoftListActivity is removed through ActivityHandler before this page finishes.
            ActivityHandler.getInstance().removeActivity(ShopSoftListActivity.class);
            getActivity().finish();
        }
    }
    public void showSoftDocument(SoftDocument softDocument, String msg){
    }
    public void addToCart() {
        if (selectedSoft == null) {
            return;
        }
        // A soft that already has an order number is not added, and the order_cart message is
        // shown instead.
        if (selectedSoft.getOrderSn() != null) {
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.order_cart));
            return;
        }
        // Free or zero-priced softs are ignored without a message; for example, a price of 0.0
        // returns here.
        if (selectedSoft.getPrice() <= 0) {
            return;
        }
        // Toggles the entry: an existing row for this serial and soft id is deleted, otherwise a
        // new row is inserted, and the cart icon flips to match.
        if (shoppingCarDao.existsBySerialNoAndSoftId(serialNo, selectedSoft.getSoftId())) {
            shoppingCarDao.deleteBySerialNoAndSoftId(serialNo, selectedSoft.getSoftId());
            addCart.setImageResource(com.fenrerix.video.R.mipmap.add_cart_icon_new);
        } else {
            ShoppingCarDTO shoppingCarDTO = new ShoppingCarDTO();
            shoppingCarDTO.setLandId(selectedSoft.getLanId());
            shoppingCarDTO.setVersion(selectedSoft.getVersionNo());
            shoppingCarDTO.setCurrencyId(selectedSoft.getCurrencyId());
            // The unit price comes from carIcon, while the total comes from selectedSoft, which
            // may hold the server pay_price.
            shoppingCarDTO.setPrice(Double.valueOf(carIcon.getPrice()));
            shoppingCarDTO.setSerialNo(serialNo);
            shoppingCarDTO.setFilesize(selectedSoft.getFileSize());
            shoppingCarDTO.setSoftId(selectedSoft.getSoftId());
            shoppingCarDTO.setSoftName(carIcon.getName());
            shoppingCarDTO.setSoftPackageId(selectedSoft.getSoftPackageID());
            shoppingCarDTO.setTotalPrice(selectedSoft.getPrice());
            shoppingCarDTO.setSku(carIcon.getSku());
            shoppingCarDao.insertDto(shoppingCarDTO);
            addCart.setImageResource(com.fenrerix.video.R.mipmap.minus_cart_icon_new);
            // The inserted row is serialized to JSON and sent with the add-to-cart click
            // statistic.
            String str = new Gson().toJson(shoppingCarDTO);
            com.evratix.baseproject.statistics.MessageBean messageBean = new com.evratix.baseproject.statistics.MessageBean();
            messageBean.setName(str);
            StatisticsUtils.click("key_store_add_to_car", messageBean);
        }


        // The badge count is recomputed from the DAO after the change; for example, removing the
        // only row hides the badge.
        if (shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() > 0) {
            bagView.setVisibility(View.VISIBLE);
        } else {
            bagView.setVisibility(View.GONE);
        }
        bagView.setText("" + shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size());
    }
    /**
     * The bundle must hold a serialized CarIcon under "car" and may hold "is_renew"; initView
     * reads both.
     */
    public static SoftDetailFragment2 newInstance(Bundle bundle) {
        SoftDetailFragment2 fragment = new SoftDetailFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void showSnRegisterDialog() {
        new SnRegsterDialog(mActivity, 1, new SnRegsterDialog.OnSnRegisterListener() {
            @Override
            public void onSnRegister(int sn_register_type) {
                // Type 1 opens the serial list for a result under REQUEST_CART, so a successful
                // registration closes this page. Type 4 starts the demo, and other types do
                // nothing.
                if (sn_register_type == 1) {
                    startActivityForResult(new Intent(mActivity, SnListActivity.class).putExtra("flag", "1"), REQUEST_CART);
                } else if (sn_register_type == 4) {
                    DemoTpmsUtils.startDemo(mActivity);
                }
            }
        }).show();
    }

    /**
     * Repeats initData's badge and cart-icon refresh so cart changes made while the page was
     * paused are shown. shoppingCarDao must already have been set by initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() > 0) {
            bagView.setText("" + shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size());
            bagView.setVisibility(View.VISIBLE);
        } else {
            bagView.setVisibility(View.GONE);
        }
        if (carIcon != null) {
            if (shoppingCarDao.existsBySerialNoAndSoftId(serialNo, carIcon.getSoftId())) {
                addCart.setImageResource(com.fenrerix.video.R.mipmap.minus_cart_icon_new);
            }else {
                addCart.setImageResource(com.fenrerix.video.R.mipmap.add_cart_icon_new);
            }
        }
    }

    /**
     * Sum of the model and reset slots from loadSelectableSoftCounts, shown by showFreeLayout; it
     * is 0 until that response arrives.
     */
    private int freeCount;

    private void submitFreeOrder() {
        showCenterLoading(getString(com.fenrerix.video.R.string.loading));

        JSONArray productArray = new JSONArray();
        JSONObject productObjectData = new JSONObject();
        try {
            productObjectData.put("product_id", selectedSoft.getSoftId());
            productObjectData.put("num", "1");
            productObjectData.put("product_type", "1");
            // status is 1 for a purchased, unexpired soft, 2 for any expired icon, and 0
            // otherwise. For example, a purchased and expired icon gives 2, because it fails the
            // first check.
            int status = 0;
            if (selectedSoft.getPurchased() == 1 && carIcon.isExpired() == false) {
                status = 1;
            } else if (carIcon.isExpired()) {
                status = 2;
            }
            productObjectData.put("status", status);
            productObjectData.put("free_set", carIcon.getIsFree());


        } catch (JSONException e) {
            // A put failure is only logged, and the request still goes out with whatever fields
            // were set.
            e.printStackTrace();
        }
        productArray.put(productObjectData);
        HashMap<String, String> params = new HashMap<>();
        // product_info carries the one-element JSON array as a string, alongside the auth cc and
        // token and this serial.
        params.put("product_info", productArray.toString());
        params.put("cc", AppApplication.getAuthBean().getCc());
        params.put("token", AppApplication.getAuthBean().getGoloToken());
        params.put("serial_no", serialNo);
        params.put("client_type", "1");
        params.put("apk_bit", DeviceUtils.getAppBit());
        params.put("app_name", "DiagApp_Plus");
        Observable result = shopApi.getCloudApi().setSoftFree(params);
        result.compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                addSubscrebe(d);
                showCenterLoading(getString(com.fenrerix.video.R.string.loading));
            }

            @Override
            public void onSuccess(CommonResponse data) {
                freeBgView.setVisibility(View.GONE);
                // On success this follows submitPurchaseOrder: local icons are marked purchased,
                // the cart row is removed, and the download starts after 1500 ms.
                if (data != null && data.isSuccess()) {
                    List<CarIcon> carIconList = CarIconManager.getInstance(mActivity).queryCarIconsByPackage(selectedSoft.getSoftPackageID(), serialNo);
                    if (carIconList == null || carIconList.size() <= 0) {

                    } else {
                        for (CarIcon tempCarIcon : carIconList) {
                            tempCarIcon.setIsPurchased("1");
                            tempCarIcon.setServerTime(TimeUtils.getCurTimeYMD());
                            tempCarIcon.setFreeUseEndTime(TimeUtils.getTimeAddOneYear());
                            CarIconManager.getInstance(mActivity).updateCarIcon(tempCarIcon);
                        }
                        PreferenceHelper.getInstance(mActivity).putBoolean("IconNeedRefresh", true);
                        SoftDataManager.getInstance().loadAndPostCars(SoftDetailFragment2.this.serialNo);
                        ShoppingCarDao shoppingCarDao = DaoManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao();
                        shoppingCarDao.deleteBySerialNoAndSoftId(serialNo, selectedSoft.getSoftId());

                        showSnackSuccessMessage(getString(com.fenrerix.video.R.string.obtain_success));
                        Observable.timer(1500, TimeUnit.MILLISECONDS)
                                .compose(bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@NonNull Long aLong) throws Throwable {
                                        CarIcon carIcon = carIconList.get(0);
                                        downloadSoft(carIcon, serialNo);
                                    }
                                });
                    }
                } else if (data != null && (data.getCode() == 760 || data.getCode() == 754)) {
                    showSnackErrorMessage(getString(com.fenrerix.video.R.string.order_cart));
                    Observable.timer(1500, TimeUnit.MILLISECONDS)
                            .compose(bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long aLong) throws Throwable {
                                    Intent intent = new Intent(getActivity(), NewOrderListActivity.class);
                                    intent.putExtras(intent);
                                    startActivity(intent);
                                }
                            });
                } else {
                    showSnackErrorMessage(getString(com.fenrerix.video.R.string.failed));
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideCenterLoading();
            }
        });

    }

    public void refreshPage() {

    }

    public void updateLoadState(int state) {

    }

    /**
     * May be called several times while the list is scanned; each call sets the same views
     * visible, and the tip text reads freeCount at that moment.
     */
    private void showFreeLayout() {
        freeLayout.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        freeBg.setVisibility(View.VISIBLE);
        freeText.setText(getString(com.fenrerix.video.R.string.free_soft_tips, "" + freeCount));
        freeBgView.setVisibility(View.VISIBLE);
    }
    /**
     * Non-cancellable confirm dialog. Type 1 claims through submitPurchaseOrder and any other
     * value through submitFreeOrder, while cancel only closes the dialog.
     */
    public void showObtainDialog(String mSoftName, final int type) {
        MessageDialog message = new MessageDialog(getActivity());
        message.setCancelable(false);
        message.setMessage(getString(com.fenrerix.video.R.string.obtain_msg, mSoftName));
        message.setTitle("");
        message.setAlphaOnClickListener(com.fenrerix.video.R.string.confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.click("key_store_free_obtain");
                if (type == 1) {
                    submitPurchaseOrder();
                } else {
                    submitFreeOrder();
                }
            }
        });
        message.setBetaOnClickListener(com.fenrerix.video.R.string.cancel_img, true, null);
        message.show();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Dark status-bar mode is applied each time the page becomes visible, provided mActivity
        // is set.
        if (isVisibleToUser){
            if (mActivity != null){
                StatusBarUtils.setDarkMode(mActivity);
            }
        }

    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt messageType) {
        super.snackViewDismissWhenTimeOut(messageType);
        // Only a WARNING snackbar closes the activity when it times out; other types just dismiss.
        if (messageType.compareTo(Prompt.WARNING) == 0) {
            getActivity().finish();
        }
    }

    /**
     * Both factories return null and serve as the callables handed to Observable.fromCallable in
     * loadSoftInfo and loadSelectableSoftCounts.
     */
    public static ConfAllowSoftResult emptyConfAllowSoftResult() throws Exception {
        return null;
    }

    public static LatestDiagSoftsResponse emptyLatestDiagSoftsResponse() throws Exception {
        return null;
    }

    private void openAdvertisement(AdBean.Advertising firstAd) {
        // Appends account and device query parameters to the ad URL. For pending, unexpired icons
        // without a parent package id, it adds comma-terminated soft id lists: RESET ids under
        // reset_info and the rest under product_info. For example, ids 12 and 34 give "12,34,",
        // and an empty list adds nothing.
        if (firstAd != null && !TextUtils.isEmpty(firstAd.getUrl())) {
            String img_link = firstAd.getUrl() + "?client_type=1&apk_bit=64&order_type=0&app_name=DiagApp_Plus&cc=" + AppApplication.getAuthBean().getCc() + "&appToken=" + AppApplication.getAuthBean().getGoloToken() + "&token=" + AppApplication.getAuthBean().getToken() + "&serialNo=" + serialNo + "&lang=" + LanguageUtils.getLanguage() + "&appid=YOUR_APP_ID";
            MLog.e("ShopAd", "img_link == " + firstAd.getUrl());
            List<CarIcon> pendingCarIcons = SoftDataManager.getInstance().pendingCarIcons;
            String softPackageIds = "";
            String soft_reset_ids = "";
            if (pendingCarIcons != null && !pendingCarIcons.isEmpty()) {
                for (int i = 0; i < pendingCarIcons.size(); i++) {
                    CarIcon carIcon1 = pendingCarIcons.get(i);
                    if (carIcon1 != null && !carIcon1.isExpired()) {
                        if (TextUtils.isEmpty(carIcon1.getPsoftPackageId())) {
                            MLog.e("ShopAd", "去掉需要续费的 carIcon SoftId == " + carIcon1.getSoftId() + " name == " + carIcon1.getName() + " softPackageId == " + carIcon1.getSoftPackageId());
                            if (carIcon1.getSoftPackageId().startsWith("RESET")) {
                                soft_reset_ids += carIcon1.getSoftId() + ",";
                            }else {
                                softPackageIds += carIcon1.getSoftId() + ",";
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(softPackageIds)) {
                img_link = img_link + "&product_info=" + softPackageIds;
            }
            if (!TextUtils.isEmpty(soft_reset_ids)) {
                img_link = img_link + "&reset_info=" + soft_reset_ids;
            }
            MLog.e("ShopAd", "img_link == " + firstAd.getUrl() + " product_info == " + softPackageIds + " reset_info == " + soft_reset_ids);
            CustomWEBActivity.startWeb(getActivity(), img_link, "");
        }
    }
    private void showPayPromotion() {
        PayPromotionPopupWindow payPromotionPopupWindow = new PayPromotionPopupWindow(getActivity());
        payPromotionPopupWindow.setOnClickListener(new PayPromotionPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Item 0 opens the membership screen; any other item goes to the pay screen.
                if (position == 0) {
                    startActivity(new Intent(mActivity, MemberActivity.class));
                } else {
                    openPayActivity();
                }
            }
        });
        payPromotionPopupWindow.show();
    }

    // 供下载回调类访问宿主 Activity 与结束页面
    public static Activity getActivityForUpgrade(SoftDetailFragment2 fragment){
        return fragment.mActivity;
    }

    public static Activity getActivityForDownload(SoftDetailFragment2 fragment){
        return fragment.mActivity;
    }

    /**
     * Bridges to the private finishWithResult so the download listeners can close the page.
     */
    public static void finishWithResult(SoftDetailFragment2 fragment){
        fragment.finishWithResult();
    }

}
