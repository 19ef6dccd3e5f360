/*
 * Shows the car software for the device serial number saved in preferences as a three-column grid,
 * each cell carrying a price, free, renew or open label or a download progress button. The list is
 * reloaded from SoftDataManager on every resume and on a successful event of type 128, and
 * carIcons keeps it for the payment extras. OkDownload callbacks reach SoftDownloadListener, which
 * checks that its button still shows the same item before passing the Progress to
 * applyDownloadProgress, which in turn calls applyStatusState for the button's state and text.
 * Taps open the detail route, resume a download or show the renew dialog.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.widget.dialog.DownloadProgressButton;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.thinksnsplus.utils.SafeRenewUtil;

import app.config2.StringUtils2;
import app.config2.DiagnoseUtils;
import com.renvenix.diagnose.module.dao.DaoManager;
import app.diag.datastream.DeviceTypeUtils;
import app.dialog.DiagDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import app.diag.soft.SoftDataManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Screen fragment whose overrides below pick its layout, status bar look, event bus registration
 * and loading dialog; the toolbar, title and back button are its own bound views.
 */
public class ResetSoftFragment extends TSFragment {
    /**
     * Shared SoftDataManager, set in initData; the download button's click does nothing while it
     * is still null.
     */
    public SoftDataManager softManager;

