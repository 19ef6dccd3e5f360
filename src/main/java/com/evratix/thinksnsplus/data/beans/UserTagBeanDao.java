/*
 * Stores UserTagBean rows in the SQLite table USER_TAG_BEAN through greenDAO's AbstractDao, which
 * calls these overrides when inserting, loading and updating. bindValues writes id, name and
 * mine_has into statement slots 1 to 3. readEntity reads them back from cursor columns offset to
 * offset+2. The column order in createTable, Properties, bindValues and readEntity must stay the
 * same. An entity inserted with a null id gets SQLite's new rowid, which updateKeyAfterInsert
 * copies back into it.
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

/** DAO for table "USER_TAG_BEAN", keyed by id. */
public class UserTagBeanDao extends AbstractDao<UserTagBean, Long> {

    public static final String TABLENAME = "USER_TAG_BEAN";

    /**
     * Properties of entity UserTagBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to cursor column offset+0 and bind slot 1; the true flag
         * marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Mine_has = new Property(2, boolean.class, "mine_has", false, "MINE_HAS");
    }


    public UserTagBeanDao(DaoConfig config) {
        super(config);
    }

    public UserTagBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a schema that already has the table leaves it as it is instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_TAG_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MINE_HAS\" INTEGER NOT NULL );"); // 2: mine_has
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TAG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserTagBean entity) {
        // The statement is reused between entities, so every slot is reset to NULL first;
        // otherwise a name skipped below as null would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so the INTEGER PRIMARY KEY column receives a new rowid
        // from SQLite on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getTagName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // MINE_HAS is NOT NULL, so the boolean is always bound, as 1 for true and 0 for false.
        stmt.bindLong(3, entity.getMine_has() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserTagBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, without building the entity; a row with no id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserTagBean readEntity(Cursor cursor, int offset) {
        UserTagBean entity = new UserTagBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserTagBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any nonzero stored value reads back as true, which matches the 1 and 0 written by
        // bindValues.
        entity.setMine_has(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserTagBean entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so an entity inserted with a null id
        // holds its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserTagBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserTagBean entity) {
        // Unlike getKey, this does not accept a null entity and throws on one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
