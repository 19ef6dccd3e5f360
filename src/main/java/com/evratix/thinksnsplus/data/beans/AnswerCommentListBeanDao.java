/*
 * Persists AnswerCommentListBean in ANSWER_COMMENT_LIST_BEAN with two INTEGER columns, the id key
 * and comment_mark. AbstractDao drives it: bindValues fills a statement from an entity for insert
 * or update, and readEntity copies a cursor row back in column order. The Properties ordinals, the
 * CREATE TABLE order, the bind indexes (ordinal plus one) and the cursor offsets must stay
 * aligned, or values land in the wrong field.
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

/** DAO for table "ANSWER_COMMENT_LIST_BEAN", keyed by id. */
public class AnswerCommentListBeanDao extends AbstractDao<AnswerCommentListBean, Long> {

    public static final String TABLENAME = "ANSWER_COMMENT_LIST_BEAN";

    /**
     * Properties of entity AnswerCommentListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Ordinal 1 is not a key: comment_mark is read from offset + 1 and bound at parameter 2,
         * and QueryBuilder conditions on comment marks go through this property.
         */
        public final static Property Comment_mark = new Property(1, Long.class, "comment_mark", false, "COMMENT_MARK");
    }


    public AnswerCommentListBeanDao(DaoConfig config) {
        super(config);
    }

    public AnswerCommentListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID as INTEGER PRIMARY KEY is the rowid, so a new row without an id gets one from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_COMMENT_LIST_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COMMENT_MARK\" INTEGER );"); // 1: comment_mark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_COMMENT_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerCommentListBean entity) {
        // Clearing is needed because a null id or comment_mark is simply not bound, and SQLite
        // treats an unbound parameter as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long comment_mark = entity.getComment_mark();
        if (comment_mark != null) {
            // comment_mark is bound at 2, one above its cursor index 1.
            stmt.bindLong(2, comment_mark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerCommentListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks the start of this entity's columns; with offset 0 the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AnswerCommentListBean readEntity(Cursor cursor, int offset) {
        AnswerCommentListBean entity = new AnswerCommentListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AnswerCommentListBean entity, int offset) {
        // Each column is checked for NULL first so that a missing value stays null instead of
        // becoming a number.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // comment_mark comes from the column right after the id; with offset 4 that is column 5.
        entity.setComment_mark(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AnswerCommentListBean entity, long rowId) {
        // Takes the rowid SQLite assigned on insert; an entity inserted with a null id that became
        // row 12 leaves with id 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AnswerCommentListBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerCommentListBean entity) {
        // The id alone decides whether the entity already has a row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
