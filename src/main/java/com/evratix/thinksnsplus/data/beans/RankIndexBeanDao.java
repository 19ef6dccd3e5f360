/*
 * Saves RankIndexBean sections into a five-column table and loads them again through greenDAO's
 * AbstractDao hooks. The scalar fields map straight onto TEXT and INTEGER columns, while the
 * UserInfoBean list is turned into JSON by Gson in bindValues and parsed back in readEntity.
 * updateKeyAfterInsert copies the row id SQLite assigns into the entity. Properties ordinals,
 * CREATE TABLE order, bind positions 1 to 5 and cursor offsets 0 to 4 must stay in step.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "RANK_INDEX_BEAN", keyed by row id. The users of a section are kept as JSON text. */
public class RankIndexBeanDao extends AbstractDao<RankIndexBean, Long> {

    public static final String TABLENAME = "RANK_INDEX_BEAN";
    /**
     * One Gson instance is shared by every DAO instance for both writing and reading the user
     * list.
     */
    private static final Gson GSON = new Gson();

    /**
     * Properties of entity RankIndexBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Category = new Property(1, String.class, "category", false, "CATEGORY");
        public final static Property SubCategory = new Property(2, String.class, "subCategory", false, "SUB_CATEGORY");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        /**
         * Declared as String because the column holds the list's JSON, not the list itself.
         */
        public final static Property UserInfoList = new Property(4, String.class, "userInfoList", false, "USER_INFO_LIST");
    }


    public RankIndexBeanDao(DaoConfig config) {
        super(config);
    }

    public RankIndexBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RANK_INDEX_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORY\" TEXT," + // 1: category
                "\"SUB_CATEGORY\" TEXT," + // 2: subCategory
                "\"TYPE\" TEXT," + // 3: type
                "\"USER_INFO_LIST\" TEXT);"); // 4: userInfoList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RANK_INDEX_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RankIndexBean entity) {
        // Statements are reused, so old values are cleared first; otherwise a null field would
        // keep the previous section's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite fills the INTEGER PRIMARY KEY with a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
        String subCategory = entity.getSubCategory();
        if (subCategory != null) {
            stmt.bindString(3, subCategory);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        List<UserInfoBean> userInfoList = entity.getUserInfoList();
        // A null list leaves the column NULL; an empty list is written as "[]" and read back as an
        // empty list, so the two cases stay distinct.
        if (userInfoList != null) {
            stmt.bindString(5, GSON.toJson(userInfoList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RankIndexBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RankIndexBean readEntity(Cursor cursor, int offset) {
        RankIndexBean entity = new RankIndexBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RankIndexBean entity, int offset) {
        // With offset 0 the columns are read in order 0 to 4: id, category, subCategory, type and
        // the JSON list.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubCategory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The TypeToken carries the generic element type, so Gson builds UserInfoBean objects
        // rather than plain maps; a NULL column gives a null list.
        entity.setUserInfoList(cursor.isNull(offset + 4) ? null : GSON.<List<UserInfoBean>>fromJson(cursor.getString(offset + 4), new TypeToken<List<UserInfoBean>>() {}.getType()));
    }

    @Override
    protected final Long updateKeyAfterInsert(RankIndexBean entity, long rowId) {
        // Writes the generated row id back so later updates of this section hit the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RankIndexBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RankIndexBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
