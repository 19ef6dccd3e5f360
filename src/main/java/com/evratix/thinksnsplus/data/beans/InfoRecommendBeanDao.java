/*
 * Maps InfoRecommendBean objects to the one-column INFO_RECOMMEND_BEAN table for greenDAO. The
 * AbstractDao base class calls these hooks. On insert, bindValues fills a prepared statement and
 * updateKeyAfterInsert copies SQLite's row id back into the entity. On load, readEntity reads from
 * a cursor at the offset where this entity's columns start. Properties, createTable, bindValues
 * and readEntity must keep the same column order.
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

/** DAO for table "INFO_RECOMMEND_BEAN", keyed by id. */
public class InfoRecommendBeanDao extends AbstractDao<InfoRecommendBean, Long> {

    /**
     * createTable and dropTable write the table name as their own literal, so changing this
     * constant alone does not rename the table.
     */
    public static final String TABLENAME = "INFO_RECOMMEND_BEAN";

    /**
     * Properties of entity InfoRecommendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public InfoRecommendBeanDao(DaoConfig config) {
        super(config);
    }

    public InfoRecommendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes ID an alias of the SQLite row id, so a row inserted with ID
        // left NULL is given a fresh id by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"INFO_RECOMMEND_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFO_RECOMMEND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InfoRecommendBean entity) {
        // Clearing first stops a reused statement from keeping the previous entity's id; when id
        // is null, parameter 1 stays NULL and SQLite picks the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InfoRecommendBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InfoRecommendBean readEntity(Cursor cursor, int offset) {
        InfoRecommendBean entity = new InfoRecommendBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InfoRecommendBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(InfoRecommendBean entity, long rowId) {
        // Example: an entity inserted with a null id that SQLite stores as row 5 leaves here with
        // getId() equal to 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InfoRecommendBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InfoRecommendBean entity) {
        // Needs a non-null entity and throws NullPointerException otherwise, whereas getKey
        // returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
