/*
 * Defines the diagnose module's database at schema version 106 with four DAO tables: car icon, car
 * version, shopping car and diagnose log history. The static helpers create or drop all four
 * tables in one pass. BaseOpenHelper builds them when the database file is new. UpgradeOpenHelper
 * runs on any version change: it first looks for an old SERIAL_NUMBER table and walks its icon
 * rows, then rebuilds the tables through MigrationHelper. The constructor registers the four DAO
 * configs that each DiagDaoSession from newSession clones.
 */
package com.renvenix.diagnose.module.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.Logger;
import com.renvenix.physics.utils.LogUtils;

import java.io.File;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 106): knows all DAOs.
 */
public class DiagDaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the open helper; an existing database stored under a different version goes
     * through onUpgrade, so raising this number triggers the upgrade path on installed copies.
     */
    public static final int SCHEMA_VERSION = 106;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, as in onCreate, a table that is already present makes its CREATE
        // statement fail.
        CarIconDao.createTable(db, ifNotExists);
        CarVersionDao.createTable(db,ifNotExists);
        ShoppingCarDao.createTable(db,ifNotExists);
        DiagLogHistoryInfoDao.createTable(db,ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // MigrationHelper also calls this, so it drops every one of the four tables, not just the
        // one being migrated.
        CarIconDao.dropTable(db, ifExists);
        CarVersionDao.dropTable(db,ifExists);
        ShoppingCarDao.dropTable(db,ifExists);
        DiagLogHistoryInfoDao.dropTable(db,ifExists);
    }
    
    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            LogUtils.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The cast assumes the greenDAO wrapper holds a plain Android SQLiteDatabase.
            createAllTables((SQLiteDatabase) db.getRawDatabase(), false);
        }
    }
    
    /** Recreates the car icon and diagnose log tables on upgrade and migrates the shopping car table. */
    public static class UpgradeOpenHelper extends BaseOpenHelper {
        /**
         * Kept for PathUtils and PreferenceHelper, which both need it after construction.
         */
        private Context context;
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            this.context = context;
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion,
				int newVersion) {
			LogUtils.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// Stays false when the scan of sqlite_master fails or finds no SERIAL_NUMBER table,
			// and then the icon walk below is skipped.
			boolean hasTable = false;
			// 只有旧版本存在才迁移
			String sql = "select name from sqlite_master where type='table'";
			Cursor cursor = null;
			try {
				// The read runs in its own transaction; any exception is printed and the
				// transaction ends without being marked successful.
				db.beginTransaction();
				try {
					cursor = db.rawQuery(sql, null);
					while (cursor.moveToNext()) {
						if("SERIAL_NUMBER".equals(cursor.getString(0))){
							hasTable = true;
						}
					}
					db.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
					db.endTransaction();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			if(hasTable){
				// Rows come back as ContentValues with every column held as a string, or null when
				// the query fails.
				ContentValues [] serials = queryRows((SQLiteDatabase)db.getRawDatabase(), "select * from SERIAL_NUMBER");
				if(null != serials){
					for(int i=0; i<serials.length; i++){
						// The serial value is appended to the SQL as it is, so it selects icon
						// rows whose serial column equals that literal.
						String sql4 = "select * from CAR_ICON where "+CarIconDao.Properties.SerialNo.columnName+"="+ serials[i].getAsString("SERIAL_NO");
						ContentValues [] oldIcons = queryRows((SQLiteDatabase)db.getRawDatabase(), sql4);
						if(null != oldIcons){
							for(int j=0; j<oldIcons.length; j++){
								String sn = serials[i].getAsString("SERIAL_NO");
								// Per-serial directory path with "hits" appended; mkdir creates
								// only the last level, so the serial directory must already exist.
								String hits = PathUtils.getSerialDirPath(context, sn) + "hits";
								if(null != hits){
									File hitDir = new File(hits);
									if(null != hitDir && !hitDir.exists()){
										hitDir.mkdir();
									}
									if(null != hitDir && hitDir.exists()){
										// HITS was stored as a string by queryRows; getAsInteger
										// parses it and gives null when the column is absent or
										// not a number.
										Integer totalCount = oldIcons[j].getAsInteger("HITS");
										if(null != totalCount){
											totalCount.intValue();
										}
									}
								}
							}
						}
					}
				}
			}
			// Rebuilds CAR_ICON empty; the rows read above are not written back.
			CarIconDao.dropTable((SQLiteDatabase) db.getRawDatabase(), true);
			CarIconDao.createTable((SQLiteDatabase) db.getRawDatabase(), true);
			// Copies shopping car rows aside, drops and recreates all four tables of this master,
			// then restores the shopping car columns that both schemas share.
			MigrationHelper.getInstance().migrate(db, ShoppingCarDao.class);
			// Diagnose log history is recreated empty, so its rows are not carried across.
			DiagLogHistoryInfoDao.dropTable((SQLiteDatabase) db.getRawDatabase(), true);
			DiagLogHistoryInfoDao.createTable((SQLiteDatabase) db.getRawDatabase(), true);
		}
        
        @Override
        public void onCreate(Database db) {
        	// The base class creates the four tables before the log line runs.
        	super.onCreate(db);
			LogUtils.i("greenDAO", "new Creating tables for schema version " + SCHEMA_VERSION);
		}
        
        private void createSerialTables(SQLiteDatabase db){
            PreferenceHelper ph = PreferenceHelper.getInstance(context);
			// Reads the current serial from preferences and passes it to CarIconDao to create a
			// table tied to that serial.
			String currentSerialNo = ph.getString("serialNo");
			Logger.log("greenDAO", "upgrade currentSerialNo=" + currentSerialNo);
			CarIconDao.createSerialTable(db, true, currentSerialNo);
        }
    }

	/**
	 * 查询表中的记录
	 */
	private static ContentValues [] queryRows(SQLiteDatabase db, String sql){
		Cursor cursor = null;
		ContentValues [] contentVals = null;
		try {
			db.beginTransaction();
			try {
				cursor = db.rawQuery(sql, null);
				if(null != cursor){
					int columnCount = cursor.getColumnCount();
					// Sized from the row count so that count indexes every slot once as rows are
					// read; zero rows give an empty array.
					contentVals  = new ContentValues [cursor.getCount()];
					int count = 0;
					while (cursor.moveToNext()) {
						ContentValues values = new ContentValues(columnCount);
						for(int i=0; i<columnCount; i++){
							// Each column is read with getString, so callers must parse numbers
							// themselves.
							values.put(cursor.getColumnName(i), cursor.getString(i));
						}
						contentVals[count] = values;
						++count;
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				db.endTransaction();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return contentVals;
	}

    public DiagDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration order matches createAllTables; each registered class gets the DaoConfig
        // that sessions later clone.
        registerDaoClass(CarIconDao.class);
        registerDaoClass(CarVersionDao.class);
        registerDaoClass(ShoppingCarDao.class);
        registerDaoClass(DiagLogHistoryInfoDao.class);
    }
    
    @Override
    public DiagDaoSession newSession() {
        // The default session gets a Session identity scope, so entities loaded within it are
        // cached per session.
        return new DiagDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DiagDaoSession newSession(IdentityScopeType type) {
        return new DiagDaoSession(db, type, daoConfigMap);
    }
    
}
