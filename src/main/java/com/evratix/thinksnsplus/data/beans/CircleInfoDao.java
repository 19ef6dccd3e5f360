/*
 * Persists CircleInfo objects in the CIRCLE_INFO table with greenDAO's AbstractDao, using three
 * columns: ID as the INTEGER PRIMARY KEY, then NAME and USER_ID. bindValues writes an entity into
 * a prepared statement and readEntity fills one from a cursor row. Both use the same column order
 * as the Properties ordinals and createTable. Every field is nullable, so each is bound only when
 * non-null and read back as null from a NULL column.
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

/** DAO for table "CIRCLE_INFO", keyed by id. */
public class CircleInfoDao extends AbstractDao<CircleInfo, Long> {

    public static final String TABLENAME = "CIRCLE_INFO";

    /**
     * Properties of entity CircleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * USER_ID is a plain INTEGER column with no foreign key or index in createTable.
         */
        public final static Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
    }


    public CircleInfoDao(DaoConfig config) {
        super(config);
    }

    public CircleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Passing true adds IF NOT EXISTS, so the call does nothing on an existing table. ID as
        // INTEGER PRIMARY KEY doubles as SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_INFO\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"USER_ID\" INTEGER);"); // 2: user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CircleInfo entity) {
        // Every bind below is conditional, so clearing is what turns a skipped field into NULL
        // rather than the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // For example, a circle with name set and user_id null binds id at 1 and name at 2, and
        // leaves parameter 3 as NULL.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CircleInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CircleInfo readEntity(Cursor cursor, int offset) {
        CircleInfo entity = new CircleInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CircleInfo entity, int offset) {
        // If this entity's columns start at offset 4 in a joined cursor, id, name and user_id are
        // read from columns 4, 5 and 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CircleInfo entity, long rowId) {
        // rowId is the id SQLite stored; copying it into the entity lets later updates and deletes
        // use it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CircleInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CircleInfo entity) {
        // A null id marks a circle not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
