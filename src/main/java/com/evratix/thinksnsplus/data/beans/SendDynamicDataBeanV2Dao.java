/*
 * Persists SendDynamicDataBeanV2 entities through greenDAO's AbstractDao in a table that holds
 * only the integer primary key ID. Writes go through bindValues, where the SQLiteStatement
 * overload wraps its statement and hands it to the DatabaseStatement overload. Reads go through
 * readKey and readEntity, which take the column at the given cursor offset. The one column keeps
 * the same position everywhere: Properties.Id ordinal 0, cursor offset + 0 and statement parameter
 * 1.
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

/** DAO for table "SEND_DYNAMIC_DATA_BEAN_V2", keyed by id. */
public class SendDynamicDataBeanV2Dao extends AbstractDao<SendDynamicDataBeanV2, Long> {

    public static final String TABLENAME = "SEND_DYNAMIC_DATA_BEAN_V2";

    /**
     * Properties of entity SendDynamicDataBeanV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public SendDynamicDataBeanV2Dao(DaoConfig config) {
        super(config);
    }

    public SendDynamicDataBeanV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes the call a no-op on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_DYNAMIC_DATA_BEAN_V2\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_DYNAMIC_DATA_BEAN_V2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendDynamicDataBeanV2 entity) {
        // Clearing first is what turns a null id into NULL on a reused statement, rather than
        // leaving the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SendDynamicDataBeanV2 entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SendDynamicDataBeanV2 readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills it through the three-argument readEntity, so both share
        // one column mapping.
        SendDynamicDataBeanV2 entity = new SendDynamicDataBeanV2();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SendDynamicDataBeanV2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(SendDynamicDataBeanV2 entity, long rowId) {
        // Writes SQLite's new row id into the entity and returns it as the key: rowId 7 gives the
        // entity id 7 and key 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SendDynamicDataBeanV2 entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SendDynamicDataBeanV2 entity) {
        return entity.getId() != null;
    }

    /**
     * true lets the base class change the entity, as updateKeyAfterInsert does after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
