/*
 * Persists AnswerDigListBean in ANSWER_DIG_LIST_BEAN with the id key and user_id. diggUserInfo has
 * no column, so bindValues never writes it and entities built by readEntity have it null.
 * greenDAO's AbstractDao calls these methods during insert, update and query, and the Properties
 * ordinals, table columns, bind indexes and cursor offsets share one order.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ANSWER_DIG_LIST_BEAN", keyed by id. */
public class AnswerDigListBeanDao extends AbstractDao<AnswerDigListBean, Long> {

    public static final String TABLENAME = "ANSWER_DIG_LIST_BEAN";

    /**
     * Properties of entity AnswerDigListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * user_id is at ordinal 1, so it is read from offset + 1 and bound at parameter 2; false
         * means it is not the key.
         */
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
    }


    public AnswerDigListBeanDao(DaoConfig config) {
        super(config);
    }

    public AnswerDigListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The primary key doubles as SQLite's rowid, so inserts with a null id are numbered by the
        // database.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_DIG_LIST_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER );"); // 1: user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_DIG_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerDigListBean entity) {
        // Null fields skip their bind, so bindings from the previous entity must be cleared for
        // those parameters to become NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            // user_id goes to parameter 2 because bind indexes count from 1 while its cursor index
            // is 1.
            stmt.bindLong(2, user_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerDigListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AnswerDigListBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills it through the in-place overload, so both read paths
        // share one column mapping.
        AnswerDigListBean entity = new AnswerDigListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AnswerDigListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // user_id follows the id in the row; with offset 3 it is column 4, and NULL gives a null
        // user_id.
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AnswerDigListBean entity, long rowId) {
        // Puts the rowid chosen on insert onto the entity, for example id 5 for the fifth row
        // created.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AnswerDigListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerDigListBean entity) {
        // A like without an id has no row yet, so greenDAO cannot update or delete it by key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO write column values into an existing instance when it refreshes it.
        return true;
    }
}
