/*
 * Drives the car icon download list. setDownloadListener builds the adapter, fills it with icons
 * for the stored serial number and configures the RecyclerView; loadCarIcons refreshes that data;
 * setAutoDownload submits or pauses downloads on an IO thread. The adapter, context, listener and
 * localStore fields are shared state set by setDownloadListener. loadCarIcons, pauseDownloads and
 * resumeDownloads return at once while adapter is null, so they do nothing before
 * setDownloadListener or after destroy. After each data load, and around each background job, the
 * OnDownloadListener is told the progress visibility and a busy flag.
 */
package app.shop.inject;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvenix.diagnose.Activity.diagnose.adapter.IDownLoadAdapterService;
import com.renvenix.diagnose.activity.shop.CarIconDownloadAdapter;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.evratix.common.base.BaseApplication;

import app.config2.StringUtils2;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.devicelist.DiagLauncher;
import app.diag.soft.SoftDataManager;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 车型下载界面车型列表适配器实现模块
 */
@Route(path = "/download/adapter")
public class DownloadAdapterService implements IDownLoadAdapterService {

    /**
     * Null until setDownloadListener and again after destroy; the null checks on it are what turn
     * the other methods into no-ops.
     */
    public CarIconDownloadAdapter adapter;
    private Context context;
    public OnDownloadListener listener;
    public SoftDataManager localStore;

    /**
     * Does nothing; all setup happens in setDownloadListener.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 通知监听器：所有未下载的车型是否都已有进行中的下载任务（无任务、未开始或已暂停时为 false）
     * @param data 车型列表
     */
    private void notifyDownloadStatus(List<CarIcon> data){
        if (data != null && data.size() > 0) {
            for (CarIcon carIcon : data) {
                if (!carIcon.getIsDownload()) {
                    // Tasks are looked up by the serial number joined directly to the version
                    // detail id, with no separator: for example "S1" and "42" give the key "S142".
                    DownloadTask downloadTask = OkDownload.getInstance().getTask(carIcon.getSerialNo() + carIcon.getVersionDetailId());
                    // Active tasks let the scan go on. For icons A (downloaded), B (loading) and C
                    // (no task), A and B are passed over and C reports false.
                    if (downloadTask != null && downloadTask.progress != null
                            && downloadTask.progress.status != Progress.NONE && downloadTask.progress.status != Progress.PAUSE) {
                        continue;
                    }
                    if (null != listener){
                        listener.onProgressVisibilityChanged(false);
                    }
                    return;
                }
            }
        }
        // Reached on a null or empty list, or when no undownloaded icon lacks an active task.
        if (null != listener){
            listener.onProgressVisibilityChanged(true);
        }

    }

    @Override
    public void startDownload(String softPackageId,Activity mActivity) {
        new DiagLauncher().selectSoft(mActivity,softPackageId);
    }

    @Override
    public void destroy() {
        // Clearing adapter and context makes later pause, resume and reload calls return early.
        adapter = null;
        context = null;
        OkDownload.getInstance().clearListener();
    }

