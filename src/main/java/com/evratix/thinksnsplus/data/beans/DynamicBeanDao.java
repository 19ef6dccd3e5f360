/*
 * Stores DynamicBean in the DYNAMIC_BEAN table through greenDAO's AbstractDao, keyed by feed_mark
 * rather than by an id field. bindValues writes feed_mark, user_id and created_at to bind indexes
 * 1 to 3, and readEntity reads them back from offset onward. After an insert, updateKeyAfterInsert
 * writes SQLite's rowid into feed_mark. getKey, hasKey and readKey all use feed_mark, so the key
 * column and the key field must stay the same.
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

/** DAO for table "DYNAMIC_BEAN", keyed by feed_mark. */
public class DynamicBeanDao extends AbstractDao<DynamicBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DYNAMIC_BEAN";

    /**
     * Properties of entity DynamicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * feed_mark, not an id field, is the primary key: ordinal 0 with the true flag. It is
         * therefore column 0 in the cursor and bind index 1.
         */
        public final static Property Feed_mark = new Property(0, Long.class, "feed_mark", true, "FEED_MARK");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        /**
         * created_at is kept as TEXT, exactly the string held by the entity, with no date
         * conversion.
         */
        public final static Property Created_at = new Property(2, String.class, "created_at", false, "CREATED_AT");
    }


    public DynamicBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true keeps an existing table and raises no error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FEED_MARK as INTEGER PRIMARY KEY is the rowid, so an insert with a null feed_mark gets
        // one from SQLite. USER_ID and CREATED_AT accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_BEAN\" (" + //
                "\"FEED_MARK\" INTEGER PRIMARY KEY ," + // 0: feed_mark
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"CREATED_AT\" TEXT);"); // 2: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicBean entity) {
        // The statement is reused, and null fields are skipped below. Clearing makes each skipped
        // field NULL instead of the previous entity's value.
        stmt.clearBindings();

        // A null feed_mark is left unbound, so on insert SQLite assigns the rowid.
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(1, feed_mark);
        }
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(3, created_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicBean entity) {
        // Adapts Android's SQLiteStatement to greenDAO's DatabaseStatement for the shared binding
        // routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads feed_mark from the first column of this entity, at offset. A NULL gives null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DynamicBean readEntity(Cursor cursor, int offset) {
        DynamicBean entity = new DynamicBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicBean entity, int offset) {
        // Each isNull check preserves a NULL column as null on the entity, for all three fields.
        entity.setFeed_mark(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCreated_at(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DynamicBean entity, long rowId) {
        // The assigned rowid becomes feed_mark. For example, inserting with feed_mark null and
        // rowid 5 leaves getFeed_mark() == 5, the value a comment would then carry to point at
        // this dynamic.
        entity.setFeed_mark(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicBean entity) {
        // Returns the feed_mark key, or null for a null entity.
        if (entity != null) {
            return entity.getFeed_mark();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicBean entity) {
        // Dereferences the entity, so it must be non-null. Returns false while feed_mark is null.
        return entity.getFeed_mark() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored dynamics.
        return true;
    }
}
