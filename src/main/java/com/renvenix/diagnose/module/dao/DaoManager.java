package com.renvenix.diagnose.module.dao;

import android.content.Context;

import org.greenrobot.greendao.database.StandardDatabase;

/** Process-wide holder of the diagnosis database session (car icons, versions, shopping cart, logs). */
public class DaoManager {
    private static DaoManager instance;
    private final DiagDaoSession daoSession;

    private DaoManager(Context ctx) {
        DiagDaoMaster.UpgradeOpenHelper helper = new DiagDaoMaster.UpgradeOpenHelper(ctx, "prodb.db", null);
        daoSession = new DiagDaoMaster(new StandardDatabase(helper.getWritableDatabase())).newSession();
    }

    /** The context of the first call is the one kept. */
    public static DaoManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager(ctx);
                }
            }
        }
        return instance;
    }

    public DiagDaoSession getDaoSession() {
        return daoSession;
    }
}
