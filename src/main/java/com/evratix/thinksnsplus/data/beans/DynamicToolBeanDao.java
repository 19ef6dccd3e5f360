/*
 * Stores DynamicToolBean counters in DYNAMIC_TOOL_BEAN for greenDAO's AbstractDao, one row per
 * feed_mark. bindValues writes feed_mark, the digg count and the comment count to parameters 1 to
 * 3. readEntity reads them back by position from offset, and updateKeyAfterInsert sets feed_mark
 * to the row id of the insert. Because feed_mark is an INTEGER PRIMARY KEY, it is also that row
 * id.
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

/** DAO for table "DYNAMIC_TOOL_BEAN", keyed by feed_mark. */
public class DynamicToolBeanDao extends AbstractDao<DynamicToolBean, Long> {

    public static final String TABLENAME = "DYNAMIC_TOOL_BEAN";

    /**
     * Properties of entity DynamicToolBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Feed_mark is the key (true) and the only nullable property; the two counts are primitive
         * ints.
         */
        public final static Property Feed_mark = new Property(0, Long.class, "feed_mark", true, "FEED_MARK");
        public final static Property Feed_digg_count = new Property(1, int.class, "feed_digg_count", false, "FEED_DIGG_COUNT");
        public final static Property Feed_comment_count = new Property(2, int.class, "feed_comment_count", false, "FEED_COMMENT_COUNT");
    }


    public DynamicToolBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicToolBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The counts are NOT NULL, which bindValues keeps by always binding them; feed_mark may be
        // NULL and is then assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_TOOL_BEAN\" (" + //
                "\"FEED_MARK\" INTEGER PRIMARY KEY ," + // 0: feed_mark
                "\"FEED_DIGG_COUNT\" INTEGER NOT NULL ," + // 1: feed_digg_count
                "\"FEED_COMMENT_COUNT\" INTEGER NOT NULL);"); // 2: feed_comment_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_TOOL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicToolBean entity) {
        // Clearing keeps a skipped null feed_mark NULL on a reused statement instead of the
        // previous row's key.
        stmt.clearBindings();

        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(1, feed_mark);
        }
        // No null test is needed for the ints; an unset count binds 0, which satisfies the NOT
        // NULL columns.
        stmt.bindLong(2, entity.getFeed_digg_count());
        stmt.bindLong(3, entity.getFeed_comment_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicToolBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DynamicToolBean readEntity(Cursor cursor, int offset) {
        DynamicToolBean entity = new DynamicToolBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicToolBean entity, int offset) {
        entity.setFeed_mark(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read with getInt and no isNull test, relying on the NOT NULL columns.
        entity.setFeed_digg_count(cursor.getInt(offset + 1));
        entity.setFeed_comment_count(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DynamicToolBean entity, long rowId) {
        // Since feed_mark is the rowid, an insert with feed_mark 42 returns row id 42 and leaves
        // it unchanged; only a null feed_mark gets a new value here.
        entity.setFeed_mark(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicToolBean entity) {
        if (entity != null) {
            return entity.getFeed_mark();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicToolBean entity) {
        // Tests feed_mark, the key, rather than any id; a null bean throws.
        return entity.getFeed_mark() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
