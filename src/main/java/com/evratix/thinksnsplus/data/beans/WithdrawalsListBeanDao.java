/*
 * Stores WithdrawalsListBean rows in the SQLite table WITHDRAWALS_LIST_BEAN through greenDAO's
 * AbstractDao, which calls these overrides when inserting, loading and updating. bindValues maps
 * the six fields into statement slots 1 to 6. readEntity reads them back from cursor columns
 * offset to offset+5, in the same order as createTable and Properties. The id and the text fields
 * stay NULL when unset; value and status are primitives and are always written.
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

/** DAO for table "WITHDRAWALS_LIST_BEAN", keyed by the withdrawal id. */
public class WithdrawalsListBeanDao extends AbstractDao<WithdrawalsListBean, Long> {

    public static final String TABLENAME = "WITHDRAWALS_LIST_BEAN";

    /**
     * Properties of entity WithdrawalsListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor column offset+0 and bind slot 1. Each later property follows the
         * same shift by one; for example, Status, ordinal 4, uses slot 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Value = new Property(2, double.class, "value", false, "VALUE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Created_at = new Property(5, String.class, "created_at", false, "CREATED_AT");
    }


    public WithdrawalsListBeanDao(DaoConfig config) {
        super(config);
    }

    public WithdrawalsListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // VALUE and STATUS are NOT NULL, matching their primitive Java types; ID and the text
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WITHDRAWALS_LIST_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"VALUE\" REAL NOT NULL," + // 2: value
                "\"TYPE\" TEXT," + // 3: type
                "\"STATUS\" INTEGER NOT NULL," + // 4: status
                "\"CREATED_AT\" TEXT);"); // 5: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WITHDRAWALS_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WithdrawalsListBean entity) {
        // Resets every slot to NULL first, so a field skipped below as null does not keep the
        // previous entity's value in the reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite assigns the next rowid as the withdrawal id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        // A primitive double, so it is always bound; an amount never set is stored as 0.0.
        stmt.bindDouble(3, entity.getValue());
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        // The int status widens to long for binding and comes back through getInt in readEntity.
        stmt.bindLong(5, entity.getStatus());
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(6, created_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WithdrawalsListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WithdrawalsListBean readEntity(Cursor cursor, int offset) {
        WithdrawalsListBean entity = new WithdrawalsListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WithdrawalsListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.getDouble(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        // Column 5 is nullable text, so a row stored without a date reads back as null.
        entity.setCreated_at(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(WithdrawalsListBean entity, long rowId) {
        // Gives an entity inserted with a null id the rowid SQLite assigned, so later updates find
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WithdrawalsListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WithdrawalsListBean entity) {
        // A new withdrawal built without an id reports no key; a null entity throws here, unlike
        // getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
