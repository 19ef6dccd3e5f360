/*
 * Persists UserCertificationInfo in the USER_CERTIFICATION_INFO table, which has two columns, ID
 * and STATUS. bindValues writes an entity's fields as statement arguments. readEntity restores
 * them from a cursor row starting at a given column offset, and readKey reads only the key. ID is
 * an INTEGER PRIMARY KEY, so it is the SQLite row id and is assigned when an entity is inserted
 * without one.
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

/** DAO for table "USER_CERTIFICATION_INFO", keyed by id. */
public class UserCertificationInfoDao extends AbstractDao<UserCertificationInfo, Long> {

    public static final String TABLENAME = "USER_CERTIFICATION_INFO";

    /**
     * Properties of entity UserCertificationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * long.class marks STATUS as a primitive column: it never holds NULL and is read without a
         * null check.
         */
        public final static Property Status = new Property(1, long.class, "status", false, "STATUS");
    }


    public UserCertificationInfoDao(DaoConfig config) {
        super(config);
    }

    public UserCertificationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CERTIFICATION_INFO\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STATUS\" INTEGER NOT NULL );"); // 1: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CERTIFICATION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCertificationInfo entity) {
        // Drops arguments bound for an earlier entity, so a null id here is written as NULL rather
        // than taking the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // status is bound unconditionally at position 2 (ordinal 1 plus one), matching its NOT
        // NULL column.
        stmt.bindLong(2, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCertificationInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserCertificationInfo readEntity(Cursor cursor, int offset) {
        UserCertificationInfo entity = new UserCertificationInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserCertificationInfo entity, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 4, ID is read
        // from column 4 and STATUS from column 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserCertificationInfo entity, long rowId) {
        // Gives the entity the id SQLite generated, so a later update or delete reaches the same
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserCertificationInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserCertificationInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
