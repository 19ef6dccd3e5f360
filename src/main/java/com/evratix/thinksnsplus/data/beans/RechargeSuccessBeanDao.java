/*
 * Stores RechargeSuccessBean entities in a ten-column SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the table, bindValues writes an entity's fields into a prepared
 * insert or update statement, and readEntity and readKey turn a cursor row back into an entity or
 * its id. Each column has one position used in three ways: Properties ordinal n, cursor offset + n
 * and statement parameter n + 1, so changing a column means changing all three and createTable as
 * well. Primitive fields map to NOT NULL columns and are always bound, while the id and the text
 * fields are nullable and bound only when set.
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

/** DAO for table "RECHARGE_SUCCESS_BEAN", keyed by the bill id. */
public class RechargeSuccessBeanDao extends AbstractDao<RechargeSuccessBean, Long> {

    public static final String TABLENAME = "RECHARGE_SUCCESS_BEAN";

    /**
     * Properties of entity RechargeSuccessBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * The fourth argument is false for every column except ID, the only primary key.
         */
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property Channel = new Property(2, String.class, "channel", false, "CHANNEL");
        public final static Property Account = new Property(3, String.class, "account", false, "ACCOUNT");
        public final static Property Action = new Property(4, int.class, "action", false, "ACTION");
        /**
         * Ordinal 5 is read at cursor offset + 5 and bound as parameter 6.
         */
        public final static Property Amount = new Property(5, double.class, "amount", false, "AMOUNT");
        public final static Property Subject = new Property(6, String.class, "subject", false, "SUBJECT");
        public final static Property Body = new Property(7, String.class, "body", false, "BODY");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property Created_at = new Property(9, String.class, "created_at", false, "CREATED_AT");
    }


    public RechargeSuccessBeanDao(DaoConfig config) {
        super(config);
    }

    public RechargeSuccessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must stay the same as the ordinals in Properties, because reads
        // and binds go by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"RECHARGE_SUCCESS_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL," + // 1: user_id
                "\"CHANNEL\" TEXT," + // 2: channel
                "\"ACCOUNT\" TEXT," + // 3: account
                "\"ACTION\" INTEGER NOT NULL," + // 4: action
                "\"AMOUNT\" REAL NOT NULL," + // 5: amount
                "\"SUBJECT\" TEXT," + // 6: subject
                "\"BODY\" TEXT," + // 7: body
                "\"STATUS\" INTEGER NOT NULL," + // 8: status
                "\"CREATED_AT\" TEXT);"); // 9: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECHARGE_SUCCESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RechargeSuccessBean entity) {
        // The statement is reused across entities; without clearing, a null text field would keep
        // the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id binds nothing, so SQLite assigns a row id on insert and updateKeyAfterInsert
        // copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUser_id());
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(4, account);
        }
        stmt.bindLong(5, entity.getAction());
        stmt.bindDouble(6, entity.getAmount());
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(7, subject);
        }
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(8, body);
        }
        stmt.bindLong(9, entity.getStatus());
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RechargeSuccessBean entity) {
        // Wraps the Android statement so that one binding routine serves both statement types.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RechargeSuccessBean readEntity(Cursor cursor, int offset) {
        RechargeSuccessBean entity = new RechargeSuccessBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RechargeSuccessBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL columns are read without an isNull check, which matches the primitive fields
        // they fill.
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAction(cursor.getInt(offset + 4));
        entity.setAmount(cursor.getDouble(offset + 5));
        entity.setSubject(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBody(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setCreated_at(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(RechargeSuccessBean entity, long rowId) {
        // rowId is the row id SQLite returned for the insert; for an INTEGER PRIMARY KEY column it
        // is that column's value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RechargeSuccessBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RechargeSuccessBean entity) {
        // Unlike getKey, this does not check for a null entity and throws NullPointerException on
        // one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
