/*
 * Defines the greenDAO schema master for the black box database at schema version 1, with
 * BlackBoxDataBeanDao as its only registered DAO. The open helpers create that DAO's table when a
 * database is first created. DevOpenHelper handles a version change by dropping the table and
 * creating it again, so stored rows are lost. buildSession runs the whole chain: helper, then
 * writable database, then master, then a session with session-wide identity scope. Sessions built
 * from one master share the DaoConfig map that the master fills during construction.
 */
package com.renvenix.diagnose.module.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class BlackBoxDaoMaster extends AbstractDaoMaster {
	/**
	 * Passed to both the helpers and the master; raising it makes existing database files run
	 * onUpgrade the next time they are opened.
	 */
	public static final int SCHEMA_VERSION = 1;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(Database db, boolean ifNotExists) {
		BlackBoxDataBeanDao.createTable(db, ifNotExists);
	}

	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(Database db, boolean ifExists) {
		BlackBoxDataBeanDao.dropTable(db, ifExists);
	}

	/**
	 * Builds a BlackBoxDaoSession on this helper's database.
	 */
	public static BlackBoxDaoSession buildSession(Context context, String dbName) {
		DevOpenHelper helper = new DevOpenHelper(context, dbName);
		// Opening the writable database creates the file if needed, and runs onCreate for a new
		// database or onUpgrade for one stored at an older version.
		Database db = helper.getWritableDb();
		BlackBoxDaoMaster daoMaster = new BlackBoxDaoMaster(db);
		BlackBoxDaoSession daoSession = daoMaster.createSession();
		return daoSession;
	}

	public static abstract class BlackBoxOpenHelper extends
			DatabaseOpenHelper {
		public BlackBoxOpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		public BlackBoxOpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(Database db) {
			Log.i("greenDAO", "Creating tables for schema version "
					+ SCHEMA_VERSION);
			// ifNotExists is false because onCreate only runs for a database that has no stored
			// version, so the table cannot exist yet.
			createAllTables(db, false);
		}
	}

	/** Drops all tables on upgrade. */
	public static class DevOpenHelper extends BlackBoxOpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}

		public DevOpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion
					+ " to " + newVersion + " by dropping all tables");
			// ifExists true keeps the drop from failing when the table is missing; every stored
			// row is discarded before onCreate rebuilds the schema.
			dropAllTables(db, true);
			onCreate(db);
		}
	}

	public BlackBoxDaoMaster(SQLiteDatabase db) {
		this(new StandardDatabase(db));
	}

	public BlackBoxDaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		// Registration builds the DaoConfig that each session's constructor looks up in
		// daoConfigMap; without it that lookup finds nothing.
		registerDaoClass(BlackBoxDataBeanDao.class);
	}

	@Override
	public AbstractDaoSession newSession() {
		return createSession();
	}

	@Override
	public AbstractDaoSession newSession(IdentityScopeType type) {
		return createSession(type);
	}

	public BlackBoxDaoSession createSession() {
		// With session scope, loading the same key twice in this session returns the same entity
		// instance.
		return new BlackBoxDaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public BlackBoxDaoSession createSession(IdentityScopeType type) {
		return new BlackBoxDaoSession(db, type, daoConfigMap);
	}

}
