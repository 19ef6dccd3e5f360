/*
 * Stores CommentedBean objects in the COMMENTED_BEAN table through greenDAO's AbstractDao.
 * bindValues writes id, user_id and channel to bind indexes 1 to 3, skipping any that are null.
 * readEntity reads the same three columns from the cursor, starting at the given offset. After an
 * insert, updateKeyAfterInsert copies SQLite's row id into id. The Properties ordinals, the CREATE
 * column list, the bind indexes and the cursor offsets must stay in the same order.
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

/** DAO for table "COMMENTED_BEAN", keyed by id. */
public class CommentedBeanDao extends AbstractDao<CommentedBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMENTED_BEAN";

    /**
     * Properties of entity CommentedBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset of the key and bind index 1. The true flag makes ID
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Declared nullable because it is a Long, so its column has no NOT NULL constraint.
         */
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Channel = new Property(2, String.class, "channel", false, "CHANNEL");
    }


    public CommentedBeanDao(DaoConfig config) {
        super(config);
    }

    public CommentedBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID as INTEGER PRIMARY KEY is SQLite's rowid, so an insert with a null id gets one
        // assigned. USER_ID and CHANNEL accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENTED_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"CHANNEL\" TEXT);"); // 2: channel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENTED_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentedBean entity) {
        // The statement is reused between entities, and null fields are skipped below. Clearing
        // first makes each skipped field NULL instead of the previous entity's value.
        stmt.clearBindings();

        // A null id is left unbound, which on insert lets SQLite choose the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentedBean entity) {
        // Wraps Android's SQLiteStatement in greenDAO's DatabaseStatement so both statement types
        // share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. A NULL there returns null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommentedBean readEntity(Cursor cursor, int offset) {
        CommentedBean entity = new CommentedBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentedBean entity, int offset) {
        // Each isNull check keeps a NULL column as null on the entity. For example, a row with
        // NULL CHANNEL gives getChannel() == null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommentedBean entity, long rowId) {
        // rowId is the id SQLite stored the row under; copying it makes the entity addressable for
        // update and delete.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentedBean entity) {
        // A null entity returns null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentedBean entity) {
        // Needs a non-null entity, since it calls getId directly. Returns false while id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored CommentedBean rows.
        return true;
    }
}
