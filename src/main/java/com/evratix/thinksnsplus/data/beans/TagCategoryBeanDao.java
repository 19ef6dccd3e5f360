/*
 * Stores TagCategoryBean objects in TAG_CATEGORY_BEAN, a table whose only column is the id. Writes
 * go through bindValues, which fills a statement from the entity. Reads go through readKey or
 * readEntity, which take values from a cursor starting at a given column offset. ID is an INTEGER
 * PRIMARY KEY and so is the SQLite row id; when a category is inserted without an id,
 * updateKeyAfterInsert hands the assigned one back to the object.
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

/** DAO for table "TAG_CATEGORY_BEAN", keyed by id. */
public class TagCategoryBeanDao extends AbstractDao<TagCategoryBean, Long> {

    public static final String TABLENAME = "TAG_CATEGORY_BEAN";

    /**
     * Properties of entity TagCategoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the column order in createTable and the offset + 0 reads below; the
         * bind position for this column is 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public TagCategoryBeanDao(DaoConfig config) {
        super(config);
    }

    public TagCategoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAG_CATEGORY_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails with an SQL error; true
        // adds IF EXISTS and makes that a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG_CATEGORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TagCategoryBean entity) {
        // Resets arguments from the previous entity; otherwise a null id would keep the earlier
        // entity's value instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TagCategoryBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column, since getLong alone would turn NULL into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TagCategoryBean readEntity(Cursor cursor, int offset) {
        TagCategoryBean entity = new TagCategoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TagCategoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(TagCategoryBean entity, long rowId) {
        // Writes the row id SQLite generated back into the entity, so it carries the same key as
        // its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TagCategoryBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TagCategoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
