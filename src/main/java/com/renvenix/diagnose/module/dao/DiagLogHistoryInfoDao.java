/*
 * Maps DiagLogHistoryInfo objects to rows of one SQLite table and back for greenDAO's AbstractDao,
 * which builds the SQL and calls these methods. Three numberings must stay aligned, all following
 * the column order of createTable: property ordinals 0 to 6, statement bind indexes 1 to 7 in both
 * bindValues overloads, and cursor columns offset+0 to offset+6 in readKey and both readEntity
 * methods. The key is the LOG_ID text the caller puts on the entity, so an insert never takes it
 * from the SQLite row id.
 */
package com.renvenix.diagnose.module.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.feedback.model.DiagLogHistoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for DiagLogHistoryInfo rows in DIAG_LOG_HISTORY_INFO, keyed by the LOG_ID text.
 */
public class DiagLogHistoryInfoDao extends AbstractDao<DiagLogHistoryInfo, String> {

    /**
     * Same name as the literal in createTable and dropTable, so renaming the table means changing
     * all three.
     */
    public static final String TABLENAME = "DIAG_LOG_HISTORY_INFO";

    /**
     * Properties of entity DiagLogHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key. Each ordinal here is also the cursor offset
         * readEntity uses, and one less than the bind index.
         */
        public final static Property logId = new Property(0, String.class, "logId", true, "LOG_ID");
        public final static Property logName = new Property(1, String.class, "logName", false, "LOG_NAME");
        public final static Property serialNo = new Property(2, String.class, "serialNo", false, "SERIAL_NO");
        public final static Property inputContent = new Property(3, String.class, "inputContent", false, "INPUT_CONTENT");
        public final static Property feedbackTime = new Property(4, String.class, "feedbackTime", false, "FEEDBACK_TIME");
        /**
         * Primitive int fields map to NOT NULL columns, so these two are always bound and are
         * never read back as null.
         */
        public final static Property currentState = new Property(5, int.class, "currentState", false, "CURRENT_STATE");
        public final static Property readed = new Property(6, int.class, "readed", false, "READED");
    }

    public DiagLogHistoryInfoDao(DaoConfig config) {
        super(config);
    }

    public DiagLogHistoryInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIAG_LOG_HISTORY_INFO\" (" +
                "\"LOG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: logId
                "\"LOG_NAME\" TEXT," + // 1: logName
                "\"SERIAL_NO\" TEXT," + // 2: serialNo
                "\"INPUT_CONTENT\" TEXT," + // 3: inputContent
                "\"FEEDBACK_TIME\" TEXT," + // 4: feedbackTime
                "\"CURRENT_STATE\" INTEGER NOT NULL ," + // 5: currentState
                "\"READED\" INTEGER NOT NULL );"); // 6: readed
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIAG_LOG_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiagLogHistoryInfo entity) {
        // Clearing first matters because a null field below is skipped rather than bound. After
        // the clear its slot is NULL; without the clear, the value left from the previous entity
        // on this reused statement would be written.
        stmt.clearBindings();

        String logId = entity.getLogId();
        // A null logId leaves slot 1 NULL, which the NOT NULL primary key rejects on insert.
        if (logId != null) {
            stmt.bindString(1, logId);
        }

        String logName = entity.getLogName();
        if (logName != null) {
            stmt.bindString(2, logName);
        }

        String serialNo = entity.getSerialNo();
        if (serialNo != null) {
            stmt.bindString(3, serialNo);
        }

        String inputContent = entity.getInputContent();
        if (inputContent != null) {
            stmt.bindString(4, inputContent);
        }

        String feedbackTime = entity.getFeedbackTime();
        if (feedbackTime != null) {
            stmt.bindString(5, feedbackTime);
        }
        // The int getters widen to long, so 0 is stored as 0, not as NULL.
        stmt.bindLong(6, entity.getCurrentState());
        stmt.bindLong(7, entity.getReaded());
    }

    /**
     * Same bindings for Android's own SQLiteStatement, so any change to one overload must also be
     * made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiagLogHistoryInfo entity) {
        stmt.clearBindings();

        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(1, logId);
        }

        String logName = entity.getLogName();
        if (logName != null) {
            stmt.bindString(2, logName);
        }

        String serialNo = entity.getSerialNo();
        if (serialNo != null) {
            stmt.bindString(3, serialNo);
        }

        String inputContent = entity.getInputContent();
        if (inputContent != null) {
            stmt.bindString(4, inputContent);
        }

        String feedbackTime = entity.getFeedbackTime();
        if (feedbackTime != null) {
            stmt.bindString(5, feedbackTime);
        }
        stmt.bindLong(6, entity.getCurrentState());
        stmt.bindLong(7, entity.getReaded());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the table's column 0 is
        // read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DiagLogHistoryInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the table's column order, which must match the order of the
        // DiagLogHistoryInfo constructor's parameters.
        DiagLogHistoryInfo entity = new DiagLogHistoryInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // logId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // logName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serialNo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inputContent
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // feedbackTime
                cursor.getInt(offset + 5), // currentState
                cursor.getInt(offset + 6) // readed
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DiagLogHistoryInfo entity, int offset) {
        // Overwrites every field of an existing entity; a NULL column turns a non-null value into
        // null.
        entity.setLogId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLogName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSerialNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInputContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeedbackTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCurrentState(cursor.getInt(offset + 5));
        entity.setReaded(cursor.getInt(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(DiagLogHistoryInfo entity, long rowId) {
        // The row id SQLite returns is ignored, because the key is the text the entity already
        // carries.
        return entity.getLogId();
    }

    @Override
    public String getKey(DiagLogHistoryInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getLogId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiagLogHistoryInfo entity) {
        // An entity whose logId is null counts as having no key.
        return entity.getLogId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update a stored row found by its LOG_ID.
        return true;
    }

}
