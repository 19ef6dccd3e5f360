/*
 * Maps DynamicCommentBean objects to rows of the DYNAMIC_COMMENT_BEAN SQLite table through
 * greenDAO's AbstractDao, with _id as the Long key. Writes go through bindValues, which fills
 * sixteen statement slots in the column order that createTable declares, readEntity reads back and
 * Properties numbers, so all four must change together. Reads either build a bare entity from a
 * cursor at an offset or, on the deep path, join two USER_INFO_BEAN rows per comment (matched on
 * USER_ID and REPLY_TO_USER_ID) and attach them as comment user and reply user. The DaoSession
 * passed to the two-argument constructor is stored, handed to each attached entity and used to
 * reach the user DAO for the joins. Lookups by feed_mark return the comment lists for two owning
 * entity types.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description 动态评论实体 动态与评论是一对多的关系
 */
public class DynamicCommentBeanDao extends AbstractDao<DynamicCommentBean, Long> {

    /**
     * createTable, dropTable and getSelectDeep spell this name as a literal, so renaming the table
     * means editing all of them.
     */
    public static final String TABLENAME = "DYNAMIC_COMMENT_BEAN";

    /**
     * Compiled once on first use under synchronized(this), then reused through per-thread copies.
     */
    private Query<DynamicCommentBean> dynamicBean_CommentsQuery;
    private Query<DynamicCommentBean> dynamicDetailBeanV2_CommentsQuery;
    /**
     * SELECT prefix for the joined query, built by getSelectDeep on first call and cached.
     */
    private String selectDeep;
    /**
     * Stays null with the one-argument constructor; attachEntity and every deep-load method read
     * it, so those need the two-argument constructor.
     */
    private DaoSession daoSession;

