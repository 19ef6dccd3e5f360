/*
 * Persists GroupInfoBean rows in the GROUP_INFO_BEAN table, which holds only an ID column, using
 * greenDAO's AbstractDao. Schema work goes through createTable and dropTable. Writes pass through
 * bindValues and reads through readKey and readEntity, while updateKeyAfterInsert copies the
 * database row id onto an entity after an insert. getKey and hasKey report an entity's key to the
 * base class.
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

/** DAO for table "GROUP_INFO_BEAN", keyed by id. */
public class GroupInfoBeanDao extends AbstractDao<GroupInfoBean, Long> {

    /**
     * Kept in step with the literal table name in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_INFO_BEAN";

    /**
     * Properties of entity GroupInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public GroupInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public GroupInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the statement gains IF NOT EXISTS, so repeated calls leave an
        // existing table alone.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INFO_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfoBean entity) {
        // Removes bindings left by the previous entity on this reused statement before the new id
        // is bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Binding index 1 is the ID column; a null id skips it so SQLite picks the rowid.
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfoBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupInfoBean readEntity(Cursor cursor, int offset) {
        GroupInfoBean entity = new GroupInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupInfoBean entity, int offset) {
        // Fills an existing object in place; the two-argument readEntity calls this after creating
        // a fresh one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupInfoBean entity, long rowId) {
        // Example: if the insert produced row 3, the entity's id becomes 3 and 3 is returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupInfoBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
