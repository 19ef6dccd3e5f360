/*
 * Stores MusicCommentListBean objects in the MUSIC_COMMENT_LIST_BEAN table for greenDAO, using the
 * entity's id as the only column and primary key. Inserts bind id, or leave it NULL so SQLite
 * assigns one, and updateKeyAfterInsert then copies that row id into the entity. Cursor rows are
 * turned back into entities by readEntity from the given offset. Properties, createTable,
 * bindValues and readEntity all assume that single column at position 0.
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

/** DAO for table "MUSIC_COMMENT_LIST_BEAN", keyed by id. */
public class MusicCommentListBeanDao extends AbstractDao<MusicCommentListBean, Long> {

    /**
     * The CREATE and DROP statements below hard-code this same name rather than reading the
     * constant.
     */
    public static final String TABLENAME = "MUSIC_COMMENT_LIST_BEAN";

    /**
     * Properties of entity MusicCommentListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Marks id as the primary key with column name "ID", matching the column createTable
         * declares.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public MusicCommentListBeanDao(DaoConfig config) {
        super(config);
    }

    public MusicCommentListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is declared INTEGER PRIMARY KEY, which makes it the SQLite row id, so an insert
        // without an id gets one from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_COMMENT_LIST_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_COMMENT_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicCommentListBean entity) {
        // Resets all parameters first so a statement reused across inserts does not keep an old id
        // when the new one is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicCommentListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is this entity's first and only column; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MusicCommentListBean readEntity(Cursor cursor, int offset) {
        MusicCommentListBean entity = new MusicCommentListBean();
        // Delegates to the three-argument overload, which sets the fields on the new entity.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MusicCommentListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(MusicCommentListBean entity, long rowId) {
        // After an insert, e.g. one where SQLite assigned row id 9, the entity's id becomes 9 so
        // later updates and deletes can find it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MusicCommentListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MusicCommentListBean entity) {
        // Dereferences the entity without a check, so a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
