/*
 * Maps BlackBoxDataBean objects to the BLACK_BOX_DATA_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these methods while inserting, loading and updating rows. The eight
 * columns follow one fixed order shared by Properties, the CREATE TABLE statement, the 1-based
 * bind indexes and the cursor offsets, so a column added or moved has to change in all four.
 * dsLists is the only field not stored as-is: converter turns the nested DsBean lists into a
 * string on write and back on read. SQLite assigns the _id key, which is copied into the entity
 * after insert.
 */
package com.renvenix.diagnose.module.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BlackBoxDataBeanDao extends AbstractDao<BlackBoxDataBean, Long> {

    public static final String TABLENAME = "BLACK_BOX_DATA_BEAN";

    /**
     * Properties of entity BlackBoxDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * The first argument is the column ordinal that readEntity adds to offset, so id is read
         * at offset+0 and expend3 at offset+7; only id is marked as the primary key, mapped to
         * _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property time = new Property(1, String.class, "time", false, "TIME");
        public final static Property vin = new Property(2, String.class, "vin", false, "VIN");
        public final static Property dsLists = new Property(3, String.class, "dsLists", false, "DS_LISTS");
        public final static Property data = new Property(4, String.class, "data", false, "DATA");
        public final static Property expend1 = new Property(5, String.class, "expend1", false, "EXPEND1");
        public final static Property expend2 = new Property(6, String.class, "expend2", false, "EXPEND2");
        public final static Property expend3 = new Property(7, String.class, "expend3", false, "EXPEND3");

    }

    /**
     * One instance serves both bindValues variants and both readEntity variants for the DS_LISTS
     * column.
     */
    private final BlackBoxDataBean.DsListsTypeToken converter = new BlackBoxDataBean.DsListsTypeToken();

    public BlackBoxDataBeanDao(DaoConfig config) {
        super(config);
    }

    public BlackBoxDataBeanDao(DaoConfig config, BlackBoxDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table has no effect instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLACK_BOX_DATA_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"VIN\" TEXT," + // 2: vin
                "\"DS_LISTS\" TEXT," + // 3: dsLists
                "\"DATA\" TEXT," + // 4: data
                "\"EXPEND1\" TEXT," + // 5: expend1
                "\"EXPEND2\" TEXT," + // 6: expend2
                "\"EXPEND3\" TEXT);"); // 7: expend3

    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLACK_BOX_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlackBoxDataBean entity) {

        // Bindings are cleared first so a null field is simply skipped and stays SQL NULL rather
        // than keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With no id bound, _id is NULL on insert and SQLite assigns the next row id, which
            // updateKeyAfterInsert writes back.
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String vin = entity.getVin();
        if (vin != null) {
            stmt.bindString(3, vin);
        }

        List<List<DsBean>> dsLists = entity.getDsLists();
        if (dsLists != null) {
            // Stored as the converter's string form; readEntity reverses it with toEntityValue.
            stmt.bindString(4, converter.toDatabaseValue(dsLists));
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }

        String expend1 = entity.getExpend1();
        if (expend1 != null) {
            stmt.bindString(6, expend1);
        }

        String expend2 = entity.getExpend2();
        if (expend2 != null) {
            stmt.bindString(7, expend2);
        }

        String expend3 = entity.getExpend3();
        if (expend3 != null) {
            stmt.bindString(8, expend3);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlackBoxDataBean entity) {

        // Same bindings as the DatabaseStatement variant above, for a raw SQLiteStatement; the two
        // must keep identical indexes and order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String vin = entity.getVin();
        if (vin != null) {
            stmt.bindString(3, vin);
        }

        List<List<DsBean>> dsLists = entity.getDsLists();
        if (dsLists != null) {
            stmt.bindString(4, converter.toDatabaseValue(dsLists));
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }

        String expend1 = entity.getExpend1();
        if (expend1 != null) {
            stmt.bindString(6, expend1);
        }

        String expend2 = entity.getExpend2();
        if (expend2 != null) {
            stmt.bindString(7, expend2);
        }

        String expend3 = entity.getExpend3();
        if (expend3 != null) {
            stmt.bindString(8, expend3);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so a missing key comes back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BlackBoxDataBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of _id, and the other columns follow in Properties order;
        // with offset 3, for example, VIN is read from column 5 and EXPEND3 from column 10.
        BlackBoxDataBean entity = new BlackBoxDataBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vin
                cursor.isNull(offset + 3) ? null : (List<List<DsBean>>) converter.toEntityValue(cursor.getString(offset + 3)), // dsLists
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // expend1
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // expend2
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // expend3
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlackBoxDataBean entity, int offset) {
        // Fills an existing instance in place using the same offsets as the constructor-based
        // readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDsLists(cursor.isNull(offset + 3) ? null : (List<List<DsBean>>) converter.toEntityValue(cursor.getString(offset + 3)));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpend1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpend2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExpend3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BlackBoxDataBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates and deletes by key
        // find this row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BlackBoxDataBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BlackBoxDataBean entity) {
        // Unlike getKey, this expects a non-null entity; an entity counts as keyed once its id is
        // set, by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that these entities may be updated in place.
        return true;
    }

}
