/*
 * Shows the store detail page for one device software package passed in the arguments as a
 * Parcelable DeviceInfo under "data". The page has a cover banner, the name and description, a
 * two-price label, a vertical list of detail images and a preview of the package's comments loaded
 * from the cloud API. initView injects dependencies, reads the arguments and binds the views. The
 * comment request later fills commentAdapter and averageRating, and CommentAdapter reads both
 * while binding rows. The user can buy the single item, add or remove it from the local
 * shopping-car table keyed by package id and user id, or open the cart; onResume re-reads that
 * table to refresh the badge and the cart icon.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceInfo;
import com.renvenix.data.beans.SoftComment;
import com.renvenix.diagnose.activity.shop.comment.ShopCommentListActivity;
import com.renvenix.diagnose.module.dao.ShoppingCarDTO;
import com.renvenix.diagnose.module.dao.ShoppingCarDao;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.us.evtavo.R;
import com.willy.ratingbar.BaseRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.StringUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.gallery.preview.ImagePreviewActivity;
import com.evratix.thinksnsplus.utils.BannerImageLoaderUtil;

import app.devicelist.FragmentInjectorComponent;
import app.config2.NetworkUtils2;
import com.renvenix.diagnose.module.dao.DaoManager;
import app.diag.datastream.LifecycleFragment;
import diagnose.cloud.CloudRepository;
import com.renvenix.framework.cache.PreferenceHelper;
import app.di.component.BaseSubscriber;
import com.evratix.common.utils.ConvertUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 *@Description :设备详情
 *
 */
public class ShopDeviceDetailFragment extends LifecycleFragment {

    @BindView(R.id.shop_name)
    public TextView shopName;
    @BindView(R.id.shop_detail)
    public TextView shopDetail;
    @BindView(R.id.pice)
    public TextView pice;
    @BindView(com.us.thinkcarpro.R.id.buy_btn)
    public Button buyBtn;

    @BindView(R.id.line)
    public View line;

    @BindView(R.id.toolbar_view)
    public View toolbarView;

    @BindView(R.id.free_layout)
    public RelativeLayout freeLayout;

    @BindView(R.id.imgRecyclerView)
    public RecyclerView imgRecyclerView;


    @BindView(com.fenrerix.video.R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.item_banner)
    public Banner itemBanner;


    @BindView(R.id.nscrollView)
    public NestedScrollView nscrollView;

    @BindView(R.id.freeText)
    public TextView freeText;

    @BindView(R.id.free_btn)
    public AppCompatButton freeBtn;

    @BindView(R.id.add_cart)
    public AppCompatImageButton addCart;

    @BindView(R.id.shop_car)
    public RelativeLayout shopCar;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;

    @BindView(R.id.fragment_diagnose_title)
    public TextView fragmentDiagnoseTitle;// 标题

    @BindView(R.id.iv_publish_weibo)
    public ImageView ivPublishWeibo;

    /**
     * Prefixes both prices and the buy button; the span offsets in bindDeviceDetails count it as
     * exactly one character.
     */
    private String currencySymbol = "$";


    /**
     * Scroll distance in pixels over which the toolbar fades from transparent to opaque; set to
     * 200dp in initView, so 600px at a density of 3.
     */
    public int scrollThreshold;
    @BindView(R.id.bage_view)
    public TextView bageView;



    /**
     * The bundle must carry a DeviceInfo under "data", because initView reads it and every handler
     * uses it.
     */
    public static ShopDeviceDetailFragment newInstance(Bundle bundle) {
        ShopDeviceDetailFragment granDeviceFragment = new ShopDeviceDetailFragment();
        granDeviceFragment.setArguments(bundle);
        return granDeviceFragment;
    }

    /**
     * Created on the first refreshComments call and reused after that, so later loads only swap
     * its data.
     */
    public CommentAdapter commentAdapter;

    public View getContentView() {
        return mRootView;
    }

    /**
     * Set once from the arguments in initView; read by the click handlers, onResume, toggleCart
     * and both adapters.
     */
    private DeviceInfo deviceInfo;//详细信息
    @BindView(R.id.emptyView)
    public EmptyView emptyView;

    /**
     * Filled by the component built at the top of initView; loadComments uses it to reach the
     * cloud API.
     */
    @Inject
    public CloudRepository softService;
    /**
     * Parsed from the "avg" field of the comment response after the list is handed to the adapter;
     * 0 makes each row show the no_score text instead of a number.
     */
    private float averageRating = 0;
    private ShoppingCarDao shoppingCarDao;
    /**
     * Read from preferences in initView; the badge counts only cart rows for this serial number
     * and the current user.
     */
    public String serialNo;

