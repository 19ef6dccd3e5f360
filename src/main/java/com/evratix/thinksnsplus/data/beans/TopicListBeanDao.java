/*
 * Stores TopicListBean objects in TOPIC_LIST_BEAN, which has only two columns: the id and the
 * isHotTopic flag. Name, description, logo, creator, feed count and follow state have no column,
 * so an entity built by readEntity keeps its Java defaults for them (null, 0 or false). bindValues
 * and readEntity walk the columns in the same order as Properties and createTable. The id doubles
 * as the SQLite row id.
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

/** DAO for table "TOPIC_LIST_BEAN", keyed by id. */
public class TopicListBeanDao extends AbstractDao<TopicListBean, Long> {

    public static final String TABLENAME = "TOPIC_LIST_BEAN";

    /**
     * Properties of entity TopicListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property IsHotTopic = new Property(1, boolean.class, "isHotTopic", false, "IS_HOT_TOPIC");
    }


    public TopicListBeanDao(DaoConfig config) {
        super(config);
    }

    public TopicListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_HOT_TOPIC is INTEGER NOT NULL and holds 0 or 1 for the boolean flag.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_LIST_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IS_HOT_TOPIC\" INTEGER NOT NULL );"); // 1: isHotTopic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicListBean entity) {
        // Resets earlier arguments; an unset id is left unbound, stored as NULL, so SQLite assigns
        // the row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, because IS_HOT_TOPIC is NOT NULL; a hot topic is stored as 1, any other as
        // 0.
        stmt.bindLong(2, entity.getIsHotTopic() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TopicListBean readEntity(Cursor cursor, int offset) {
        TopicListBean entity = new TopicListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Reads the flag back, with any non-zero value counting as hot. No null check is needed
        // because the column cannot hold NULL.
        entity.setIsHotTopic(cursor.getShort(offset + 1) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(TopicListBean entity, long rowId) {
        // Stores the row id SQLite chose into the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopicListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopicListBean entity) {
        // False only when id is null, the case in which an insert lets SQLite assign the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
