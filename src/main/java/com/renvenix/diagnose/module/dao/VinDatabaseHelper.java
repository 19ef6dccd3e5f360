/*
 * Defines the schema for the local VIN cache: the first time the database is opened, onCreate runs
 * one CREATE TABLE for VIN_INFO, with an autoincrement integer key and one TEXT column for each
 * stored vehicle field.
 */
package com.renvenix.diagnose.module.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VinDatabaseHelper extends SQLiteOpenHelper {

    public static final String DEFAULT_NAME = "";

    /**
     * This is only the base column set; CAR_BRAND, ENGINE, CYLINDERS and CAMSHAFT are added later
     * by VinInfoDao through ALTER TABLE, so a fresh database gets them from there and not from
     * here.
     */
    private String createSql = "create table VIN_INFO(ID  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + "VIN TEXT," + "PLATE TEXT," + "PACKAGE_ID TEXT,"

            + "MODEL TEXT," + "DIAGNOSE_MODEL TEXT," + "YEAR TEXT," + "DISPLACEMENT TEXT," + "TRANS TEXT," + "VENDER TEXT," + "REMARK_JSON TEXT" + ")";

    public VinDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {

        super(context, name, factory, version);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    @Override
    public synchronized void close() {
        super.close();
    }
}
