/*
 * Rebuilds DAO tables while keeping their data. For each DAO class, migrate copies the columns
 * shared by the old table and the entity definition into a TABLE_TEMP copy, drops and recreates
 * the master's tables, then copies the shared columns back and drops the copy. getColumnNames
 * learns a table's columns from a one-row query, and sqlTypeOf turns property Java types into
 * SQLite column types.
 */
package com.renvenix.diagnose.module.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evratix.common.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class MigrationHelper {

	/**
	 * Error message to show
	 */
	private static final String MISMATCH_MESSAGE = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";

	/**
	 * Singleton instance.
	 */
	private static MigrationHelper instance;

	/**
	 * Create or retrieve the singleton of the MigrationHelper
	 */
	public static MigrationHelper getInstance() {

		// Created lazily on first call; the class keeps no instance state, so one instance serves
		// every caller.
		if (instance == null) {
			instance = new MigrationHelper();
		}

		return instance;
	}

	/**
	 * Copies the given DAOs' tables to temp tables, recreates all tables of their master (the
	 * black box master for BlackBoxDataBeanDao, else DiagDaoMaster) and restores the data of the
	 * columns that still exist.
	 */
	public void migrate(Database database,
			Class<? extends AbstractDao<?, ?>>... daoClasses) {
		// The copies must exist before the drop below, because the drop removes every table of the
		// chosen master.
		createTempTables(database, daoClasses);
		// A single black box class in the list switches the whole call to the black box master,
		// leaving DiagDaoMaster's tables as they are.
		if (Arrays.asList(daoClasses).contains(BlackBoxDataBeanDao.class)) {
			BlackBoxDaoMaster.dropAllTables(database, true);
			BlackBoxDaoMaster.createAllTables(database, false);
		} else {
			DiagDaoMaster.dropAllTables((SQLiteDatabase) database.getRawDatabase(), true);
			DiagDaoMaster.createAllTables((SQLiteDatabase) database.getRawDatabase(), false);
		}
		restoreFromTempTables(database, daoClasses);
	}

	private void createTempTables(Database database,
			Class<? extends AbstractDao<?, ?>>... daoClasses) {

		for (int i = 0; i < daoClasses.length; i++) {

			// Derives the table name and property list from the DAO class itself, so they describe
			// the new schema.
			DaoConfig daoConfig = new DaoConfig(database, daoClasses[i]);
			String tablename = daoConfig.tablename;
			String tempTableName = daoConfig.tablename.concat("_TEMP");
			// 旧表与实体类共有的列
			ArrayList<String> fieldNames = new ArrayList<String>();
			StringBuilder builder = new StringBuilder();
			// sql:创建一个临时表
			builder.append("CREATE TABLE ").append(tempTableName).append(" (");
			// 这个sql中的每一行做拼接
			String separator = "";
			for (int j = 0; j < daoConfig.properties.length; j++) {
				String columnName = daoConfig.properties[j].columnName;
				// 只有旧表中有列名,新表中也有,那么才会添加到临时表中
				List<String> columnNames = getColumnNames(database, tablename);
				if (columnNames.contains(columnName)) {
					fieldNames.add(columnName);
					String type = null;
					try {
						type = sqlTypeOf(daoConfig.properties[j].type);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
					builder.append(separator);
					builder.append(columnName).append(" ").append(type);
					// Keeping the primary key on the copy preserves key uniqueness when rows go
					// back into the new table.
					if (daoConfig.properties[j].primaryKey) {
						builder.append(" PRIMARY KEY");
					}
					separator = ",";
				}
			}
			// For a table FOO with columns _id and NAME this yields CREATE TABLE FOO_TEMP (_id
			// INTEGER PRIMARY KEY,NAME TEXT); and then INSERT INTO FOO_TEMP (_id,NAME) SELECT
			// _id,NAME FROM FOO;
			builder.append(");");
			// 1.创建一个临时表
			database.execSQL(builder.toString());
			// 2.把<原表>中的数据拷贝到<临时表>中
			database.execSQL("INSERT INTO " + tempTableName + " ("
					+ TextUtils.join(",", fieldNames) + ") SELECT "
					+ TextUtils.join(",", fieldNames) + " FROM " + tablename
					+ ";");
		}
	}

	private void restoreFromTempTables(Database database,
			Class<? extends AbstractDao<?, ?>>... daoClasses) {

		for (int i = 0; i < daoClasses.length; i++) {

			DaoConfig daoConfig = new DaoConfig(database, daoClasses[i]);
			String tablename = daoConfig.tablename;
			String tempTableName = daoConfig.tablename.concat("_TEMP");

			ArrayList<String> properties = new ArrayList<>();
			for (int j = 0; j < daoConfig.properties.length; j++) {
				String columnName = daoConfig.properties[j].columnName;
				// 只有临时表中有列名,新表中也有,那么才会添加到新表中
				List<String> columnNames = getColumnNames(database, tempTableName);
				// Columns added in the new schema are skipped here and get their defaults; columns
				// removed from the entity are never copied back.
				if (columnNames.contains(columnName)) {
					properties.add(columnName);
				}
			}

			StringBuilder insertTableStringBuilder = new StringBuilder();

			insertTableStringBuilder.append("INSERT INTO ").append(tablename).append(" (");
			insertTableStringBuilder.append(TextUtils.join(",", properties));
			insertTableStringBuilder.append(") SELECT ");
			insertTableStringBuilder.append(TextUtils.join(",", properties));
			insertTableStringBuilder.append(" FROM ").append(tempTableName)
					.append(";");
			// A failed copy-back is only printed, and the temp table is still dropped afterwards,
			// so its rows are lost.
			try {
				database.execSQL(insertTableStringBuilder.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			database.execSQL("DROP TABLE " + tempTableName);
		}
	}

	private String sqlTypeOf(Class<?> type) throws Exception {

		// Primitive int and boolean are not listed, so properties of those types fall through to
		// the exception.
		if (type.equals(String.class)) {

			return "TEXT";
		}
		if (type.equals(Long.class) || type.equals(Integer.class)
				|| type.equals(long.class)) {

			return "INTEGER";
		}

		if (type.equals(Float.class) || type.equals(float.class)
				|| type.equals(Double.class) || type.equals(double.class)) {

			return "REAL";
		}

		if (type.equals(Boolean.class)) {

			return "BOOLEAN";
		}

		// BLOB, CLOB and others not listed yet.

		throw new Exception(MISMATCH_MESSAGE.concat(" - Class: ").concat(
				type.toString()));
	}

	/**
	 * 获取表中所有列名
	 * 
	 * @return List<String> 存放列名的列表
	 */
	private static List<String> getColumnNames(Database database,
			String tableName) {

		// Stays empty when the query throws, for example when the table does not exist.
		List<String> columnNames = new ArrayList<>();
		// 查询一行，返回的cursor就有效，通过cursor.getColumnNames()来获取所有的列名
		Cursor cursor = null;
		try {
			cursor = database
					.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
			if (null != cursor) {
				columnNames = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
			}
		} catch (Exception e) {
			LogUtil.v(tableName, e.getMessage(), e);
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return columnNames;
	}
}
