/*
 * Stores shopping-cart rows in the SQLite table SHOPPING_CAR_DTO through greenDAO and adds
 * cart-specific lookups and deletes on top. The nested Properties class fixes one ordinal per
 * column. That ordinal is the cursor column (relative to an offset) that readEntity reads and,
 * plus one, the statement slot that bindValues fills. createTable declares the columns in that
 * same order. The query helpers build greenDAO QueryBuilder conditions on those properties, and
 * the current-user lookups read the user id from stored preferences on every call.
 */
package com.renvenix.diagnose.module.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evratix.common.base.BaseApplication;

import com.renvenix.framework.cache.PreferenceHelper;
import app.config2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * A greenDAO DAO keyed by the auto-increment _id column, read and written as a nullable Long. Any
 * column change must be made in the same order in Properties, createTable, both bindValues
 * overloads and both readEntity methods, or values shift into the wrong columns.
 */
public class ShoppingCarDao extends AbstractDao<ShoppingCarDTO, Long> {

    /**
     * Used both as the SQL table name in create/drop statements and as the column prefix shown in
     * the Properties column list.
     */
    public static final String TABLENAME = "SHOPPING_CAR_DTO";

    /**
     * Properties of entity ShoppingCarDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /*
 "SHOPPING_CAR_DTO"."_id" AS "_1",              // 0 id
 "SHOPPING_CAR_DTO"."SOFT_ID",                  // 1 softId
 "SHOPPING_CAR_DTO"."SOFT_NAME",                // 2 softName
 "SHOPPING_CAR_DTO"."SOFT_PACKAGE_ID",          // 3 softPackageId
 "SHOPPING_CAR_DTO"."VERSION",                  // 4 VERSION
 "SHOPPING_CAR_DTO"."PRICE",                    // 5 PRICE
 "SHOPPING_CAR_DTO"."CURRENCY_ID",              // 6 CURRENCY_ID
 "SHOPPING_CAR_DTO"."SERIAL_NO",                // 7 SERIAL_NO
 "SHOPPING_CAR_DTO"."LAND_ID",                  // 8 LAND_ID
 "SHOPPING_CAR_DTO"."BUY_TYPE",                 // 9 BUY_TYPE
 "SHOPPING_CAR_DTO"."TOTAL_PRICE",              // 10 TOTAL_PRICE
 "SHOPPING_CAR_DTO"."DATE",                     // 11 DATE
 "SHOPPING_CAR_DTO"."ICON",                     // 12 ICON
 "SHOPPING_CAR_DTO"."FILESIZE",                 // 13 FILESIZE
 "SHOPPING_CAR_DTO"."shop_type",                // 14 shopType
 "SHOPPING_CAR_DTO"."shop_num",                 // 15 shopNum
 "SHOPPING_CAR_DTO"."USER_ID",                  // 16 userId
 "SHOPPING_CAR_DTO"."OR_PRICE",                 // 17 originalPrice
 "SHOPPING_CAR_DTO"."SKU"                       // 18 sku
 */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal n here means readEntity reads cursor column offset + n and bindValues binds slot
         * n + 1; for example softId is ordinal 1, read from offset + 1 and bound at slot 2.
         */
        public final static Property softId = new Property(1, String.class, "softId", false, "SOFT_ID");
        public final static Property softName = new Property(2, String.class, "softName", false, "SOFT_NAME");
        public final static Property softPackageId = new Property(3, String.class, "softPackageId", false, "SOFT_PACKAGE_ID");
        public final static Property version = new Property(4, String.class, "version", false, "VERSION");
        public final static Property price = new Property(5, double.class, "price", false, "PRICE");
        public final static Property currencyId = new Property(6, int.class, "currencyId", false, "CURRENCY_ID");
        public final static Property serialNo = new Property(7, String.class, "serialNo", false, "SERIAL_NO");
        public final static Property landId = new Property(8, String.class, "landId", false, "LAND_ID");
        public final static Property buyType = new Property(9, int.class, "buyType", false, "BUY_TYPE");
        public final static Property totalPrice = new Property(10, double.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property date = new Property(11, String.class, "date", false, "DATE");
        public final static Property icon = new Property(12, String.class, "icon", false, "ICON");
        /**
         * filesize and the other boxed types (Long, Integer) mark nullable entity fields, while
         * the double and int properties map to primitives that bindValues always binds.
         */
        public final static Property filesize = new Property(13, Long.class, "filesize", false, "FILESIZE");
        public final static Property shopType = new Property(14, Integer.class, "shopType", false, "shop_type");
        public final static Property shopNum = new Property(15, Integer.class, "shopNum", false, "shop_num");
        public final static Property userId = new Property(16, String.class, "userId", false, "USER_ID");
        public final static Property originalPrice = new Property(17, double.class, "originalPrice", false, "OR_PRICE");
        public final static Property sku = new Property(18, String.class, "sku", false, "SKU");
    }

