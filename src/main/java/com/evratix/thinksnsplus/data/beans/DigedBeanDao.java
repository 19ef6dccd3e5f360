/*
 * Maps DigedBean, which holds just an id, to the DIGED_BEAN table through greenDAO's AbstractDao.
 * createTable and dropTable handle the schema. bindValues and readEntity move the id between
 * entity and column, and updateKeyAfterInsert stores SQLite's assigned rowid back in the entity
 * after an insert.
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

/** DAO for table "DIGED_BEAN", keyed by id. */
public class DigedBeanDao extends AbstractDao<DigedBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DIGED_BEAN";

    /**
     * Properties of entity DigedBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset and, plus one, the bind index. The true flag marks the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }


    public DigedBeanDao(DaoConfig config) {
        super(config);
    }

    public DigedBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns a repeated create into a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with a null id receives one.
        db.execSQL("CREATE TABLE " + constraint + "\"DIGED_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIGED_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DigedBean entity) {
        // The reused statement keeps earlier bindings. A null id skipped below would otherwise
        // insert the last entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DigedBean entity) {
        // Wraps Android's SQLiteStatement in greenDAO's DatabaseStatement so one binding method
        // serves both.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is this entity's first column in the cursor. A NULL returns null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DigedBean readEntity(Cursor cursor, int offset) {
        DigedBean entity = new DigedBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DigedBean entity, int offset) {
        // A NULL ID column stays null on the entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(DigedBean entity, long rowId) {
        // Copies the rowid SQLite stored, for example 3, into the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DigedBean entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DigedBean entity) {
        // Dereferences the entity, so it must be non-null. The result is false while id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored DigedBean rows.
        return true;
    }
}
