/*
 * Maps CircleSearchHistoryBean objects to rows of the CIRCLE_SEARCH_HISTORY_BEAN table through
 * greenDAO's AbstractDao. The static createTable and dropTable methods manage the schema.
 * bindValues writes an entity's six fields into a prepared statement, and readEntity reads them
 * back from a cursor. Once an insert completes, updateKeyAfterInsert copies SQLite's row id into
 * the entity's id. Column order must agree in four places: the Properties ordinals, the CREATE
 * column list, the 1-based bind indexes and the cursor offsets. A column added to only one of
 * these would shift every later value.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.circle.CircleSearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CIRCLE_SEARCH_HISTORY_BEAN", keyed by id. */
public class CircleSearchHistoryBeanDao extends AbstractDao<CircleSearchHistoryBean, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CIRCLE_SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity CircleSearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 is both the cursor offset used in readKey and readEntity and one less than
         * the bind index 1. The true flag marks this column as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * A primitive long maps to a NOT NULL column, so bindValues binds it on every call without
         * a null check.
         */
        public final static Property Create_time = new Property(2, long.class, "create_time", false, "CREATE_TIME");
        public final static Property CircleId = new Property(3, Long.class, "circleId", false, "CIRCLE_ID");
        /**
         * The boolean is stored as an INTEGER holding 0 or 1. The primitive type is why the column
         * is NOT NULL.
         */
        public final static Property IsOutSideCircle = new Property(4, boolean.class, "isOutSideCircle", false, "IS_OUT_SIDE_CIRCLE");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
    }


    public CircleSearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public CircleSearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes ID an alias of SQLite's rowid, so a row inserted with a null
        // id gets one assigned. Nullable wrapper fields become plain columns, while primitive
        // fields get NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_SEARCH_HISTORY_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONTENT\" TEXT ," + // 1: content
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: create_time
                "\"CIRCLE_ID\" INTEGER ," + // 3: circleId
                "\"IS_OUT_SIDE_CIRCLE\" INTEGER NOT NULL ," + // 4: isOutSideCircle
                "\"TYPE\" INTEGER NOT NULL );"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CircleSearchHistoryBean entity) {
        // The statement object is reused across entities, and null fields below are left unbound.
        // Without clearing, a value from the previous entity would stay bound and be written in
        // place of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id is NULL, which on insert lets SQLite pick the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getCreate_time());
        Long circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindLong(4, circleId);
        }
        // For example, true is written as 1L and false as 0L. readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(5, entity.getIsOutSideCircle() ? 1L : 0L);
        stmt.bindLong(6, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CircleSearchHistoryBean entity) {
        // Wraps Android's SQLiteStatement in greenDAO's DatabaseStatement, so one binding routine
        // serves both statement kinds.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. With offset 0 the key is
        // column 0, and a NULL key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CircleSearchHistoryBean readEntity(Cursor cursor, int offset) {
        CircleSearchHistoryBean entity = new CircleSearchHistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CircleSearchHistoryBean entity, int offset) {
        // The isNull checks keep wrapper fields null. Reading a NULL with getLong would give 0
        // instead.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreate_time(cursor.getLong(offset + 2));
        entity.setCircleId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIsOutSideCircle(cursor.getShort(offset + 4) != 0);
        entity.setType(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CircleSearchHistoryBean entity, long rowId) {
        // rowId is the id SQLite stored; writing it back lets later updates and deletes find this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CircleSearchHistoryBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CircleSearchHistoryBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null. It returns false
        // whenever id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() on entities already stored.
        return true;
    }
}
