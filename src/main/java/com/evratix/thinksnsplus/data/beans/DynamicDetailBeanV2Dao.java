/*
 * Stores DynamicDetailBeanV2 feeds in DYNAMIC_DETAIL_BEAN_V2 for greenDAO's AbstractDao, keeping
 * only id, user_id, feed_content and created_at. bindValues writes them to statement parameters 1
 * to 4, and readEntity reads them back from cursor columns offset to offset + 3.
 * updateKeyAfterInsert copies an assigned row id into the bean. Images, video, user, paid node and
 * digg fields are not columns, so a feed loaded from here has them unset.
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

/** DAO for table "DYNAMIC_DETAIL_BEAN_V2", keyed by id. */
public class DynamicDetailBeanV2Dao extends AbstractDao<DynamicDetailBeanV2, Long> {

    public static final String TABLENAME = "DYNAMIC_DETAIL_BEAN_V2";

    /**
     * Properties of entity DynamicDetailBeanV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 give both the column order of createTable and each cursor position
         * relative to offset; only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Feed_content = new Property(2, String.class, "feed_content", false, "FEED_CONTENT");
        public final static Property Created_at = new Property(3, String.class, "created_at", false, "CREATED_AT");
    }


    public DynamicDetailBeanV2Dao(DaoConfig config) {
        super(config);
    }

    public DynamicDetailBeanV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the ordinals in Properties and the bind indexes, since
        // readEntity reads by position rather than by name.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DETAIL_BEAN_V2\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"FEED_CONTENT\" TEXT," + // 2: feed_content
                "\"CREATED_AT\" TEXT);"); // 3: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DETAIL_BEAN_V2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicDetailBeanV2 entity) {
        // Clearing matters because the statement can be reused: each null field below is simply
        // not bound, so it must start out NULL instead of keeping the previous feed's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Example: a feed with id 7, user_id null, content "hi" and created_at null binds 7 to
        // parameter 1 and "hi" to 3, leaving 2 and 4 NULL.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(3, feed_content);
        }
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(4, created_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicDetailBeanV2 entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DynamicDetailBeanV2 readEntity(Cursor cursor, int offset) {
        DynamicDetailBeanV2 entity = new DynamicDetailBeanV2();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicDetailBeanV2 entity, int offset) {
        // Each isNull test keeps a NULL column as null in the bean; the offset lets these four
        // columns be read from anywhere in a wider row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeed_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreated_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DynamicDetailBeanV2 entity, long rowId) {
        // A feed inserted with a null id gets the row id SQLite chose, which getMaxId then also
        // returns.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicDetailBeanV2 entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicDetailBeanV2 entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
