/*
 * Maps CarIcon entities to rows of the CAR_ICON SQLite table for the greenDAO base class, which
 * calls bindValues to write a row and readKey or readEntity to read one back. Column order is a
 * single contract shared by the Properties ordinals, the CREATE TABLE statement, the statement
 * positions (ordinal + 1) and the cursor indexes (offset + ordinal), so changing one without the
 * others shifts every later column. Static helpers create, drop and reset the table without a DAO
 * instance, while exists and updateSoftStatus query or patch rows by SERIAL_NO. The row id is the
 * only key: it is null until insert and is then copied back from SQLite.
 */
package com.renvenix.diagnose.module.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.diagnose.module.icon.CarIcon;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_ICON".
 */
public class CarIconDao extends AbstractDao<CarIcon, Long> {

    /**
     * Used by upgradeTable and updateSoftStatus when they build SQL, while createTable and
     * dropTable spell the quoted name out literally, so a rename has to touch both places.
     */
    public static final String TABLENAME = "CAR_ICON";

    /**
     * Properties of entity CarIcon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name; Id
         * is the only one flagged as primary key and maps to "_id". Ordinals run 0 to 34 without
         * gaps and double as cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SerialNo = new Property(1, String.class, "serialNo", false, "SERIAL_NO");
        public final static Property SoftPackageId = new Property(2, String.class, "softPackageId", false, "SOFT_PACKAGE_ID");
        public final static Property PsoftPackageId = new Property(3, String.class, "psoftPackageId", false, "PSOFT_PACKAGE_ID");
        public final static Property RelSoftPageId = new Property(4, String.class, "relSoftPageId", false, "REL_SOFT_PAGE_ID");
        public final static Property SoftId = new Property(5, String.class, "softId", false, "SOFT_ID");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Name_zh = new Property(7, String.class, "name_zh", false, "NAME_ZH");
        public final static Property Sname = new Property(8, String.class, "sname", false, "SNAME");
        public final static Property Sname_zh = new Property(9, String.class, "sname_zh", false, "SNAME_ZH");
        public final static Property Icon = new Property(10, String.class, "icon", false, "ICON");
        public final static Property VehiclePath = new Property(11, String.class, "vehiclePath", false, "VEHICLE_PATH");
        public final static Property VersionNo = new Property(12, String.class, "versionNo", false, "VERSION_NO");
        public final static Property Maxversion = new Property(13, String.class, "maxversion", false, "MAXVERSION");
        public final static Property Versionlist = new Property(14, String.class, "versionlist", false, "VERSIONLIST");
        public final static Property VersionDetailId = new Property(15, String.class, "versionDetailId", false, "VERSION_DETAIL_ID");
        public final static Property LanguageList = new Property(16, String.class, "languageList", false, "LANGUAGE_LIST");
        public final static Property FileSize = new Property(17, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property DownloadLink = new Property(18, String.class, "downloadLink", false, "DOWNLOAD_LINK");
        public final static Property SortKey = new Property(19, String.class, "sortKey", false, "SORT_KEY");
        public final static Property AreaId = new Property(20, String.class, "areaId", false, "AREA_ID");
        public final static Property SoftType = new Property(21, String.class, "softType", false, "SOFT_TYPE");
        public final static Property Sku = new Property(22, String.class, "sku", false, "SKU");
        public final static Property Price = new Property(23, String.class, "price", false, "PRICE");
        public final static Property IsPurchased = new Property(24, String.class, "isPurchased", false, "IS_PURCHASED");
        /**
         * Primitive types (boolean, int) in this list go with NOT NULL columns and are always
         * bound, while the boxed Integer ones (IsHide, Top) go with nullable columns and may be
         * left NULL.
         */
        public final static Property IsDownload = new Property(25, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property IsFree = new Property(26, int.class, "isFree", false, "IS_FREE");
        public final static Property IsSend = new Property(27, int.class, "isSend", false, "IS_SEND");
        public final static Property HotModel = new Property(28, int.class, "hotModel", false, "HOT_MODEL");
        public final static Property IsHide = new Property(29, Integer.class, "isHide", false, "IS_HIDE");
        public final static Property Top = new Property(30, Integer.class, "top", false, "TOP");
        public final static Property Type = new Property(31, int.class, "type", false, "TYPE");
        public final static Property FreeUseEndTime = new Property(32, String.class, "freeUseEndTime", false, "FREE_USE_END_TIME");
        public final static Property ServerTime = new Property(33, String.class, "serverTime", false, "SERVER_TIME");
        public final static Property IsNewPath = new Property(34, boolean.class, "isNewPath", false, "IS_NEW_PATH");
    }

