/*
 * Maps BatteryResult objects to rows of the BATTERY_RESULT SQLite table for greenDAO, keyed by the
 * Long id in the _id column. Column order is fixed in four places that must agree: the Properties
 * ordinals, the CREATE TABLE statement, the bind indexes in bindValues and the cursor offsets in
 * the readEntity methods. Each bind index is the ordinal plus one, because SQL parameters start at
 * 1. Writes go through bindValues and reads through readKey and readEntity. After an insert,
 * updateKeyAfterInsert copies the generated row id back into the entity so later updates and
 * deletes can find the row.
 */
package com.evtavo.baselib.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evtavo.baselib.bean.BatteryResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BatteryResultDao extends AbstractDao<BatteryResult, Long> {

    /**
     * The DDL below repeats this name as a literal, so the constant and the SQL must change
     * together.
     */
    public static final String TABLENAME = "BATTERY_RESULT";

    /**
     * Properties of entity BatteryResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, mapped to the _id column. Each ordinal below is
         * also the cursor offset used in readEntity and one less than the bind index used in
         * bindValues.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property voltage = new Property(2, String.class, "voltage", false, "VOLTAGE");
        public final static Property cca = new Property(3, String.class, "cca", false, "CCA");
        public final static Property inputCCA = new Property(4, String.class, "inputCCA", false, "INPUT_CCA");
        public final static Property standard = new Property(5, String.class, "standard", false, "STANDARD");
        public final static Property unit = new Property(6, String.class, "unit", false, "UNIT");
        public final static Property resistance = new Property(7, String.class, "resistance", false, "RESISTANCE");
        public final static Property state = new Property(8, String.class, "state", false, "STATE");
        public final static Property soc = new Property(9, String.class, "soc", false, "SOC");
        public final static Property soh = new Property(10, String.class, "soh", false, "SOH");
        public final static Property onLoadVoltage = new Property(11, String.class, "onLoadVoltage", false, "ON_LOAD_VOLTAGE");
        public final static Property noLoadVoltage = new Property(12, String.class, "noLoadVoltage", false, "NO_LOAD_VOLTAGE");
        public final static Property noLoadVoltageState = new Property(13, int.class, "noLoadVoltageState", false, "NO_LOAD_VOLTAGE_STATE");
        public final static Property ripple = new Property(14, String.class, "ripple", false, "RIPPLE");
        /**
         * Declared boolean.class and stored as INTEGER 0 or 1.
         */
        public final static Property rippleState = new Property(15, boolean.class, "rippleState", false, "RIPPLE_STATE");
        public final static Property startTime = new Property(16, String.class, "startTime", false, "START_TIME");
        public final static Property startVoltage = new Property(17, String.class, "startVoltage", false, "START_VOLTAGE");
        public final static Property isStartVoltageLow = new Property(18, boolean.class, "isStartVoltageLow", false, "IS_START_VOLTAGE_LOW");
        /**
         * Declared as primitive long.class while BatteryResult holds a boxed Long; readEntity
         * likewise reads this column without an isNull check.
         */
        public final static Property testTime = new Property(19, long.class, "testTime", false, "TEST_TIME");
    }


    /**
     * Builds the DAO without a session.
     */
    public BatteryResultDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession, which passes its own cloned config and itself.
     */
    public BatteryResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id makes SQLite never reuse the id of a deleted row. The columns
        // backed by primitives (TYPE, NO_LOAD_VOLTAGE_STATE, RIPPLE_STATE, IS_START_VOLTAGE_LOW)
        // are NOT NULL. TEST_TIME accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BATTERY_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"VOLTAGE\" TEXT," + // 2: voltage
                "\"CCA\" TEXT," + // 3: cca
                "\"INPUT_CCA\" TEXT," + // 4: inputCCA
                "\"STANDARD\" TEXT," + // 5: standard
                "\"UNIT\" TEXT," + // 6: unit
                "\"RESISTANCE\" TEXT," + // 7: resistance
                "\"STATE\" TEXT," + // 8: state
                "\"SOC\" TEXT," + // 9: soc
                "\"SOH\" TEXT," + // 10: soh
                "\"ON_LOAD_VOLTAGE\" TEXT," + // 11: onLoadVoltage
                "\"NO_LOAD_VOLTAGE\" TEXT," + // 12: noLoadVoltage
                "\"NO_LOAD_VOLTAGE_STATE\" INTEGER NOT NULL ," + // 13: noLoadVoltageState
                "\"RIPPLE\" TEXT," + // 14: ripple
                "\"RIPPLE_STATE\" INTEGER NOT NULL ," + // 15: rippleState
                "\"START_TIME\" TEXT," + // 16: startTime
                "\"START_VOLTAGE\" TEXT," + // 17: startVoltage
                "\"IS_START_VOLTAGE_LOW\" INTEGER NOT NULL ," + // 18: isStartVoltageLow
                "\"TEST_TIME\" INTEGER);"); // 19: testTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Quotes the table name as createTable does; ifExists avoids an error when the table is
        // absent, and DevOpenHelper relies on that during an upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BATTERY_RESULT\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity's fields to a prepared insert or update statement through greenDAO's
     * Database abstraction. The SQLiteStatement overload below does the same for the platform
     * statement, so the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BatteryResult entity) {
        // The statement is reused, so values from the previous entity are cleared first; any
        // parameter skipped below then ends up NULL rather than stale.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getType());

        // getVoltage turns null into an empty string, so this check always passes and an unset
        // voltage is stored as '' rather than NULL. The same holds for cca, resistance, state,
        // soc, soh, onLoadVoltage, noLoadVoltage and ripple.
        String voltage = entity.getVoltage();
        if (voltage != null) {
            stmt.bindString(3, voltage);
        }

        String cca = entity.getCca();
        if (cca != null) {
            stmt.bindString(4, cca);
        }

        // getInputCCA returns the raw field, so a null value here really leaves the parameter
        // NULL; standard, unit, startTime and startVoltage behave the same way.
        String inputCCA = entity.getInputCCA();
        if (inputCCA != null) {
            stmt.bindString(5, inputCCA);
        }

        String standard = entity.getStandard();
        if (standard != null) {
            stmt.bindString(6, standard);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(7, unit);
        }

        String resistance = entity.getResistance();
        if (resistance != null) {
            stmt.bindString(8, resistance);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }

        String soc = entity.getSoc();
        if (soc != null) {
            stmt.bindString(10, soc);
        }

        String soh = entity.getSoh();
        if (soh != null) {
            stmt.bindString(11, soh);
        }

        String onLoadVoltage = entity.getOnLoadVoltage();
        if (onLoadVoltage != null) {
            stmt.bindString(12, onLoadVoltage);
        }

        String noLoadVoltage = entity.getNoLoadVoltage();
        if (noLoadVoltage != null) {
            stmt.bindString(13, noLoadVoltage);
        }
        stmt.bindLong(14, entity.getNoLoadVoltageState());

        String ripple = entity.getRipple();
        if (ripple != null) {
            stmt.bindString(15, ripple);
        }
        // Booleans become 1 or 0; for example, rippleState true binds 1L. readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(16, entity.getRippleState() ? 1L : 0L);

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(17, startTime);
        }

        String startVoltage = entity.getStartVoltage();
        if (startVoltage != null) {
            stmt.bindString(18, startVoltage);
        }
        stmt.bindLong(19, entity.getIsStartVoltageLow() ? 1L : 0L);

        // Bound only when set; a null testTime leaves TEST_TIME NULL.
        Long testTime = entity.getTestTime();
        if (testTime != null) {
            stmt.bindLong(20, testTime);
        }
    }

    /**
     * Twin of the method above for the platform statement, with the same indexes and the same null
     * rules.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BatteryResult entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String voltage = entity.getVoltage();
        if (voltage != null) {
            stmt.bindString(3, voltage);
        }

        String cca = entity.getCca();
        if (cca != null) {
            stmt.bindString(4, cca);
        }

        String inputCCA = entity.getInputCCA();
        if (inputCCA != null) {
            stmt.bindString(5, inputCCA);
        }

        String standard = entity.getStandard();
        if (standard != null) {
            stmt.bindString(6, standard);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(7, unit);
        }

        String resistance = entity.getResistance();
        if (resistance != null) {
            stmt.bindString(8, resistance);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }

        String soc = entity.getSoc();
        if (soc != null) {
            stmt.bindString(10, soc);
        }

        String soh = entity.getSoh();
        if (soh != null) {
            stmt.bindString(11, soh);
        }

        String onLoadVoltage = entity.getOnLoadVoltage();
        if (onLoadVoltage != null) {
            stmt.bindString(12, onLoadVoltage);
        }

        String noLoadVoltage = entity.getNoLoadVoltage();
        if (noLoadVoltage != null) {
            stmt.bindString(13, noLoadVoltage);
        }
        stmt.bindLong(14, entity.getNoLoadVoltageState());

        String ripple = entity.getRipple();
        if (ripple != null) {
            stmt.bindString(15, ripple);
        }
        stmt.bindLong(16, entity.getRippleState() ? 1L : 0L);

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(17, startTime);
        }

        String startVoltage = entity.getStartVoltage();
        if (startVoltage != null) {
            stmt.bindString(18, startVoltage);
        }
        stmt.bindLong(19, entity.getIsStartVoltageLow() ? 1L : 0L);

        Long testTime = entity.getTestTime();
        if (testTime != null) {
            stmt.bindLong(20, testTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every column index. With offset 5, the key comes from column 5 and type
        // from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BatteryResult readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row through the full constructor, passing the columns in
        // Properties order. A nullable text column becomes null when it holds SQL NULL. Primitive
        // columns are read directly with getInt or getShort. For the two booleans, any non-zero
        // short reads as true.
        BatteryResult entity = new BatteryResult( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // voltage
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cca
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // inputCCA
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // standard
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unit
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // resistance
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // state
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // soc
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // soh
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // onLoadVoltage
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // noLoadVoltage
                cursor.getInt(offset + 13), // noLoadVoltageState
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ripple
                cursor.getShort(offset + 15) != 0, // rippleState
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // startTime
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // startVoltage
                cursor.getShort(offset + 18) != 0, // isStartVoltageLow
                cursor.getLong(offset + 19) // testTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BatteryResult entity, int offset) {
        // Refills an existing entity in place from the same column layout, through the setters.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setVoltage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCca(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInputCCA(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandard(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setResistance(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSoc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSoh(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOnLoadVoltage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNoLoadVoltage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNoLoadVoltageState(cursor.getInt(offset + 13));
        entity.setRipple(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Any non-zero stored value reads as true.
        entity.setRippleState(cursor.getShort(offset + 15) != 0);
        entity.setStartTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStartVoltage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsStartVoltageLow(cursor.getShort(offset + 18) != 0);
        // getLong returns 0 for a NULL TEST_TIME, so a row saved without a test time reloads with
        // testTime 0 rather than null.
        entity.setTestTime(cursor.getLong(offset + 19));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BatteryResult entity, long rowId) {
        // Copies SQLite's generated row id into the entity so the same object can then be updated
        // or deleted by key. For an INTEGER PRIMARY KEY column, the row id and _id are the same
        // value.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BatteryResult entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BatteryResult entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // An entity has a key once its id is set.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO issue UPDATE statements for this entity type.
        return true;
    }

}