    public DynamicCommentBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicCommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * After the base class registers the entity, the stored session is pushed into it.
     */
    @Override
    public final void attachEntity(DynamicCommentBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DynamicCommentBean entity) {
        // The statement is reused across entities and nullable fields skip binding, so without
        // clearing, a null field would keep the previous entity's value; cleared slots bind as SQL
        // NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves slot 1 NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column gets a
        // new id from SQLite, which updateKeyAfterInsert copies back.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindLong(2, comment_id);
        }

        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(3, feed_mark);
        }

        Long comment_mark = entity.getComment_mark();
        if (comment_mark != null) {
            stmt.bindLong(4, comment_mark);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(5, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(6, updated_at);
        }

        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(7, comment_content);
        }

        String commentable_type = entity.getCommentable_type();
        if (commentable_type != null) {
            stmt.bindString(8, commentable_type);
        }
        // Primitive fields are bound unconditionally, matching the NOT NULL columns 8 to 15.
        stmt.bindLong(9, entity.getCommentable_id());
        stmt.bindLong(10, entity.getFeed_user_id());
        stmt.bindLong(11, entity.getUser_id());
        stmt.bindLong(12, entity.getReply_to_user_id());
        stmt.bindLong(13, entity.getState());
        // Stored as 1 or 0; readEntity treats any nonzero value as true.
        stmt.bindLong(14, entity.getPinned() ? 1L : 0L);
        stmt.bindLong(15, entity.getLike_count());
        stmt.bindLong(16, entity.getHasLike());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DynamicCommentBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindLong(2, comment_id);
        }

        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(3, feed_mark);
        }

        Long comment_mark = entity.getComment_mark();
        if (comment_mark != null) {
            stmt.bindLong(4, comment_mark);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(5, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(6, updated_at);
        }

        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(7, comment_content);
        }

        String commentable_type = entity.getCommentable_type();
        if (commentable_type != null) {
            stmt.bindString(8, commentable_type);
        }
        stmt.bindLong(9, entity.getCommentable_id());
        stmt.bindLong(10, entity.getFeed_user_id());
        stmt.bindLong(11, entity.getUser_id());
        stmt.bindLong(12, entity.getReply_to_user_id());
        stmt.bindLong(13, entity.getState());
        stmt.bindLong(14, entity.getPinned() ? 1L : 0L);
        stmt.bindLong(15, entity.getLike_count());
        stmt.bindLong(16, entity.getHasLike());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DynamicCommentBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column index order, so a reordered constructor silently
        // swaps fields; the offset lets the entity sit after other columns in a wider row.
        DynamicCommentBean entity = new DynamicCommentBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // comment_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // feed_mark
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // comment_mark
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // created_at
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // updated_at
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comment_content
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // commentable_type
                cursor.getLong(offset + 8), // commentable_id
                cursor.getLong(offset + 9), // feed_user_id
                cursor.getLong(offset + 10), // user_id
                cursor.getLong(offset + 11), // reply_to_user_id
                cursor.getInt(offset + 12), // state
                cursor.getShort(offset + 13) != 0, // pinned
                cursor.getInt(offset + 14), // like_count
                cursor.getInt(offset + 15) // hasLike
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DynamicCommentBean entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComment_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeed_mark(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setComment_mark(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCreated_at(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdated_at(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComment_content(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCommentable_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCommentable_id(cursor.getLong(offset + 8));
        entity.setFeed_user_id(cursor.getLong(offset + 9));
        entity.setUser_id(cursor.getLong(offset + 10));
        entity.setReply_to_user_id(cursor.getLong(offset + 11));
        entity.setState(cursor.getInt(offset + 12));
        entity.setPinned(cursor.getShort(offset + 13) != 0);
        entity.setLike_count(cursor.getInt(offset + 14));
        entity.setHasLike(cursor.getInt(offset + 15));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(DynamicCommentBean entity, long rowId) {
        // With an INTEGER PRIMARY KEY column the SQLite row id is the _id value, so the insert
        // result becomes the entity key.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DynamicCommentBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicCommentBean entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table is a no-op instead of an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // COMMENT_ID and COMMENT_MARK are UNIQUE, so inserting a second row with the same non-null
        // value fails with a constraint error, while several NULLs are allowed; the trailing
        // comments give the Properties ordinal of each column.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_COMMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"COMMENT_ID\" INTEGER UNIQUE ," + // 1: comment_id
                "\"FEED_MARK\" INTEGER," + // 2: feed_mark
                "\"COMMENT_MARK\" INTEGER UNIQUE ," + // 3: comment_mark
                "\"CREATED_AT\" TEXT," + // 4: created_at
                "\"UPDATED_AT\" TEXT," + // 5: updated_at
                "\"COMMENT_CONTENT\" TEXT," + // 6: comment_content
                "\"COMMENTABLE_TYPE\" TEXT," + // 7: commentable_type
                "\"COMMENTABLE_ID\" INTEGER NOT NULL ," + // 8: commentable_id
                "\"FEED_USER_ID\" INTEGER NOT NULL ," + // 9: feed_user_id
                "\"USER_ID\" INTEGER NOT NULL ," + // 10: user_id
                "\"REPLY_TO_USER_ID\" INTEGER NOT NULL ," + // 11: reply_to_user_id
                "\"STATE\" INTEGER NOT NULL ," + // 12: state
                "\"PINNED\" INTEGER NOT NULL ," + // 13: pinned
                "\"LIKE_COUNT\" INTEGER NOT NULL ," + // 14: like_count
                "\"HAS_LIKE\" INTEGER NOT NULL );"); // 15: hasLike
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_COMMENT_BEAN\"";
        db.execSQL(sql);
    }

    /** Internal query to resolve the "dynamicBean_Comments" to-many relationship of DynamicBean. */
    public List<DynamicCommentBean> _queryDynamicBean_Comments(Long feed_mark) {
        // The lock only guards lazy construction, so two threads cannot each build and assign the
        // query.
        synchronized (this) {
            if (dynamicBean_CommentsQuery == null) {
                QueryBuilder<DynamicCommentBean> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, which setParameter fills with the real
                // feed_mark on each call.
                queryBuilder.where(Properties.Feed_mark.eq(null));
                dynamicBean_CommentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a thread-bound copy, so setting the parameter here cannot
        // change a query another thread is running.
        Query<DynamicCommentBean> query = dynamicBean_CommentsQuery.forCurrentThread();
        query.setParameter(0, feed_mark);
        return query.list();
    }

    /** Internal query to resolve the "dynamicDetailBeanV2_Comments" to-many relationship of DynamicDetailBeanV2. */
    public List<DynamicCommentBean> _queryDynamicDetailBeanV2_Comments(Long feed_mark) {
        synchronized (this) {
            if (dynamicDetailBeanV2_CommentsQuery == null) {
                QueryBuilder<DynamicCommentBean> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Feed_mark.eq(null));
                dynamicDetailBeanV2_CommentsQuery = queryBuilder.build();
            }
        }
        Query<DynamicCommentBean> query = dynamicDetailBeanV2_CommentsQuery.forCurrentThread();
        query.setParameter(0, feed_mark);
        return query.list();
    }

    public String getSelectDeep() {
        // The result has columns aliased T, T0, T1 and ends with a space, so loadDeep can append
        // "WHERE " and queryDeep appends its clause directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // T0 is the comment author joined on USER_ID, T1 the reply target joined on
            // REPLY_TO_USER_ID; LEFT JOIN keeps comments whose user row is absent, leaving those
            // columns NULL.
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserInfoBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getUserInfoBeanDao().getAllColumns());
            builder.append(" FROM DYNAMIC_COMMENT_BEAN T");
            builder.append(" LEFT JOIN USER_INFO_BEAN T0 ON T.\"USER_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN USER_INFO_BEAN T1 ON T.\"REPLY_TO_USER_ID\"=T1.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * Properties of entity DynamicCommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column index used by bindValues and readEntity; only _id is
         * flagged as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Comment_id = new Property(1, Long.class, "comment_id", false, "COMMENT_ID");
        public final static Property Feed_mark = new Property(2, Long.class, "feed_mark", false, "FEED_MARK");
        public final static Property Comment_mark = new Property(3, Long.class, "comment_mark", false, "COMMENT_MARK");
        public final static Property Created_at = new Property(4, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(5, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Comment_content = new Property(6, String.class, "comment_content", false, "COMMENT_CONTENT");
        public final static Property Commentable_type = new Property(7, String.class, "commentable_type", false, "COMMENTABLE_TYPE");
        public final static Property Commentable_id = new Property(8, long.class, "commentable_id", false, "COMMENTABLE_ID");
        public final static Property Feed_user_id = new Property(9, long.class, "feed_user_id", false, "FEED_USER_ID");
        public final static Property User_id = new Property(10, long.class, "user_id", false, "USER_ID");
        public final static Property Reply_to_user_id = new Property(11, long.class, "reply_to_user_id", false, "REPLY_TO_USER_ID");
        public final static Property State = new Property(12, int.class, "state", false, "STATE");
        public final static Property Pinned = new Property(13, boolean.class, "pinned", false, "PINNED");
        public final static Property Like_count = new Property(14, int.class, "like_count", false, "LIKE_COUNT");
        public final static Property HasLike = new Property(15, int.class, "hasLike", false, "HAS_LIKE");
    }

    /**
     * The identity scope, if any, is locked once for the whole loop and sized for count entries,
     * which is why each row is loaded with lock set to false.
     */
    public List<DynamicCommentBean> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<DynamicCommentBean> list = new ArrayList<DynamicCommentBean>(count);

        // An empty cursor returns an empty list without taking the lock.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    public DynamicCommentBean loadCurrentDeep(Cursor cursor, boolean lock) {
        // Offsets follow getSelectDeep: comment columns start at 0, the author at 16 (this DAO's
        // column count), and the reply user at 16 plus the user column count, e.g. 26 if
        // UserInfoBean has 10 columns.
        DynamicCommentBean entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        UserInfoBean commentUser = loadCurrentOther(daoSession.getUserInfoBeanDao(), cursor, offset);
        // Only a non-null user is set, so an entity whose join found nothing keeps whatever user
        // it already held.
        if (commentUser != null) {
            entity.setCommentUser(commentUser);
        }
        offset += daoSession.getUserInfoBeanDao().getAllColumns().length;

        UserInfoBean replyUser = loadCurrentOther(daoSession.getUserInfoBeanDao(), cursor, offset);
        if (replyUser != null) {
            entity.setReplyUser(replyUser);
        }

        return entity;
    }

    public DynamicCommentBean loadDeep(Long key) {
        // Throws if the entity has other than exactly one key column, since the WHERE clause below
        // matches a single key.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=? so the key filters the comment row, not the joined users.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as the one string argument for the placeholder.
        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // No row gives null and more than one row throws IllegalStateException with the count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // No outer identity-scope lock is held here, so loadCurrentDeep takes it itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every exit, including the exception path.
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new DynamicCommentBean objects. */
    public List<DynamicCommentBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        // The cursor is closed even when loading throws, so callers must not reuse it.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DynamicCommentBean> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the deep SELECT, so it must start with its own keyword
        // such as WHERE and refer to columns through the aliases T, T0 or T1; selectionArg fills
        // its placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
