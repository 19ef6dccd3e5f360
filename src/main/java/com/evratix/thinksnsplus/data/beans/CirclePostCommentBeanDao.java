/*
 * Saves and loads CirclePostCommentBean objects in the CIRCLE_POST_COMMENT_BEAN table through
 * greenDAO's AbstractDao. The table has three columns in a fixed order, ID, POST_ID and CONTENT,
 * which the Property ordinals, the bind indexes (ordinal plus one) and the readEntity offsets all
 * follow. ID is an INTEGER PRIMARY KEY, so an entity inserted with a null id gets SQLite's row id,
 * copied back by updateKeyAfterInsert. The other two fields may be null and round-trip as NULL.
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

/** DAO for table "CIRCLE_POST_COMMENT_BEAN", keyed by id. */
public class CirclePostCommentBeanDao extends AbstractDao<CirclePostCommentBean, Long> {

    public static final String TABLENAME = "CIRCLE_POST_COMMENT_BEAN";

    /**
     * Properties of entity CirclePostCommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * POST_ID is stored as a plain INTEGER column; createTable adds no foreign key or index
         * for it.
         */
        public final static Property Post_id = new Property(1, Long.class, "post_id", false, "POST_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public CirclePostCommentBeanDao(DaoConfig config) {
        super(config);
    }

    public CirclePostCommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, the statement leaves an existing table alone; otherwise SQLite
        // reports an error when the table is already present.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_POST_COMMENT_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"POST_ID\" INTEGER," + // 1: post_id
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_POST_COMMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CirclePostCommentBean entity) {
        // Each field below is bound only when non-null, so clearing first is what leaves a null
        // field as NULL instead of a value from the statement's previous use.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long post_id = entity.getPost_id();
        if (post_id != null) {
            // Parameter indexes start at 1, so post_id at ordinal 1 binds at index 2.
            stmt.bindLong(2, post_id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CirclePostCommentBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first of this entity's columns; a NULL cell yields null rather
        // than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CirclePostCommentBean readEntity(Cursor cursor, int offset) {
        CirclePostCommentBean entity = new CirclePostCommentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CirclePostCommentBean entity, int offset) {
        // The offsets follow ordinals 0 to 2; for example, with offset 0, id, post_id and content
        // come from cursor columns 0, 1 and 2.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPost_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CirclePostCommentBean entity, long rowId) {
        // After insert, the entity's id becomes the SQLite row id, so later updates and deletes
        // find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CirclePostCommentBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CirclePostCommentBean entity) {
        // A comment with a null id has not been inserted through this DAO yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
