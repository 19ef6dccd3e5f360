/*
 * Shows the cached diagnostic software items from SoftDataManager as a list, purchased ones first,
 * and lets the user buy, renew, download, upgrade or launch each one. The inner adapter binds each
 * CarIcon to a row and drives that row's DownloadProgressButton. The button state comes from
 * purchase, expiry, download and version flags and from any live OkDownload task, whose events
 * arrive through ProgressListener2. The toolbar's right button alternates between queuing every
 * eligible download on an IO thread and pausing all downloads, and each path refreshes the list on
 * the main thread. initView stores serialNo and iconManager; every click handler reads them, and
 * an empty serialNo opens a registration dialog instead of acting.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.widget.dialog.DownloadProgressButton;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.common.utils.StringUtils;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.utils.DemoTpmsUtils;
import com.fenrerix.video.R;

import app.config2.DiagnoseUtils;
import app.config2.NetworkUtils2;
import app.config2.StringUtils2;
import app.devicelist.DiagLauncher;
import app.diag.soft.SoftDataManager;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer.codec.CommonUtils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HMLMainSoftFragment extends TSFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Set to the SoftDataManager singleton in initView and null before that, which is why the
     * download click checks it before use.
     */
    public SoftDataManager iconManager;
    /**
     * Button statuses understood by setButtonStatus as cases 1 to 6; applyProgressState also
     * passes the literals 7 and 8, which have no named constant.
     */
    private static int STATUS_UPGRADE = 1;
    private static int STATUS_DOWNLOAD = 2;
    private static int STATUS_RENEW = 3;
    private static int STATUS_HIDDEN = 4;
    private static int STATUS_WAITING = 5;
    private static int STATUS_VISIBLE = 6;
    /**
     * Read once in initView. Every click handler treats an empty value as unregistered and shows
     * the registration dialog; startDownloads reads the preference again itself instead of using
     * this field.
     */
    private String serialNo;
    /**
     * 0 means the next toolbar click starts all downloads and shows the pause icon; 1 means the
     * next click pauses them and restores the download icon.
     */
    private int rightClickState = 0;

    @Override
    public int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_white;
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);
        // Keeps up to 10 off-screen row views, so scrolling back to them does not rebind and
        // re-register listeners.
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Row binding for CarIcon items. It also holds the button-state logic that the progress
     * listener and the fragment's batch actions rely on.
     */
    public class HmlAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {

        public HmlAdapter() {
            super(com.us.evtavo.R.layout.shop_main_hml_item);
        }

        @Override
        public void convert(BaseViewHolder helper, final CarIcon item) {
            Context context = helper.itemView.getContext();
            helper.setText(com.us.evtavo.R.id.name, item.getName());

            //截取字符
            helper.setText(com.us.evtavo.R.id.icon_name, item.getName().substring(0, 1));
            // Cycles five colour and icon pairs by row position; for example, row 7 gives 7 % 5 =
            // 2 and uses the third pair. A position of -1 (no position) gives -1 in Java and falls
            // to default, which sets neither colour nor icon.
            int position = helper.getLayoutPosition() % 5;
            switch (position) {
                case 0:
                    helper.setTextColor(com.us.evtavo.R.id.icon_name, Color.parseColor("#3296DF"));
                    helper.setImageResource(com.us.thinkcarpro.R.id.iv_icon, com.zenmeno.core.R.mipmap.ic_hml_one);
                    break;
                case 1:
                    helper.setTextColor(com.us.evtavo.R.id.icon_name, Color.parseColor("#E7800E"));
                    helper.setImageResource(com.us.thinkcarpro.R.id.iv_icon, com.zenmeno.core.R.mipmap.ic_hml_two);
                    break;
                case 2:
                    helper.setTextColor(com.us.evtavo.R.id.icon_name, Color.parseColor("#22219C"));
                    helper.setImageResource(com.us.thinkcarpro.R.id.iv_icon, com.zenmeno.core.R.mipmap.ic_hml_three);
                    break;
                case 3:
                    helper.setTextColor(com.us.evtavo.R.id.icon_name, Color.parseColor("#F2BD1D"));
                    helper.setImageResource(com.us.thinkcarpro.R.id.iv_icon, com.zenmeno.core.R.mipmap.ic_hml_four);
                    break;
                case 4:
                    helper.setTextColor(com.us.evtavo.R.id.icon_name, Color.parseColor("#B33033"));
                    helper.setImageResource(com.us.thinkcarpro.R.id.iv_icon, com.zenmeno.core.R.mipmap.ic_hml_five);
                    break;
                default:
                    break;
            }


            String version = item.getVersionNo();

            //版本号
            helper.setText(com.us.evtavo.R.id.version_code, version + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));

            DownloadProgressButton tCarDownload = helper.getView(com.us.evtavo.R.id.tCarDownload);
            // Tag and associated object tie the button to the item currently bound.
            // ProgressListener2 compares against the associated object to ignore events once the
            // recycled button shows another item.
            tCarDownload.setTag(item.getVersionDetailId());
            tCarDownload.setAssociatedObject(item);

            // Only the exact string "1" counts as purchased; any other value takes the grey branch
            // with the price shown.
            if ("1".equals(item.getIsPurchased())) {
                helper.getView(com.us.thinkcarpro.R.id.price).setVisibility(View.GONE);
                //改成白色

                helper.setBackgroundResource(com.us.evtavo.R.id.cl_item, com.zenmeno.core.R.drawable.shape_raduse_bg_white_6dp);

                // For an expired purchase, the button text changes only when isFree is 1;
                // otherwise this branch leaves the button as it was.
                if (item.isExpired()) {
                    if (item.getIsFree() == 1) {
                        tCarDownload.setText(getString(R.string.free));
                    }
                } else {
                    //如果已下载
                    if (item.getIsDownload()) {
                        // When compareVersion(versionNo, maxversion) returns true, the row offers
                        // an upgrade or shows the running task; otherwise the button is hidden.
                        if (StringUtils.compareVersion(item.getVersionNo(), item.getMaxversion())) {
                            // Tasks are keyed by serialNo + versionDetailId, while listener tags
                            // add the name. For example, serial "A1", detail "42" and name "X"
                            // give task key "A142" and tag "A142X".
                            DownloadTask task = OkDownload.getInstance().getTask(item.getSerialNo() + item.getVersionDetailId());
                            //判断是否在下载队列里面
                            if (task != null) {
                                // Registering routes later progress to this button, and
                                // updateProgress shows the task's current state right away instead
                                // of waiting for the next event.
                                task.register(new ProgressListener2(item.getSerialNo() + item.getVersionDetailId() + item.getName(), tCarDownload));
                                updateProgress(tCarDownload, task.progress);
                            } else {
                                setButtonStatus(tCarDownload, STATUS_UPGRADE);
                            }
                        } else {
                            setButtonStatus(tCarDownload, STATUS_HIDDEN);
                        }
                    } else {
                        DownloadTask task = OkDownload.getInstance().getTask(item.getSerialNo() + item.getVersionDetailId());

                        //判断是否在下载队列里面
                        if (task != null) {
                            task.register(new ProgressListener2(item.getSerialNo() + item.getVersionDetailId() + item.getName(), tCarDownload));
                            updateProgress(tCarDownload, task.progress);
                        } else {
                            setButtonStatus(tCarDownload, STATUS_DOWNLOAD);
                        }
                    }
                }
            } else {
                //改成灰色
                helper.setBackgroundResource(com.us.evtavo.R.id.cl_item, com.zenmeno.core.R.drawable.shape_raduse_bg_grey_6dp);
                // Not purchased: the download button is removed and the price is shown in its
                // place.
                tCarDownload.setVisibility(View.GONE);
                helper.getView(com.us.thinkcarpro.R.id.price).setVisibility(View.VISIBLE);
                SpannableStringUtil.setUpMoneyText((TextView) helper.getView(com.us.thinkcarpro.R.id.price), item.getPrice());
            }

            //点击更新按钮监听
            helper.getView(com.us.evtavo.R.id.tCarDownload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Without a registered serial number, nothing else in this handler runs.
                    if (StringUtils2.isEmpty(serialNo)) {
                        showRegisterDialog();
                        return;
                    }

                    //下载详情跳转
                    if (item != null) {
                        // Unpurchased items open the detail route with flag 1, passing the soft id
                        // and the whole item.
                        if (!item.getIsPurchased().equals("1")) {

                            //跳转到详情界面
                            ARouter.getInstance().build("/soft/detail")
                                    .withInt("flag", 1)
                                    .withString("soft_id", item.getSoftId())
                                    .withSerializable("car", item)
                                    .navigation();
                        } else {
                            if (item.isExpired()) {
                                // Expired purchases open the detail screen in renew mode with
                                // request code 1000.
                                startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("is_renew", true).putExtra("car", item), 1000);
                            } else {
                                //判断网络
                                if (!NetworkUtils2.isNetworkConnected(context)) {
                                    // The message does not end the handler, so
                                    // resumeCarIconDownload below is still called when offline.
                                    showSnackErrorMessage(getString(R.string.Network_error));
                                }
                                if (iconManager != null) {
                                    // Passes a fresh listener with the same tag form as convert,
                                    // so progress from this download updates this button while it
                                    // still shows this item.
                                    iconManager.resumeCarIconDownload(item, serialNo, new ProgressListener2(item.getSerialNo() + item.getVersionDetailId() + item.getName(), tCarDownload));
                                }
                            }

                        }
                    }
                }
            });

            // Row and price clicks apply the same serial, purchase and expiry checks as the
            // button. For a downloaded, unexpired purchase they launch the installed software
            // instead of downloading.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (StringUtils2.isEmpty(serialNo)) {
                        showRegisterDialog();
                        return;
                    }

                    //下载详情跳转
                    if (item != null) {
                        if (!item.getIsPurchased().equals("1")) {
                            //跳转到详情界面
                            ARouter.getInstance().build("/soft/detail")
                                    .withInt("flag", 1)
                                    .withString("soft_id", item.getSoftId())
                                    .withSerializable("car", item)
                                    .navigation();
                        } else {
                            if (item.isExpired()) {
                                startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("is_renew", true).putExtra("car", item), 1000);
                            } else {

                                //如果已下载
                                if (item.getIsDownload()) {
                                    // Drops repeated taps so the software is not launched twice.
                                    if (FastClickUtil.isFastClick()) {
                                        return;
                                    }
                                    //跳转到诊断
                                    //启动对应的软件

                                    DiagLauncher diagLauncher = new DiagLauncher();
                                    // Casts the row's context to Activity, so the list must be
                                    // inflated from an Activity context.
                                    diagLauncher.selectSoft((Activity) context, item.getSoftPackageId());

                                }
                            }
                        }
                    }
                }
            };


            helper.getView(com.us.thinkcarpro.R.id.price).setOnClickListener(clickListener);
            helper.itemView.setOnClickListener(clickListener);

        }

        /***
         * 更新进度显示
         ***/
        public void updateProgress(DownloadProgressButton holder, Progress progress) {
            // Passes zero part numbers, so the unzip status case leaves the progress text
            // unchanged.
            applyProgressState(holder, progress, 0, 0);
        }

        /**
         * 更新分包解压的进度
         **/
        public void applyProgressState(DownloadProgressButton holder, Progress progress, int partNo, int partTotal) {
            // Download callbacks can arrive after the host activity is gone; the button is not
            // touched then.
            if (DiagnoseUtils.isActivityInvalid(getProgressActivity(HMLMainSoftFragment.this))) {
                return;
            }
            // Maps download status to the button. Values 6 to 9 are handled as literals beside the
            // Progress constants, and 7 is the unzip phase according to its comment.
            switch (progress.status) {
                case Progress.NONE://未下载状态
                case Progress.PAUSE: //下载暂停
                    setButtonStatus(holder, 8);
                    // Fraction is 0 to 1 and is scaled to percent; for example, 0.35 becomes 35.
                    holder.setProgressText("", progress.fraction * 100);
                    holder.setState(2);
                    holder.setText(getString(R.string.download_continue));
                    break;
                case Progress.WAITING://等待下载
                    setButtonStatus(holder, 7);
                    // The int cast truncates, so 0.357 shows as 35. A zero fraction keeps the 0
                    // that setButtonStatus(7) just set.
                    if (progress.fraction != 0) {
                        holder.setProgressText("", (int) (progress.fraction * 100));
                    }
                    break;
                case Progress.LOADING://下载中
                case 6:
                    holder.setState(1);
                    holder.setProgressText("", progress.fraction * 100);
                    holder.setVisibility(View.VISIBLE);
                    break;
                case Progress.ERROR://下载错误状态
                    holder.setVisibility(View.VISIBLE);
                    holder.setState(0);
                    holder.setText(getString(com.us.evtavo.R.string.retry));
                    break;
                case Progress.FINISH://下载完成
                    setButtonStatus(holder, STATUS_HIDDEN);
                    break;
                case 7://解压
                    holder.setState(0);
                    holder.setState(1);
                    holder.setVisibility(View.VISIBLE);
                    if (partNo != 0 && partTotal != 0) {
                        // Unzip progress is the share of parts done in integer math: part 3 of 8
                        // gives 300 / 8 = 37. Both values must be non-zero, which also prevents
                        // division by zero.
                        holder.setProgressText("", (partNo * 100) / partTotal);
                    }
                    break;
                case 8:
                    setButtonStatus(holder, STATUS_HIDDEN);
                    break;
                case 9:
                    setButtonStatus(holder, STATUS_VISIBLE);
                    holder.setVisibility(View.VISIBLE);
                    holder.setState(0);
                    holder.setText(getString(com.us.evtavo.R.string.retry));
                    break;
                default:
                    break;
            }
        }

        /**
         * 设置button不同状态
         */
        public void setButtonStatus(DownloadProgressButton holder, int status) {
            // Text colour is reset to white on every call. A status outside 1 to 8 changes only
            // the colour.
            holder.setTextColor(getResources().getColor(com.zenmeno.core.R.color.white));
            // 1, 2 and 3 show the upgrade, download and renew labels, and 4 removes the button. 5
            // and 7 show the waiting label at zero progress in states 1 and 2; 6 only makes the
            // button visible, and 8 sets state 2 and makes it visible.
            switch (status) {
                case 1:
                    holder.setVisibility(View.VISIBLE);
                    holder.setState(0);
                    holder.setText(getString(R.string.tab_menu_upgrade));
                    break;
                case 2:
                    //如果是下载状态
                    holder.setVisibility(View.VISIBLE);
                    holder.setState(0);
                    holder.setText(getString(R.string.share_download));
                    break;
                case 3:
                    holder.setVisibility(View.VISIBLE);
                    holder.setState(4);
                    holder.setText(getString(R.string.soft_renew));
                    break;
                case 4:
                    holder.setVisibility(View.GONE);
                    break;
                case 5:
                    holder.setState(1);
                    holder.setProgressText("", 0);
                    holder.setVisibility(View.VISIBLE);
                    holder.setText(getString(R.string.waiting_loading));
                    break;
                case 6:
                    holder.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    holder.setState(2);
                    holder.setProgressText("", 0);
                    holder.setText(getString(R.string.waiting_loading));
                    holder.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    holder.setState(2);
                    holder.setVisibility(View.VISIBLE);
                    break;
            }
        }


        /**
         * Download listener bound to one button. Its tag is serialNo + versionDetailId + name.
         * Each callback rebuilds that string from the button's current associated object and
         * ignores the event when they differ, because the row may have been recycled for another
         * item.
         */
        public class ProgressListener2 extends DownloadListener {

            private DownloadProgressButton tCarDownload;

            public ProgressListener2(Object tag, DownloadProgressButton tCarDownload) {
                super(tag);
                this.tCarDownload = tCarDownload;
            }

            /**
             * Returns an empty string when no item is attached to the button.
             */
            public String getCarName() {
                CarIcon associatedObject = (CarIcon) tCarDownload.getAssociatedObject();
                return associatedObject == null ? "" : associatedObject.getName();
            }


            @Override
            public void onStart(Progress progress) {
                // The tag must be a String even though the constructor accepts any Object, or this
                // cast throws.
                String tag = (String) this.tag;
                CarIcon carIcon = (CarIcon) this.tCarDownload.getAssociatedObject();
                if (carIcon != null && tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName())) {
                    updateProgress(this.tCarDownload, progress);
                }
            }

            @Override
            public void onProgress(Progress progress) {
                String tag = (String) this.tag;
                CarIcon carIcon = (CarIcon) this.tCarDownload.getAssociatedObject();
                if (carIcon != null && tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName())) {
                    updateProgress(this.tCarDownload, progress);
                }
            }

            @Override
            public void onError(Progress progress) {
                // The error is printed only; the button then shows the retry state through
                // updateProgress.
                if (progress.exception != null) progress.exception.printStackTrace();
                String tag = (String) this.tag;
                CarIcon carIcon = (CarIcon) this.tCarDownload.getAssociatedObject();
                if (carIcon != null && tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName())) {

                    updateProgress(this.tCarDownload, progress);
                }
            }

            /**
             * Download completion does not touch the button; the row updates on zipFinish instead.
             */
            @Override
            public void onFinish(File file, Progress progress) {

            }

            @Override
            public void onRemove(Progress progress) {
            }

            @Override
            public void startUnZip(Progress progress) {
                String tag = (String) this.tag;
                CarIcon carIcon = (CarIcon) this.tCarDownload.getAssociatedObject();
                if (carIcon != null && tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName())) {
                    updateProgress(this.tCarDownload, progress);
                }

            }

            @Override
            public void zipFail(Progress progress) {
                String tag = (String) this.tag;
                CarIcon carIcon = (CarIcon) this.tCarDownload.getAssociatedObject();
                if (carIcon != null && tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName())) {
                    updateProgress(this.tCarDownload, progress);
                }

            }

            @Override
            public void zipFinish(Progress progress) {
                String tag = (String) this.tag;
                CarIcon carIcon = (CarIcon) this.tCarDownload.getAssociatedObject();
                if (carIcon != null && tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName())) {

                    // Marks the item as downloaded at the offered version, so later binds of this
                    // item see it as installed at that version.
                    carIcon.setIsDownload(true);
                    carIcon.setMaxversion(carIcon.getVersionNo());

                    updateProgress(this.tCarDownload, progress);
                }
            }

            @Override
            public void startProgress(Progress progress, int partNo, final int partTotal) {
                String tag = (String) this.tag;
                CarIcon carIcon = (CarIcon) this.tCarDownload.getAssociatedObject();
                if (carIcon != null && tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId() + carIcon.getName())) {
                    // Unlike the other callbacks, this one passes the part counters so the unzip
                    // case can show a percentage.
                    applyProgressState(this.tCarDownload, progress, partNo, partTotal);
                }
            }

        }

        //提示注册序列号
        public void showRegisterDialog() {
            // The dialog reports the user's choice as an int action, which handleAction
            // interprets.
            SnRegsterDialog snRegsterDialog = new SnRegsterDialog(getDialogActivity(HMLMainSoftFragment.this), 1, action -> handleAction(action));
            snRegsterDialog.show();
        }

        private void handleAction(int action) {
            //跳转到对机界面
            if (action == 1) {
                // Action 1 opens the serial number list with flag "1", action 4 starts the demo,
                // and any other action does nothing.
                startActivity(new Intent(getIntentActivity(HMLMainSoftFragment.this), SnListActivity.class).putExtra("flag", "1"));
            } else if (action == 4) {
                DemoTpmsUtils.startDemo(getSoftActivity(HMLMainSoftFragment.this));
            }
        }

    }

    /**
     * Null until initData runs; startDownloads and pauseDownloads return early while it is null.
     */
    public HmlAdapter adapter;


    @Override
    public void initView(View rootView) {
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        iconManager = SoftDataManager.getInstance();
        setupRecyclerView();
    }

    @Override
    public void initData() {
        // The cached list is sorted in place below. A null or empty cache leaves the adapter with
        // no rows.
        List<CarIcon> cachedCarIcons = SoftDataManager.getInstance().getCachedCarIcons();

        //排序
        adapter = new HmlAdapter();
        mRecyclerView.setAdapter(adapter);
        if (cachedCarIcons != null && cachedCarIcons.size() > 0) {
            Collections.sort(cachedCarIcons, new Comparator<CarIcon>() {
                @Override
                public int compare(CarIcon o1, CarIcon o2) {
                    //已购买的排在前面
                    return Integer.valueOf(o2.getIsPurchased()).compareTo(Integer.valueOf(o1.getIsPurchased()));
                }
            });
            adapter.setNewData(cachedCarIcons);
        }
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.activity_main_hml_soft;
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
    public String setCenterTitle() {
        return getString(R.string.shop_hml_software);
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public boolean setStatusBarView() {
        return false;
    }

    public HMLMainSoftFragment() {
        // Required empty public constructor
    }

    @Override
    public int setRightImg() {
        return R.mipmap.pic_down;
    }

    /**
     * Attaches the given arguments before the fragment is shown.
     */
    public static HMLMainSoftFragment newInstance(Bundle args) {
        HMLMainSoftFragment fragment = new HMLMainSoftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void pauseDownloads() {
        if (adapter == null) {
            return;
        }
        // pauseAll runs off the main thread. Then every row is rebound on the main thread so each
        // button reads its task's paused state. Errors are ignored.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                OkDownload.getInstance().pauseAll();
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 批量下载所有的
     */
    public void startDownloads() {
        if (adapter == null) {
            return;
        }
        // Re-reads the serial number rather than using the field. It is not checked for emptiness
        // before queuing.
        String serialNo = PreferenceHelper.getInstance(getContext()).getString("serialNo");
        // queueDownloads runs on an IO thread and returns true only if it started at least one
        // download; only then is the list rebound.
        Observable.fromCallable(() -> queueDownloads(serialNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Walks the adapter's list on the IO thread. Items with an empty versionDetailId and expired
     * items are skipped, and purchase is not checked here. Items not yet downloaded are always
     * queued; downloaded items are queued only when isNewerVersion(versionNo, maxversion) is true.
     * For example, one expired item, one downloaded item with isNewerVersion false and one
     * undownloaded item give one queued download and a result of true. No progress listener is
     * passed, so rows learn of these tasks when rebound.
     */
    private Boolean queueDownloads(String serialNo) throws Exception {
        //点击全部下载
        List<CarIcon> data = adapter.getData();
        if (data != null && !data.isEmpty()) {
            boolean goDownload = false;
            for (int i = 0; i < data.size(); i++) {
                CarIcon item = data.get(i);
                if (StringUtils2.isEmpty(item.getVersionDetailId()) || item.isExpired()) {
                    continue;
                }
                if (item.getIsDownload()) {
                    //如果不是最新版本，启动下载
                    if (StringUtils2.isNewerVersion(item.getVersionNo(), item.getMaxversion())) {
                        iconManager.resumeCarIconDownload(item, serialNo, null);
                        goDownload = true;
                    }
                } else {
                    //启动下载
                    iconManager.resumeCarIconDownload(item, serialNo, null);
                    goDownload = true;
                }
            }
            return goDownload;
        } else {
            return false;
        }
    }

    /**
     * 扩展按钮
     */
    @Override
    public void setRightClick() {
        // The icon swaps before the work starts, so the button shows the action the next click
        // will take.
        if (rightClickState == 0) {
            //如果是下载状态
            rightClickState = 1;
            mToolbarRight.setCompoundDrawables(null, null, CommonUtils.getBoundedDrawable(getContext(), R.mipmap.pic_pause), null);
            startDownloads();
        } else {
            rightClickState = 0;
            mToolbarRight.setCompoundDrawables(null, null, CommonUtils.getBoundedDrawable(getContext(), R.mipmap.pic_down), null);
            pauseDownloads();
        }

    }

    /**
     * Static accessors expose the status constants, serialNo and mActivity to code outside the
     * instance.
     */
    public static int getUpgradeStatus() {
        return STATUS_UPGRADE;
    }

    public static int getHiddenStatus() {
        return STATUS_HIDDEN;
    }

    public static int getDownloadStatus() {
        return STATUS_DOWNLOAD;
    }

    public static String getSerialNo(HMLMainSoftFragment hmlMainSoftFragment) {
        return hmlMainSoftFragment.serialNo;
    }

    public static Activity getDialogActivity(HMLMainSoftFragment hmlMainSoftFragment) {
        return hmlMainSoftFragment.mActivity;
    }

    public static Activity getProgressActivity(HMLMainSoftFragment hmlMainSoftFragment) {
        return hmlMainSoftFragment.mActivity;
    }

    public static int getVisibleStatus() {
        return STATUS_VISIBLE;
    }

    public static Activity getIntentActivity(HMLMainSoftFragment hmlMainSoftFragment) {
        return hmlMainSoftFragment.mActivity;
    }

    public static Activity getSoftActivity(HMLMainSoftFragment hmlMainSoftFragment) {
        return hmlMainSoftFragment.mActivity;
    }
}