    /**
     * Used by the base class when the DAO is built without a session.
     */
    public CarIconDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session variant hands the owning session to the base class.
     */
    public CarIconDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps "IF NOT EXISTS" apart from the table name in the concatenated
        // SQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false this runs plain CREATE TABLE "CAR_ICON" (...), which SQLite
        // rejects if the table already exists; with true an existing table is kept as is, columns
        // and rows unchanged.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_ICON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERIAL_NO\" TEXT ," + // 1: serialNo
                "\"SOFT_PACKAGE_ID\" TEXT ," + // 2: softPackageId
                "\"PSOFT_PACKAGE_ID\" TEXT ," + // 3: psoftPackageId
                "\"REL_SOFT_PAGE_ID\" TEXT ," + // 4: relSoftPageId
                "\"SOFT_ID\" TEXT ," + // 5: softId
                "\"NAME\" TEXT ," + // 6: name
                "\"NAME_ZH\" TEXT ," + // 7: name_zh
                "\"SNAME\" TEXT ," + // 8: sname
                "\"SNAME_ZH\" TEXT ," + // 9: sname_zh
                "\"ICON\" TEXT ," + // 10: icon
                "\"VEHICLE_PATH\" TEXT ," + // 11: vehiclePath
                "\"VERSION_NO\" TEXT ," + // 12: versionNo
                "\"MAXVERSION\" TEXT ," + // 13: maxversion
                "\"VERSIONLIST\" TEXT ," + // 14: versionlist
                "\"VERSION_DETAIL_ID\" TEXT ," + // 15: versionDetailId
                "\"LANGUAGE_LIST\" TEXT ," + // 16: languageList
                "\"FILE_SIZE\" TEXT ," + // 17: fileSize
                "\"DOWNLOAD_LINK\" TEXT ," + // 18: downloadLink
                "\"SORT_KEY\" TEXT ," + // 19: sortKey
                "\"AREA_ID\" TEXT ," + // 20: areaId
                "\"SOFT_TYPE\" TEXT ," + // 21: softType
                "\"SKU\" TEXT ," + // 22: sku
                "\"PRICE\" TEXT ," + // 23: price
                "\"IS_PURCHASED\" TEXT ," + // 24: isPurchased
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 25: isDownload
                "\"IS_FREE\" INTEGER NOT NULL ," + // 26: isFree
                "\"IS_SEND\" INTEGER NOT NULL ," + // 27: isSend
                "\"HOT_MODEL\" INTEGER NOT NULL ," + // 28: hotModel
                "\"IS_HIDE\" INTEGER ," + // 29: isHide
                "\"TOP\" INTEGER ," + // 30: top
                "\"TYPE\" INTEGER NOT NULL ," + // 31: type
                "\"FREE_USE_END_TIME\" TEXT ," + // 32: freeUseEndTime
                "\"SERVER_TIME\" TEXT ," + // 33: serverTime
                "\"IS_NEW_PATH\" INTEGER NOT NULL );"); // 34: isNewPath
    }

    /**
     * Wraps the Android database in greenDAO's StandardDatabase so both overloads share one SQL
     * string.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(new StandardDatabase(db), ifNotExists);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true the SQL is DROP TABLE IF EXISTS "CAR_ICON"; for false, dropping a
        // missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_ICON\"";
        db.execSQL(sql);
    }

    /**
     * Same wrapping as the createTable overload, then delegates.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(new StandardDatabase(db), ifExists);
    }

    /** Makes sure the table holding the icons of every serial number (column SERIAL_NO) is there. */
    public static void createSerialTable(SQLiteDatabase db, boolean ifNotExists, String serialNo) {
        // Icons of all serial numbers share the one CAR_ICON table and are told apart only by
        // SERIAL_NO, so this just delegates to createTable with the caller's flag.
        createTable(db, ifNotExists);
    }

    /** Clears the serial's icons after a schema change; the serial's icons are listed again from its files. */
    public static void upgradeTable(SQLiteDatabase db, boolean ifExists, String serialNo) {
        // Creating with IF NOT EXISTS first means the DELETE below cannot fail on a missing table.
        createTable(db, true);
        // The placeholder binds serialNo as a value, so only rows whose SERIAL_NO equals it are
        // removed; for serialNo "A", rows of every other serial stay. The table itself and its
        // schema are not altered here.
        db.delete(TABLENAME, Properties.SerialNo.columnName + " = ?", new String[]{serialNo});
    }

    /** True when icons of the serial number are stored. */
    public boolean exists(String serialNo) {
        // Builds a COUNT query filtered on SERIAL_NO and turns any count above zero into true; a
        // serial with no stored rows gives false.
        return queryBuilder().where(Properties.SerialNo.eq(serialNo)).count() > 0;
    }

    /** Marks the serial number's soft as purchased once the server has granted it. */
    public void updateSoftStatus(String serialNo, String softId) {
        // IS_PURCHASED is a TEXT column, so the flag is written as the string '1', not a number.
        // Both keys are bound as parameters; when no row matches serialNo and softId together,
        // nothing changes and no error is raised.
        getDatabase().execSQL("UPDATE " + TABLENAME + " SET " + Properties.IsPurchased.columnName + " = '1' WHERE "
                + Properties.SerialNo.columnName + " = ? AND " + Properties.SoftId.columnName + " = ?",
                new Object[]{serialNo, softId});
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarIcon entity) {
        // Statements can be reused across inserts, so clearing resets every position to NULL; each
        // field skipped below because it is null is then stored as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        // A null id leaves position 1 NULL, and for an INTEGER PRIMARY KEY AUTOINCREMENT column
        // SQLite then assigns the next row id, which updateKeyAfterInsert copies back into the
        // entity.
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

        String psoftPackageId = entity.getPsoftPackageId();
        if (psoftPackageId != null) {
            stmt.bindString(4, psoftPackageId);
        }

        String relSoftPageId = entity.getRelSoftPageId();
        if (relSoftPageId != null) {
            stmt.bindString(5, relSoftPageId);
        }

        String softId = entity.getSoftId();
        if (softId != null) {
            stmt.bindString(6, softId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String name_zh = entity.getName_zh();
        if (name_zh != null) {
            stmt.bindString(8, name_zh);
        }

        String sname = entity.getSname();
        if (sname != null) {
            stmt.bindString(9, sname);
        }

        String sname_zh = entity.getSname_zh();
        if (sname_zh != null) {
            stmt.bindString(10, sname_zh);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }

        String vehiclePath = entity.getVehiclePath();
        if (vehiclePath != null) {
            stmt.bindString(12, vehiclePath);
        }

        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(13, versionNo);
        }

        String maxversion = entity.getMaxversion();
        if (maxversion != null) {
            stmt.bindString(14, maxversion);
        }

        String versionlist = entity.getVersionlist();
        if (versionlist != null) {
            stmt.bindString(15, versionlist);
        }

        String versionDetailId = entity.getVersionDetailId();
        if (versionDetailId != null) {
            stmt.bindString(16, versionDetailId);
        }

        String languageList = entity.getLanguageList();
        if (languageList != null) {
            stmt.bindString(17, languageList);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(18, fileSize);
        }

        String downloadLink = entity.getDownloadLink();
        if (downloadLink != null) {
            stmt.bindString(19, downloadLink);
        }

        String sortKey = entity.getSortKey();
        if (sortKey != null) {
            stmt.bindString(20, sortKey);
        }

        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(21, areaId);
        }

        String softType = entity.getSoftType();
        if (softType != null) {
            stmt.bindString(22, softType);
        }

        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(23, sku);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(24, price);
        }

        String isPurchased = entity.getIsPurchased();
        if (isPurchased != null) {
            stmt.bindString(25, isPurchased);
        }
        // Booleans are stored as 1 or 0 in an INTEGER column, matching the != 0 test used when
        // reading.
        stmt.bindLong(26, entity.getIsDownload() ? 1L: 0L);
        // These int getters are bound without a null check since the columns are NOT NULL; the int
        // is widened to long for bindLong.
        stmt.bindLong(27, entity.getIsFree());
        stmt.bindLong(28, entity.getIsSend());
        stmt.bindLong(29, entity.getHotModel());

        // Unlike the int fields, isHide and top are boxed and may be null, which leaves their
        // positions NULL.
        Integer isHide = entity.getIsHide();
        if (isHide != null) {
            stmt.bindLong(30, isHide);
        }

        Integer top = entity.getTop();
        if (top != null) {
            stmt.bindLong(31, top);
        }
        stmt.bindLong(32, entity.getType());

        String freeUseEndTime = entity.getFreeUseEndTime();
        if (freeUseEndTime != null) {
            stmt.bindString(33, freeUseEndTime);
        }

        String serverTime = entity.getServerTime();
        if (serverTime != null) {
            stmt.bindString(34, serverTime);
        }
        // Position 35 is the last one: ordinal 34 (isNewPath) plus one, the same shift every
        // position in this method follows.
        stmt.bindLong(35, entity.getIsNewPath() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarIcon entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // any column change must be made in both methods in the same order.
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

        String psoftPackageId = entity.getPsoftPackageId();
        if (psoftPackageId != null) {
            stmt.bindString(4, psoftPackageId);
        }

        String relSoftPageId = entity.getRelSoftPageId();
        if (relSoftPageId != null) {
            stmt.bindString(5, relSoftPageId);
        }

        String softId = entity.getSoftId();
        if (softId != null) {
            stmt.bindString(6, softId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String name_zh = entity.getName_zh();
        if (name_zh != null) {
            stmt.bindString(8, name_zh);
        }

        String sname = entity.getSname();
        if (sname != null) {
            stmt.bindString(9, sname);
        }

        String sname_zh = entity.getSname_zh();
        if (sname_zh != null) {
            stmt.bindString(10, sname_zh);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }

        String vehiclePath = entity.getVehiclePath();
        if (vehiclePath != null) {
            stmt.bindString(12, vehiclePath);
        }

        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(13, versionNo);
        }

        String maxversion = entity.getMaxversion();
        if (maxversion != null) {
            stmt.bindString(14, maxversion);
        }

        String versionlist = entity.getVersionlist();
        if (versionlist != null) {
            stmt.bindString(15, versionlist);
        }

        String versionDetailId = entity.getVersionDetailId();
        if (versionDetailId != null) {
            stmt.bindString(16, versionDetailId);
        }

        String languageList = entity.getLanguageList();
        if (languageList != null) {
            stmt.bindString(17, languageList);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(18, fileSize);
        }

        String downloadLink = entity.getDownloadLink();
        if (downloadLink != null) {
            stmt.bindString(19, downloadLink);
        }

        String sortKey = entity.getSortKey();
        if (sortKey != null) {
            stmt.bindString(20, sortKey);
        }

        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(21, areaId);
        }

        String softType = entity.getSoftType();
        if (softType != null) {
            stmt.bindString(22, softType);
        }

        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(23, sku);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(24, price);
        }

        String isPurchased = entity.getIsPurchased();
        if (isPurchased != null) {
            stmt.bindString(25, isPurchased);
        }
        stmt.bindLong(26, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(27, entity.getIsFree());
        stmt.bindLong(28, entity.getIsSend());
        stmt.bindLong(29, entity.getHotModel());

        Integer isHide = entity.getIsHide();
        if (isHide != null) {
            stmt.bindLong(30, isHide);
        }

        Integer top = entity.getTop();
        if (top != null) {
            stmt.bindLong(31, top);
        }
        stmt.bindLong(32, entity.getType());

        String freeUseEndTime = entity.getFreeUseEndTime();
        if (freeUseEndTime != null) {
            stmt.bindString(33, freeUseEndTime);
        }

        String serverTime = entity.getServerTime();
        if (serverTime != null) {
            stmt.bindString(34, serverTime);
        }
        stmt.bindLong(35, entity.getIsNewPath() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor, so the key sits at offset
        // + 0; a NULL id is returned as null, not as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CarIcon readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals 0 to 34, reading cursor index offset + i for ordinal i;
        // nullable columns become null, while NOT NULL columns are read directly as int or as
        // short tested against zero.
        CarIcon entity = new CarIcon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serialNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // softPackageId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // psoftPackageId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // relSoftPageId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // softId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name_zh
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sname_zh
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // icon
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // vehiclePath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // versionNo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // maxversion
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // versionlist
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // versionDetailId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // languageList
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fileSize
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // downloadLink
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // sortKey
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // areaId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // softType
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sku
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // price
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // isPurchased
            cursor.getShort(offset + 25) != 0, // isDownload
            cursor.getInt(offset + 26), // isFree
            cursor.getInt(offset + 27), // isSend
            cursor.getInt(offset + 28), // hotModel
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // isHide
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // top
            cursor.getInt(offset + 31), // type
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // freeUseEndTime
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // serverTime
            cursor.getShort(offset + 34) != 0 // isNewPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarIcon entity, int offset) {
        // Fills an existing object in place and sets every field, including nulls, so no value
        // from the object's earlier state survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerialNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSoftPackageId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPsoftPackageId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRelSoftPageId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSoftId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName_zh(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSname_zh(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVehiclePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVersionNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMaxversion(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVersionlist(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVersionDetailId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLanguageList(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFileSize(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDownloadLink(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSortKey(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAreaId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSoftType(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSku(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPrice(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsPurchased(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // A stored 1 gives true and 0 gives false, mirroring the 1L or 0L written by bindValues.
        entity.setIsDownload(cursor.getShort(offset + 25) != 0);
        entity.setIsFree(cursor.getInt(offset + 26));
        entity.setIsSend(cursor.getInt(offset + 27));
        entity.setHotModel(cursor.getInt(offset + 28));
        entity.setIsHide(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setTop(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setType(cursor.getInt(offset + 31));
        entity.setFreeUseEndTime(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setServerTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIsNewPath(cursor.getShort(offset + 34) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(CarIcon entity, long rowId) {
        // Writes the SQLite row id into the entity, so hasKey returns true for it after the
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CarIcon entity) {
        // Returns null for a null entity rather than dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarIcon entity) {
        // An entity counts as stored only once its id is set, which for new entities happens in
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A constant true, the same for every entity of this type.
        return true;
    }
}
