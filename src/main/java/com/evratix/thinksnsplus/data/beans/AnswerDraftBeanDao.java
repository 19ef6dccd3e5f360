/*
 * Saves and loads AnswerDraftBean through greenDAO, one row per draft, with the columns id,
 * question_id and body. bindValues writes an entity into an insert or update statement and
 * readEntity reads one back, both in the order of Properties (id, question_id, body). A null field
 * is stored as NULL and read back as null, so a draft with no body yet survives a round trip
 * unchanged.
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

/** DAO for table "ANSWER_DRAFT_BEAN", keyed by id. */
public class AnswerDraftBeanDao extends AbstractDao<AnswerDraftBean, Long> {

    public static final String TABLENAME = "ANSWER_DRAFT_BEAN";

    /**
     * Properties of entity AnswerDraftBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Question_id = new Property(1, Long.class, "question_id", false, "QUESTION_ID");
        /**
         * Ordinal 2 is the last column: body is read from offset + 2 and bound at parameter 3.
         */
        public final static Property Body = new Property(2, String.class, "body", false, "BODY");
    }


    public AnswerDraftBeanDao(DaoConfig config) {
        super(config);
    }

    public AnswerDraftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists set, the call is skipped silently when the table already exists,
        // instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_DRAFT_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_ID\" INTEGER," + // 1: question_id
                "\"BODY\" TEXT);"); // 2: body
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_DRAFT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerDraftBean entity) {
        // The reused statement may still hold the last draft's values; clearing makes any field
        // left unbound below NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long question_id = entity.getQuestion_id();
        if (question_id != null) {
            // question_id is bound at 2 only when it is set; otherwise the column gets NULL.
            stmt.bindLong(2, question_id);
        }
        String body = entity.getBody();
        if (body != null) {
            // body goes to parameter 3, matching its ordinal 2.
            stmt.bindString(3, body);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerDraftBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset; when the columns start at 0 the id is column 0, and a NULL
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AnswerDraftBean readEntity(Cursor cursor, int offset) {
        AnswerDraftBean entity = new AnswerDraftBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AnswerDraftBean entity, int offset) {
        // offset lets the columns start partway through a joined row; with offset 2, id,
        // question_id and body come from columns 2, 3 and 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestion_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // getString is only called after the NULL check, so a NULL body stays null.
        entity.setBody(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(AnswerDraftBean entity, long rowId) {
        // A draft inserted with no id takes the rowid SQLite assigned, so saving it again updates
        // that row instead of adding another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AnswerDraftBean entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerDraftBean entity) {
        // A draft counts as stored only once it has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