    /**
     * 绑定车型下载列表，加载车型数据后通知下载状态
     */
    @Override
    public void setDownloadListener(Context context, RecyclerView mRecyclerView, OnDownloadListener listener) {

        // Drops the listeners held by OkDownload before the list is rebuilt; loadCarIcons does the
        // same.
        OkDownload.getInstance().clearListener();
        this.listener = listener;

        this.context = context;
        String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        localStore = SoftDataManager.getInstance();
        // Rebuilds OkDownload tasks from the stored download records, so that getTask in
        // notifyDownloadStatus can find previously recorded downloads.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        DownloadManager.getInstance().getFinished();
        adapter = new CarIconDownloadAdapter(context);
        // Expired-icon taps go to the listener passed to this call, not to the field.
        adapter.setExpiredListener(new CarIconDownloadAdapter.OnExpiredIconListener() {
            @Override
            public void onExpiredIconClick(CarIcon icon) {
                listener.onIconDownloaded(icon);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Icons are read for the serial number saved under the preference key "serialNo".
        List<CarIcon> carIcons = CarIconManager.getInstance(BaseApplication.getContext()).queryCarIcons(serialNo);
        adapter.setNewData(carIcons);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Status is reported only after the adapter holds the new data.
        notifyDownloadStatus(carIcons);
    }

    /**
     * 重新加载车型数据并通知下载状态
     */
    @Override
    public void loadCarIcons(Context context) {
        // Needs a prior setDownloadListener; the given context is used only to read the serial
        // number.
        if (null != adapter) {
            OkDownload.getInstance().clearListener();
            String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
            List<CarIcon> data = CarIconManager.getInstance(BaseApplication.getContext()).queryCarIcons(serialNo);
            adapter.setNewData(data);
            notifyDownloadStatus(data);
        }
    }

    @Override
    public void showDownloadDialog(Context context, String softId) {
        // The context must be an Activity, or the cast throws ClassCastException.
        new DiagLauncher().selectSoft((Activity) context,softId);
    }

    /**
     * true 时提交下载任务，false 时暂停全部下载
     */
    @Override
    public void setAutoDownload(boolean isDown) {
        if (isDown) {
            resumeDownloads();
        }else{
            pauseDownloads();
        }
    }

    /**
     * 在后台暂停全部下载，完成后刷新列表
     */
    public void pauseDownloads() {
        if (adapter == null) {
            return;
        }
        // pauseAll runs on an IO thread and its result is handled on the main thread, where the
        // list is redrawn if the adapter still exists.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                OkDownload.getInstance().pauseAll();
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The busy flag is raised when the work is subscribed and cleared in
                        // onComplete or onError.
                        if (null != listener)
                            listener.onSelectAllChanged(true);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The callable always emits true, so this refreshes the list unless
                        // destroy ran in the meantime.
                        if (aBoolean && adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != listener)
                            listener.onSelectAllChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        if (null != listener)
                            listener.onSelectAllChanged(false);
                    }
                });
    }

    public void resumeDownloads() {
        if (adapter == null) {
            return;
        }
        // The serial number is read here on the calling thread and captured for the IO job.
        String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        Observable.fromCallable(()-> resumePendingDownloads(serialNo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    // Busy-flag handling matches pauseDownloads: true on subscribe, false on
                    // complete or error.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (null != listener)
                            listener.onSelectAllChanged(true);
                    }

                    @Override
                    public void onNext(Boolean changed) {
                        // Redraws only when at least one download was submitted.
                        if (changed && adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != listener)
                            listener.onSelectAllChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        if (null != listener)
                            listener.onSelectAllChanged(false);
                    }
                });
    }

    /**
     * 为未过期、有版本信息且未下载或有新版本的车型提交下载任务
     * @param serialNo 设备序列号
     * @return 有提交下载任务时返回 true
     */
    private Boolean resumePendingDownloads(String serialNo) throws Exception{
        // Runs on the IO thread and reads the adapter's current rows.
        ArrayList<CarIcon> data = (ArrayList<CarIcon>) adapter.getData();
        if (data == null || data.isEmpty()) {
            return false;
        }
        boolean changed = false;
        for (int i = 0; i < data.size(); i++) {
            CarIcon carIcon = data.get(i);
            // Icons with no version detail id, or already expired, are never submitted.
            if(StringUtils2.isEmpty(carIcon.getVersionDetailId()) || carIcon.isExpired()){continue;}
            if (carIcon.getIsDownload()) {
                // A downloaded icon is resubmitted only when isNewerVersion(versionNo, maxversion)
                // returns true; an icon not yet downloaded is always submitted.
                if (!StringUtils2.isNewerVersion(carIcon.getVersionNo(), carIcon.getMaxversion())) {
                    continue;
                }
                localStore.startCarIconDownload(carIcon, serialNo, null);
            } else {
                localStore.startCarIconDownload(carIcon, serialNo, null);
            }
            // Example: an expired icon, a downloaded icon with no newer version and one
            // undownloaded icon give one submission and a result of true.
            changed = true;
        }
        return changed;
    }

    @Override
    public void bindRecyclerView(Context context, RecyclerView mRecyclerView, OnIconSelectListener callback) {

    }

}