    @BindView(R.id.iv_back)
    public ImageButton mIvBack;
    @BindView(com.zenmeno.core.R.id.toolbar_layout)
    public Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_center_outside)
    public TextView mTvToolbarCenter;

    @BindView(R.id.bage_view)
    public TextView mBageView;
    @BindView(R.id.iv_shop_car)
    public ImageView mIvShopCar;
    @BindView(com.fenrerix.video.R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Status codes passed to applyStatusState; each value matches one of its cases, so
     * STATUS_DOWNLOAD = 2 selects the branch that shows the button with the download text.
     */
    private static int STATUS_UPGRADE = 1;
    /**
     * 下载
     */
    private static int STATUS_DOWNLOAD = 2;
    /**
     * 续费
     */
    private static int STATUS_RENEW = 3;
    /**
     * 打开
     */
    private static int STATUS_WAITING = 4;
    /**
     * 加载中
     */
    private static int STATUS_LOADING = 5;
    /**
     * 重试
     */
    private static int STATUS_RETRY = 6;

    /**
     * Device serial number read from the "serialNo" preference in initData and again on every
     * accepted event; it filters the queried list and is passed to downloads and to
     * loadAndPostCars.
     */
    public String serialNo;
    /**
     * Created in initData and replaced by reloadCarIcons; onResume fills it, so it must exist
     * before the first resume.
     */
    private CarIconAdapter adapter;
    /**
     * Last list set into the adapter; buildSoftDtoList reads it, so it must match what the grid
     * shows.
     */
    private List<CarIcon> carIcons;

    public static ResetSoftFragment newInstance(Bundle bundle) {
        ResetSoftFragment fragment = new ResetSoftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.zenmeno.core.R.color.white;
    }

    @Override
    public boolean setStatusbarGrey() {
        return true;
    }

    private void setupRecyclerView() {
        // Three items per row; up to 10 off-screen item views are kept for reuse before rebinding,
        // and changes animate with the default animator.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    /**
     * Starts NewPayActivity with the list from buildSoftDtoList under the "listdata" extra and
     * request code 1000; the getActivity check skips the launch when the fragment is detached.
     */
    private void openPayActivity() {
        if (getActivity() != null) {
            Intent intent = new Intent(mActivity, NewPayActivity.class);
            intent.putExtra("listdata", (Serializable) buildSoftDtoList());
            intent.putExtras(intent);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public boolean isImmersion() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_reset_soft;
    }

    /**
     * Installs a fresh adapter and fills it with the list queried for the current serialNo,
     * keeping carIcons in step so the payment list matches the grid.
     */
    private void reloadCarIcons() {
        adapter = new CarIconAdapter();
        mRecyclerView.setAdapter(adapter);
        List<CarIcon> list = SoftDataManager.getInstance().queryCarIconsBySn(serialNo);
        carIcons = list;
        adapter.setNewData(list);
    }

    @Override
    public void initData() {
        softManager = SoftDataManager.getInstance();
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        mTvToolbarCenter.setTextColor(getColor(com.fenrerix.video.R.color.color_292929));
        // Restoring the saved OkDownload tasks lets convert find an earlier running or paused
        // download by its key and show its progress after the screen is reopened.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        // The adapter starts empty; rows arrive in onResume.
        adapter = new CarIconAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(View rootView) {
        mTvToolbarCenter.setText("Repair Maintenance");

        mIvBack.setOnClickListener(v -> {
            onBackClick(v);
        });
        PreferenceHelper.getInstance(mActivity).getString("serialNo");

        // Clears greenDAO's identity caches so later queries read current rows instead of
        // returning entity objects cached from earlier reads.
        DaoManager.getInstance(BaseApplication.getContext()).getDaoSession().clearIdentityScopes();
        setupRecyclerView();
        mToolbar.setPadding(0, (int)getResources().getDimension(com.fenrerix.video.R.dimen.dp_18),0,0);
    }

    /**
     * Binds one CarIcon per grid cell; the cell has a price view and a download button, and which
     * of them is visible depends on expiry, purchase and download state.
     */
    public class CarIconAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {
        /**
         * Read when the adapter is constructed, so the fragment must be attached at that moment;
         * used to resolve icon resources by name.
         */
        public String packageName = getActivity().getPackageName();

        public CarIconAdapter() {
            // Starts with an empty list; data comes through setNewData.
            super(R.layout.shop_mian_reset_item, new ArrayList());
        }

        @Override
        public void convert(final BaseViewHolder viewHolder, final CarIcon carIcon) {

            final DownloadProgressButton tCarDownloadButton = viewHolder.getView(R.id.tCarDownload);
            // The price view is fetched once so the listeners created below can update it
            // alongside the button.
            TextView priceView = viewHolder.getView(com.us.thinkcarpro.R.id.price);

            tCarDownloadButton.setTag(carIcon.getVersionDetailId());

            // Download listeners compare against this object, so rebinding a recycled cell to
            // another item makes callbacks from the earlier item's listener do nothing.
            tCarDownloadButton.setAssociatedObject(carIcon);

            // Default only; every branch below sets the visibility of both the price view and the
            // button again, which a recycled cell needs.
            viewHolder.setGone(R.id.tCarDownload, true);

            // Expired items show the price view with a grey background and red text, reading free
            // when getIsFree is 1 and renew otherwise.
            if (carIcon.isExpired()) {

                viewHolder.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                viewHolder.setTextColor(com.us.thinkcarpro.R.id.price, ResetSoftFragment.this.getColor(com.fenrerix.video.R.color.color_ad2b31));
                if (carIcon.getIsFree() == 1) {
                    viewHolder.setGone(com.us.thinkcarpro.R.id.price, false);
                    viewHolder.setGone(R.id.tCarDownload, true);
                    viewHolder.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.free);
                } else {
                    viewHolder.setGone(com.us.thinkcarpro.R.id.price, false);
                    viewHolder.setGone(R.id.tCarDownload, true);
                    viewHolder.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_renew);
                }
            } else {
                //购买需要放到下载之前判断
                if (StringUtils2.isEmpty(carIcon.getIsPurchased()) || !carIcon.getIsPurchased().equals("1")) {
                    // Unpurchased items use a red background with white text; with no price both
                    // views are hidden, so the cell offers no action.
                    viewHolder.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_red_4_bg);
                    viewHolder.setTextColor(com.us.thinkcarpro.R.id.price, ResetSoftFragment.this.getColor(com.zenmeno.core.R.color.white));
                    if (StringUtils2.isEmpty(carIcon.getPrice())) {
                        viewHolder.setGone(com.us.thinkcarpro.R.id.price, true);
                        viewHolder.setGone(R.id.tCarDownload, true);

                    } else {
                        // Fills the price view from the price string through SpannableStringUtil.
                        SpannableStringUtil.setUpMoneyText((TextView) viewHolder.getView(com.us.thinkcarpro.R.id.price), carIcon.getPrice());
                        viewHolder.setGone(com.us.thinkcarpro.R.id.price, false);
                        viewHolder.setGone(R.id.tCarDownload, true);
                    }
                } else {
                    //购买了，则判断是否下载
                    if (!carIcon.getIsDownload()) {
                        // Purchased but not downloaded: only the button shows.
                        viewHolder.setGone(com.us.thinkcarpro.R.id.price, true);
                        viewHolder.setGone(R.id.tCarDownload, false);
                        // Tasks are looked up by serial number plus version detail id, without the
                        // name that the listener tag adds.
                        DownloadTask task = OkDownload.getInstance().getTask(carIcon.getSerialNo() + carIcon.getVersionDetailId());
                        if (task != null) {
                            //设置状态
                            String tag = carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName().toUpperCase();
                            // The listener is bound to this cell's views; its tag joins the serial
                            // number, version detail id and upper-cased name, so SN1, 42 and abs
                            // give SN142ABS.
                            task.register(new SoftDownloadListener(tag, tCarDownloadButton, priceView));
                            // Paints the task's current progress at once instead of waiting for
                            // its next callback.
                            updateButtonProgress(tCarDownloadButton, priceView, task.progress);
                        } else {
                            // No task yet, so the plain download button is shown.
                            applyStatusState(tCarDownloadButton, priceView, STATUS_DOWNLOAD);
                        }
                    } else {
                        // Downloaded items show only the price view: a transparent background with
                        // free when getIsFree is 1, otherwise the grey open label with red text.
                        viewHolder.setGone(com.us.thinkcarpro.R.id.price, false);
                        viewHolder.setGone(R.id.tCarDownload, true);
                        if (carIcon.getIsFree() == 1) {
                            viewHolder.setBackgroundColor(com.us.thinkcarpro.R.id.price, ResetSoftFragment.this.getColor(com.fenrerix.video.R.color.transparent));
                            viewHolder.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.free);
                        } else {
                            viewHolder.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                            viewHolder.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_open);
                            viewHolder.setTextColor(com.us.thinkcarpro.R.id.price, ResetSoftFragment.this.getColor(com.fenrerix.video.R.color.color_ad2b31));
                        }
                    }
                }
            }

            // Locale.ROOT keeps the lower-casing independent of the device language, so the
            // resource name built below is the same on every device.
            String softPackageName = carIcon.getSoftPackageId().toLowerCase(Locale.ROOT);
            // The icon is the mipmap named the lower-cased package id with "1" appended (as in
            // ResetMainSoftFragment); getIdentifier returns 0 when none matches, which shows none.
            int identifierIcon =  getResources().getIdentifier(softPackageName + 1, "mipmap",packageName);

            // The icon image and name are shown and the icon_name text is hidden for every item.
            viewHolder.setGone(R.id.icon_bg, false);
            viewHolder.setGone(R.id.name, false);
            viewHolder.setImageResource(R.id.icon_bg, identifierIcon);
            viewHolder.setGone(R.id.icon_name, true);
            viewHolder.setText(R.id.name, carIcon.getName());
            viewHolder.setText(R.id.free_time, carIcon.getFreeUseEndTimeData());
            viewHolder.setText(R.id.version_code, carIcon.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(carIcon.getFileSize()));

            // On type1 devices the price label always reads open with a grey background and red
            // text, overriding the branch above; the visibility that branch chose is left as it
            // was.
            if (DeviceTypeUtils.isType1Device()) {
                viewHolder.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                viewHolder.setTextColor(com.us.thinkcarpro.R.id.price, ResetSoftFragment.this.getColor(com.fenrerix.video.R.color.color_ad2b31));
                viewHolder.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_open);
            }
            //车型点击
            View.OnClickListener tCarContainerClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/soft/detail")
                            .withInt("flag", 1)
                            .withString("soft_id", carIcon.getSoftId())
                            .withSerializable("car", carIcon).navigation();
                }
            };
            tCarDownloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Starts or resumes this item's download with a new listener keyed like the
                    // one in the purchased branch; nothing happens before initData has set
                    // softManager.
                    if (softManager != null) {
                        softManager.resumeCarIconDownload(carIcon, serialNo,
                                new SoftDownloadListener(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName().toUpperCase(), tCarDownloadButton, priceView));
                    }
                }
            });
            //添加点击事件
            viewHolder.itemView.setOnClickListener(tCarContainerClick);
            viewHolder.getView(com.us.thinkcarpro.R.id.price).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On type4 devices a price tap shows the renew dialog; on others it opens the
                    // same detail route as the cell.
                    if (DeviceTypeUtils.isType4Device()) {
                        SafeRenewUtil.showSafeRenewDialog(mActivity, 1);
                    } else {
                        ARouter.getInstance().build("/soft/detail")
                                .withInt("flag", 1)
                                .withString("soft_id", carIcon.getSoftId())
                                .withSerializable("car", carIcon).navigation();
                    }
                }
            });
        }
    }

    public void updateButtonProgress(DownloadProgressButton tCarDownloadButton, TextView priceView, Progress progress) {
        // Paints a Progress with no step counts; with step and total both 0 the status 7 branch
        // leaves the percentage as it was.
        applyDownloadProgress(tCarDownloadButton, priceView, progress, 0, 0);
    }

    /**
     * 设置下载状态
     */
    public void applyDownloadProgress(DownloadProgressButton tCarDownloadButton, TextView priceView, Progress progress, int step, final int total) {

        // Returns without touching views once DiagnoseUtils.isActivityInvalid reports the
        // activity, so late download callbacks are dropped.
        if (DiagnoseUtils.isActivityInvalid(mActivity))
            return;
        switch (progress.status) {
            // None and pause first apply status 8 (visible, state 2), then set the percentage, so
            // fraction 0.355 gives 35.5, and then the continue-download text.
            case Progress.NONE:
            case Progress.PAUSE:
                applyStatusState(tCarDownloadButton, priceView, 8);
                tCarDownloadButton.setProgressText("", progress.fraction * 100);
                tCarDownloadButton.setState(2);
                tCarDownloadButton.setText(mActivity.getString(com.fenrerix.video.R.string.download_continue));
                break;
            case Progress.WAITING:
                // Waiting applies status 7, which resets the percentage to 0 with the waiting
                // text; a nonzero fraction then overwrites it, truncated, so 0.355 shows 35.
                applyStatusState(tCarDownloadButton, priceView, 7);
                if (progress.fraction != 0f) {
                    float p = progress.fraction * 100;
                    tCarDownloadButton.setProgressText("", (int) p);
                }
                break;
            case Progress.LOADING:
            // Status 6 is handled the same as loading: state 1 with the live percentage.
            case 6:
                tCarDownloadButton.setState(1);
                tCarDownloadButton.setProgressText("", progress.fraction * 100);
                tCarDownloadButton.setVisibility(View.VISIBLE);
                break;
            // Errors show the retry text in state 0; a tap on the button then calls
            // resumeCarIconDownload again.
            case Progress.ERROR:
                tCarDownloadButton.setVisibility(View.VISIBLE);
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setText(mActivity.getString(R.string.retry));
                break;
            case Progress.FINISH:
                // Finish hides the button through STATUS_WAITING.
                applyStatusState(tCarDownloadButton, priceView, STATUS_WAITING);
                break;
            case 7:
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setState(1);
                tCarDownloadButton.setVisibility(View.VISIBLE);//显示进度按钮
                // The percentage is computed only when both counts are nonzero, using integer
                // division, so step 3 of 12 gives 3 * 100 / 12 = 25.
                if (step != 0 && total != 0) {
                    int pp = step * 100 / total;
                    tCarDownloadButton.setProgressText("", (int) pp);
                }
                break;
            case 8:
                // Hides the button and shows the price view as the grey open label with red text,
                // the same look convert gives a downloaded paid item.
                applyStatusState(tCarDownloadButton, priceView, STATUS_WAITING);
                priceView.setVisibility(View.VISIBLE);
                priceView.setBackgroundResource(com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                priceView.setText(com.fenrerix.video.R.string.soft_open);
                priceView.setTextColor(getColor(com.fenrerix.video.R.color.color_ad2b31));
                break;
            case 9:
                // Applies STATUS_RETRY, then sets state 0 and the retry text on a visible button.
                applyStatusState(tCarDownloadButton, priceView, STATUS_RETRY);
                tCarDownloadButton.setVisibility(View.VISIBLE);//显示进度按钮
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setText(mActivity.getString(R.string.retry));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requeries on every resume so the rows reflect purchase and download changes made while
        // the fragment was paused, such as on the pay screen.
        List<CarIcon> data = SoftDataManager.getInstance().queryCarIconsBySn(serialNo);
        carIcons = data;
        adapter.setNewData(data);
    }

    public void applyStatusState(DownloadProgressButton tCarDownloadButton, TextView price, int currentStatus) {
        // Maps a status code to the button's visibility, state and text; the text colour is reset
        // to white first, and an unmatched code changes only that colour.
        tCarDownloadButton.setTextColor(mActivity.getResources().getColor(com.zenmeno.core.R.color.white));
        switch (currentStatus) {
            case 1:
                tCarDownloadButton.setVisibility(View.VISIBLE);//显示进度按钮
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setText(mActivity.getString(com.fenrerix.video.R.string.tab_menu_upgrade));
                break;
            case 2:
                tCarDownloadButton.setVisibility(View.VISIBLE);//显示进度按钮
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setText(mActivity.getString(com.fenrerix.video.R.string.share_download));
                break;
            case 3:
                tCarDownloadButton.setVisibility(View.VISIBLE);//显示进度按钮
                tCarDownloadButton.setState(4);
                tCarDownloadButton.setText(mActivity.getString(com.fenrerix.video.R.string.soft_renew));
                break;
            case 4:
                // Case 4 hides the button; the waiting text it sets stays unseen until another
                // case shows the button.
                tCarDownloadButton.setVisibility(View.GONE);
                tCarDownloadButton.setText(mActivity.getString(com.fenrerix.video.R.string.waiting_loading));
                break;
            case 5:
                tCarDownloadButton.setState(1);
                tCarDownloadButton.setProgressText("", 0);
                tCarDownloadButton.setVisibility(View.VISIBLE);//显示进度按钮
                tCarDownloadButton.setText(mActivity.getString(com.fenrerix.video.R.string.waiting_loading));
                break;
            case 6:
                // Case 6 shows the button with the waiting text and keeps its previous state.
                tCarDownloadButton.setVisibility(View.VISIBLE);
                tCarDownloadButton.setText(mActivity.getString(com.fenrerix.video.R.string.waiting_loading));
                break;
            case 7:
                tCarDownloadButton.setState(2);
                tCarDownloadButton.setProgressText("", 0);
                tCarDownloadButton.setText(mActivity.getString(com.fenrerix.video.R.string.waiting_loading));
                tCarDownloadButton.setVisibility(View.VISIBLE);//显示进度按钮
                break;
            case 8:
                // Case 8 sets state 2 and shows the button but leaves its text, so callers set
                // their own.
                tCarDownloadButton.setState(2);
                tCarDownloadButton.setVisibility(View.VISIBLE);//显示进度按钮
                break;
        }
    }

    /**
     * Listener for one cell's button and price view; the tag passed in is the key string, and each
     * callback first checks that the button's current CarIcon still produces that key.
     */
    public class SoftDownloadListener extends DownloadListener {
        private TextView priceView;
        private DownloadProgressButton tCarDownloadButton;

        public SoftDownloadListener(Object tag, DownloadProgressButton tCarDownloadButton, TextView priceView) {
            super(tag);
            this.tCarDownloadButton = tCarDownloadButton;
            this.priceView = priceView;
        }

        @Override
        public void zipFail(Progress progress) {
            String tag = (String) this.tag;
            CarIcon carIcon = (CarIcon) this.tCarDownloadButton.getAssociatedObject();
            // A cell recycled to another item fails this check, so the failure is not drawn on the
            // wrong row.
            if (carIcon != null && tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName().toUpperCase())) {
                updateButtonProgress(tCarDownloadButton, priceView, progress);
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }

        public String getCarName() {
            // Returns the bound item's name, or an empty string when no item is attached.
            CarIcon carIcon = (CarIcon) tCarDownloadButton.getAssociatedObject();
            return carIcon == null ? "" : carIcon.getName();
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            // Prints any exception before painting; the ERROR status then shows the retry text.
            if (throwable != null) {
                throwable.printStackTrace();
            }
            String tag = (String) this.tag;
            CarIcon carIcon = (CarIcon) this.tCarDownloadButton.getAssociatedObject();
            if (carIcon != null && tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName().toUpperCase())) {
                updateButtonProgress(tCarDownloadButton, priceView, progress);
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            String tag = (String) this.tag;
            CarIcon carIcon = (CarIcon) this.tCarDownloadButton.getAssociatedObject();
            if (carIcon != null && tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName().toUpperCase())) {
                updateButtonProgress(tCarDownloadButton, priceView, progress);
            }
        }

        @Override
        public void zipFinish(Progress progress) {
            String tag2 = (String) this.tag;
            CarIcon car2 = (CarIcon) this.tCarDownloadButton.getAssociatedObject();
            // On unzip success the bound CarIcon is marked downloaded and its maxversion set to
            // its current version, then loadAndPostCars runs for serialNo and the button is
            // repainted.
            if (car2 != null && tag2.equals(car2.getSerialNo() + car2.getVersionDetailId() + car2.getName().toUpperCase())) {
                car2.setIsDownload(true);
                car2.setMaxversion(car2.getVersionNo());
                SoftDataManager.getInstance().loadAndPostCars(serialNo);
                updateButtonProgress(tCarDownloadButton, priceView, progress);
            }
        }

        @Override
        public void startUnZip(Progress progress) {
            String tag2 = (String) this.tag;
            CarIcon car2 = (CarIcon) this.tCarDownloadButton.getAssociatedObject();
            if (car2 != null && tag2.equals(car2.getSerialNo() + car2.getVersionDetailId() + car2.getName().toUpperCase())) {
                updateButtonProgress(tCarDownloadButton, priceView, progress);
            }
        }

        @Override
        public void startProgress(Progress progress, int step, int max) {
            String tag2 = (String) this.tag;
            CarIcon car2 = (CarIcon) this.tCarDownloadButton.getAssociatedObject();
            if (car2 != null && tag2.equals(car2.getSerialNo() + car2.getVersionDetailId() + car2.getName().toUpperCase())) {
                // Passes the step counts through so status 7 can show a computed percentage.
                applyDownloadProgress(tCarDownloadButton, priceView, progress, step, max);
            }
        }

        @Override
        public void onStart(Progress progress) {
            String tag2 = (String) this.tag;
            CarIcon car2 = (CarIcon) this.tCarDownloadButton.getAssociatedObject();
            if (car2 != null && tag2.equals(car2.getSerialNo() + car2.getVersionDetailId() + car2.getName().toUpperCase())) {
                updateButtonProgress(tCarDownloadButton, priceView, progress);
            }
        }
    }

    public void showPayConfirmDialog() {
        // Shows a DiagDialog of type 3 with openPayActivity as its callback.
        new DiagDialog(mActivity, 3, () -> openPayActivity()).show();
    }

    /**
     * Builds the payment list from the last list loaded in onResume. A null or empty price, which
     * the list allows, goes as 0; a non-numeric one throws. carIcons stays null until onResume has
     * run.
     */
    public List<X431PadDtoSoft> buildSoftDtoList() {
        List<CarIcon> consumedSoftIdList = carIcons;
        List<X431PadDtoSoft> dtoSoftList = new ArrayList<>();

        for (int i = 0; i < consumedSoftIdList.size(); i++) {
            CarIcon carInfo = consumedSoftIdList.get(i);
            X431PadDtoSoft consumedSoft = new X431PadDtoSoft();
            consumedSoft.setSoftName(carInfo.getName());
            double price = StringUtils2.isEmpty(carInfo.getPrice()) ? 0 : Double.parseDouble(carInfo.getPrice());
            consumedSoft.setPrice(price);
            consumedSoft.setFileSize(carInfo.getFileSize());
            consumedSoft.setSoftId(carInfo.getSoftId());
            consumedSoft.setSoftPackageID(carInfo.getSoftPackageId());
            consumedSoft.setVersionNo(carInfo.getVersionNo());
            consumedSoft.icon = carInfo.getIcon();

            consumedSoft.orPrice = price;
            dtoSoftList.add(consumedSoft);
        }
        return dtoSoftList;
    }

    /**
     * Runs on the main thread, so it may touch the adapter; null or unsuccessful events are
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event == null || !event.isSuccessful()) {
            return;
        }
        // Re-reads serialNo before reloading so the query uses the current preference value.
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        int type = event.getEventType();

        switch (type) {
            // Only type 128 triggers a reload; every other type does nothing beyond refreshing
            // serialNo.
            case 128:
                reloadCarIcons();
                break;
            default:
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mActivity != null) {
                StatusBarUtils.setDarkMode(mActivity);
            }
        }
    }
}
