/*
 * Shows the repair and maintenance software packages for the serial number saved in preferences as
 * a three-column grid, and lets the user open, buy, renew, download or launch each package.
 * initData restores persisted OkDownload tasks, then fills CarIconAdapter, whose bindItem picks
 * each row's look and attaches an ItemDownloadListener to any running task. Each listener is keyed
 * by the icon's serial number plus version detail id and forwards download and unzip callbacks to
 * updateProgressWithRange. That method maps a task status to a button look through setButtonState.
 * The toolbar's right button toggles starting and pausing all downloads, and event-bus events
 * reload the list.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.diag.soft.SoftDataManager;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.diagnose.activity.serialnumber.SnNavigatorImpl;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.widget.dialog.DownloadProgressButton;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.Logger;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.utils.DemoTpmsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetMainSoftFragment extends TSFragment {

    /**
     * Bound from the body layout; initView gives it its grid layout manager and initData gives it
     * its adapter.
     */
    @BindView(com.fenrerix.video.R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initData. startAllDownloads and pauseAllDownloads do nothing while it is null.
     * reloadIcons attaches its own local adapter and leaves this field unchanged.
     */
    CarIconAdapter adapter;

    /**
     * Set in initData from the singleton. The click handlers check it for null before starting a
     * download.
     */
    SoftDataManager manager;
    /**
     * Re-read from the "serialNo" preference in setRightImg and initData. When it is empty, every
     * row gets the STATE_BUY look and every click opens the serial-number dialog instead of
     * acting.
     */
    String serialNo;

    /**
     * Row looks handled by setButtonState; updateProgressWithRange also passes the literal values
     * 7 and 8 for the waiting and paused looks.
     */
    private static int STATE_UPGRADE = 1;
    private static int STATE_DOWNLOAD = 2;
    private static int STATE_RENEW = 3;
    private static int STATE_BUY = 4;
    private static int STATE_PREPARING = 5;
    private static int STATE_RETRY = 6;

    /**
     * receiveEvent reads the "flag" key from these arguments through getArguments(), so args is
     * expected to be non-null.
     */
    public static ResetMainSoftFragment newInstance(Bundle args) {
        ResetMainSoftFragment fragment = new ResetMainSoftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.repair_maintenance);
    }

    @Override
    protected int setRightImg() {
        // Reads the serial number again because this may run before initData; returns 0 instead of
        // the download icon when no serial number is stored.
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        return StringUtils2.isEmpty(serialNo) ? 0 : com.us.evtavo.R.mipmap.pic_down;
    }

    /**
     * 0 means the toolbar shows the download icon and the next tap starts all downloads; 1 means
     * it shows the pause icon and the next tap pauses them.
     */
    private int isPaused = 0;

    @Override
    protected void setRightClick() {
        // Swaps the icon before starting or pausing so the button reflects the action the next tap
        // will take.
        if (isPaused == 0) {
            isPaused = 1;
            mToolbarRight.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(getContext(), com.us.evtavo.R.mipmap.pic_pause), null);
            startAllDownloads();
        } else {
            isPaused = 0;
            mToolbarRight.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(getContext(), com.us.evtavo.R.mipmap.pic_down), null);
            pauseAllDownloads();
        }
    }

    @Override
    protected void initData() {
        // Serial number and manager must be set before the adapter binds, because bindItem reads
        // serialNo and the click handlers use manager.
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        manager = SoftDataManager.getInstance();
        setCenterTextColor(com.fenrerix.video.R.color.title_color);
        // Restores tasks saved in the download database into OkDownload before binding, so
        // bindItem's getTask lookups find downloads begun in earlier sessions.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        DownloadManager.getInstance().getFinished();
        adapter = new CarIconAdapter();
        mRecyclerView.setAdapter(adapter);
        // Uses queryCarIconsTypeBySn here, while reloadIcons uses queryCarIconsBySn.
        List<CarIcon> carIcons = SoftDataManager.getInstance().queryCarIconsTypeBySn(serialNo);
        adapter.setNewData(carIcons);
    }

    @Override
    protected int getBodyLayoutId() {
        return com.us.evtavo.R.layout.activity_download_soft;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_back_white;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void initRecyclerView() {
        // Three columns per row; the RecyclerView itself does not have a fixed size.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(10);
        // 开启图形缓存加速
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initView(View rootView) {
        initRecyclerView();
    }

    /**
     * Walks the adapter's icons on an io thread and starts a download for each icon that has a
     * version detail id and is not expired. It skips icons that are already downloaded but whose
     * version differs from the max version. For example, an icon with isDownload true, versionNo
     * "V2" and maxversion "V3" is skipped. An icon with isDownload false, or with equal versions,
     * is started. Returns whether any download was started.
     */
    public void startAllDownloads() {
        if (adapter == null) {
            return;
        }
        // Read on the calling thread before switching to io, and passed to every
        // startCarIconDownload call in the loop.
        String finalSerialNo = PreferenceHelper.getInstance(getContext()).getString("serialNo");
        Observable.fromCallable(() -> {
            ArrayList<CarIcon> carIcons = (ArrayList<CarIcon>) adapter.getData();
            boolean isHasDownLoad = false;
            if (carIcons != null && !carIcons.isEmpty()) {
                for (int i = 0; i < carIcons.size(); i++) {
                    CarIcon carIcon = carIcons.get(i);
                    if (!StringUtils2.isEmpty(carIcon.getVersionDetailId()) && !carIcon.isExpired()) {
                        if (carIcon.getIsDownload() && !StringUtils2.isEqual(carIcon.getVersionNo(), carIcon.getMaxversion())) {
                            continue;
                        }
                        // No listener is passed here; the refresh in onNext re-binds rows, and
                        // bindItem registers an ItemDownloadListener on each task it finds.
                        manager.startCarIconDownload(carIcon, finalSerialNo, null);
                        isHasDownLoad = true;
                    }
                }
            }
            return isHasDownLoad;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isHasDownLoad) {
                        refreshAdapter(isHasDownLoad);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    public void refreshAdapter(Boolean isHasDownLoad) {
                        // Re-binds every row only when at least one download was started.
                        if (isHasDownLoad && adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Pauses every task known to OkDownload, not only the ones in this list. The callable always
     * returns true, so the list is always re-bound afterwards.
     */
    public void pauseAllDownloads() {
        if (adapter == null) {
            return;
        }
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return pauseAllAndReturn();
            }

            public Boolean pauseAllAndReturn() throws Exception {
                OkDownload.getInstance().pauseAll();
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isHasDownLoad) {
                        refreshAdapter(isHasDownLoad);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    public void refreshAdapter(Boolean isHasDownLoad) {
                        if (isHasDownLoad && adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Each row binds one CarIcon; bindItem sets the button look from the purchase, expiry,
     * download and task state, and wires up the click handlers.
     */
    public class CarIconAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {
        /**
         * Package used to look up each row's icon by name; initialized when the adapter is built,
         * so getActivity() must be non-null at that point.
         */
        String packageName = getActivity().getPackageName();

        public CarIconAdapter() {
            super(com.us.evtavo.R.layout.mian_reset_item_check, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, CarIcon item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, CarIcon carIcon) {
            // Rows are recycled, so the price view is hidden first and only the branches that need
            // it show it again.
            holder.setGone(com.us.evtavo.R.id.tv_open_money, false);

            String softPackageId = carIcon.getSoftPackageId();
            // The icon resource name is the lowercased package id with "1" appended, so "XY12"
            // looks up mipmap "xy121"; getIdentifier returns 0 when no such resource exists.
            String iconName = softPackageId.toLowerCase();
            int iconID = getResources().getIdentifier(iconName + 1, "mipmap", packageName);

            holder.setImageResource(skin.support.R.id.icon,iconID);
            holder.setText(com.us.evtavo.R.id.car_name, carIcon.getName());
            holder.setText(com.us.evtavo.R.id.version_code, carIcon.getVersionNo()
                    + " | "
                    + app.config2.DiagnoseUtils.formatFileSize(carIcon.getFileSize()));

            // The ItemDownloadListener callbacks compare their tag against this object, so
            // progress for an icon is ignored once the holder is recycled to show another icon.
            holder.setAssociatedObject(carIcon);
            DownloadProgressButton progressButton = holder.getView(com.us.evtavo.R.id.tCarDownload);
            progressButton.setBorderWidth(0);
            progressButton.setShowBorder(false);
            // Driver mode or a missing serial number skips the purchase state and always shows the
            // open look.
            if (ApplicationConfig.isDriver() || TextUtils.isEmpty(serialNo)) {
                setButtonState(holder, STATE_BUY);
            } else {
                // Only the string "1" counts as purchased; anything else goes to the grey price
                // layout below.
                if ("1".equals(carIcon.getIsPurchased())) {
                    holder.setBackgroundRes(com.zenmeno.core.R.id.rl_container, com.zenmeno.core.R.drawable.shape_raduse_bg_white_6dp);
                    if (carIcon.isExpired()) {
                        progressButton = setButtonState(holder, STATE_RENEW);
                        // A free package keeps the renew look but shows the free label, using the
                        // button that setButtonState returns.
                        if (carIcon.getIsFree() == 1) {
                            progressButton.setText(getString(com.fenrerix.video.R.string.free));
                        }
                    } else {
                        if (carIcon.getIsDownload()) {
                            // A downloaded package whose version differs from its max version gets
                            // the STATE_BUY look.
                            if (!StringUtils2.isEqual(carIcon.getVersionNo(), carIcon.getMaxversion())) {
                                setButtonState(holder, STATE_BUY);
                            } else {
                                // Tasks are keyed by serial number plus version detail id, and the
                                // same string is used as the listener tag.
                                DownloadTask task = OkDownload.getInstance().getTask(carIcon.getSerialNo() + carIcon.getVersionDetailId());

                                if (task == null) {
                                    setButtonState(holder, STATE_UPGRADE);
                                } else {
                                    // Only one listener is kept per key. An existing one is moved
                                    // to this holder so its progress updates go to the row now on
                                    // screen.
                                    if (!task.listeners.containsKey(carIcon.getSerialNo() + carIcon.getVersionDetailId())) {
                                        task.register(new ItemDownloadListener(carIcon.getSerialNo() + carIcon.getVersionDetailId(), holder));
                                    } else {
                                        ItemDownloadListener listener = (ItemDownloadListener) (task.listeners.get(carIcon.getSerialNo() + carIcon.getVersionDetailId()));
                                        listener.setHolder(holder);
                                    }
                                    // Shows the task's current state right away instead of waiting
                                    // for the next callback.
                                    updateProgress(holder, task.progress);
                                }
                            }
                        } else {
                            DownloadTask task = OkDownload.getInstance().getTask(carIcon.getSerialNo() + carIcon.getVersionDetailId());
                            if (task == null) {
                                setButtonState(holder, STATE_DOWNLOAD);
                            } else {
                                // Unlike the downloaded branch above, an existing listener here
                                // keeps the holder it already has.
                                if (!task.listeners.containsKey(carIcon.getSerialNo() + carIcon.getVersionDetailId())) {
                                    task.register(new ItemDownloadListener(carIcon.getSerialNo() + carIcon.getVersionDetailId(), holder));
                                }
                                updateProgress(holder, task.progress);
                            }
                        }
                    }
                } else {
                    // Not purchased: hides the download button and shows the price on the white,
                    // log-in styled price view.
                    holder.setBackgroundRes(com.zenmeno.core.R.id.rl_container, com.zenmeno.core.R.drawable.shape_raduse_bg_grey_6dp);
                    progressButton.setVisibility(View.GONE);
                    holder.setGone(com.us.evtavo.R.id.tv_open_money, true);
                    holder.setTextColor(com.us.evtavo.R.id.tv_open_money,getColor(com.zenmeno.core.R.color.white));
                    holder.setBackgroundRes(com.us.evtavo.R.id.tv_open_money, com.zenmeno.core.R.drawable.shape_button_log_in_bg);
                    SpannableStringUtil.setUpMoneyText(holder.getView(com.us.evtavo.R.id.tv_open_money), carIcon.getPrice());
                }
            }

            // Button click checks run in this order: no serial number opens the dialog; driver
            // mode starts the maintenance diagnose; not purchased opens the detail route with flag
            // 1; expired opens the renew screen with request code 1000; otherwise the download
            // starts.
            holder.setOnClickListener(com.us.evtavo.R.id.tCarDownload, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils2.isEmpty(serialNo)) {
                        showSnDialog();
                        return;
                    }
                    if (ApplicationConfig.isDriver()) {
                        startSoftDiagnose(carIcon);
                        return;
                    }
                    if (carIcon != null) {
                        if (!carIcon.getIsPurchased().equals("1")) {
                            ARouter.getInstance().build("/soft/detail")
                                    .withInt("flag", 1)
                                    .withString("soft_id", carIcon.getSoftId())
                                    .withSerializable("car", carIcon)
                                    .navigation();
                        } else {
                            if (carIcon.isExpired()) {
                                startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("is_renew", true).putExtra("car", carIcon), 1000);
                            } else {
                                // Other requests are paused for the length of the call that starts
                                // the download. When the network is down, the error is shown but
                                // the download is still started.
                                ApplicationConfig.pauseAllRequest();
                                if (!CommonUtils2.isNetworkAvailable(mActivity)) {
                                    showSnackErrorMessage(getString(com.fenrerix.video.R.string.Network_error));
                                }
                                if (manager != null) {
                                    manager.startCarIconDownload(carIcon, serialNo,
                                            new ItemDownloadListener(carIcon.getSerialNo() + carIcon.getVersionDetailId(), holder));
                                }
                                ApplicationConfig.startAllRequest();
                            }
                        }
                    }
                }
            });

            // Row and price click. It follows the same order as the button, except that a
            // purchased, unexpired, downloaded package is opened rather than downloaded again.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils2.isEmpty(serialNo)) {
                        showSnDialog();
                        return;
                    }
                    if (ApplicationConfig.isDriver()) {
                        startSoftDiagnose(carIcon);
                        return;
                    }
                    if (!carIcon.getIsPurchased().equals("1")) {
                        ARouter.getInstance().build("/soft/detail")
                                .withInt("flag", 1)
                                .withString("soft_id", carIcon.getSoftId())
                                .withSerializable("car", carIcon)
                                .navigation();
                    } else {
                        if (carIcon.isExpired()) {
                            startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class).putExtra("is_renew", true).putExtra("car", carIcon), 1000);
                        } else {
                            if (!carIcon.getIsDownload()) {
                                ApplicationConfig.pauseAllRequest();
                                if (!CommonUtils2.isNetworkAvailable(mActivity)) {
                                    showSnackErrorMessage(getString(com.fenrerix.video.R.string.Network_error));
                                }
                                if (manager != null) {
                                    manager.startCarIconDownload(carIcon, serialNo,
                                            new ItemDownloadListener(carIcon.getSerialNo() + carIcon.getVersionDetailId(), holder));
                                }
                                ApplicationConfig.startAllRequest();
                            } else {
                                // Drops taps that come too quickly after the last one so the
                                // package is not opened twice.
                                if (FastClickUtil.isFastClick()) {
                                    return;
                                }
                                new SnNavigatorImpl().openSoft(mActivity, carIcon.getSoftPackageId());
                            }
                        }
                    }
                }
            };
            holder.getView(com.us.evtavo.R.id.tv_open_money).setOnClickListener(listener);
            //在整个条目加上点击事件
            holder.getConvertView().setOnClickListener(listener);
        }
    }

    /**
     * Download listener for one row. Its tag is the icon's serial number plus version detail id.
     * Before updating the view, each callback checks that the holder's current icon still has that
     * key. For example, a listener tagged "SN1V7" whose holder now shows an icon with key "SN1V9"
     * changes nothing.
     */
    private class ItemDownloadListener extends DownloadListener {
        private BaseViewHolder holder;

        /**
         * Called from bindItem when a task already has this listener, so that updates move to the
         * holder now showing the icon.
         */
        public void setHolder(BaseViewHolder holder) {
            this.holder = holder;
        }

        ItemDownloadListener(Object tag, BaseViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
            String tag = (String) this.tag;
            CarIcon carIcon = (CarIcon) this.holder.getAssociatedObject();
            if (carIcon == null) {
                return;
            }
            if (!tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId())) {
                return;
            }
            updateProgress(holder, progress);
        }

        @Override
        public void onProgress(Progress progress) {
            String tag = (String) this.tag;
            CarIcon carIcon = (CarIcon) this.holder.getAssociatedObject();
            if (carIcon == null) {
                return;
            }
            if (!tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId())) {
                return;
            }
            updateProgress(holder, progress);
        }

        @Override
        public void onError(Progress progress) {
            // Logs the exception, then shows the failed status on the row if it still shows this
            // icon.
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }

            String tag = (String) this.tag;
            CarIcon carIcon = (CarIcon) this.holder.getAssociatedObject();
            if (carIcon == null) {
                return;
            }
            if (!tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId())) {
                return;
            }
            updateProgress(holder, progress);

        }

        @Override
        public void onFinish(File file, Progress progress) {
            // onFileFinish does nothing; completion is handled in zipFinish once the unzip step
            // ends.
            onFileFinish(file, progress);
        }

        public void onFileFinish(File file, Progress progress) {

        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void startUnZip(Progress progress) {

            String tag = (String) this.tag;
            CarIcon carIcon = (CarIcon) this.holder.getAssociatedObject();
            if (carIcon == null) {
                return;
            }
            if (!tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId())) {
                return;
            }
            updateProgress(holder, progress);
        }

        /**
         * Passes total as rangeStart and zipIndex as rangeEnd; updateProgressWithRange uses them
         * only when the status is 7.
         */
        @Override
        public void startProgress(Progress progress, int total, int zipIndex) {

            String tag = (String) this.tag;
            CarIcon carIcon = (CarIcon) this.holder.getAssociatedObject();
            if (carIcon == null) {
                return;
            }
            if (!tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId())) {
                return;
            }
            updateProgressWithRange(holder, progress, total, zipIndex);
        }

        @Override
        public void zipFinish(Progress progress) {
            String tag = (String) this.tag;
            CarIcon carIcon = (CarIcon) this.holder.getAssociatedObject();
            if (carIcon == null) {
                return;
            }
            if (!tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId())) {
                return;
            }

            // Marks the icon downloaded and sets its max version to its current version, so the
            // next bind takes the up-to-date path. The package is then opened.
            carIcon.setIsDownload(true);
            carIcon.setMaxversion(carIcon.getVersionNo());
            updateProgress(holder, progress);
            new SnNavigatorImpl().openSoft(mActivity, carIcon.getSoftPackageId());
        }

        @Override
        public void zipFail(Progress progress) {
            String tag = (String) this.tag;
            CarIcon carIcon = (CarIcon) this.holder.getAssociatedObject();
            if (carIcon == null) {
                return;
            }
            if (!tag.equals(carIcon.getSerialNo() + carIcon.getVersionDetailId())) {
                return;
            }
            updateProgress(holder, progress);
        }
    }

    /**
     * A range of 0 and 0 means status 7 leaves the percentage unchanged.
     */
    public void updateProgress(BaseViewHolder holder, Progress progress) {
        updateProgressWithRange(holder, progress, 0, 0);
    }

    /**
     * Maps the task status to the button look. Callbacks can arrive after the screen closes, so
     * nothing is touched once the activity is finished.
     */
    public void updateProgressWithRange(BaseViewHolder holder, Progress progress, int rangeStart, int rangeEnd) {
        if (FormatUtils.isActivityFinished(getActivity())) {
            return;
        }
        DownloadProgressButton button = holder.getView(com.us.evtavo.R.id.tCarDownload);
        String currentText;
        switch (progress.status) {
            // Statuses 0 and 3 both show the paused look, with the bar at the last fraction and
            // the "continue" label. Only branches that break fall through to setText below.
            // The cases that return keep the text the button already has.
            case 0:
            case 3:
                setButtonState(holder, 8);
                button.setProgressText("", progress.fraction * 100);
                button.setState(2);
                currentText = getString(com.fenrerix.video.R.string.download_continue);
                break;
            // Status 4 shows the button in its idle state with the retry label.
            case 4:
                button.setVisibility(View.VISIBLE);
                button.setState(0);
                currentText = getString(com.us.evtavo.R.string.retry);
                break;
            // Statuses 2 and 6 show the bar at the current fraction and return, keeping the
            // current label.
            case 2:
            case 6:
                button.setState(1);
                button.setProgressText("", progress.fraction * 100);
                button.setVisibility(View.VISIBLE);
                return;
            // Status 1 uses the waiting look, which resets the bar to 0. A nonzero fraction is
            // then applied as a whole percent, so 0.375 becomes 37.
            case 1:
                setButtonState(holder, 7);
                if (progress.fraction != 0) {
                    int progessPigressNUm = (int) (progress.fraction * 100);
                    button.setProgressText("", progessPigressNUm);
                }
                return;
            case 7:
                button.setState(0);
                button.setState(1);
                button.setVisibility(View.VISIBLE);
                if (rangeStart != 0 && rangeEnd != 0) {
                    // Integer percentage of rangeStart over rangeEnd; 3 and 4 give 75. The check
                    // against zero above keeps rangeEnd from being a divisor of 0.
                    int progessPigressNUm = (int) ((rangeStart * 100) / rangeEnd);
                    button.setProgressText("", progessPigressNUm);
                }
                return;
            // Status 9 uses the STATE_RETRY look, which only makes the button visible; the retry
            // label is then set below.
            case 9:
                setButtonState(holder, STATE_RETRY);
                button.setVisibility(View.VISIBLE);
                button.setState(0);
                currentText = getString(com.us.evtavo.R.string.retry);
                break;
            // Statuses 5 and 8 replace the button with the open look.
            case 5:
            case 8:
                setButtonState(holder, STATE_BUY);
                return;
            default:
                return;
        }
        button.setText(currentText);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        OkDownload.getInstance().removeListener();
    }

    /**
     * Applies one row look and returns the row's download button so callers can adjust it further,
     * as bindItem does for free packages.
     */
    public DownloadProgressButton setButtonState(BaseViewHolder holder, int state) {
        DownloadProgressButton progressButton = holder.getView(com.us.evtavo.R.id.tCarDownload);
        // The buy look hides the progress button and shows the open label on the price view, in
        // red on a grey border.
        if (state == STATE_BUY) {
            progressButton.setVisibility(View.GONE);
            holder.setVisible(com.us.evtavo.R.id.tv_open_money, true);
            holder.setTextColor(com.us.evtavo.R.id.tv_open_money, getColor(com.fenrerix.video.R.color.color_ad2b31));
            holder.setBackgroundRes(com.us.evtavo.R.id.tv_open_money, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
            holder.setText(com.us.evtavo.R.id.tv_open_money, com.fenrerix.video.R.string.soft_open);
        } else if (state == STATE_DOWNLOAD) {
            progressButton.setVisibility(View.VISIBLE);
            progressButton.setState(0);
            progressButton.setText(getString(com.fenrerix.video.R.string.share_download));
        } else if (state == STATE_RENEW) {
            progressButton.setVisibility(View.VISIBLE);
            progressButton.setState(4);
            progressButton.setText(getString(com.fenrerix.video.R.string.soft_renew));
        } else if (state == STATE_UPGRADE) {
            progressButton.setVisibility(View.VISIBLE);
            progressButton.setState(0);
            progressButton.setText(getString(com.fenrerix.video.R.string.tab_menu_upgrade));
        } else if (state == STATE_PREPARING) {
            progressButton.setState(1);
            progressButton.setProgressText("", 0);
            progressButton.setVisibility(View.VISIBLE);
        } else if (state == STATE_RETRY) {
            progressButton.setVisibility(View.VISIBLE);
        } else if (state == 7) {
            // waiting to start
            progressButton.setState(2);
            progressButton.setProgressText("", 0);
            progressButton.setText(getString(com.fenrerix.video.R.string.waiting_loading));
            progressButton.setVisibility(View.VISIBLE);
        } else if (state == 8) {
            // paused
            progressButton.setState(2);
            progressButton.setVisibility(View.VISIBLE);
        }
        return progressButton;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10003 with RESULT_OK is handled: it opens the package named by the "s_p_id"
        // extra and closes the host activity. The renew screen's request 1000 is not handled here.
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            String softid = data.getStringExtra("s_p_id");
            new SnNavigatorImpl().openSoft(mActivity, softid);
            mActivity.finish();
        }
    }

    /**
     * 局部广播监听界面刷新
     */
    @org.simple.eventbus.Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Event 132 reloads the local icon cache and replaces the adapter's data. When the
        // arguments contain "flag", only purchased icons are shown; otherwise the manager's
        // pending icons are shown. Event 128 rebuilds the list through reloadIcons.
        if (event != null && event.isSuccessful()) {
            if (event.getEventType() == 132) {
                CarIconAdapter combineAdapter;
                List<CarIcon> icons;
                if (getArguments().containsKey("flag")) {
                    manager.loadCarIconsLocal(serialNo);
                    icons = manager.queryCarIconsByPurchase(serialNo, true);
                    combineAdapter = adapter;
                } else {
                    manager.loadCarIconsLocal(serialNo);
                    icons = manager.pendingCarIcons;
                    combineAdapter = adapter;

                }
                combineAdapter.setNewData(icons);
                return;
            }

            if (event.getEventType() == 128) {
                reloadIcons();
            }
        }
    }

    /**
     * 根据sn查询icon
     */
    private void reloadIcons() {
        // These locals shadow the fields of the same names; the new adapter is attached to the
        // view but not stored in the field.
        CarIconAdapter adapter = new CarIconAdapter();

        mRecyclerView.setAdapter(adapter);

        SoftDataManager manager = SoftDataManager.getInstance();

        List<CarIcon> carIcons = manager.queryCarIconsBySn(serialNo);

        adapter.setNewData(carIcons);
    }

    /**
     * start maintenance reset soft
     */
    private void startSoftDiagnose(CarIcon icon) {
        if (icon == null) {
            return;
        }
        // The package id and its is_send value are saved to preferences before the session check
        // below.
        SharePreferenceUtils.saveString(mActivity, "maintenance_package_id", icon.getSoftPackageId());
        SharePreferenceUtils.setInterger(mActivity, "currentResetSendStete", icon.getIsSend());
        DiagnoseSession diagnoseSession;
        // Only an is_send of 1 sets the global maintenance-diagnose flag before the session is
        // taken; the session itself is the same in both branches.
        if (icon.getIsSend() == 1) {
            DiagnoseConstants.IS_MAINTENANCE_DIAGNOSE = true;
            Logger.log("wxt", "进入保养诊断软件->packId:" + icon.getSoftPackageId() + ";is_send:" + icon.getIsSend());
            diagnoseSession = SnNavigatorImpl.getDiagnoseHelper();
        } else {
            Logger.log("wxt", "进入保养诊断软件->packId:" + icon.getSoftPackageId() + ";is_send:" + icon.getIsSend());
            diagnoseSession = SnNavigatorImpl.getDiagnoseHelper();
        }
        // Only a result of 164 leads anywhere: it opens the soft download screen with the package
        // id "AUTOSEARCH" and request code 100; any other result does nothing here.
        int permission = diagnoseSession.checkDiagnoseAvailableFor(mActivity, 3, 0);
        if (permission == 164) {
            Intent intent = new Intent(mActivity, DiagSoftDownloadActvitiy.class);
            intent.putExtra("softPackageID", "AUTOSEARCH");
            mActivity.startActivityForResult(intent, 100);
        }
    }

    public void showSnDialog() {
        // Action 1 opens the serial-number list with flag "1", action 4 starts the demo, and other
        // actions do nothing here.
        SnRegsterDialog dialog = new SnRegsterDialog(mActivity, 1, action -> {
            if (action == 1) {
                startActivity(new Intent(mActivity, SnListActivity.class).putExtra("flag", "1"));
            } else if (action == 4) {
                DemoTpmsUtils.startDemo(mActivity);
            }
        });
        dialog.show();
    }

}