    @Override
    public void initView(View rootView) {
        // Injection runs before anything else so softService is set by the time bindDeviceDetails
        // calls loadComments.
        FragmentInjectorComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectShopDeviceDetailFragment(this);
        super.initView(rootView);
        // Offline, the empty view shows error type 1 over the page, but the details below are
        // still bound from the arguments.
        if(NetworkUtils2.isNetworkConnected(mActivity)){
            emptyView.setVisibility(View.GONE);
        }else {
            emptyView.setErrorType(1);
            emptyView.setVisibility(View.VISIBLE);
        }
        // The toolbar starts fully transparent; the scroll listener set in bindDeviceDetails fades
        // it in.
        toolbarView.setAlpha(0);
        shoppingCarDao = DaoManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao();
        setupRecyclerView(recyclerView);
        setupRecyclerView(imgRecyclerView);
        bageView.setVisibility(View.GONE);
        // Must come before bindDeviceDetails, which reads deviceInfo from its first line.
        deviceInfo = getArguments().getParcelable("data");
        scrollThreshold = ConvertUtils.dp2px(getActivity(), 200);
        bindDeviceDetails();

        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");

        // device_detail is a comma-separated URL list, one image row per entry, so "a.png,b.png"
        // gives two rows; an empty value leaves imgRecyclerView without an adapter.
        if (!StringUtils.isEmpty(deviceInfo.getDevice_detail())) {
            List<String> detailUrls = Arrays.asList(deviceInfo.getDevice_detail().split(","));
            ImageViewAdapter imageAdapter = new ImageViewAdapter(detailUrls);
            imgRecyclerView.setAdapter(imageAdapter);

        }
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.device_detail_layout;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {}

    /**
     * Makes the status bar transparent and pads toolbarView under it as the title bar, with a
     * white navigation bar; onDestroy resets these settings.
     */
    @Override
    public void onReload() {
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarColor(com.fenrerix.video.R.color.transparent).titleBar(toolbarView).navigationBarColor(com.zenmeno.core.R.color.white).addTag("test").init();

    }

    /**
     * One handler serves the buy button, the cart shortcut, the add/remove toggle and the toolbar
     * back button.
     */
    @OnClick({com.us.thinkcarpro.R.id.buy_btn, R.id.shop_car, R.id.add_cart, com.fenrerix.video.R.id.tv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.us.thinkcarpro.R.id.buy_btn:   // 提交订单
                // Buying sends a one-element list with quantity 1 and shopType 1 to NewPayActivity
                // under "listdata". The prices are parsed with Double.parseDouble, so a pay_price
                // or diag_price that is not numeric throws NumberFormatException.
                if (deviceInfo != null) {
                    ArrayList<X431PadDtoSoft> listdata = new ArrayList<>();
                    X431PadDtoSoft x431PadDtoSoft = new X431PadDtoSoft();
                    x431PadDtoSoft.setSoftName(deviceInfo.getSoft_name());
                    x431PadDtoSoft.setSoftPackageID(deviceInfo.getSoft_package_id());
                    x431PadDtoSoft.setPrice(Double.parseDouble(deviceInfo.getPay_price()));
                    x431PadDtoSoft.setSoftId(deviceInfo.getId() + "");
                    x431PadDtoSoft.setLanId(deviceInfo.getLan_id() + "");
                    x431PadDtoSoft.orPrice = Double.parseDouble(deviceInfo.getDiag_price());
                    x431PadDtoSoft.shopnum = 1;
                    x431PadDtoSoft.shopType = 1;
                    x431PadDtoSoft.icon = deviceInfo.getIcon_url();
                    x431PadDtoSoft.orPrice = Double.parseDouble(deviceInfo.getDiag_price());

                    listdata.add(x431PadDtoSoft);
                    Intent intent = new Intent(mActivity, NewPayActivity.class);
                    intent.putExtra("listdata", listdata);
                    intent.putExtras(intent);
                    startActivity(intent);
                }
                break;
            case R.id.shop_car:
                // Opens SoftDetailActivity with flag 2; the comment send button opens the same
                // activity with flag 3.
                startActivity(new Intent(getActivity(), SoftDetailActivity.class).putExtra("flag", 2));
                break;
            case R.id.add_cart:
                toggleCart();
                break;
            case com.fenrerix.video.R.id.tv_toolbar_left:

                getActivity().finish();

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.gyf.immersionbar.ImmersionBar.with(this).reset().init();
    }

    /**
     * Re-reads the cart on every resume so the badge and the add/remove icon reflect changes made
     * while this page was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The count is rows matching serialNo and the current user; zero rows hides the badge
        // instead of showing "0".
        if (shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() > 0) {
            bageView.setText(shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() + "");
            bageView.setVisibility(View.VISIBLE);
        } else {
            bageView.setVisibility(View.GONE);
        }

        // The minus icon means this package is already in the cart under the current user id from
        // getCc; the same test decides the action in toggleCart.
        if (shoppingCarDao.existsBySoftPackageIdAndUserId(deviceInfo.getSoft_package_id(), AppApplication.getAuthBean().getCc())) {
            addCart.setImageResource(com.fenrerix.video.R.mipmap.minus_cart_icon);
        } else {
            addCart.setImageResource(com.fenrerix.video.R.mipmap.add_cart_icon);
        }
    }

    /**
     * Flips cart membership for this package and the current user, then updates the icon to match.
     * A new row stores quantity 1, a total equal to the pay price, and the diagnostic price as the
     * original price.
     */
    public void toggleCart() {
        if (deviceInfo == null) return;
        if (shoppingCarDao.existsBySoftPackageIdAndUserId(deviceInfo.getSoft_package_id(), AppApplication.getAuthBean().getCc())) {
            shoppingCarDao.deleteBySoftPackageIdAndUserId(deviceInfo.getSoft_package_id(), AppApplication.getAuthBean().getCc());
            addCart.setImageResource(com.fenrerix.video.R.mipmap.add_cart_icon);
        } else {
            ShoppingCarDTO shoppingCarDTO = new ShoppingCarDTO();
            shoppingCarDTO.setSoftId(deviceInfo.getId() + "");
            shoppingCarDTO.setLandId(deviceInfo.getLan_id() + "");  //设备语言id
            shoppingCarDTO.setPrice(Double.parseDouble(deviceInfo.getPay_price()));
            shoppingCarDTO.setSoftId(deviceInfo.getId() + "");
            shoppingCarDTO.setSoftName(deviceInfo.getSoft_name());
            shoppingCarDTO.setSoftPackageId(deviceInfo.getSoft_package_id());
            shoppingCarDTO.setTotalPrice(Double.parseDouble(deviceInfo.getPay_price()));
            shoppingCarDTO.setShopType(1);
            shoppingCarDTO.setShopNum(1);
            shoppingCarDTO.setOriginalPrice(Double.parseDouble(deviceInfo.getDiag_price()));
            shoppingCarDTO.setIcon(deviceInfo.getIcon_url());
            shoppingCarDTO.setUserId(AppApplication.getAuthBean().getCc());
            shoppingCarDao.insertDto(shoppingCarDTO);
            addCart.setImageResource(com.fenrerix.video.R.mipmap.minus_cart_icon);
        }
        // Badge visibility follows all of the current user's cart rows, while the number shown
        // counts only rows for serialNo.
        if (shoppingCarDao.findCurrentUserCars().size() > 0) {
            bageView.setVisibility(View.VISIBLE);
        } else {
            bageView.setVisibility(View.GONE);
        }
        bageView.setText(shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() + "");
    }


    /**
     * Starts the asynchronous comment request first, then binds the banner, the texts, the price
     * spans and the scroll fade, all from deviceInfo.
     */
    private void bindDeviceDetails() {
        loadComments(deviceInfo.getSoft_package_id());
        if (!StringUtils.isEmpty(deviceInfo.getCover_url())) {
            // cover_url is comma-separated; the banner is swiped by hand with no autoplay, shows a
            // circle indicator, and is skipped entirely when the value is empty.
            List<String> coverUrls = Arrays.asList(deviceInfo.getCover_url().split(","));
            itemBanner.setImages(coverUrls);
            itemBanner.setViewPagerIsScroll(true);
            itemBanner.isAutoPlay(false);
            itemBanner.setImageLoader(new BannerImageLoaderUtil());
            itemBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            itemBanner.start();

            // A tap opens ImagePreviewActivity with every cover as an ImageBean under
            // "IMAGE_INFO", starting at the tapped index under "CURRENT_ITEM".
            itemBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void onBannerClick(int position) {
                    ArrayList<ImageBean> imageBeanList = new ArrayList<>();

                    if (coverUrls != null && !coverUrls.isEmpty()) {
                        for (int i = 0; i < coverUrls.size(); i++) {
                            ImageBean imageBean = new ImageBean();

                            imageBean.setListCacheUrl(new GlideUrl(coverUrls.get(i)));
                            imageBean.setImgUrl(coverUrls.get(i));

                            imageBeanList.add(imageBean);
                        }

                    }

                    Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", imageBeanList);
                    bundle.putInt("CURRENT_ITEM", position);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);


                }
            });


        }
        shopName.setText(deviceInfo.getSoft_name());
        shopDetail.setText(deviceInfo.getDesc());
        // With pay "9.99" and diagnostic "19.99" this builds "$9.99 $19.99": the colour and 18sp
        // spans cover indices 0 to 5, which is "$9.99".
        String priceText = currencySymbol + deviceInfo.getPay_price() + " " + currencySymbol + deviceInfo.getDiag_price();
        SpannableString sp = new SpannableString(priceText);

