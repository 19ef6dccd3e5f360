/*
 * Opens the black box database like DevOpenHelper, keeps the inherited onCreate, but on a version
 * change hands the BlackBoxDataBeanDao table to MigrationHelper instead of dropping it.
 */
package com.renvenix.diagnose.module.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class MigratingOpenHelper extends BlackBoxDaoMaster.DevOpenHelper {
    public MigratingOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MigratingOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not passed on, so the same migration runs for any version
        // step.
        MigrationHelper.getInstance().migrate(db, BlackBoxDataBeanDao.class);  
    }
}
