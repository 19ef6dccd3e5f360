/*
 * Stores QAListInfoBean objects in a table holding an id and a subject, through greenDAO's
 * AbstractDao hooks. Writing goes through bindValues, which binds id at position 1 and subject at
 * position 2; reading goes through readEntity, which takes them from offset and offset + 1; after
 * an insert, updateKeyAfterInsert copies the new row id into the entity. The Properties ordinals,
 * the CREATE TABLE column order, the bind positions and the cursor offsets must stay aligned.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "QA_LIST_INFO_BEAN", keyed by id. */
public class QAListInfoBeanDao extends AbstractDao<QAListInfoBean, Long> {

    public static final String TABLENAME = "QA_LIST_INFO_BEAN";

    /**
     * Properties of entity QAListInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Ordinal 1 here matches bind position 2 and cursor offset + 1 in the methods below.
         */
        public final static Property Subject = new Property(1, String.class, "subject", false, "SUBJECT");
    }


    public QAListInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public QAListInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QA_LIST_INFO_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SUBJECT\" TEXT );"); // 1: subject
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_LIST_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QAListInfoBean entity) {
        // Clears values left from a previous entity, so a null field binds as NULL instead of a
        // stale value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String subject = entity.getSubject();
        // A null subject is not bound and is stored as NULL, which readEntity turns back into
        // null.
        if (subject != null) {
            stmt.bindString(2, subject);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QAListInfoBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QAListInfoBean readEntity(Cursor cursor, int offset) {
        QAListInfoBean entity = new QAListInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QAListInfoBean entity, int offset) {
        // offset is the cursor index of this table's first column; with offset 0 the id is read
        // from column 0 and the subject from column 1.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(QAListInfoBean entity, long rowId) {
        // Writes the id SQLite generated back into the entity and returns it, so later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QAListInfoBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QAListInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
