/*
 * Stores WalletBean rows in the SQLite table WALLET_BEAN through greenDAO's AbstractDao, which
 * calls these overrides when inserting, loading and updating. bindValues puts user_id and balance
 * into slots 1 and 2, and readEntity reads them back from columns offset and offset+1. That order
 * must match createTable and Properties.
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

/** DAO for table "WALLET_BEAN", one row per user keyed by user_id. */
public class WalletBeanDao extends AbstractDao<WalletBean, Long> {

    public static final String TABLENAME = "WALLET_BEAN";

    /**
     * Properties of entity WalletBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The user id is also the primary key, so the table holds at most one row for each user
         * id.
         */
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "USER_ID");
        public final static Property Balance = new Property(1, long.class, "balance", false, "BALANCE");
    }


    public WalletBeanDao(DaoConfig config) {
        super(config);
    }

    public WalletBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_ID INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted without it gets
        // the next rowid as its user id.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_BEAN\" (" + //
                "\"USER_ID\" INTEGER PRIMARY KEY ," + // 0: user_id
                "\"BALANCE\" INTEGER NOT NULL );"); // 1: balance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletBean entity) {
        stmt.clearBindings();

        Long user_id = entity.getUser_id();
        // A null user id leaves slot 1 as NULL, so SQLite picks the key, and updateKeyAfterInsert
        // then writes that rowid back into user_id.
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }
        // Balance is a primitive long, so it is always bound; a wallet whose balance was never set
        // stores 0.
        stmt.bindLong(2, entity.getBalance());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WalletBean readEntity(Cursor cursor, int offset) {
        WalletBean entity = new WalletBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WalletBean entity, int offset) {
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The BALANCE column is NOT NULL, so it is read without a null check.
        entity.setBalance(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(WalletBean entity, long rowId) {
        // After an insert with a null user_id, the entity's user id becomes SQLite's rowid, for
        // example 1 for the first row in an empty table.
        entity.setUser_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WalletBean entity) {
        if (entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WalletBean entity) {
        // Throws on a null entity, unlike getKey, which returns null for one.
        return entity.getUser_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
