package app.di.factory;

import android.app.Application;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app's cache for the settings screen: its size as text ("" when empty) and clearing it
 * (Glide's disk cache and the internal and external cache folders); and the car brand/model/year
 * lists the car selection screens ask the diagnosis server for.
 */
public class CommonRepository {
    @Inject
    Application mContext;

    private final RemoteServiceManager serviceManager;

    @Inject
    public CommonRepository(RemoteServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /** The car brands (type 1), models (2) or years (3) a software package offers for the brand/model chosen so far. */
    public Observable<BaseJsonV2<ArrayList<CarInfoBean>>> getResetInfo(String packageId, String carBrand, String carModel, int type) {
        return serviceManager.getEvtaVoOrderApi().getResetInfo(packageId, carBrand, carModel, type);
    }

    public Observable<String> getDirCacheSize() {
        return Observable.fromCallable(() -> {
            long size = sizeOf(mContext.getCacheDir()) + sizeOf(mContext.getExternalCacheDir());
            return size == 0 ? "" : Formatter.formatFileSize(mContext, size);
        });
    }

    public Observable<Boolean> cleanCache() {
        return Observable.fromCallable(() -> {
            Glide.get(mContext).clearDiskCache();
            return deleteContents(mContext.getCacheDir()) & deleteContents(mContext.getExternalCacheDir());
        });
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        boolean ok = true;
        if (children != null) {
            for (File child : children) {
                ok &= deleteContents(child) & child.delete();
            }
        }
        return ok;
    }
}
