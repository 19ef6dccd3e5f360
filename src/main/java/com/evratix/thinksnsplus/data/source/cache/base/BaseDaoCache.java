package com.evratix.thinksnsplus.data.source.cache.base;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;

import java.util.List;

/** Base of the greenDAO caches: each works on one table of the app's one community database session. */
public abstract class BaseDaoCache<T> {
    private static final String DB_NAME = "thinksns.db";
    private static DaoSession sDaoSession;

    protected BaseDaoCache(Application context) {
        session(context);
    }

    /** The app's community database session, opened on first use and shared by the caches and local stores. */
    public static synchronized DaoSession session(Context context) {
        if (sDaoSession == null || !((SQLiteDatabase) sDaoSession.getDatabase().getRawDatabase()).isOpen()) {
            sDaoSession = DaoMaster.newDevSession(context, DB_NAME);
        }
        return sDaoSession;
    }

    protected DaoSession getDaoSession() {
        return sDaoSession;
    }

    protected DaoSession getReadableSession() {
        return sDaoSession;
    }

    protected DaoSession getWritableSession() {
        return sDaoSession;
    }

    public abstract boolean isInvalide();

    public abstract long saveSingleData(T data);

    public abstract void saveMultiData(List<T> data);

    public abstract T getSingleDataFromCache(Long key);

    public abstract List<T> getMultiDataFromCache();

    public abstract void clearTable();

    public abstract void deleteSingleCache(Long key);

    public abstract void deleteSingleCache(T data);

    public abstract void updateSingleData(T data);

    public abstract long insertOrReplace(T data);
}
