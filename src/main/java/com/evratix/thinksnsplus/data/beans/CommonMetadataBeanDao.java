/*
 * Maps CommonMetadataBean objects to and from rows of the SQLite table COMMON_METADATA_BEAN
 * through greenDAO's AbstractDao, keyed by a nullable Long _id. The 13 columns share one fixed
 * order across Properties, createTable, both bindValues overloads and both readEntity overloads.
 * Each Property ordinal equals the cursor offset used when reading, and the statement bind index
 * is that ordinal plus one. createTable must run before any insert or query, and any added or
 * reordered column has to be changed in all of these places together, or values end up in the
 * wrong column.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.comment.CommonMetadataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Entity type CommonMetadataBean with a Long primary key. The writer side (bindValues) and reader
 * side (readEntity, readKey) are paired so that a saved entity reads back with the same field
 * values.
 */
public class CommonMetadataBeanDao extends AbstractDao<CommonMetadataBean, Long> {

    /**
     * Same name that createTable and dropTable write out literally, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "COMMON_METADATA_BEAN";

    /**
     * Properties of entity CommonMetadataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set to true, so this is the key column that readKey,
         * getKey and updateKeyAfterInsert work with.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Comment_id = new Property(1, int.class, "comment_id", false, "COMMENT_ID");
        public final static Property Comment_type = new Property(2, int.class, "comment_type", false, "COMMENT_TYPE");
        public final static Property Source_id = new Property(3, int.class, "source_id", false, "SOURCE_ID");
        public final static Property Comment_state = new Property(4, int.class, "comment_state", false, "COMMENT_STATE");
        public final static Property To_user = new Property(5, int.class, "to_user", false, "TO_USER");
        public final static Property From_user = new Property(6, int.class, "from_user", false, "FROM_USER");
        public final static Property Comment_content = new Property(7, String.class, "comment_content", false, "COMMENT_CONTENT");

        public final static Property Comment_url = new Property(8, String.class, "comment_url", false, "COMMENT_URL");
        public final static Property Delete_url = new Property(9, String.class, "delete_url", false, "DELETE_URL");
        public final static Property Created_at = new Property(10, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(11, String.class, "updated_at", false, "UPDATED_AT");
        /**
         * Ordinal 12 and boxed Long, so it can hold null. createTable declares this column UNIQUE.
         */
        public final static Property Comment_mark = new Property(12, Long.class, "comment_mark", false, "COMMENT_MARK");
    }


    public CommonMetadataBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Adds the DaoSession to the config, for DAOs created by a session.
     */
    public CommonMetadataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true yields CREATE TABLE IF NOT EXISTS "COMMON_METADATA_BEAN"
        // (...), which does nothing if the table already exists; with false, the statement fails
        // on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The six int fields are NOT NULL, and the text columns and COMMENT_MARK accept NULL.
        // Because COMMENT_MARK is UNIQUE, inserting a second row with the same non-null mark
        // raises a constraint error, while SQLite still allows several rows whose mark is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_METADATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"COMMENT_ID\" INTEGER NOT NULL ," + // 1: comment_id
                "\"COMMENT_TYPE\" INTEGER NOT NULL ," + // 2: comment_type
                "\"SOURCE_ID\" INTEGER NOT NULL ," + // 3: source_id
                "\"COMMENT_STATE\" INTEGER NOT NULL ," + // 4: comment_state
                "\"TO_USER\" INTEGER NOT NULL ," + // 5: to_user
                "\"FROM_USER\" INTEGER NOT NULL ," + // 6: from_user
                "\"COMMENT_CONTENT\" TEXT," + // 7: comment_content
                "\"COMMENT_URL\" TEXT," + // 8: comment_url
                "\"DELETE_URL\" TEXT," + // 9: delete_url
                "\"CREATED_AT\" TEXT," + // 10: created_at
                "\"UPDATED_AT\" TEXT," + // 11: updated_at
                "\"COMMENT_MARK\" INTEGER UNIQUE );"); // 12: comment_mark
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists = false, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_METADATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CommonMetadataBean entity) {
        // Clearing first matters because the statement is reused across entities. Any parameter
        // skipped below for a null field then binds as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        // A null id is left unbound and so binds as NULL, which lets SQLite's AUTOINCREMENT pick
        // the key on insert.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int getters widen into bindLong, and each bind index is the Property ordinal plus
        // one; for example, comment_id has ordinal 1 and bind index 2.
        stmt.bindLong(2, entity.getComment_id());
        stmt.bindLong(3, entity.getComment_type());
        stmt.bindLong(4, entity.getSource_id());
        stmt.bindLong(5, entity.getComment_state());
        stmt.bindLong(6, entity.getTo_user());
        stmt.bindLong(7, entity.getFrom_user());

        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(8, comment_content);
        }

        String comment_url = entity.getComment_url();
        if (comment_url != null) {
            stmt.bindString(9, comment_url);
        }

        String delete_url = entity.getDelete_url();
        if (delete_url != null) {
            stmt.bindString(10, delete_url);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(11, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(12, updated_at);
        }

        // comment_mark goes to the last index, 13, which matches ordinal 12 and cursor offset 12
        // in readEntity.
        Long comment_mark = entity.getComment_mark();
        if (comment_mark != null) {
            stmt.bindLong(13, comment_mark);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, written against Android's SQLiteStatement.
     * Both overloads must stay identical so that either path stores the same row.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CommonMetadataBean entity) {
        stmt.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getComment_id());
        stmt.bindLong(3, entity.getComment_type());
        stmt.bindLong(4, entity.getSource_id());
        stmt.bindLong(5, entity.getComment_state());
        stmt.bindLong(6, entity.getTo_user());
        stmt.bindLong(7, entity.getFrom_user());

        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(8, comment_content);
        }

        String comment_url = entity.getComment_url();
        if (comment_url != null) {
            stmt.bindString(9, comment_url);
        }

        String delete_url = entity.getDelete_url();
        if (delete_url != null) {
            stmt.bindString(10, delete_url);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(11, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(12, updated_at);
        }

        Long comment_mark = entity.getComment_mark();
        if (comment_mark != null) {
            stmt.bindLong(13, comment_mark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL key comes back as null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(CommonMetadataBean entity) {
        // A null entity gives a null key instead of failing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonMetadataBean entity) {
        // Is true once an id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows the three-argument readEntity to reload an existing instance in
        // place.
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public CommonMetadataBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 through offset+12; a caller passing offset 3 would read _id
        // from cursor column 3. The int fields skip the isNull check because their columns are NOT
        // NULL, whereas text and Long columns map SQL NULL to Java null.
        CommonMetadataBean entity = new CommonMetadataBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // comment_id
                cursor.getInt(offset + 2), // comment_type
                cursor.getInt(offset + 3), // source_id
                cursor.getInt(offset + 4), // comment_state
                cursor.getInt(offset + 5), // to_user
                cursor.getInt(offset + 6), // from_user
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // comment_content
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // comment_url
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // delete_url
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // created_at
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updated_at
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // comment_mark
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CommonMetadataBean entity, int offset) {
        // Writes every field into the given instance with the same offset scheme and null rules as
        // the constructor form, so a stale value is overwritten even when the new value is null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComment_id(cursor.getInt(offset + 1));
        entity.setComment_type(cursor.getInt(offset + 2));
        entity.setSource_id(cursor.getInt(offset + 3));
        entity.setComment_state(cursor.getInt(offset + 4));
        entity.setTo_user(cursor.getInt(offset + 5));
        entity.setFrom_user(cursor.getInt(offset + 6));
        entity.setComment_content(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setComment_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDelete_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_at(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdated_at(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setComment_mark(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(CommonMetadataBean entity, long rowId) {
        // Saves the rowid that the insert returned as the entity's key; for example, if the insert
        // gives rowId 7, then get_id() returns 7 and hasKey becomes true.
        entity.set_id(rowId);
        return rowId;
    }
}
