/*
 * Maps CirclePostListBean objects to the CIRCLE_POST_LIST_BEAN table through greenDAO's
 * AbstractDao. Only id, group_id and title are columns, in that order, matching the Property
 * ordinals, the bind indexes (ordinal plus one) and the readEntity offsets. body is neither bound
 * nor read, so it is dropped on save and is null after a load. ID is an INTEGER PRIMARY KEY, so a
 * post inserted with a null id takes SQLite's row id, which updateKeyAfterInsert copies into the
 * entity.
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

/** DAO for table "CIRCLE_POST_LIST_BEAN", keyed by id. */
public class CirclePostListBeanDao extends AbstractDao<CirclePostListBean, Long> {

    public static final String TABLENAME = "CIRCLE_POST_LIST_BEAN";

    /**
     * Properties of entity CirclePostListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Group_id = new Property(1, Long.class, "group_id", false, "GROUP_ID");
        /**
         * No Property exists for body, so query builders cannot filter or sort on it.
         */
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    }


    public CirclePostListBeanDao(DaoConfig config) {
        super(config);
    }

    public CirclePostListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Passing true makes this CREATE TABLE IF NOT EXISTS, a no-op on an existing table.
        // GROUP_ID and TITLE accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_POST_LIST_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GROUP_ID\" INTEGER," + // 1: group_id
                "\"TITLE\" TEXT);"); // 2: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_POST_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CirclePostListBean entity) {
        // All three binds are conditional, so clearing ensures a null field is stored as NULL
        // rather than a value left from the statement's last use.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindLong(2, group_id);
        }
        // Title is the last field bound. For example, a post with id null, group_id 7 and title
        // set binds 7 at index 2 and the title at index 3, and SQLite then picks the id.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CirclePostListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL ID cell gives a null key instead of getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CirclePostListBean readEntity(Cursor cursor, int offset) {
        CirclePostListBean entity = new CirclePostListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CirclePostListBean entity, int offset) {
        // Columns are read from offset + 0 to offset + 2 in ordinal order. body is left untouched,
        // so a new entity keeps it null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CirclePostListBean entity, long rowId) {
        // rowId is the id SQLite stored for this row, and copying it keeps the entity and its row
        // matched for later updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CirclePostListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CirclePostListBean entity) {
        // A post with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
