/*
 * Moves QATopicBean objects between memory and a table with id, name and description columns,
 * using greenDAO's AbstractDao hooks. bindValues puts id, name and description at positions 1 to
 * 3; readEntity reads them back from offset, offset + 1 and offset + 2; updateKeyAfterInsert
 * stores the generated row id in the entity. Adding a column means changing Properties,
 * createTable, bindValues and readEntity in step, keeping the same order.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.qa.QATopicBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "QA_TOPIC_BEAN", keyed by id. */
public class QATopicBeanDao extends AbstractDao<QATopicBean, Long> {

    public static final String TABLENAME = "QA_TOPIC_BEAN";

    /**
     * Properties of entity QATopicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Ordinal 2 maps to bind position 3 and cursor offset + 2.
         */
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
    }


    public QATopicBeanDao(DaoConfig config) {
        super(config);
    }

    public QATopicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here follows the Properties ordinals 0 to 2.
        db.execSQL("CREATE TABLE " + constraint + "\"QA_TOPIC_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"DESCRIPTION\" TEXT );"); // 2: description
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_TOPIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QATopicBean entity) {
        // Statements are reused; clearing first means a null name or description binds as NULL,
        // not the last entity's text.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving a null id unbound lets SQLite pick the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String description = entity.getDescription();
        // Each null text field is skipped the same way and read back as null.
        if (description != null) {
            stmt.bindString(3, description);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QATopicBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QATopicBean readEntity(Cursor cursor, int offset) {
        QATopicBean entity = new QATopicBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QATopicBean entity, int offset) {
        // With offset 0 the id comes from column 0, name from column 1 and description from column
        // 2; each SQL NULL becomes null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(QATopicBean entity, long rowId) {
        // Copies the row id SQLite chose into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QATopicBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QATopicBean entity) {
        // Only the id decides this; name and description play no part.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
