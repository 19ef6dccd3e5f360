/*
 * Persists UserInfoBean in USER_INFO_BEAN, which has thirteen columns keyed by user_id. bindValues
 * turns an entity into statement arguments, and readEntity turns a cursor row back into an entity.
 * Both walk the columns in the order set by Properties and createTable, so a new column must be
 * added in all four places. Avatar and verified have no SQL type of their own: a shared Gson
 * instance writes them as JSON text and parses them back. Wallet, extra counters and tags are not
 * stored, so entities read here have them null.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_BEAN", keyed by user_id. Avatar and verified are kept as JSON text.
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * One static instance serves every DAO object and thread; Gson instances keep no per-call
     * state, so sharing one is allowed.
     */
    private static final Gson GSON = new Gson();

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "USER_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Declared as String because the column holds the avatar's JSON text, not the Avatar
         * object; the same holds for Verified.
         */
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Intro = new Property(3, String.class, "intro", false, "INTRO");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        /**
         * Primitive types (int, boolean) mark NOT NULL columns, which are always bound and read
         * without null checks. Long and String columns may hold NULL.
         */
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        public final static Property Verified = new Property(7, String.class, "verified", false, "VERIFIED");
        public final static Property Following = new Property(8, boolean.class, "following", false, "FOLLOWING");
        public final static Property Follower = new Property(9, boolean.class, "follower", false, "FOLLOWER");
        public final static Property Has_deleted = new Property(10, boolean.class, "has_deleted", false, "HAS_DELETED");
        public final static Property Deleted_at = new Property(11, String.class, "deleted_at", false, "DELETED_AT");
        public final static Property Initial_password = new Property(12, boolean.class, "initial_password", false, "INITIAL_PASSWORD");
    }


    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"USER_ID\" INTEGER PRIMARY KEY ," + // 0: user_id
                "\"NAME\" TEXT," + // 1: name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"INTRO\" TEXT," + // 3: intro
                "\"EMAIL\" TEXT," + // 4: email
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"LOCATION\" TEXT," + // 6: location
                "\"VERIFIED\" TEXT," + // 7: verified
                "\"FOLLOWING\" INTEGER NOT NULL ," + // 8: following
                "\"FOLLOWER\" INTEGER NOT NULL ," + // 9: follower
                "\"HAS_DELETED\" INTEGER NOT NULL ," + // 10: has_deleted
                "\"DELETED_AT\" TEXT," + // 11: deleted_at
                "\"INITIAL_PASSWORD\" INTEGER NOT NULL );"); // 12: initial_password
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Resets arguments from the previous entity. Without this, a null field would keep the
        // value bound for the entity before it instead of being written as NULL.
        stmt.clearBindings();

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            // A null user_id stays unbound, so SQLite assigns a row id, which updateKeyAfterInsert
            // then stores as the user_id.
            stmt.bindLong(1, user_id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            // Serializes the avatar to JSON. A null avatar is skipped and stored as NULL, so
            // readEntity restores null rather than an empty Avatar.
            stmt.bindString(3, GSON.toJson(avatar));
        }
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(4, intro);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        // Bind positions are one more than Property ordinals: sex is ordinal 5, bound at 6 and
        // read at offset + 5.
        stmt.bindLong(6, entity.getSex());
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(8, GSON.toJson(verified));
        }
        // Booleans are stored as 1 or 0; following true is written as 1.
        stmt.bindLong(9, entity.isFollowing() ? 1L : 0L);
        stmt.bindLong(10, entity.isFollower() ? 1L : 0L);
        stmt.bindLong(11, entity.getHas_deleted() ? 1L : 0L);
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(12, deleted_at);
        }
        stmt.bindLong(13, entity.isInitial_password() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        UserInfoBean entity = new UserInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // offset is where this entity's columns start in the cursor, and each column is read at
        // offset plus its ordinal; with offset 2, NAME comes from column 3.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Parses the stored JSON back into an Avatar. The NULL check comes first because a missing
        // avatar was never serialized.
        entity.setAvatar(cursor.isNull(offset + 2) ? null : GSON.fromJson(cursor.getString(offset + 2), Avatar.class));
        entity.setIntro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVerified(cursor.isNull(offset + 7) ? null : GSON.fromJson(cursor.getString(offset + 7), VerifiedBean.class));
        // Any non-zero stored value reads as true; these NOT NULL columns need no null check.
        entity.setFollowing(cursor.getShort(offset + 8) != 0);
        entity.setFollower(cursor.getShort(offset + 9) != 0);
        entity.setHas_deleted(cursor.getShort(offset + 10) != 0);
        entity.setDeleted_at(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInitial_password(cursor.getShort(offset + 12) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // USER_ID is the INTEGER PRIMARY KEY, so the row id SQLite returns is the user id itself.
        entity.setUser_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoBean entity) {
        if (entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // True when user_id is set; false means an insert will take a SQLite-assigned id.
        return entity.getUser_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
