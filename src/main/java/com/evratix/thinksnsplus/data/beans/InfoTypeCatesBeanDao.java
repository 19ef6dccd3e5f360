/*
 * Maps InfoTypeCatesBean to the INFO_TYPE_CATES_BEAN table, with an ID key column and an
 * IS_MY_CATE flag stored as an integer. greenDAO's AbstractDao calls bindValues to fill
 * statements, updateKeyAfterInsert to copy the new row id into the entity, and readEntity to
 * rebuild an entity from a cursor. Column positions line up across the Properties ordinal, the
 * bind index and the cursor offset: id is 0, 1 and offset + 0, and isMyCate is 1, 2 and offset +
 * 1.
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

/** DAO for table "INFO_TYPE_CATES_BEAN", keyed by id. */
public class InfoTypeCatesBeanDao extends AbstractDao<InfoTypeCatesBean, Long> {

    public static final String TABLENAME = "INFO_TYPE_CATES_BEAN";

    /**
     * Properties of entity InfoTypeCatesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Declared with primitive boolean, so the column is created NOT NULL and every row carries
         * a value.
         */
        public final static Property IsMyCate = new Property(1, boolean.class, "isMyCate", false, "IS_MY_CATE");
    }


    public InfoTypeCatesBeanDao(DaoConfig config) {
        super(config);
    }

    public InfoTypeCatesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INFO_TYPE_CATES_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IS_MY_CATE\" INTEGER NOT NULL );"); // 1: isMyCate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFO_TYPE_CATES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InfoTypeCatesBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound on every call because the NOT NULL column needs a value: true is stored as 1 and
        // false as 0.
        stmt.bindLong(2, entity.getIsMyCate() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InfoTypeCatesBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InfoTypeCatesBean readEntity(Cursor cursor, int offset) {
        InfoTypeCatesBean entity = new InfoTypeCatesBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InfoTypeCatesBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The column cannot be NULL, so no null check comes before the read; any non-zero value
        // gives true, so a stored 1 reads back as true and 0 as false.
        entity.setIsMyCate(cursor.getShort(offset + 1) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(InfoTypeCatesBean entity, long rowId) {
        // Replaces whatever id the entity held with the row id SQLite reports, e.g. 12 after the
        // row lands at row id 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InfoTypeCatesBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InfoTypeCatesBean entity) {
        // Throws NullPointerException on a null entity; only getKey tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
