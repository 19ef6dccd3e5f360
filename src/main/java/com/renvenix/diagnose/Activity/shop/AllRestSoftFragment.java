/*
 * Shows a list of diagnostic software entries in a RecyclerView, one row per CarIcon, each with a
 * button whose look follows the entry's state and any OkDownload task for it. initData reads the
 * serial number, restores saved download tasks, then fills the adapter with purchased entries when
 * a "flag" argument exists, or with the data manager's pending list otherwise. Binding a row may
 * attach a DownloadTaskListener to the task keyed by serialNo plus the version detail id. That
 * listener's callbacks repaint the row through updateProgress and updateDownloadView, which turn
 * download status codes into setButtonStatus codes. onDestroyView detaches this fragment's
 * listeners.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import app.devicelist.DiagLauncher;
import app.diag.soft.SoftDataManager;
import com.renvenix.framework.cache.PreferenceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.widget.dialog.DownloadProgressButton;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.utils.FastClickUtil;
import com.fenrerix.video.R;

import java.io.File;
import java.util.ArrayList;

public class AllRestSoftFragment extends TSFragment {

    /**
     * Button state codes read by setButtonStatus; each value must match a case label there, and
     * setButtonStatus has no branch for 6.
     */
    private static int statusUpgrade = 1;
    private static int statusUpgradeApk = 2;
    private static int statusRenew = 3;
    private static int statusHidden = 4;
    private static int statusDownloading = 5;
    private static int statusProgress = 6;


    public static int getRenewStatus() {
        return statusRenew;
    }

    public static int getUpgradeStatus() {
        return statusUpgrade;
    }

    public static int getHiddenStatus() {
        return statusHidden;
    }

    public static int getUpgradeApkStatus() {
        return statusUpgradeApk;
    }

    // 当前使用的序列号
    public String serialNo;
    // 数据管理工具
    public SoftDataManager dataManager;
    // 列表框架
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    // 当前Fragment所依附Activity对象
    public static Activity getHostActivity(AllRestSoftFragment fragment) {
        // Reads the base class's mActivity; the row click uses it as the context passed to
        // DiagLauncher.selectSoft.
        return fragment.mActivity;
    }

    /**
     * 初始化列表框架
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        // Keeps up to 10 off-screen rows bound before they go back to the recycled pool.
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * args must be non-null, since initData calls getArguments().containsKey without a null check.
     */
    public static AllRestSoftFragment newInstance(Bundle args) {
        AllRestSoftFragment fragment = new AllRestSoftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 继承BaseQuickAdapter
     */
    public class CarIconAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {

        /**
         * Badge colours cycle by row index minus header count, mod 3; with no headers, position 4
         * gives 4 % 3 = 1, the red icon.
         */
        public int[] iconBackgrounds = {R.mipmap.car_icon_yellow, R.mipmap.car_icon_red, R.mipmap.car_icon_gren};


        public CarIconAdapter() {
            // Starts with an empty list; initData supplies the rows later through setNewData.
            super(com.us.evtavo.R.layout.soft_down_mian_list_item, new ArrayList<CarIcon>());
        }

        /**
         * The entry's name must be non-empty, because its first character becomes the badge letter
         * through substring(0, 1).
         */
        @Override
        public void convert(final BaseViewHolder holder, final CarIcon icon) {

            // 显示软件图标
            holder.setText(com.us.evtavo.R.id.icon_name, icon.getName().substring(0, 1));
            holder.setBackgroundResource(com.us.evtavo.R.id.icon_name, iconBackgrounds[(holder.getLayoutPosition() - getHeaderLayoutCount()) % 3]);
            // 显示软件名称
            holder.setText(com.us.evtavo.R.id.name, icon.getName());
            // 显示软件截止时间
            holder.setText(com.us.evtavo.R.id.free_time, icon.getFreeUseEndTimeData());
            // 显示软件版本号和大小
            String versionCode = icon.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(icon.getFileSize());
            holder.setText(com.us.evtavo.R.id.version_code, versionCode);
            //将文件ID关联在view上面
            holder.itemView.setTag(com.us.evtavo.R.id.download, icon.getVersionDetailId());

            // Picks the button state: expired entries get renew; downloaded entries with a newer
            // maxversion resume their task or offer upgrade, and are hidden otherwise; entries
            // never downloaded resume their task or offer install.
            if (icon.isExpired()) {
                setButtonStatus(holder, getRenewStatus());//续租
            } else {
                if (icon.getIsDownload()) {//是否下载过
                    // zipFinish sets maxversion to versionNo, so after an unzip this check
                    // compares a version with itself.
                    if (StringUtils2.isNewerVersion(icon.getVersionNo(), icon.getMaxversion())) {
                        //可继续下载
                        DownloadTask task = OkDownload.getInstance().getTask(serialNo + icon.getVersionDetailId());
                        // Task ids are serialNo followed by the version detail id; listeners are
                        // keyed by their tag, which is that id, so rebinding the same entry adds
                        // no second listener.
                        if (task != null) {
                            if (!task.listeners.containsKey(icon.getVersionDetailId())) {
                                // The listener keeps this holder and updates it only while the
                                // holder still shows this item.
                                task.register(new DownloadTaskListener(icon.getVersionDetailId(), holder, icon));
                            }
                            // Paints the row from the task's last known progress at once, rather
                            // than waiting for the next callback.
                            updateProgress(holder, task.progress);
                        } else {
                            setButtonStatus(holder, getUpgradeStatus());//更新
                        }
                    } else {
                        setButtonStatus(holder, getHiddenStatus());//隐藏按钮，已经是最新版本
                    }
                } else {
                    // Same task lookup for an entry never downloaded; with no task the button
                    // offers install.
                    DownloadTask task = OkDownload.getInstance().getTask(serialNo + icon.getVersionDetailId());
                    if (task != null) {
                        if (!task.listeners.containsKey(icon.getVersionDetailId())) {
                            task.register(new DownloadTaskListener(icon.getVersionDetailId(), holder, icon));
                        }
                        updateProgress(holder, task.progress);
                    } else {
                        setButtonStatus(holder, getUpgradeApkStatus());//安装
                    }
                }
            }

            // Expired entries open SoftDetailActivity in renew mode with request code 1000;
            // otherwise the entry goes to dataManager.resumeCarIconDownload with a fresh listener
            // bound to this holder.
            holder.getView(com.us.evtavo.R.id.tCarDownload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (icon.isExpired()) {
                        //续租
                        startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("is_renew", true), 1000);
                    } else {
                        dataManager.resumeCarIconDownload(icon, serialNo, new DownloadTaskListener(icon.getVersionDetailId(), holder, icon));
                    }
                }
            });

            // 进入软件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (icon.isExpired()) {
                        //续租
                        startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("is_renew", true), 1000);
                    } else {
                        // Opens the software only once it has been downloaded, and drops rapid
                        // repeat taps through FastClickUtil so selectSoft is not called twice.
                        if (!icon.getIsDownload()) {
                            //未下载
                            return;
                        }
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        new DiagLauncher().selectSoft(getHostActivity(AllRestSoftFragment.this), icon.getSoftPackageId());
                    }
                }
            });
        }
    }

    /**
     * Passes zero level and total, so status 7 leaves the percentage text as it was.
     */
    public void updateProgress(BaseViewHolder holder, Progress progress) {
        updateDownloadView(holder, progress, 0, 0);
    }

    public void updateDownloadView(BaseViewHolder holder, Progress progress, int downloadStatus, int unSizeLens) {
        DownloadProgressButton downloadProgressButton = holder.getView(com.us.evtavo.R.id.tCarDownload);
        // Maps the download status to the button: 0 gives 0%, 1 gives waiting, 2 and 6 show
        // fraction as a percent, 3, 4 and 9 show retry, 5 and 8 hide it, 7 uses level over total;
        // other codes change nothing.
        switch (progress.status) {
            case 0:
                setButtonStatus(holder, statusDownloading);
                break;
            case 1:
                setButtonStatus(holder, 7);
                break;
            case 2:
            case 6:
                downloadProgressButton.setState(1);
                // fraction runs from 0 to 1, so 0.42 shows as 42.
                downloadProgressButton.setProgressText("", (int) (progress.fraction * 100));
                downloadProgressButton.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                downloadProgressButton.setVisibility(View.VISIBLE);
                downloadProgressButton.setState(0);
                downloadProgressButton.setText(getString(com.us.evtavo.R.string.retry));
                break;
            case 5:
                setButtonStatus(holder, statusHidden);
                break;
            case 7: {
                downloadProgressButton.setState(0);
                downloadProgressButton.setState(1);
                downloadProgressButton.setVisibility(View.VISIBLE);
                if (downloadStatus != 0 && unSizeLens != 0) {
                    // Integer division: level 3 of total 12 gives 3 * 100 / 12 = 25; it is skipped
                    // when either value is zero, which also avoids dividing by zero.
                    downloadProgressButton.setProgressText("", (int) (downloadStatus * 100 / unSizeLens));
                }
                break;
            }
            case 8:
                setButtonStatus(holder, statusHidden);
                break;
            case 9: {
                // Status 4 sets the button GONE first, but the next lines make it visible again,
                // so the row ends with a retry button.
                setButtonStatus(holder, statusHidden);
                downloadProgressButton.setVisibility(View.VISIBLE);
                downloadProgressButton.setState(0);
                downloadProgressButton.setText(getString(com.us.evtavo.R.string.retry));
                break;
            }
            default:
                break;
        }
    }

    public void setButtonStatus(BaseViewHolder viewHolder, int status) {
        DownloadProgressButton button = viewHolder.getView(com.us.evtavo.R.id.tCarDownload);
        // Codes: 1 upgrade, 2 install, 3 renew (state 4), 4 hidden, 5 progress at zero, 7 waiting
        // (state 2); any other value leaves the button unchanged.
        switch (status) {
            case 1: {
                button.setVisibility(View.VISIBLE);
                button.setState(0);
                button.setText(getString(R.string.tab_menu_upgrade));
                break;
            }
            case 2: {
                button.setVisibility(View.VISIBLE);
                button.setState(0);
                button.setText(getString(R.string.upgrade_apk));
                break;
            }
            case 4: {
                button.setVisibility(View.GONE);
                break;
            }
            case 5: {
                button.setState(1);
                button.setProgressText("", 0F);
                button.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                button.setVisibility(View.VISIBLE);
                button.setState(4);
                button.setText(getString(R.string.soft_renew));
                break;
            }
            case 7: {
                button.setState(2);
                button.setProgressText("", 0F);
                button.setText(getString(R.string.waiting_loading));
                button.setVisibility(View.VISIBLE);
                break;

            }
        }
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.activity_download_soft;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.download_soft_view);
    }

    @Override
    public int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_white;
    }


    /**
     * 启动后开始加载数据
     */
    @Override
    public void initData() {
        // The serial number prefixes every download task id and is the key for the entry queries
        // below.
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        dataManager = SoftDataManager.getInstance();
        setCenterTextColor(R.color.title_color);
        // Loads saved tasks back into OkDownload before the adapter gets data, so getTask in
        // convert finds downloads from earlier sessions.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        CarIconAdapter carIconAdapter = new CarIconAdapter();
        mRecyclerView.setAdapter(carIconAdapter);
        // Only the presence of "flag" counts; its value is never read.
        if (getArguments().containsKey("flag")) {
            carIconAdapter.setNewData(dataManager.queryCarIconsByPurchase(serialNo, true));
        } else {
            // loadCarIconsLocal has to run first so that pendingCarIcons is filled when it reaches
            // the adapter.
            dataManager.loadCarIconsLocal(serialNo);
            carIconAdapter.setNewData(dataManager.pendingCarIcons);
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(View rootView) {
        initRecyclerView();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Listeners hold row holders and this fragment, so detaching them stops callbacks from
        // reaching a destroyed view.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            // Iterates over a copy because unRegister changes the listener map during the loop.
            for (DownloadListener listener : new ArrayList<>(task.listeners.values())) {
                // isOwnedBy matches the outer instance, so listeners created by other instances of
                // this fragment stay registered.
                if (listener instanceof DownloadTaskListener && ((DownloadTaskListener) listener).isOwnedBy(this)) {
                    task.unRegister(listener);
                }
            }
        }
        super.onDestroyView();
    }


    // 下载任务回调，只刷新与当前条目文件ID相同的任务
    public class DownloadTaskListener extends DownloadListener {
        /**
         * The entry is updated in zipFinish even when the holder has moved on to another row.
         */
        private CarIcon icon;
        private BaseViewHolder holder;

        /**
         * tag must be the version detail id as a String, because each callback casts it to String
         * and compares it with the holder's view tag.
         */
        public DownloadTaskListener(Object tag, BaseViewHolder holder, CarIcon bean) {
            super(tag);
            this.holder = holder;
            this.icon = bean;
        }

        private boolean isOwnedBy(AllRestSoftFragment fragment) {
            return AllRestSoftFragment.this == fragment;
        }

        @Override
        public void onStart(Progress progress) {
            // Each callback compares its tag with the id now tagged on the holder's view; a
            // recycled holder showing another entry is left untouched.
            String tag = (String) this.tag;
            String tagId = (String) holder.itemView.getTag(com.us.evtavo.R.id.download);
            if (tag.equals(tagId)) {
                updateProgress(holder, progress);
            }
        }


        @Override
        public void startUnZip(Progress progress) {
            String tag = (String) this.tag;
            String tagId = (String) holder.itemView.getTag(com.us.evtavo.R.id.download);
            if (tag.equals(tagId)) {
                updateProgress(holder, progress);
            }
        }

        @Override
        public void startProgress(Progress progress, int level, final int total) {
            String tag = (String) this.tag;
            String tagId = (String) holder.itemView.getTag(com.us.evtavo.R.id.download);
            if (tag.equals(tagId)) {
                updateDownloadView(holder, progress, level, total);
            }
        }

        @Override
        public void zipFinish(Progress progress) {
            String tag = (String) this.tag;
            String tagId = (String) holder.itemView.getTag(com.us.evtavo.R.id.download);
            // Marks the entry downloaded with maxversion equal to versionNo, so the next bind
            // shows the button hidden.
            if (icon != null) {
                icon.setIsDownload(true);
                icon.setMaxversion(icon.getVersionNo());
            }
            if (tag.equals(tagId)) {
                updateProgress(holder, progress);
            }
        }

        @Override
        public void zipFail(Progress progress) {
            String tag = (String) this.tag;
            String tagId = (String) holder.itemView.getTag(com.us.evtavo.R.id.download);
            if (tag.equals(tagId)) {
                updateProgress(holder, progress);
            }
        }

        @Override
        public void onProgress(Progress progress) {
            String tag = (String) this.tag;
            String tagId = (String) holder.itemView.getTag(com.us.evtavo.R.id.download);
            if (tag.equals(tagId)) {
                updateProgress(holder, progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // The stack trace is printed, and the row is still repainted below from the error's
            // status code.
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
            String tag = (String) this.tag;
            String tagId = (String) holder.itemView.getTag(com.us.evtavo.R.id.download);
            if (tag.equals(tagId)) {
                updateProgress(holder, progress);
            }
        }

        /**
         * Does nothing; the row's final look comes from the status codes passed to the other
         * callbacks.
         */
        @Override
        public void onFinish(File file, Progress progress) {

        }

        @Override
        public void onRemove(Progress progress) {

        }

    }
}
