/*
 * Binds CarIcon items to list rows that each hold a DownloadProgressButton, whose state comes from
 * the item's expiry, its install status and any running OkDownload task. convert picks the
 * starting button state, registers an IconDownloadListener on an existing task and wires the row's
 * click, long-press and button handlers. Listener callbacks go through updateProgress and
 * applyProgress, which map a progress status to button calls, while setButtonState applies the
 * fixed labels. Tasks are keyed by serial number plus version detail id, and listeners carry that
 * key plus the upper-cased name. Deletion runs on an io thread, then reloads the list on the main
 * thread.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.widget.dialog.DownloadProgressButton;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.utils.CommonUtil;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.StringUtils;
import com.evratix.thinksnsplus.utils.SafeRenewUtil;
import com.fenrerix.video.R;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.diag.datastream.DeviceTypeUtils;
import app.devicelist.DiagLauncher;
import app.config2.DiagnoseUtils;
import app.config2.FileUtils2;
import app.config2.NetworkUtils2;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.diag.soft.SoftDataManager;
import app.di.component.SearchKeywords;

import java.io.File;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CarIconDownloadAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {

    /**
     * Button-state codes read by setButtonState; within this class only convert and applyProgress
     * pass them. Codes 7 and 8 have no named constant and come only from applyProgress.
     */
    private static int STATE_UPGRADE = 1;//升级
    private static int STATE_SHARE_DOWNLOAD = 2;//共享下载
    private static int STATE_RENEW = 3;//续费
    private static int STATE_WAITING = 4;//等待
    private static int STATE_LOADING = 5;//下载中
    private static int STATE_RETRY = 6;//重试

    private OnExpiredIconListener expiredListener;
    /**
     * Badge backgrounds chosen in convert by the first letter of the item name; the index is 0, 1
     * or 2.
     */
    private int[] bgResIds = new int[]{R.drawable.bg_red, R.drawable.bg_orange, R.drawable.bg_blue};
    private Context context;
    /**
     * Read once from preferences when the adapter is built. It is later used for resuming
     * downloads, for the task key when deleting and for reloading local icons.
     */
    private String serialNo;
    private SoftDataManager downloadManager;

    public CarIconDownloadAdapter(Context context) {
        super(com.us.evtavo.R.layout.soft_down_mian_list_item, new ArrayList<CarIcon>());
        this.context = context;
        // A serial number changed in preferences after this point is not picked up by this adapter
        // instance.
        this.serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        this.downloadManager = SoftDataManager.getInstance();
    }

    /**
     * Wraps the code and payload in a CommonEvent marked successful and posts it on the default
     * EventBus. Any subscriber for that event type handles it; this class does not wait for an
     * answer.
     */
    private void postEvent(int what, Object object) {
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(what);
        commonEvent.setSuccessful(true);
        commonEvent.setData(object);
        EventBus.getDefault().post(commonEvent);
    }

    @Override
    public void convert(final BaseViewHolder helper, final CarIcon item) {
        // When a search keyword is set, the name is rendered through CommonUtil.getSpannable with
        // the keyword and the theme color; otherwise it is shown as plain text.
        String searchKeys = SearchKeywords.keyword;
        if (!TextUtils.isEmpty(searchKeys)) {
            helper.setText(com.us.evtavo.R.id.name, CommonUtil.getSpannable(BaseApplication.getContext(), item.getName(), searchKeys, R.color.themeColor));
        } else {
            helper.setText(com.us.evtavo.R.id.name, item.getName());
        }
        if (item.getHotModel() > 0) {
            helper.setVisible(com.us.evtavo.R.id.iv_hot, true);
        } else {
            helper.setVisible(com.us.evtavo.R.id.iv_hot, false);
        }
        // The name must be non-empty, since substring(0, 1) throws on an empty string. The letter
        // test is case-sensitive, so "Audi" gets bg_red, "Benz" gets bg_orange, and "Ford" or
        // "audi" fall through to bg_blue. Because the two group strings contain spaces, a name
        // starting with a space matches the first group.
        String firstLetter = item.getName().substring(0, 1);
        helper.setText(com.us.evtavo.R.id.icon_name, firstLetter);
        if ("A D G J M P S V Y".contains(firstLetter)) {
            helper.setBackgroundResource(com.us.evtavo.R.id.icon_name, bgResIds[0]);
        } else if ("B E H K N Q T W Z".contains(firstLetter)) {
            helper.setBackgroundResource(com.us.evtavo.R.id.icon_name, bgResIds[1]);
        } else {
            helper.setBackgroundResource(com.us.evtavo.R.id.icon_name, bgResIds[2]);
        }
        // The three package ids are matched case-insensitively and never show an expiry line.
        // Other items show "expired date: …" only when they are not of the free type.
        if (item.getSoftPackageId().equalsIgnoreCase("EOBD2") || item.getSoftPackageId().equalsIgnoreCase("DEMO") || item.getSoftPackageId().equalsIgnoreCase("AUTOSEARCH")) {
            helper.setGone(com.us.evtavo.R.id.free_time, true);
        } else {
            if (!item.isFreeType()) {
                helper.setText(com.us.evtavo.R.id.free_time, context.getString(R.string.expired_date) + ":" + item.getFreeUseEndTimeData());
                helper.setGone(com.us.evtavo.R.id.free_time, false);
            } else {
                helper.setGone(com.us.evtavo.R.id.free_time, true);
            }

        }
        helper.setText(com.us.evtavo.R.id.version_code, item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));
        final DownloadProgressButton tCarDownloadButton = helper.getView(com.us.evtavo.R.id.tCarDownload);
        // Tag and associated object are reset on every bind. The listener callbacks compare
        // against the associated object, so a recycled button stops reacting to a task registered
        // for an earlier item.
        tCarDownloadButton.setTag(item.getVersionDetailId());
        tCarDownloadButton.setAssociatedObject(item);

        // Decision order: an expired item always shows renew, labelled "free" when getIsFree() is
        // 1. For a downloaded item, a true compareVersion result means either live progress from
        // an existing task or the upgrade label, and a false one means the invisible waiting
        // state. For an item not downloaded, the button shows live progress or the share-download
        // label.
        if (item.isExpired()) {
            setButtonState(tCarDownloadButton, STATE_RENEW);
            if (item.getIsFree() == 1) {
                tCarDownloadButton.setText(context.getString(R.string.free));
            }
        } else {
            if (item.getIsDownload()) {
                if (StringUtils.compareVersion(item.getVersionNo(), item.getMaxversion())) {
                    // OkDownload task keys are serial number plus version detail id. The listener
                    // tag appends the upper-cased name to that key.
                    DownloadTask task = OkDownload.getInstance().getTask(item.getSerialNo() + item.getVersionDetailId());
                    if (task != null) {
                        task.register(new IconDownloadListener(item.getSerialNo() + item.getVersionDetailId() + item.getName().toUpperCase(), tCarDownloadButton));
                        // Progress of an already running task is drawn at once, so the row does
                        // not wait for the next callback to show it.
                        updateProgress(tCarDownloadButton, task.progress);
                    } else {
                        setButtonState(tCarDownloadButton, STATE_UPGRADE);
                    }
                } else {
                    setButtonState(tCarDownloadButton, STATE_WAITING);
                }

            } else {
                DownloadTask task = OkDownload.getInstance().getTask(item.getSerialNo() + item.getVersionDetailId());
                if (task != null) {
                    final String tag = item.getSerialNo() + item.getVersionDetailId() + item.getName().toUpperCase();
                    task.register(new IconDownloadListener(tag, tCarDownloadButton));
                    updateProgress(tCarDownloadButton, task.progress);
                } else {
                    setButtonState(tCarDownloadButton, STATE_SHARE_DOWNLOAD);
                }

            }

        }

        //download
        helper.getView(com.us.evtavo.R.id.tCarDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection, code 146 is posted on the event bus and nothing
                // else happens.
                if (!NetworkUtils2.isNetworkConnected(BaseApplication.getContext())) {
                    postEvent(146, null);
                    return;
                }
                if (item != null) {
                    if (item.isExpired()) {
                        // On this device type, renewal goes through the safe-renew dialog and the
                        // expired listener is skipped. Here context must be an Activity, or the
                        // cast throws.
                        if (DeviceTypeUtils.isType4Device()){
                            SafeRenewUtil.showSafeRenewDialog((Activity) context,1);
                            return;
                        }
                        if (expiredListener != null) {
                            expiredListener.onExpiredIconClick(item);
                        }
                        //重新购买或使用兑换码
                    } else {
                        if (downloadManager != null) {
                            // Resumes or starts the download through SoftDataManager with a
                            // listener built for this row's tag.
                            downloadManager.resumeCarIconDownload(item, serialNo, new IconDownloadListener(item.getSerialNo() + item.getVersionDetailId() + item.getName().toUpperCase(), tCarDownloadButton));
                        }
                        // Every row with the same version detail id is re-bound when its task does
                        // not yet carry this row's tag. convert then re-runs and registers a
                        // listener on the task, so the button starts following progress.
                        for (int index = 0; index < getData().size(); index++) {
                            if (getData().get(index).getVersionDetailId().equals(item.getVersionDetailId())) {

                                DownloadTask task = OkDownload.getInstance().getTask(item.getSerialNo() + item.getVersionDetailId());
                                if (task != null) {
                                    if (!task.hasTag(item.getSerialNo() + item.getVersionDetailId() + item.getName().toUpperCase()))
                                        notifyItemChanged(index);
                                }
                            }
                        }
                    }
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isExpired()) {
                    if (expiredListener != null) {
                        expiredListener.onExpiredIconClick(item);
                    }
                } else {
                    // Rows whose software is not downloaded ignore the tap, and quick repeated
                    // taps are dropped before the software is launched by package id.
                    if (!item.getIsDownload()) {
                        return;
                    }
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    new DiagLauncher().selectSoft((Activity) context, item.getSoftPackageId());

                }
            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (item.getIsDownload()) {
                    // The adapter position is found by subtracting the header count from the
                    // layout position. Returning true consumes the long press, so no click
                    // follows it.
                    showDeleteDialog(item, helper.getLayoutPosition()-getHeaderLayoutCount());
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Shortcut for callbacks without unzip figures. Passing 0 for both means case 7 leaves the
     * percentage unchanged.
     */
    public void updateProgress(final DownloadProgressButton tCarDownloadButton, Progress progress) {
        applyProgress(tCarDownloadButton, progress, 0, 0);
    }

    /**
     * Returns early once the context is destroyed, so callbacks that arrive after the screen is
     * gone touch no views. Each progress status maps to a fixed set of button calls, and unknown
     * statuses are ignored.
     */
    public void applyProgress(final DownloadProgressButton tCarDownloadButton, Progress progress, int zipProgress, int total) {
        if (DiagnoseUtils.isContextDestroyed(context)) {
            return;
        }
        switch (progress.status) {
            // Statuses 0 and 3 share one branch: state 2 with the fraction as a percentage and the
            // "download continue" label, e.g. a fraction of 0.4 shows 40.
            case 0:
            case 3:
                setButtonState(tCarDownloadButton, 8);
                tCarDownloadButton.setProgressText("", progress.fraction * 100);
                tCarDownloadButton.setState(2);
                tCarDownloadButton.setText(context.getString(R.string.download_continue));
                break;
            case 1:
                setButtonState(tCarDownloadButton, 7);
                // A zero fraction keeps whatever percentage the button already shows. Otherwise
                // the fraction is truncated to an int, e.g. 0.456 becomes 45.
                if (progress.fraction != 0) {
                    tCarDownloadButton.setProgressText("", (int) (progress.fraction * 100));
                }
                break;
            case 2:
            case 6:
                tCarDownloadButton.setState(1);
                tCarDownloadButton.setProgressText("", progress.fraction * 100);
                tCarDownloadButton.setVisibility(View.VISIBLE);
                break;
            case 4:
                tCarDownloadButton.setVisibility(View.VISIBLE);
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setText(context.getString(com.us.evtavo.R.string.retry));
                break;
            case 5:
                // The button is set to state 0 and then to 1, and progress is reset to 0. It stays
                // disabled until a later setButtonState call enables it again.
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setState(1);
                tCarDownloadButton.setVisibility(View.VISIBLE);
                tCarDownloadButton.setProgressText("", 0);
                tCarDownloadButton.setEnabled(false);
                break;
            case 7:
                tCarDownloadButton.setEnabled(false);
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setState(1);
                tCarDownloadButton.setVisibility(View.VISIBLE);
                // Unzip progress is an integer percentage computed only when both values are
                // non-zero, e.g. 30 of 120 gives 30 * 100 / 120 = 25. That guard also keeps a
                // total of 0 from causing a division by zero.
                if (zipProgress != 0 && total != 0) {
                    tCarDownloadButton.setProgressText("", zipProgress * 100 / total);
                }
                break;
            case 8:
                setButtonState(tCarDownloadButton, STATE_WAITING);
                break;
            case 9:
                setButtonState(tCarDownloadButton, STATE_RETRY);
                tCarDownloadButton.setVisibility(View.VISIBLE);
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setText(context.getString(com.us.evtavo.R.string.retry));
                break;
            default:
                break;

        }
    }

    /**
     * Every call first restores white text and the enabled state. This undoes the disabled state
     * that applyProgress cases 5 and 7 leave on a button that may be recycled for another item.
     */
    public void setButtonState(final DownloadProgressButton tCarDownloadButton, int which) {
        tCarDownloadButton.setTextColor(context.getResources().getColor(com.zenmeno.core.R.color.white));
        tCarDownloadButton.setEnabled(true);
        switch (which) {
            case 1://升级
                tCarDownloadButton.setVisibility(View.VISIBLE);
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setText(context.getString(R.string.tab_menu_upgrade));
                break;
            case 2://共享下载
                tCarDownloadButton.setVisibility(View.VISIBLE);
                tCarDownloadButton.setState(0);
                tCarDownloadButton.setText(context.getString(R.string.share_download));
                break;
            case 3:
                tCarDownloadButton.setVisibility(View.VISIBLE);
                // Renew uses button state 4, which appears nowhere else in this class.
                tCarDownloadButton.setState(4);
                tCarDownloadButton.setText(context.getString(R.string.soft_renew));
                break;
            case 4://等待下载
                // The waiting state hides the button but keeps its space in the layout. The text
                // is still set, so the label is already in place if a later call makes it visible.
                tCarDownloadButton.setVisibility(View.INVISIBLE);
                tCarDownloadButton.setText(context.getString(R.string.waiting_loading));
                break;
            case 5://下载
                tCarDownloadButton.setState(1);
                tCarDownloadButton.setProgressText("", 0);
                tCarDownloadButton.setVisibility(View.VISIBLE);
                tCarDownloadButton.setText(context.getString(R.string.waiting_loading));
                break;
            case 6:
                tCarDownloadButton.setVisibility(View.VISIBLE);
                tCarDownloadButton.setText(context.getString(R.string.waiting_loading));
                break;
            case 7:
                tCarDownloadButton.setState(2);
                tCarDownloadButton.setProgressText("", 0);
                tCarDownloadButton.setText(context.getString(R.string.waiting_loading));
                tCarDownloadButton.setVisibility(View.VISIBLE);
                break;
            case 8:
                tCarDownloadButton.setState(2);
                tCarDownloadButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Ties one button to download callbacks. The tag is the task key plus the upper-cased item
     * name, and each callback checks it against the button's current associated item before
     * drawing.
     */
    public class IconDownloadListener extends DownloadListener {
        private DownloadProgressButton tCarDownloadButton;

        public IconDownloadListener(Object tag, DownloadProgressButton button) {
            super(tag);
            tCarDownloadButton = button;
        }

        @Override
        public void startProgress(Progress progress, final int zipProgress, final int zipTotal) {
            // The tag must be a String, or this cast throws.
            String tag = (String) this.tag;
            CarIcon ci = (CarIcon) tCarDownloadButton.getAssociatedObject();
            // A mismatch means the button has since been bound to another item, so the callback is
            // dropped.
            if (ci != null && tag.equals(ci.getSerialNo() + ci.getVersionDetailId() + ci.getName().toUpperCase())) {
                applyProgress(tCarDownloadButton, progress, zipProgress, zipTotal);
            }
        }

        @Override
        public void onStart(Progress progress) {
            String tag = (String) this.tag;
            CarIcon ci = (CarIcon) tCarDownloadButton.getAssociatedObject();

            if (ci != null && tag.equals(ci.getSerialNo() + ci.getVersionDetailId() + ci.getName().toUpperCase())) {
                updateProgress(tCarDownloadButton, progress);
            }
        }

        @Override
        public void onProgress(Progress progress) {
            String tag = (String) this.tag;
            CarIcon ci = (CarIcon) tCarDownloadButton.getAssociatedObject();
            if (ci != null && tag.equals(ci.getSerialNo() + ci.getVersionDetailId() + ci.getName().toUpperCase())) {
                updateProgress(tCarDownloadButton, progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // The failure is logged, and the error status is then drawn through updateProgress
            // like any other status.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
            String tag = (String) this.tag;
            CarIcon ci = (CarIcon) tCarDownloadButton.getAssociatedObject();
            if (ci != null && tag.equals(ci.getSerialNo() + ci.getVersionDetailId() + ci.getName().toUpperCase())) {
                updateProgress(tCarDownloadButton, progress);
            }
        }


        @Override
        public void onFinish(File file, Progress progress) {
        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void startUnZip(Progress progress) {
            String tag = (String) this.tag;
            CarIcon ci = (CarIcon) tCarDownloadButton.getAssociatedObject();
            if (ci != null && tag.equals(ci.getSerialNo() + ci.getVersionDetailId() + ci.getName().toUpperCase())) {
                updateProgress(tCarDownloadButton, progress);
            }
        }

        @Override
        public void zipFail(Progress progress) {
            String tag = (String) this.tag;
            CarIcon ci = (CarIcon) tCarDownloadButton.getAssociatedObject();
            if (ci != null && tag.equals(ci.getSerialNo() + ci.getVersionDetailId() + ci.getName().toUpperCase())) {
                updateProgress(tCarDownloadButton, progress);
            }
        }

        @Override
        public void zipFinish(Progress progress) {
            String tag = (String) this.tag;
            CarIcon ci = (CarIcon) tCarDownloadButton.getAssociatedObject();
            if (ci != null && tag.equals(ci.getSerialNo() + ci.getVersionDetailId() + ci.getName().toUpperCase())) {
                // Marks the item downloaded and records its current version as the max version.
                // The next bind then takes the downloaded branch with both versions equal.
                ci.setIsDownload(true);
                ci.setMaxversion(ci.getVersionNo());
                updateProgress(tCarDownloadButton, progress);
            }
        }

        /**
         * Returns the name of the item currently bound to the button, or an empty string when none
         * is attached.
         */
        public String getCarName() {
            CarIcon ci = (CarIcon) tCarDownloadButton.getAssociatedObject();
            if (ci == null)
                return "";
            String name = ci.getName();
            return name;
        }
    }

    public void setExpiredListener(OnExpiredIconListener listener) {
        expiredListener = listener;
    }

    /**
     * On confirmation, the work runs on an io thread. It removes any task keyed by the adapter's
     * serial number plus version detail id, deletes the files at the vehicle path and deletes the
     * package record. That record is the parent package when one is set, otherwise the item's own.
     * Finally it clears the item's download flag and path.
     */
    public void showDeleteDialog(final CarIcon carIcon, final int postion) {
        final BaseDialog dialog = new MessageDialog(context);
        dialog.setMessage(context.getString(R.string.dialog_content_delthissoftfile, carIcon.getName()));
        dialog.setAlphaOnClickListener(R.string.ok, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable.create(new ObservableOnSubscribe<Object>() {

                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Throwable {

                        if (emitter.isDisposed()) {
                            return;
                        }
                        DownloadTask task = OkDownload.getInstance().getTask(serialNo + carIcon.getVersionDetailId());
                        if (task != null) {
                            task.remove();
                        }
                        CarIconManager diagnoseAdapter = CarIconManager.getInstance(BaseApplication.getContext());
                        FileUtils2.deleteFile(carIcon.getVehiclePath());
                        String softPackageId = carIcon.getSoftPackageId();
                        // A non-empty parent package id takes precedence, so deleting a child
                        // entry removes the record filed under its parent.
                        if (!TextUtils.isEmpty(carIcon.getPsoftPackageId())) {
                            softPackageId = carIcon.getPsoftPackageId();
                        }
                        diagnoseAdapter.deleteSoftPackage(carIcon.getSerialNo(), softPackageId);
                        carIcon.setIsDownload(false);
                        carIcon.setVehiclePath("");
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread after the deletion. It reloads the local icon
                        // list for the serial number and then re-binds every row.
                        downloadManager.loadCarIconsLocal(serialNo);
                        notifyDataSetChanged();
                    }
                });

            }
        });
        dialog.setBetaOnClickListener(R.string.cancel, true, null);
        dialog.show();
    }


    /**
     * Called with the tapped item when an expired entry is clicked and no device-specific renew
     * dialog takes over.
     */
    public interface OnExpiredIconListener {
        void onExpiredIconClick(CarIcon icon);
    }


    public void clear() {

    }
}
