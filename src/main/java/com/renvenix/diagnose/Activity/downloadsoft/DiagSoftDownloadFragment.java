/*
 * Downloads and unpacks one diagnostic software package for the device serial number and shows its
 * status, progress and speed. onCreate looks up the stored CarIcon for the serial number and
 * package id. When none is found, it asks SoftwareListManager for the list and waits for a
 * CommonEvent; the event handler builds the icon and then calls startDownloadTask. OkDownload keys
 * each task by serial number plus version detail id, and SoftDownloadListener passes every task
 * callback to updateDownloadProgress, which switches on the status. A failure status opens a retry
 * dialog, and a finished status either moves on to the next icon not yet downloaded or returns the
 * package id to the caller.
 */
package com.renvenix.diagnose.Activity.downloadsoft;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.config2.DeviceUtils2;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import app.dialog.MessageDialog;
import app.diag.datastream.DeviceTypeUtils;
import app.diagnose.software.SoftwareListManager;
import app.diagnose.software.SoftwareVersionHelper;
import app.traffic.TrafficSpeedMonitor;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.x431.diag.R;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.utils.CollectionUtils;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;

import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;

import java.io.File;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DiagSoftDownloadFragment extends TSFragment {

    @BindView(R.id.tcar_upgrade_progress)
    public TCarProgressBar mProgressBar;

    @BindView(R.id.tcar_download_software_name)
    public TextView mTvSoftName;

    @BindView(R.id.tcar_download_software_number)
    public TextView mTvNumber;

    @BindView(R.id.tcar_download_speed)
    public TextView tv_speed;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_content)
    public TextView tv_content;

    /**
     * When non-null, it is stopped in onDestroyView, which also sets it to null, and again in
     * onDestroy.
     */
    public TrafficSpeedMonitor subscription;

    /**
     * Entries delivered with event 17. onDestroy walks them to detach listeners from each task
     * tagged serialNo + versionDetailId.
     */
    private List<X431PadDtoSoft> softList;

    /**
     * Wraps the root view and is created in initView.
     */
    private BaseViewHolder viewHolder;

    /**
     * Listener of the current task. It is replaced when status 8 moves on to another icon, and
     * onDestroyView unregisters it from downloadTask.
     */
    public SoftDownloadListener downloadListener;

    /**
     * Built only on the first call to showDownloadDialog and reused after that, so its message
     * stays the text passed on that first call.
     */
    public MessageDialog alertDialog;
    /**
     * Task found under the tag at the time startDownloadTask ran, or null if no task was there
     * yet.
     */
    public DownloadTask downloadTask;
    /**
     * serialNo, softPackageId
     */
    private String serialNo;
    /**
     * Read from the "softPackageID" argument. It is sent back as "s_p_id" when the download
     * finishes without moving on to another icon.
     */
    private String softPackageId;
    /**
     * Icon being downloaded, either looked up in onCreate or built from the first list entry in
     * receiveEvent. startDownloadTask and downloadSoft dereference it, so it must be set before
     * either one runs.
     */
    private CarIcon carIcon;

    /**
     * WakeLock
     */
    private PowerManager.WakeLock wakeLock = null;
    private PowerManager powerManager = null;

    /**
     * Shows a retry dialog that cannot be dismissed by the back key. Continue runs
     * startDownloadTask again after 1000 ms, and cancel finishes the activity.
     */
    private void showDownloadDialog(String strShow) {
        if (null == alertDialog) {
            alertDialog = new MessageDialog(getActivity());
            alertDialog.setCancelable(false);
            // The Handler is created inside the click callback, so the delayed restart runs on
            // that same UI thread.
            alertDialog.setAlphaOnClickListener(R.string.btn_system_scan_continue, true, v -> new Handler().postDelayed(() -> startDownloadTask(), 1000));
            alertDialog.setBetaOnClickListener(R.string.cancel,true,v ->{
                getActivity().finish();
            });
            alertDialog.setMessage(strShow);
        }
        // The dialog is shown only while the activity is still alive, because showing it on a
        // detached or finishing activity would fail.
        if (getActivity() != null && !getActivity().isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Returns the first icon for the serial number, queried with argument 3, whose download flag
     * is false. It returns null when the query gives nothing or every icon is already downloaded.
     */
    private CarIcon findNotDownloadedIcon() {
        List<CarIcon> carIconList = CarIconManager.getInstance(mActivity).queryCarIcons(serialNo, 3);
        if (CollectionUtils.isEmpty(carIconList)) {
            return null;
        }
        for (CarIcon carIcon : carIconList) {
            if (!carIcon.getIsDownload()) {
                return carIcon;
            }
        }
        return null;
    }

    /**
     * Same scan as findNotDownloadedIcon, but it returns only the package id, or an empty string
     * when no icon qualifies.
     */
    private String findNotDownloadedPackageId() {
        List<CarIcon> carIconList = CarIconManager.getInstance(mActivity).queryCarIcons(serialNo, 3);
        if (CollectionUtils.isEmpty(carIconList)) {
            return "";
        }
        for (CarIcon carIcon : carIconList) {
            if (!carIcon.getIsDownload()) {
                return carIcon.getSoftPackageId();
            }
        }
        return "";
    }

    /**
     * Builds a new dialog on every call. Its close button reports RESULT_CANCELED and finishes the
     * activity.
     */
    private void showErrorDialog(String strShow) {
        final MessageDialog alertDialog = new MessageDialog(getActivity());
        alertDialog.setCancelable(false);
        alertDialog.setAlphaOnClickListener( R.string.close, true, (v) -> {
            mActivity.setResult(Activity.RESULT_CANCELED);
            mActivity.finish();
        });
        alertDialog.setMessage(strShow);
        alertDialog.show();
    }

    /**
     * The bundle becomes the fragment arguments, and onCreate reads "softPackageID" from it.
     */
    public static DiagSoftDownloadFragment newInstance(Bundle data) {
        DiagSoftDownloadFragment fragment = new DiagSoftDownloadFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.diag_software_update);
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_software_download;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        viewHolder = new BaseViewHolder(rootView);
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_white;
    }

    /**
     * If carIcon is already set and downloaded, the heading and body change to the upgrade tips;
     * when carIcon is null, the layout's default texts stay.
     */
    @Override
    public void initData() {
        super.initData();
        setCenterTextColor(R.color.title_color);
        if (null != carIcon && carIcon.getIsDownload()) {
            if (tv_title != null) {
                tv_title.setText(R.string.download_tips_one);
                tv_content.setText(R.string.download_tips_for_upgrade_V2);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Devices with no stored icon first query the software list and only start downloading
     * once event 17 arrives; all other paths start at once with carIcon as found.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            softPackageId = getArguments().getString("softPackageID");
        }
        // The loading indicator is hidden in receiveEvent when the list is empty and on events 18
        // and 19.
        showCenterLoading(getString(R.string.loading));
        serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        // In demo mode with no stored serial number, the demo device serial is used instead.
        if (TextUtils.isEmpty(serialNo) && ApplicationConfig.isDemo) {
            serialNo = ApplicationConfig.mDemo.getDevice_sn();
        }
        // Null when no icon is stored for this pair, and that case sends onCreate into the list
        // query below.
        carIcon = CarIconManager.getInstance(mActivity).getCarIcon(serialNo, softPackageId);
        // 获取PowerManager.WakeLock对象,最后的是LogCat里用的Tag
        powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        // The wake lock is created on every path, since event 17 acquires it.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Lock");

        // With no stored icon, the software list is queried and event 17 builds the icon.
        if (null == carIcon) {
            SoftwareListManager.getInstance(getActivity()).querySoftware(serialNo, softPackageId);
        } else {
            startDownloadTask();
        }
    }

    /**
     * Tags the task as serialNo + versionDetailId; for example, serial "S1" and detail "42" give
     * "S142". An existing task gets the new listener and the screen is painted from its current
     * progress at once. Other requests get the tag through pauseOtherRequest, and downloadSoft
     * then resumes, restarts or creates the task.
     */
    private void startDownloadTask() {
        downloadListener = new SoftDownloadListener(serialNo + carIcon.getVersionDetailId(), carIcon.getSoftPackageId());
        downloadTask = OkDownload.getInstance().getTask(serialNo + carIcon.getVersionDetailId());
        if (null != downloadTask) {
            downloadTask.register(downloadListener);
            updateDownloadProgress(downloadTask.progress, 0, 0, carIcon.getSoftPackageId());
        }
        ApplicationConfig.pauseOtherRequest(serialNo + carIcon.getVersionDetailId());
        downloadSoft(serialNo, downloadListener);
    }

    /**
     * Posts a successful event on the default bus. This fragment's own receiveEvent gets it as
     * well, but only acts on codes 17, 18 and 19.
     */
    private void postCommonEvent(int eventCode, Object data) {
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(eventCode);
        commonEvent.setSuccessful(true);
        commonEvent.setData(data);
        EventBus.getDefault().post(commonEvent);
    }

    /**
     * Tagged with the task tag. Each callback forwards the Progress, together with the package id
     * fixed at construction, to updateDownloadProgress.
     */
    public class SoftDownloadListener extends DownloadListener {
        private String softPackageId;

        public SoftDownloadListener(Object tag, String softPackageId) {
            super(tag);
            this.softPackageId = softPackageId;
        }

        @Override
        public void onStart(Progress Progress) {
            updateDownloadProgress(Progress, 0, 0, softPackageId);
            MLog.e("asmith", "download soft onStart");
        }

        @Override
        public void onProgress(Progress Progress) {
            String tag = (String) this.tag;
            updateDownloadProgress(Progress, 0, 0, softPackageId);
            MLog.e("asmith", "download soft onProgress " + Progress);

        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
            updateDownloadProgress(progress, 0, 0, softPackageId);
            MLog.e("asmith", "download soft onError " + progress);

        }

        @Override
        public void onFinish(File file, Progress progress) {
            updateDownloadProgress(progress, 0, 0, softPackageId);
            MLog.e("asmith", "download soft onFinish " + progress);
        }

        @Override
        public void onRemove(Progress progress) {
        }

        @Override
        public void startUnZip(Progress progress) {
            String tag = (String) this.tag;
            updateDownloadProgress(progress, 0, 0, softPackageId);
        }

        @Override
        public void zipFail(Progress p) { //解压失败
            String tag = (String) this.tag;
            updateDownloadProgress(p, 0, 0, softPackageId);
        }
        @Override
        public void startProgress(Progress p, final int progress, final int total) {
            String tag = (String) this.tag;
            updateDownloadProgress(p, progress, total, softPackageId);
        }

        @Override
        public void zipFinish(Progress p) {
            String tag = (String) this.tag;
            updateDownloadProgress(p, 0, 0, softPackageId);
            postCommonEvent(132, null);
            DownloadTask task = OkDownload.getInstance().getTask(((String) this.tag));
            if (task != null) {
                task.remove(false);
            }
        }
    }

    /**
     * Returns early when the fragment is detached or the views are unbound. downLoadSoftPackageId
     * must not be null, because equals is called on it. For example, status 2 with fraction 0.25
     * sets the bar to 25 and shows the speed formatted as a file size followed by "/s".
     */
    public void updateDownloadProgress(Progress Progress, int progress, int total, String downLoadSoftPackageId) {
        if (getActivity() == null || mProgressBar == null) {
            return;
        }
        // EOBD2 显示为 OBDII
        String softPackageId = downLoadSoftPackageId;
        // The original id is kept in downLoadSoftPackageId for the status 8 comparison; only the
        // shown label is replaced.
        if (downLoadSoftPackageId.equals("EOBD2")) {
            softPackageId = "OBDII";
        }
        switch (Progress.status) {
            case 0:
                mTvSoftName.setText(softPackageId + getString(R.string.diag_software_upgrade_name));
                mProgressBar.setProgress(Progress.fraction * 100);
                break;
            case 1:
                mTvSoftName.setText(softPackageId + getString(R.string.diag_software_upgrade_name));
                break;
            case 2: {
                mTvSoftName.setText(softPackageId + getString(R.string.diag_software_upgrade_name));
                mProgressBar.setProgress(Progress.fraction * 100);
                // Formats bytes per second into a short size string for the current locale.
                String speed = Formatter.formatFileSize(getActivity(), Progress.speed);
                if (speed != null) {
                    tv_speed.setText(String.format("%s/s", speed));
                }
                break;
            }
            // Clears the speed, shows the failed state and opens the retry dialog.
            case 4:
                tv_speed.setText("");
                mTvSoftName.setText(softPackageId + " " + getString(R.string.down_state_3));
                showDownloadDialog(getString(R.string.diagnose_software_download_failed));
                break;
            case 5:
                tv_speed.setText("");
                break;
            case 6:
                mTvSoftName.setText(softPackageId + getString(R.string.diag_software_upzip_name));
                mProgressBar.setProgress((int)(Progress.fraction * 100));
                break;
            case 7:
                mTvSoftName.setText(softPackageId + getString(R.string.diag_software_upgrade_name));
                // The zero checks keep the bar unchanged instead of dividing by zero; for example,
                // 30 of 120 gives (30/120)*100 = 25.
                if (progress != 0 && total != 0){
                    mProgressBar.setProgress((int)(((double)progress / (double) total) * 100));
                }
                break;
            case 8:
                mProgressBar.setProgress(100);
                mTvSoftName.setText(softPackageId + " " + getString(R.string.down_state_4));

                // Moves on only when the finished package is not the requested one and the serial
                // prefix check passes. The bar is reset and the next icon not yet downloaded is
                // started; if there is none, the list for the requested id is queried again.
                if (!downLoadSoftPackageId.equals(this.softPackageId) && DeviceTypeUtils.isSnPrefix98886()) {
                   //下载完成，将进度条设置为0
                    mProgressBar.setProgress(0);
                    //下载完成后继续下载其他软件
                    CarIcon carIcon = findNotDownloadedIcon();
                    if(carIcon != null) {
                        // The new listener is also stored in the field, so onDestroyView
                        // unregisters this listener.
                        SoftDownloadListener listener = downloadListener = new SoftDownloadListener(serialNo + carIcon.getVersionDetailId(), carIcon.getSoftPackageId());
                        downloadCarIcon(carIcon, serialNo, listener);
                        return;
                    }
                    // carIcon is still set here, so the event 17 that follows skips rebuilding it
                    // and goes straight to startDownloadTask.
                    SoftwareListManager.getInstance(getActivity()).querySoftware(serialNo, this.softPackageId);
                } else {
                    // The requested package id is returned to the calling activity as "s_p_id"
                    // with RESULT_OK.
                    Intent data = new Intent();
                    data.putExtra("s_p_id", this.softPackageId);
                    MLog.e("jdoe", "下载界面  下载完成后回传值   s_p_id == " + this.softPackageId);
                    mActivity.setResult(Activity.RESULT_OK, data);
                    mActivity.finish();
                }
                break;
            case 9:
                mTvSoftName.setText(softPackageId + " " + getString(R.string.down_state_5));
                break;
            default:
                break;
        }
    }

    /**
     * Releases only a held lock, because releasing a reference-counted WakeLock that is not held
     * throws.
     */
    private void releaseWakeLock() {
        if (this.wakeLock != null) {
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }

    /**
     * Starts or resumes the download of the given icon under the tag serialNo + versionDetailId
     * and registers the listener. For an existing task, the request is rebuilt from the download
     * link first. Statuses 3 and 9 restart the task and return, while 2, 6, 7 and 8 leave it as it
     * is. Statuses 0 and 4, and any status without a case, fall out of the switch and go on to
     * build a new request under the same tag.
     */
    public void downloadCarIcon(CarIcon carIcon, String serialNo, DownloadListener listener) {
        // 已有任务时按状态继续、重新开始或保持当前下载
        if (OkDownload.getInstance().hasTask(serialNo + carIcon.getVersionDetailId())) {
            DownloadTask task = OkDownload.getInstance().getTask(serialNo + carIcon.getVersionDetailId());
            // Nothing is done if the task is reported but cannot be fetched.
            if (task == null){
                return;
            }
            task.progress.request = OkDownload.getRequest(carIcon.getDownloadLink());
            switch (task.progress.status) {
                case 0:
                case 4: {
                    // 出现 OkGoException 时重新全新下载
                    if (task.progress.exception != null &&
                            task.progress.exception instanceof OkGoException) {
                        task.restart();
                    } else {
                        task.start();
                    }
                    break;
                }
                case 3:
                    task.start();
                    return;
                case 2:
                    return;
                case 9:
                    task.save().restart();
                    return;
                case 6:
                case 7:
                case 8:
                    return;
            }
        }
        Request<File, ? extends Request> request = OkDownload.getRequest(carIcon.getDownloadLink());
        // Returns silently when no request can be built from the download link.
        if (request == null) {
            return;
        }

        // The new task saves into the download directory under the icon's file name and is
        // unzipped after download. It carries the serial number, version, package id and the icon
        // itself as extras, and is saved before it starts.
        OkDownload.request(serialNo + carIcon.getVersionDetailId(), request)//
                .folder(PathUtils.getDownloadDir())//
                .fileName(SoftwareVersionHelper.getCarIconFileName(carIcon))//
                .sn(serialNo)//
                .needUnzip(true)
                .version(carIcon.getVersionNo())
                .softPackId(carIcon.getSoftPackageId())
                .extra1(serialNo)
                .extra2(carIcon)
                .register(listener)
                .save()
                .start();
    }

    /**
     * Follows the same status rules as downloadCarIcon, but works on the carIcon field instead of
     * a parameter and does not check the fetched task for null.
     */
    public void downloadSoft(String serialNo, DownloadListener downloadListener) {
        // 已有任务时按状态继续、重新开始或保持当前下载
        if (OkDownload.getInstance().hasTask(serialNo + carIcon.getVersionDetailId())) {
            DownloadTask task = OkDownload.getInstance().getTask(serialNo + carIcon.getVersionDetailId());
            task.progress.request = OkDownload.getRequest(carIcon.getDownloadLink());

            switch (task.progress.status) {
                case 0:
                case 4: {
                    // 出现 OkGoException 时重新全新下载
                    if (task.progress.exception != null &&
                            task.progress.exception instanceof OkGoException) {
                        task.restart();
                    } else {
                        task.start();
                    }
                    break;
                }
                case 3:
                    task.start();
                    return;
                case 2:
                    return;
                case 9:
                    task.save().restart();
                    return;
                case 6:
                case 7:
                case 8:
                    return;
            }

        }
        Request<File, ? extends Request> request = OkDownload.getRequest(carIcon.getDownloadLink());
        if (request == null) {
            return;
        }
        OkDownload.request(serialNo + carIcon.getVersionDetailId(), request);

        // Same builder settings as in downloadCarIcon, registering the listener passed in.
        OkDownload.request(serialNo + carIcon.getVersionDetailId(), request).folder(PathUtils.getDownloadDir()) // 下载文件的缓存文件夹
                .fileName(SoftwareVersionHelper.getCarIconFileName(carIcon))
                .sn(serialNo)//
                .needUnzip(true) // 是否需要untar
                .version(carIcon.getVersionNo()) // 版本
                .softPackId(carIcon.getSoftPackageId())
                .extra1(serialNo)
                .extra2(carIcon)
                .register(downloadListener)
                .save()
                .start();
    }

    /**
     * Runs on the main thread and ignores null events and events not marked successful.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent commonEvent) {
        if (null == commonEvent || !commonEvent.isSuccessful()) {
            return;
        }
        if (commonEvent.getEventType() == 17) {
            // Unchecked cast: event 17 is expected to carry a list of X431PadDtoSoft.
            softList = (List<X431PadDtoSoft>) commonEvent.getData();
            // An empty or missing list ends with the not-supported error, which finishes the
            // activity when closed.
            if (null == softList || (null != softList && softList.size() == 0)) {
                showErrorDialog(getString(R.string.diagnose_software_not_support));
                hideCenterLoading();
                return;
            }
            // The icon is built from the first entry only. The whole list is saved for the serial
            // number, and the name falls back to the package id when the entry has no name.
            if (null == carIcon) {
                X431PadDtoSoft soft = softList.get(0);
                carIcon = new CarIcon();
                // This "-100" is overwritten by the entry's own end time further down.
                carIcon.setFreeUseEndTime("-100");
                carIcon.setSerialNo(serialNo);
                carIcon.setIsFree(soft.getIsFree());
                carIcon.setIsSend(soft.getIsSend());
                carIcon.setSoftPackageId(soft.getSoftPackageID());
                carIcon.setHotModel(soft.getHotModel());
                carIcon.setName(soft.getSoftName());
                carIcon.setName_zh(soft.getSoftName());
                carIcon.setDownloadLink(soft.getDownloadLink());
                carIcon.setIsNewPath(soft.getIsNewPath());
                carIcon.setAreaId(soft.getSoftApplicableArea());
                if(StringUtils2.isEmpty(soft.getSoftName())) {
                    carIcon.setName(soft.getSoftPackageID());
                }

                carIcon.setIsPurchased(String.valueOf(soft.getPurchased()));
                carIcon.setSoftId(soft.getSoftId());
                carIcon.setVersionlist("");
                carIcon.setIsDownload(false);
                carIcon.setLanguageList("");
                carIcon.setVersionNo(soft.getVersionNo());
                carIcon.setSku(soft.getSku());
                carIcon.setFileSize(String.valueOf(soft.getFileSize()));
                carIcon.setFreeUseEndTime(soft.getFreeUseEndTime());

                carIcon.setServerTime(soft.getServerCurrentTime());
                carIcon.setVersionDetailId(soft.getVersionDetailId());
                carIcon.setSoftType(String.valueOf(soft.getSoft_type()));
                carIcon.setVehiclePath("");
                CarIconManager.getInstance(getContext()).saveSoftList(softList, serialNo);
            }
            // The wake lock is acquired only on this path, after the download has been started.
            startDownloadTask();
            // 下载的时候，保持屏幕常亮
            wakeLock.acquire();
        } else if (commonEvent.getEventType() == 18) {
            hideCenterLoading();
            // The message depends on whether the network is connected at that moment.
            if (DeviceUtils2.isNetworkConnected(getActivity())) {
                showErrorDialog(getString(R.string.diagnose_software_get_failed));
            } else {
                showErrorDialog(getString(R.string.diagnose_software_network_failed));
            }
        } else if (commonEvent.getEventType() == 19) {
            // Event 19 always shows the network failure message.
            hideCenterLoading();
            showErrorDialog(getString(R.string.diagnose_software_network_failed));
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    /**
     * Stops the speed monitor, detaches the listener so that callbacks no longer reach unbound
     * views, and releases the wake lock.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.stop();
            subscription = null;
        }
        if (downloadTask != null && downloadListener != null) {
            downloadTask.unRegister(downloadListener);
        }

        releaseWakeLock();
    }

    /**
     * Clears the SoftwareListManager instance. For each list entry, it detaches listeners by tag
     * from the matching task, using the same serialNo + versionDetailId tag the listeners were
     * built with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SoftwareListManager.getInstance(getActivity()).clearInstance();
        if (softList != null) {
            for (int i = 0; i < softList.size(); i++) {
                X431PadDtoSoft soft = softList.get(i);
                String tag = serialNo + soft.getVersionDetailId();
                DownloadTask task = OkDownload.getInstance().getTask(tag);
                if (task != null) {
                    task.unRegister(tag);
                }
            }
        }
        if (subscription != null) {
            subscription.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

/**
 * On message 100, shows tv_speed with the text of msg.obj, if the view is still bound.
 */
private Handler speedHandler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            if (tv_speed != null) {
                tv_speed.setVisibility(View.VISIBLE);
                tv_speed.setText(msg.obj.toString());
            }
        }
        super.handleMessage(msg);
    }
};
}
