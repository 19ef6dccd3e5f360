/*
 * Fills a RecyclerView with the car icons stored for the serial number saved in preferences, and
 * drives their downloads through OkDownload. initRecyclerView must run first: it sets the adapter,
 * context and callback that refresh, startDownloads and pauseDownloads rely on. Those three return
 * at once after release has cleared the adapter. After each list load, updateDownloadState tells
 * the callback whether any icon still needs starting. switchDownloadState then starts or pauses
 * downloads on an IO thread and raises a loading flag around the work.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.diag.soft.SoftDataManager;
import com.renvenix.diagnose.Activity.diagnose.adapter.IDownLoadAdapterService;
import app.config2.StringUtils2;
import com.renvenix.diagnose.activity.serialnumber.SnNavigatorImpl;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.evratix.thinksnsplus.base.AppApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers the class with ARouter under this path, so callers can obtain it by path as an
 * IDownLoadAdapterService.
 */
@Route(path = "/download/adapter")
public class DownloadAdapterService implements IDownLoadAdapterService {

    /**
     * Set by initRecyclerView and cleared by release; being non-null is the guard that refresh,
     * startDownloads and pauseDownloads check.
     */
    CarIconDownloadAdapter adapter;
    /**
     * SoftDataManager singleton that startDownloads uses to begin each icon's download.
     */
    SoftDataManager downloader;
    /**
     * Receives download-state and loading events; every use checks it for null first.
     */
    DownLoadListener callback;

    /**
     * Needed by startDownloads to read the serial number; release clears it.
     */
    private Context context;

    @Override
    public void init(Context context) {

    }

    @Override
    public void initRecyclerView(Context context, RecyclerView recyclerView, DownLoadListener callback) {
        // Drops listeners left over from an earlier list before the saved tasks are restored.
        OkDownload.getInstance().clearListener();
        this.callback = callback;
        this.context = context;
        String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        downloader = SoftDataManager.getInstance();
        // Reloads the saved download records into OkDownload, so that getTask in
        // updateDownloadState can find tasks from earlier sessions.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        DownloadManager.getInstance().getFinished();
        adapter = new CarIconDownloadAdapter(context);

        recyclerView.setAdapter(adapter);
        // Icons are queried with the application context, while the serial number comes from the
        // context passed in.
        List<CarIcon> carIconList = CarIconManager.getInstance(AppApplication.getContext()).queryCarIcons(serialNo);
        adapter.setNewData(carIconList);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Runs after setNewData so the state sent to the callback matches the list just shown.
        updateDownloadState(carIconList);

    }

    @Override
    public void release() {

        // With the adapter null, refresh, startDownloads and pauseDownloads all return without
        // work until initRecyclerView runs again.
        adapter = null;
        context = null;
        OkDownload.getInstance().clearListener();
    }

    @Override
    public void refresh(Context context) {
        // Acts only after initRecyclerView has built the adapter, and re-reads the serial number
        // so a changed device shows its own icons.
        if(adapter !=null){
            OkDownload.getInstance().clearListener();
            String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
            List<CarIcon> carIconList = CarIconManager.getInstance(AppApplication.getContext()).queryCarIcons(serialNo);

            adapter.setNewData(carIconList);
            updateDownloadState(carIconList);
        }

    }

    @Override
    public void openSoft(String serialNo, Activity activity) {
        new SnNavigatorImpl().openSoft(activity,serialNo);
    }




    /**
     * Sends false as soon as it finds one icon not yet downloaded that has no task, no progress,
     * or a task in NONE or PAUSE. Icons already downloaded, and tasks in any other status, are
     * passed over. Example: [downloaded, not downloaded with a PAUSE task] gives false, while
     * [downloaded, not downloaded with a task in another status] gives true. A null or empty list
     * gives true.
     */
    private void updateDownloadState(List<CarIcon> carIconList) {
        if (carIconList != null && carIconList.size() > 0) {
            for (CarIcon carIcon : carIconList) {
                if (!carIcon.getIsDownload()) {
                    // Tasks are looked up by the serial number followed directly by the version
                    // detail id, with no separator.
                    DownloadTask taskPic = OkDownload.getInstance().getTask(carIcon.getSerialNo() + carIcon.getVersionDetailId());
                    if (taskPic != null && taskPic.progress != null) {
                        if (taskPic.progress.status == Progress.NONE
                                || taskPic.progress.status == Progress.PAUSE) {

                            if (callback == null) {
                                return;
                            }
                            callback.onDownloadStateChanged(false);
                            return;
                        }
                    } else {
                        if (callback == null) {
                            return;
                        }
                        callback.onDownloadStateChanged(false);
                        return;
                    }

                }
            }
        }
        if (callback == null) {
            return;
        }
        callback.onDownloadStateChanged(true);

    }

    @Override
    public void switchDownloadState(boolean allDownloadFinish) {
        // True starts downloads for the icons in the current list; false pauses every OkDownload
        // task.
        if(allDownloadFinish){
            startDownloads();
        }else {
            pauseDownloads();
        }
    }

    @Override
    public void openSoftWithContext(Context context, String serialNo) {
        // The context is cast to Activity, so any other kind of Context throws ClassCastException.
        new SnNavigatorImpl().openSoft((Activity) context,serialNo);
    }


    public void pauseDownloads() {
        if (adapter == null) {
            return;
        }

        // pauseAll runs on an IO thread, and the subscriber's results arrive on the main thread.
        Observable.fromCallable(new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                OkDownload.getInstance().pauseAll();
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onStart() {
                        // In RxJava 1, onStart runs on the subscribing thread before the work is
                        // scheduled, so the loading flag goes up at once.
                        super.onStart();
                        if (callback != null) {
                            callback.onLoadingChanged(true);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onLoadingChanged(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Redraws the rows after pauseAll returns; the adapter is checked again
                        // because release may have run in the meantime.
                        if (aBoolean && adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void startDownloads() {
        if (adapter == null) {
            return;
        }
        // Read on the calling thread before the work moves to IO, so the IO work never touches
        // context, which release may clear.
        final String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        Observable.fromCallable(() -> {

            // The loop reads the adapter's list on the IO thread.
            ArrayList<CarIcon> data = (ArrayList<CarIcon>) adapter.getData();

            boolean e = false;
            if (data != null && !data.isEmpty()) {
                boolean isDownload = false;
                for (int i = 0; i < data.size(); i++) {
                    CarIcon carIcon = data.get(i);
                    // Icons without a version detail id, and expired icons, are never started.
                    if (StringUtils2.isEmpty(carIcon.getVersionDetailId())
                            || carIcon.isExpired())
                        continue;
                    // already downloaded items are only fetched again when a newer version exists
                    if (carIcon.getIsDownload() &&
                            !StringUtils2.isNewerVersion(carIcon.getVersionNo(), carIcon.getMaxversion()))
                        continue;
                    downloader.startCarIconDownload(carIcon, serialNo,null);
                    isDownload = true;
                }
                // Example: three icons, one expired, one downloaded at its max version, one not
                // downloaded. Only the third starts, and the result is true. If none start, the
                // result is false and onNext leaves the list as it is.
                e = isDownload ? true : false;
            }
            return e;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (callback != null) {
                            callback.onLoadingChanged(true);
                        }
                    }

                    @Override
                    public void onCompleted() {

                        if (callback != null) {
                            callback.onLoadingChanged(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading flag is cleared on failure too, so an exception while
                        // starting downloads does not leave the indicator showing.
                        if (callback != null) {
                            callback.onLoadingChanged(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
