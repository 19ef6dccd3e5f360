/*
 * Saves and loads InfoDigListBean objects in INFO_DIG_LIST_BEAN, a table with just an ID column,
 * by extending greenDAO's AbstractDao. bindValues, readKey and readEntity convert between the
 * entity's id and statement or cursor values. updateKeyAfterInsert puts the SQLite row id on an
 * entity after it is inserted.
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

/** DAO for table "INFO_DIG_LIST_BEAN", keyed by id. */
public class InfoDigListBeanDao extends AbstractDao<InfoDigListBean, Long> {

    public static final String TABLENAME = "INFO_DIG_LIST_BEAN";

    /**
     * Properties of entity InfoDigListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0, Long, field "id", primary key, column "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public InfoDigListBeanDao(DaoConfig config) {
        super(config);
    }

    public InfoDigListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // When ifNotExists is true, IF NOT EXISTS is added and an already created table is left as
        // it is.
        db.execSQL("CREATE TABLE " + constraint + "\"INFO_DIG_LIST_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the drop fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFO_DIG_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InfoDigListBean entity) {
        // Reset because the statement may still hold the last entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves ID NULL, and SQLite assigns the next rowid for the INTEGER PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InfoDigListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InfoDigListBean readEntity(Cursor cursor, int offset) {
        // Allocates a new bean and delegates the filling to the three-argument readEntity.
        InfoDigListBean entity = new InfoDigListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InfoDigListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(InfoDigListBean entity, long rowId) {
        // Example: an insert yielding row 40 gives the entity id 40 and returns 40.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InfoDigListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InfoDigListBean entity) {
        // getId is called unguarded, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
