/*
 * Maps ChannelInfoBean objects to the one-column CHANNEL_INFO_BEAN SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity's id into
 * a prepared statement, and readKey and the readEntity methods rebuild keys and entities from
 * cursor rows. ID is an INTEGER PRIMARY KEY, so SQLite uses it as the row id. An entity inserted
 * with a null id gets the new row id written back by updateKeyAfterInsert.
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

/** DAO for table "CHANNEL_INFO_BEAN", keyed by id. */
public class ChannelInfoBeanDao extends AbstractDao<ChannelInfoBean, Long> {

    public static final String TABLENAME = "CHANNEL_INFO_BEAN";

    /**
     * Properties of entity ChannelInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the id column's place in createTable and the offset + 0 reads below;
         * the true flag marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public ChannelInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public ChannelInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CHANNEL_INFO_BEAN"
        // (...), so it does nothing when the table already exists; with false, SQLite reports an
        // error instead.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_INFO_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelInfoBean entity) {
        // Statements are reused, so clearing first keeps an earlier entity's id from staying bound
        // when this id is null; the slot then stays NULL and SQLite picks the row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1, so the column at ordinal 0 binds at index 1.
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelInfoBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChannelInfoBean readEntity(Cursor cursor, int offset) {
        ChannelInfoBean entity = new ChannelInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelInfoBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor: 0 for a plain table query, or
        // a higher value when the row comes from a wider, joined result.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChannelInfoBean entity, long rowId) {
        // Because ID is an INTEGER PRIMARY KEY, the rowId returned by the insert is the id now
        // stored, so the entity and its row agree from this point on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChannelInfoBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
