/*
 * Gives greenDAO the mapping between MusicAlbumDetailsBean and the MUSIC_ALBUM_DETAILS_BEAN table,
 * whose single column is the ID key. AbstractDao calls bindValues before executing an insert or
 * update, updateKeyAfterInsert once SQLite returns the new row id, and readKey or readEntity while
 * walking query results. Each of these touches only column 0, so adding a field means extending
 * all of them and the CREATE statement together.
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

/** DAO for table "MUSIC_ALBUM_DETAILS_BEAN", keyed by id. */
public class MusicAlbumDetailsBeanDao extends AbstractDao<MusicAlbumDetailsBean, Long> {

    /**
     * Kept for callers that need the table name; the SQL below does not read it and repeats the
     * name literally.
     */
    public static final String TABLENAME = "MUSIC_ALBUM_DETAILS_BEAN";

    /**
     * Properties of entity MusicAlbumDetailsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public MusicAlbumDetailsBeanDao(DaoConfig config) {
        super(config);
    }

    public MusicAlbumDetailsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the key column is created, so each row holds just an id; INTEGER PRIMARY KEY lets
        // SQLite assign it when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_ALBUM_DETAILS_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_ALBUM_DETAILS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicAlbumDetailsBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, and after clearBindings that means NULL, which
        // makes SQLite choose the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicAlbumDetailsBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MusicAlbumDetailsBean readEntity(Cursor cursor, int offset) {
        MusicAlbumDetailsBean entity = new MusicAlbumDetailsBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MusicAlbumDetailsBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor, e.g. 3 when three columns of
        // another table come first in the row; ID is read from offset + 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(MusicAlbumDetailsBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MusicAlbumDetailsBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MusicAlbumDetailsBean entity) {
        // Calls getId on the entity directly, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
