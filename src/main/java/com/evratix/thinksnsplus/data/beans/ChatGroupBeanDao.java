/*
 * Stores ChatGroupBean objects in the CHAT_GROUP_BEAN table through greenDAO's AbstractDao. Column
 * order is fixed in several places that must agree: the Property ordinals, the CREATE TABLE column
 * list, the bind indexes in bindValues (ordinal plus one) and the cursor offsets in readEntity.
 * The primary key is the numeric _id column, not the group's string id, so load and the other
 * key-based calls take _id, and finding a group by its id needs a query on Properties.Id. Nullable
 * fields are bound only when set, while primitive fields are always bound into NOT NULL columns,
 * with booleans stored as 1 or 0.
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

/** DAO for table "CHAT_GROUP_BEAN", one row per chat group, found by its group id. */
public class ChatGroupBeanDao extends AbstractDao<ChatGroupBean, Long> {

    public static final String TABLENAME = "CHAT_GROUP_BEAN";

    /**
     * Properties of entity ChatGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is both the Java property name and the column name, and it is the only property
         * marked as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Group_face = new Property(4, String.class, "group_face", false, "GROUP_FACE");
        /**
         * Primitive types here match the NOT NULL columns in createTable, so these columns never
         * hold NULL.
         */
        public final static Property Owner = new Property(5, long.class, "owner", false, "OWNER");
        public final static Property IsPublic = new Property(6, boolean.class, "isPublic", false, "IS_PUBLIC");
        public final static Property Allowinvites = new Property(7, boolean.class, "allowinvites", false, "ALLOWINVITES");
        public final static Property Maxusers = new Property(8, int.class, "maxusers", false, "MAXUSERS");
        public final static Property Membersonly = new Property(9, boolean.class, "membersonly", false, "MEMBERSONLY");
        public final static Property Affiliations_count = new Property(10, int.class, "affiliations_count", false, "AFFILIATIONS_COUNT");
    }


    public ChatGroupBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an INTEGER PRIMARY KEY, so SQLite assigns it when it is left NULL on insert. ID
        // has no UNIQUE constraint, so the same group id can appear in more than one row.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GROUP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ID\" TEXT ," + // 1: id
                "\"NAME\" TEXT ," + // 2: name
                "\"DESCRIPTION\" TEXT ," + // 3: description
                "\"GROUP_FACE\" TEXT ," + // 4: group_face
                "\"OWNER\" INTEGER NOT NULL ," + // 5: owner
                "\"IS_PUBLIC\" INTEGER NOT NULL ," + // 6: isPublic
                "\"ALLOWINVITES\" INTEGER NOT NULL ," + // 7: allowinvites
                "\"MAXUSERS\" INTEGER NOT NULL ," + // 8: maxusers
                "\"MEMBERSONLY\" INTEGER NOT NULL ," + // 9: membersonly
                "\"AFFILIATIONS_COUNT\" INTEGER NOT NULL );"); // 10: affiliations_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGroupBean entity) {
        // _id and the four nullable strings are skipped when null, so without clearing, a reused
        // statement would keep the previous entity's values in those slots.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        String group_face = entity.getGroup_face();
        if (group_face != null) {
            stmt.bindString(5, group_face);
        }
        // Primitive fields are bound every time. For example, a group with isPublic true and
        // maxusers 200 binds 1 at index 7 and 200 at index 9.
        stmt.bindLong(6, entity.getOwner());
        stmt.bindLong(7, entity.getIsPublic() ? 1L : 0L);
        stmt.bindLong(8, entity.getAllowinvites() ? 1L : 0L);
        stmt.bindLong(9, entity.getMaxusers());
        stmt.bindLong(10, entity.getMembersonly() ? 1L : 0L);
        stmt.bindLong(11, entity.getAffiliations_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGroupBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatGroupBean readEntity(Cursor cursor, int offset) {
        ChatGroupBean entity = new ChatGroupBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatGroupBean entity, int offset) {
        // Each field is read from column offset + n, where n is its Property ordinal. Nullable
        // columns are checked with isNull first, and NOT NULL columns are read directly.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_face(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOwner(cursor.getLong(offset + 5));
        // This reads back the 1 or 0 written by bindValues; any non-zero value counts as true.
        entity.setIsPublic(cursor.getShort(offset + 6) != 0);
        entity.setAllowinvites(cursor.getShort(offset + 7) != 0);
        entity.setMaxusers(cursor.getInt(offset + 8));
        entity.setMembersonly(cursor.getShort(offset + 9) != 0);
        entity.setAffiliations_count(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatGroupBean entity, long rowId) {
        // The new row id becomes _id, so a later update or delete of this object reaches the row
        // just written.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatGroupBean entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatGroupBean entity) {
        // An entity whose _id is null counts as not yet stored, even when its group id is set.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
