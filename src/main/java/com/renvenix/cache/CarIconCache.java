/*
 * Keeps one process-wide pair of CarIcon lists, all softs and purchased softs, plus an update
 * listener, and finds icons in them by soft package id. Callers must fill the lists through the
 * setters before lookups can hit. Null arguments to the setters are ignored, so an earlier list
 * stays. Area filtering of a given list is handed to a SoftDataManager built with the instance.
 */
package com.renvenix.cache;

import android.content.Context;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.physics.utils.LogUtils;

import java.util.List;

/**
 * @ClassName CarIconCache. 缓存车辆信息扥帮助类，获取软件列表，保存软件列表等都需要通过这个类和车辆信息打交道
 */
public class CarIconCache {
    /**
     * Created lazily by getInstance and shared afterwards; null until that first call, which is
     * what peekInstance then returns.
     */
    private static CarIconCache instance;
    private Context context;
    public boolean enabled = false;
    private List<CarIcon> allSoftList;
    private List<CarIcon> purchasedSoftList;
    private app.diag.soft.SoftDataManager iconHelper;
    private UpdateListener listener;
    public static final String NEWS_TYPE = "news";

    /**
     * Only the first call's context reaches the constructor; later calls return the same instance
     * and ignore their argument, so setContext is the way to replace it.
     */
    public static CarIconCache getInstance(Context context) {
        if (instance == null) {
            instance = new CarIconCache(context);
        }
        return instance;
    }

    public static CarIconCache peekInstance(){
        return instance;
    }

    public interface UpdateListener {
        void onSuccess();

        void onFailure();
    }

    private CarIconCache(Context context) {
        if (iconHelper == null) {
            iconHelper = new app.diag.soft.SoftDataManager();
        }
        this.context=context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<CarIcon> getAllSoftList() {
        return allSoftList;
    }

    public void setAllSoftList(List<CarIcon> allSoftList) {
        if (allSoftList != null) {
            LogUtils.log("brenn", "设置所有的软件列表个数：" + allSoftList.size());
            this.allSoftList = allSoftList;
        }
    }

    public List<CarIcon> getPurchasedSoftList() {
        return purchasedSoftList;
    }

    public void setPurchasedSoftList(List<CarIcon> purchasedSoftList) {
        if (purchasedSoftList != null) {
            LogUtils.log("brenn", "设置已经购买的软件列表个数：" + purchasedSoftList.size());
            this.purchasedSoftList = purchasedSoftList;
        }
    }

    public void init(final Context context, final String cate, String serialNo, String vehicleName) {
        initWithListener(context, cate, serialNo, vehicleName, null);
    }

    /**
     * 只保存监听器
     */
    public void initWithListener(Context context, final String cate, String serialNo, String vehicleName, UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * 所有软件列表不为空时只在其中查找，否则在已购买列表中查找
     */
    public CarIcon findIconBySoftPackageId(String softPackageId) {
        // Once allSoftList holds any entry the purchased list is never searched, so an id present
        // only in purchasedSoftList returns null; both lists null or empty also gives null.
        if (allSoftList != null && allSoftList.size() > 0) {
            for (CarIcon icon : allSoftList) {
                if (icon.getSoftPackageId().equals(softPackageId)) {
                    return icon;
                }
            }
        } else if (purchasedSoftList != null && purchasedSoftList.size() > 0) {
            for (CarIcon icon : purchasedSoftList) {
                if (icon.getSoftPackageId().equals(softPackageId)) {
                    return icon;
                }
            }
        }
        return null;
    }

    /**
     * Returns whatever SoftDataManager.filterByArea yields for the list and the given ids.
     */
    public List<CarIcon> findIconInList(List<CarIcon> list, String articleIds) {
        return iconHelper.filterByArea(list, articleIds);
    }

    public UpdateListener getListener() {
        return listener;
    }
}
