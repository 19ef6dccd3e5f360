/*
 * Maps AnswerInfoBean to ANSWER_INFO_BEAN, whose single column is the id key. body and user have
 * no columns, so bindValues writes only the id and entities read back have both of them null.
 * AbstractDao calls bindValues on insert and update and readEntity on query, with ordinal 0 shared
 * by the property, the column and the cursor offset.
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

/** DAO for table "ANSWER_INFO_BEAN", keyed by id. */
public class AnswerInfoBeanDao extends AbstractDao<AnswerInfoBean, Long> {

    public static final String TABLENAME = "ANSWER_INFO_BEAN";

    /**
     * Properties of entity AnswerInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, the primary key, in column "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public AnswerInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public AnswerInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes ID the rowid, so SQLite numbers rows inserted without an id.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_INFO_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerInfoBean entity) {
        // Clears the previous bindings, so that a null id becomes NULL rather than a stale value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerInfoBean entity) {
        // Wraps the Android statement so that both bind overloads share the single mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AnswerInfoBean readEntity(Cursor cursor, int offset) {
        // The new entity has only the id filled, since the table holds nothing else.
        AnswerInfoBean entity = new AnswerInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AnswerInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(AnswerInfoBean entity, long rowId) {
        // Assigns the generated rowid to the entity, so an answer inserted without an id can later
        // be found by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AnswerInfoBean entity) {
        // Gives null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true: the entity has a setter for its id, so greenDAO may fill an existing instance in
        // place.
        return true;
    }
}
