/*
 * Context wrapper that places database files in a historydata folder under
 * PathUtils.getBasePath(), so any code that opens databases through this context reads and writes
 * them there.
 */
package com.renvenix.diagnose.Common;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 保存诊断历史数据的数据库上下文
 *
 */
public class HistoryDbContext extends ContextWrapper {

	public static final String DATEBASE_DIR = "/historydata";

	public HistoryDbContext(Context base) {
		super(base);
	}

	@Override
	public File getDatabasePath(String name){
		// For name "h.db" the path is the base path + "/historydata/h.db". Missing parent
		// directories are created here so that the open calls below can create the file.
		File file = new File(PathUtils.getBasePath() + DATEBASE_DIR + File.separator + name);
		if (!file.getParentFile().exists()){
			file.getParentFile().mkdirs();
		}
		return file;
	}

	
	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory){
		// Both overloads ignore the mode argument.
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
	}
	
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler){
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
    }
}