    public ShoppingCarDao(DaoConfig config) {
        super(config);
    }

    public ShoppingCarDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Converts greenDAO's insert result into a boolean. Any exception from the insert is printed
     * and reported as false rather than thrown, so callers cannot tell a failed insert from one
     * that returned a non-positive row id.
     */
    public boolean insertDto(ShoppingCarDTO dto) {
        try {
            long id;
            id = this.insert(dto);
            // An AUTOINCREMENT rowid starts at 1, so a successful insert yields a positive id
            // here.
            if (id > 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table is a no-op
        // instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order and SQL types follow the Property ordinals; the _id column is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so SQLite assigns the key when the entity id is left unbound.
        db.execSQL("CREATE TABLE " + constraint + TABLENAME + "("
                + Properties.id.columnName + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + Properties.softId.columnName + " TEXT,"
                + Properties.softName.columnName + " TEXT,"
                + Properties.softPackageId.columnName + " TEXT,"
                + Properties.version.columnName + " TEXT,"
                + Properties.price.columnName + " DOUBLE,"
                + Properties.currencyId.columnName + " INTEGER,"
                + Properties.serialNo.columnName + " TEXT,"
                + Properties.landId.columnName + " TEXT,"
                + Properties.buyType.columnName + " INTEGER,"
                + Properties.totalPrice.columnName + " DOUBLE,"
                + Properties.date.columnName + " TEXT,"
                + Properties.icon.columnName + " TEXT,"
                + Properties.filesize.columnName + " TEXT,"
                + Properties.shopType.columnName + " INTEGER,"
                + Properties.shopNum.columnName + " INTEGER,"
                + Properties.userId.columnName + " TEXT,"
                + Properties.originalPrice.columnName + " DOUBLE,"
                + Properties.sku.columnName + " TEXT "
                + ");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME;
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ShoppingCarDTO entity) {
        // Statements are reused between rows, so old bindings are cleared first; every nullable
        // field that is skipped below is then bound as SQL NULL instead of the previous row's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (null != id) {
            // A null id stays unbound (NULL), which lets the AUTOINCREMENT column generate the key
            // on insert.
            stmt.bindLong(1, id);
        }

        String softId = entity.getSoftId();
        if (null != softId) {
            stmt.bindString(2, softId);
        }

        String softName = entity.getSoftName();
        if (null != softName) {
            stmt.bindString(3, softName);
        }

        String softPackageId = entity.getSoftPackageId();
        if (null != softPackageId) {
            stmt.bindString(4, softPackageId);
        }

        String version = entity.getVersion();
        if (null != version) {
            stmt.bindString(5, version);
        }
        // price, currencyId, buyType, totalPrice and originalPrice are primitives and are always
        // bound, so a zero value is stored as 0 and never as NULL.
        stmt.bindDouble(6, entity.getPrice());

        stmt.bindLong(7, entity.getCurrencyId());

        String serialNo = entity.getSerialNo();
        if (null != serialNo) {
            stmt.bindString(8, serialNo);
        }

        String landId = entity.getLandId();
        if (null != landId) {
            stmt.bindString(9, landId);
        }
        stmt.bindLong(10, entity.getBuyType());
        stmt.bindDouble(11, entity.getTotalPrice());

        String date = entity.getDate();
        if (null != date) {
            stmt.bindString(12, date);
        }
        String icon = entity.getIcon();
        if (null != icon) {
            stmt.bindString(13, icon);
        }
        Long filesize = entity.getFilesize();
        if (null != filesize) {
            stmt.bindLong(14, filesize);
        }

        // shopType and shopNum are unboxed into bindLong here, unlike filesize, which is
        // null-checked first.
        stmt.bindLong(15, entity.getShopType());

        stmt.bindLong(16, entity.getShopNum());

        String userId = entity.getUserId();
        if (null != userId) {
            stmt.bindString(17, userId);
        }

        stmt.bindDouble(18, entity.getOriginalPrice());
        String sku = entity.getSku();
        if (null != sku) {
            stmt.bindString(19, sku);
        }

    }

    /**
     * Mirrors the SQLiteStatement overload slot for slot through greenDAO's DatabaseStatement
     * wrapper; both overloads must change together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ShoppingCarDTO entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (null != id) {
            stmt.bindLong(1, id);
        }

        String softId = entity.getSoftId();
        if (null != softId) {
            stmt.bindString(2, softId);
        }

        String softName = entity.getSoftName();
        if (null != softName) {
            stmt.bindString(3, softName);
        }

        String softPackageId = entity.getSoftPackageId();
        if (null != softPackageId) {
            stmt.bindString(4, softPackageId);
        }

        String version = entity.getVersion();
        if (null != version) {
            stmt.bindString(5, version);
        }
        stmt.bindDouble(6, entity.getPrice());

        stmt.bindLong(7, entity.getCurrencyId());

        String serialNo = entity.getSerialNo();
        if (null != serialNo) {
            stmt.bindString(8, serialNo);
        }

        String landId = entity.getLandId();
        if (null != landId) {
            stmt.bindString(9, landId);
        }
        stmt.bindLong(10, entity.getBuyType());
        stmt.bindDouble(11, entity.getTotalPrice());

        String date = entity.getDate();
        if (null != date) {
            stmt.bindString(12, date);
        }
        String icon = entity.getIcon();
        if (null != icon) {
            stmt.bindString(13, icon);
        }
        Long filesize = entity.getFilesize();
        if (null != filesize) {
            stmt.bindLong(14, filesize);
        }

        stmt.bindLong(15, entity.getShopType());

        stmt.bindLong(16, entity.getShopNum());
        String userId = entity.getUserId();
        if (null != userId) {
            stmt.bindString(17, userId);
        }
        stmt.bindDouble(18, entity.getOriginalPrice());
        String sku = entity.getSku();
        if (null != sku) {
            stmt.bindString(19, sku);
        }

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ShoppingCarDTO readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 19 columns starting at offset; with offset 0 the sku is
        // read from column 18. Only some columns are null-checked, and the rest are passed through
        // the cursor's getDouble, getInt, getLong or getString directly.
        ShoppingCarDTO entity = new ShoppingCarDTO( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // softId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // softName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // softPackageId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // VERSION
                cursor.getDouble(offset + 5), // PRICE
                cursor.getInt(offset + 6),  // CURRENCY_ID
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),  // SERIAL_NO
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),  // LAND_ID
                cursor.getInt(offset + 9),  // BUY_TYPE
                cursor.getDouble(offset + 10),  // TOTAL_PRICE
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),  // DATE
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),  // ICON
                cursor.getLong(offset + 13),  //FILESIZE
                cursor.getInt(offset + 14),  // shopType,
                cursor.getInt(offset + 15), // shopNum
                cursor.getString(offset + 16), // userId
                cursor.getDouble(offset + 17), // originalPrice
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18)  // SKU
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ShoppingCarDTO entity, int offset) {
        // Refills an existing entity from the same column layout as the constructor-based
        // readEntity, so the two methods must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSoftId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSoftName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSoftPackageId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.getDouble(offset + 5));
        entity.setCurrencyId(cursor.getInt(offset + 6));
        entity.setSerialNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLandId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBuyType(cursor.getInt(offset + 9));
        entity.setTotalPrice(cursor.getDouble(offset + 10));
        entity.setDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIcon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFilesize(cursor.getLong(offset + 13));
        entity.setShopType(cursor.getInt(offset + 14));
        entity.setShopNum(cursor.getInt(offset + 15));
        entity.setUserId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOriginalPrice(cursor.getDouble(offset + 17));
        entity.setSku(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(ShoppingCarDTO entity, long rowId) {
        /**
         * sqlite数据库自增主键
         */
        entity.setId(rowId);
        // Copies the rowid SQLite assigned into the entity, so that later update or delete calls
        // on the same object address the new row.
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ShoppingCarDTO entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * 删除单一数据
     *
     * @param dto
     */
    public void deleteDto(ShoppingCarDTO dto) {
        // A null dto is ignored, so callers can pass an optional value without checking it first.
        if (null != dto) {
            this.delete(dto);
        }
    }

    @Override
    /**
     * @inheritdoc
     */
    public boolean hasKey(ShoppingCarDTO entity) {
        // An entity counts as stored once it carries an id, normally the one set by
        // updateKeyAfterInsert or read from a row.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }


    /**
     * 判断是否存在
     *
     * @param softpId
     * @return
     */
    public boolean existsBySoftPackageId(String softpId) {
        // Counts matching rows, so several cart rows with the same softPackageId are allowed.
        QueryBuilder<ShoppingCarDTO> builder = queryBuilder();
        // eq compiles to an SQL equality test, so a null softpId never matches a NULL column.
        builder.where(Properties.softPackageId.eq(softpId));
        return builder.count() > 0;
    }

    public boolean existsBySerialNoAndSoftId(String serialNo, String softId) {
        QueryBuilder<ShoppingCarDTO> builder = queryBuilder();
        // Both where calls are combined with AND, so a row must match serialNo and softId.
        builder.where(Properties.serialNo.eq(serialNo));
        builder.where(Properties.softId.eq(softId == null ? "" : softId));
        // greenDAO's unique() throws when more than one row matches, so this check expects at most
        // one cart row per serialNo and softId pair.
        return builder.unique() != null;
    }

    public boolean existsBySoftPackageIdAndUserId(String softpId, String user_id) {
        QueryBuilder<ShoppingCarDTO> builder = queryBuilder();
        builder.where(Properties.softPackageId.eq(softpId));
        builder.where(Properties.userId.eq(user_id));
        // Like the serialNo check above, unique() expects at most one row for this softPackageId
        // and user.
        return builder.unique() != null;
    }

    /**
     * 此处是根据softPackageId删除数据
     *
     * @param softPId
     * @return
     */
    public int deleteBySoftPackageIdAndUserId(String softPId, String user_id) {
        // A null package id returns 0 without querying; any other input returns 1 whether or not a
        // row matched.
        if (null == softPId)
            return 0;
        QueryBuilder<ShoppingCarDTO> builder = queryBuilder();
        builder.where(Properties.softPackageId.eq(softPId));
        builder.where(Properties.userId.eq(user_id));
        // The matching rows are loaded first and then deleted by key inside one transaction, so
        // either all of them are removed or none are.
        deleteInTx(builder.list());
        return 1;
    }

    public int deleteBySerialNoAndSoftId(String serialNo, String softId) {
        // Only a null softId short-circuits with 0; a null serialNo still runs the query.
        if (null == softId)
            return 0;
        QueryBuilder<ShoppingCarDTO> builder = queryBuilder();
        builder.where(Properties.serialNo.eq(serialNo));
        builder.where(Properties.softId.eq(softId));
        deleteInTx(builder.list());
        // Returns 1 even when the query found nothing to delete.
        return 1;
    }

    /**
     * 此处是根据serialNo和softId列表删除数据
     *
     * @param serialNo
     * @return
     */
    public int deleteBySerialNoAndSoftIds(String serialNo, List<String> astSoftIds) {
        // A null or empty id list returns 0 before any query runs.
        if ((null == astSoftIds) || (astSoftIds.size() == 0))
            return 0;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(");
        for (int i = 0; i < astSoftIds.size(); i++) {
            if (i == astSoftIds.size() - 1) {
                stringBuilder.append(astSoftIds.get(i));
            } else {
                stringBuilder.append(astSoftIds.get(i));
                stringBuilder.append(",");
            }
        }
        stringBuilder.append(")");
        String sql = String.format("%s in %s", Properties.softId.columnName, stringBuilder.toString());
        QueryBuilder<ShoppingCarDTO> builder = queryBuilder();
        builder.where(Properties.serialNo.eq(serialNo));
        // The IN condition is what selects rows: greenDAO binds each list element as its own
        // parameter. With serialNo "A" and ids [x, y], rows with serial A and softId x or y are
        // deleted in one transaction.
        builder.where(Properties.softId.in(astSoftIds));
        deleteInTx(builder.list());
        return 1;
    }


    /**
     * 删除多个数据
     *
     * @param dtos
     */
    public void deleteDtos(List<ShoppingCarDTO> dtos) {
        // Deletes every given entity by key in a single transaction.
        this.deleteInTx(dtos);
    }

    /**
     * 按序列号查询数据，并加上当前用户的数据
     *
     * @param serialNo
     * @return
     */
    public List<ShoppingCarDTO> findBySerialNoAndCurrentUser(String serialNo) {
        // Rows matching the serial number come first, followed by the current user's rows that
        // were not already included.
        List<ShoppingCarDTO> data = new ArrayList<>();
        // An empty or null serialNo skips the serial query, so the result is just the current
        // user's cart.
        if (!StringUtils2.isEmpty(serialNo)) {

            QueryBuilder<ShoppingCarDTO> queryBuilder = queryBuilder();
            queryBuilder.where(Properties.serialNo.eq(serialNo));
            List<ShoppingCarDTO> list = queryBuilder.list();
            // A row that matches serialNo and also belongs to the current user is added here only;
            // it is skipped below.
            data.addAll(list);
        }
        // Deduplication is by id. For example, serial rows with ids 3 and 5 plus user rows 5 and 7
        // give the result 3, 5, 7.
        List<Long> seenIds = new ArrayList<>();
        for (ShoppingCarDTO dto : data) {
            seenIds.add(dto.getId());
        }
        for (ShoppingCarDTO dto : findCurrentUserCars()) {
            if (!seenIds.contains(dto.getId())) {
                data.add(dto);
            }
        }
        return data;
    }

    /**
     * 添加用户筛选
     *
     * @return
     */
    public List<ShoppingCarDTO> findCurrentUserCars() {
        // The user id is read from preferences at call time, so the result follows whichever user
        // is stored when this runs.
        String userId = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("user_id");
        QueryBuilder<ShoppingCarDTO> queryBuilder = queryBuilder();
        queryBuilder.where(Properties.userId.eq(userId));
        // Returns the rows whose USER_ID equals the stored id, in the order greenDAO's query
        // returns them.
        return queryBuilder.list();
    }
}
