/*
 * Reads and writes GroupManagerBean objects against the GROUP_MANAGER_BEAN table through
 * greenDAO's AbstractDao, where the only column is the integer primary key ID. bindValues feeds
 * the id into insert and update statements, and readKey and readEntity map a cursor row back.
 * updateKeyAfterInsert stores the SQLite row id on an entity that was inserted without one.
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

/** DAO for table "GROUP_MANAGER_BEAN", keyed by id. */
public class GroupManagerBeanDao extends AbstractDao<GroupManagerBean, Long> {

    public static final String TABLENAME = "GROUP_MANAGER_BEAN";

    /**
     * Properties of entity GroupManagerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column metadata: position 0, Long, field "id", primary key, column "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public GroupManagerBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also takes the owning DaoSession and passes it to the base class.
     */
    public GroupManagerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring ID as INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MANAGER_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists chooses between DROP TABLE IF EXISTS and a plain DROP TABLE that fails on a
        // missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MANAGER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupManagerBean entity) {
        // Prepared statements are reused, so earlier bindings are cleared before this entity's id
        // is bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupManagerBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the ID column within this entity's columns; offset 0 on a plain query
        // reads the first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupManagerBean readEntity(Cursor cursor, int offset) {
        GroupManagerBean entity = new GroupManagerBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupManagerBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupManagerBean entity, long rowId) {
        // Example: rowId 25 sets id 25 and returns 25 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupManagerBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupManagerBean entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
