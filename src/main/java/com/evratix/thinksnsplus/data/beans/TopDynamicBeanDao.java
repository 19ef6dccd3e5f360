/*
 * Stores TopDynamicBean objects in TOP_DYNAMIC_BEAN, a table whose single column, ID, is an
 * INTEGER PRIMARY KEY. bindValues supplies the statement argument when an entity is written.
 * readKey and readEntity read the same column from a cursor at a caller-given offset. Because ID
 * is the SQLite row id, inserting an entity whose id is null makes SQLite assign one, and
 * updateKeyAfterInsert stores it in the entity.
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

/** DAO for table "TOP_DYNAMIC_BEAN", keyed by id. */
public class TopDynamicBeanDao extends AbstractDao<TopDynamicBean, Long> {

    public static final String TABLENAME = "TOP_DYNAMIC_BEAN";

    /**
     * Properties of entity TopDynamicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, 0, is the column's index in createTable and in offset-based reads; binding
         * uses position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public TopDynamicBeanDao(DaoConfig config) {
        super(config);
    }

    public TopDynamicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_DYNAMIC_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is already gone is not an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_DYNAMIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopDynamicBean entity) {
        // Clears any argument bound for an earlier entity, so an unset id is written as NULL and
        // SQLite picks the row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TopDynamicBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TopDynamicBean readEntity(Cursor cursor, int offset) {
        TopDynamicBean entity = new TopDynamicBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopDynamicBean entity, int offset) {
        // offset is the first column of this entity in the cursor; with offset 3, the id is read
        // from column 3. A NULL there gives a null id, not 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(TopDynamicBean entity, long rowId) {
        // Copies the SQLite-assigned row id into the entity after an insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopDynamicBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopDynamicBean entity) {
        // True only when an id is set; with a null id, an insert takes an id from SQLite.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