        sp.setSpan(new ForegroundColorSpan(getColor(com.fenrerix.video.R.color.important_for_theme)), 0,
                deviceInfo.getPay_price().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置字体大小
        sp.setSpan(new AbsoluteSizeSpan(18, true), 0, deviceInfo.getPay_price().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The 13sp span covers the rest, " $19.99", from index 5 to the end.
        sp.setSpan(new AbsoluteSizeSpan(13, true), deviceInfo.getPay_price().length() + 1, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Strikethrough starts one past the space, at index 6, so only "$19.99" is struck out.
        sp.setSpan(new StrikethroughSpan(), deviceInfo.getPay_price().length() + 2, priceText.length(), 0);
        pice.setText(sp);
        buyBtn.setText(currencySymbol + deviceInfo.getPay_price());

        nscrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public int totalScroll = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                totalScroll += scrollY;
                if (totalScroll < 0) {
                    totalScroll = 0;
                }
                // Below the threshold, alpha is scrollY divided by scrollThreshold, so 150px over
                // a 600px threshold gives 0.25; at or past it the toolbar stays fully opaque.
                float alpha = 1.0f;
                if (scrollY < scrollThreshold) {
                    alpha = (float) scrollY / scrollThreshold;
                    toolbarView.setAlpha(alpha);
                } else {
                    toolbarView.setAlpha(alpha);
                }
            }
        });
    }


    /**
     * Requests the package's comment list with arguments 5 and 0L on the io scheduler and delivers
     * the result on the main thread. bindToLifecycle drops it when the fragment's lifecycle ends,
     * and addSubscrebe also registers the disposable.
     */
    private void loadComments(String soft_package_id) {
        softService.getCloudApi()
                .getPointCommentList(soft_package_id,5, 0L).compose(bindToLifecycle()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResult<SoftComment>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }

                    @Override
                    public void onSuccess(BaseResult<SoftComment> data) {

                        // false means replace rather than append, so the first page becomes the
                        // whole list.
                        refreshComments(false, data.getData());


                        String avg = data.getData().getAvg();

                        // Float.valueOf throws on a null or non-numeric avg, and averageRating
                        // then keeps its previous value.
                        averageRating = Float.valueOf(avg);

                    }
                });
    }


    /**
     * Vertical lists with nested scrolling off, so they scroll with the outer NestedScrollView
     * instead of on their own; hasFixedSize is false because rows load and change height.
     */
    private void setupRecyclerView(RecyclerView mRecyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * When More is true the rows are appended. Otherwise a null bean clears the list, and an empty
     * list gets one placeholder comment with id -1 and the not_comment text, stored through
     * setComment before getList goes to the adapter.
     */
    private void refreshComments(boolean More, SoftComment bean) {
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter();
            recyclerView.setAdapter(commentAdapter);
        }
        if (More) {
            if (bean.getList() != null)
                commentAdapter.addData(bean.getList());
        } else {
            if (bean != null) {
                if (bean.getList() == null || bean.getList().size() == 0) {
                    List<SoftComment.Comment> comment = new ArrayList<>();
                    SoftComment.Comment comment1 = new SoftComment.Comment();
                    comment1.setId(-1);
                    comment1.setComment((String) getString(com.fenrerix.video.R.string.not_comment));
                    comment.add(comment1);
                    bean.setComment(comment);
                }
            }
            commentAdapter.setNewData(bean == null ? new ArrayList<>() : bean.getList());
        }

    }


    /**
     * Binds one comment row. The row's styling depends on its position, on how many rows exist, on
     * whether the package was bought and on whether it is the id -1 placeholder. The shared
     * averageRating is repeated on every row.
     */
    public class CommentAdapter extends BaseQuickAdapter<SoftComment.Comment, BaseViewHolder> {
        public CommentAdapter() {
            super(R.layout.soft_detail_comment_item, new ArrayList<>());
        }

        @Override
        public void convert(final BaseViewHolder helper, SoftComment.Comment item) {
            // Subtracting the header count makes position 0 the first comment even if headers are
            // added.
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (position == 0) {
                // The first row gets a different ll_left state and background from every later
                // row.
                helper.setGone(R.id.ll_left, true);
                helper.itemView.setBackgroundResource(R.drawable.uuu);
            } else {
                helper.setGone(R.id.ll_left, false);
                helper.itemView.setBackgroundResource(R.drawable.mmm);


            }
            // With five or more rows, the see-all link opens the full list for this package;
            // FastClickUtil drops rapid repeat taps.
            if (getData() != null && getData().size() >= 5) {
                helper.setGone(R.id.tv_see_all, true);
                helper.getView(R.id.tv_see_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        startActivity(
                                new Intent(getActivity(), ShopCommentListActivity.class)
                                        .putExtra("comment_soft_package_id", deviceInfo.getSoft_package_id()));
                    }
                });
            } else {
                helper.setGone(R.id.tv_see_all, false);
            }
            // For a bought package (is_buy 1), only the last row gets the send control and the ddd
            // background, overriding the one set above.
            if (ShopDeviceDetailFragment.this.deviceInfo.getIs_buy() == 1) {
                if ((helper.getLayoutPosition() - getHeaderLayoutCount()) == getData().size() - 1) {
                    helper.setGone(R.id.send, true);
                    helper.itemView.setBackgroundResource(R.drawable.ddd);
                } else {
                    helper.setGone(R.id.send, false);
                }
            } else {
                helper.setGone(R.id.send, false);
            }
            // Runs after the position-based choices, so a single row always ends with the
            // faxian_bg background.
            if (getData().size() == 1) {
                helper.itemView.setBackgroundResource(com.zenmeno.core.R.drawable.faxian_bg);
            }
            BaseRatingBar ratingUser = helper.getView(R.id.rating_user);
            BaseRatingBar ratingAll = helper.getView(R.id.rating_total);
            if (averageRating == 0) {
                helper.setText(R.id.ratingnum_total, getString(com.fenrerix.video.R.string.no_score));
            } else
                helper.setText(R.id.ratingnum_total, "" + averageRating);
            ratingAll.setRating(averageRating);
            // Falls back to user_id when the comment has no user name.
            helper.setText(R.id.user_name, item.getUser_name() == null ? item.getUser_id() : item.getUser_name());
            ratingUser.setRating(item.getPoint());
            helper.setText(R.id.comment, item.getComment());

            // Id -1 marks the placeholder from refreshComments; INVISIBLE hides its rating but
            // keeps the row layout the same.
            if (item.getId() == -1) {//没有评论，填充样式变化
                helper.setVisible(R.id.user_name, false);
                ratingUser.setVisibility(View.INVISIBLE);
            } else {//有评论，填充样式变化
                helper.setVisible(R.id.user_name, true);
                ratingUser.setVisibility(View.VISIBLE);
            }

            // Opens SoftDetailActivity with flag 3 and this package id under "softPid", using
            // request code 1001.
            helper.getView(R.id.send).setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("flag", 3).putExtra("softPid", deviceInfo.getSoft_package_id()), 1001);

                }
            });
        }
    }

    /**
     * Shows each detail image URL as a full-width still image: zoom and pan are turned off on the
     * SubsamplingScaleImageView.
     */
    public class ImageViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public ImageViewAdapter(@Nullable List<String> data) {
            super(R.layout.shop_device_img_item, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            SubsamplingScaleImageView imageView = helper.getView(R.id.big_bg);
            imageView.setZoomEnabled(false);
            imageView.setPanEnabled(false);
            // Glide is bound to this fragment's lifecycle, and SimpleTarget with no size decodes
            // the whole bitmap at its original size, untransformed, before handing it to the view.
            Glide.with(ShopDeviceDetailFragment.this)
                    .asBitmap()
                    .load(item)
                    .dontAnimate()
                    .dontTransform()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imageView.setImage(ImageSource.bitmap(resource));

                        }

                    });


        }
    }
}
