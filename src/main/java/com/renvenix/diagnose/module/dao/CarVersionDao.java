/*
 * Maps CarVersion entities to rows of the CAR_VERSION table: an auto-increment _id key plus four
 * nullable TEXT columns (serial number, soft package id, version, language). It keeps the same
 * single column order shared by the Properties ordinals, CREATE TABLE, bind positions (ordinal +
 * 1) and cursor indexes (offset + ordinal). Static helpers create and drop the table; the rest are
 * the hooks the greenDAO base class calls to write and read rows.
 */
package com.renvenix.diagnose.module.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.diagnose.module.icon.CarVersion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_VERSION".
 */
public class CarVersionDao extends AbstractDao<CarVersion, Long> {

    /**
     * Only createTable and dropTable name the table, and both spell it out literally.
     */
    public static final String TABLENAME = "CAR_VERSION";

    /**
     * Properties of entity CarVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property; ordinals 0 to 4 equal the cursor offsets used by
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SerialNo = new Property(1, String.class, "serialNo", false, "SERIAL_NO");
        public final static Property SoftPackageId = new Property(2, String.class, "softPackageId", false, "SOFT_PACKAGE_ID");
        public final static Property Version = new Property(3, String.class, "version", false, "VERSION");
        public final static Property Language = new Property(4, String.class, "language", false, "LANGUAGE");
    }


    public CarVersionDao(DaoConfig config) {
        super(config);
    }

    public CarVersionDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space separates the clause from the table name; with false, CREATE TABLE
        // fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_VERSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERIAL_NO\" TEXT ," + // 1: serialNo
                "\"SOFT_PACKAGE_ID\" TEXT ," + // 2: softPackageId
                "\"VERSION\" TEXT ," + // 3: version
                "\"LANGUAGE\" TEXT);"); // 4: language
    }

    /**
     * Wraps the Android database in StandardDatabase and delegates, so both overloads run the same
     * SQL.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(new StandardDatabase(db), ifNotExists);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this is DROP TABLE IF EXISTS "CAR_VERSION"; for false a missing table
        // raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_VERSION\"";
        db.execSQL(sql);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(new StandardDatabase(db), ifExists);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarVersion entity) {
        // Resets all five positions to NULL, so a null field below is stored as NULL instead of a
        // value left from an earlier bind.
        stmt.clearBindings();

        // A null id leaves position 1 NULL, letting SQLite assign the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String serialNo = entity.getSerialNo();
        if (serialNo != null) {
            stmt.bindString(2, serialNo);
        }

        String softPackageId = entity.getSoftPackageId();
        if (softPackageId != null) {
            stmt.bindString(3, softPackageId);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(5, language);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarVersion entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must change
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String serialNo = entity.getSerialNo();
        if (serialNo != null) {
            stmt.bindString(2, serialNo);
        }

        String softPackageId = entity.getSoftPackageId();
        if (softPackageId != null) {
            stmt.bindString(3, softPackageId);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(5, language);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CarVersion readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 4 at cursor index offset + i; each column may be NULL and
        // becomes null.
        CarVersion entity = new CarVersion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serialNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // softPackageId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // version
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // language
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarVersion entity, int offset) {
        // Overwrites all five fields, including with null, so the object ends up matching the row
        // exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerialNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSoftPackageId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLanguage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(CarVersion entity, long rowId) {
        // Copies the SQLite row id into the entity after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CarVersion entity) {
        // Null-safe: a null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarVersion entity) {
        // True only once the id has been set, either read from a row or assigned after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A constant true for every CarVersion entity.
        return true;
    }

}
