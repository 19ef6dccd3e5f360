/*
 * Persists DynamicDigListBean, whose only stored field is id, in the DYNAMIC_DIG_LIST_BEAN table
 * via the hooks greenDAO's AbstractDao calls on insert, load and refresh. The id goes out through
 * bindValues and comes back through readKey or readEntity. After an insert without an id,
 * updateKeyAfterInsert fills in the row id SQLite generated.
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

/** DAO for table "DYNAMIC_DIG_LIST_BEAN", keyed by id. */
public class DynamicDigListBeanDao extends AbstractDao<DynamicDigListBean, Long> {

    public static final String TABLENAME = "DYNAMIC_DIG_LIST_BEAN";

    /**
     * Properties of entity DynamicDigListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is this column's cursor position relative to offset and, plus one, its
         * statement parameter in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public DynamicDigListBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicDigListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is an INTEGER PRIMARY KEY, so it is the table's rowid and SQLite assigns it when an
        // insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DIG_LIST_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DIG_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicDigListBean entity) {
        // Needed because a bound statement may be reused: without it, a bean with a null id would
        // be written with the last bean's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicDigListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0; a NULL column gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DynamicDigListBean readEntity(Cursor cursor, int offset) {
        DynamicDigListBean entity = new DynamicDigListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicDigListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(DynamicDigListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicDigListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicDigListBean entity) {
        // Throws on a null bean, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write into beans it already holds, as the key update
        // after insert does.
        return true;
    }
}
