/*
 * Stores and reads chat data in SQLite through Room, in six tables: conversations, users, message
 * history, failed sends, recalled messages and service messages. The constructor builds, once, an
 * insertion adapter for each entity type, update adapters for three of them, and a set of reusable
 * fixed SQL statements. Each write method picks one of these helpers, binds its arguments by
 * 1-based index, and runs it inside a transaction that commits only if no exception is thrown.
 * Each read method takes a pooled query, binds it, runs it through DBUtil, and copies every cursor
 * row field by field into a new entity. Every DAO method first asserts that the calling thread is
 * not inside a suspending transaction, and every read closes its cursor and releases its query in
 * a finally block.
 */
package app.im.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtavo.thinkim.core.im.bean.ThinkIMUser;
import com.evtavo.thinkim.core.im.db.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one RoomDatabase and a fixed set of statement helpers built against it, so repeated calls
 * reuse compiled SQL instead of parsing it again. Apart from the references assigned in the
 * constructor, the class keeps no state of its own. Every column it touches maps directly to a
 * String, long, int, Integer, boolean or byte array, which is why getRequiredConverters can report
 * no converters at all.
 */
public final class MessageDaoImpl implements MessageDao {
    /**
     * Every adapter, shared statement and query in this class runs against this one database. Each
     * write method opens its own transaction on it. When a caller has already opened an outer
     * transaction on the same thread, these calls nest inside it, and nothing is committed until
     * that outer transaction ends successfully.
     */
    private final RoomDatabase database;

    /**
     * Writes a complete Conversation row with INSERT OR REPLACE. If the new row clashes with an
     * existing row on a key or unique constraint, SQLite deletes the old row and stores the new
     * one instead of failing. A repeated insert for the same conversation therefore overwrites
     * every column, including unreadCount and lastMessage.
     */
    private final EntityInsertionAdapter<Conversation> conversationInsertionAdapter;

    /**
     * Writes a complete ThinkIMUser row with INSERT OR REPLACE. A clash on a key or unique column
     * replaces the stored user outright, so a partial entity with null fields will null those
     * columns out.
     */
    private final EntityInsertionAdapter<ThinkIMUser> thinkIMUserInsertionAdapter;

    /**
     * Writes a complete MessageHistory row with INSERT OR REPLACE. Because of the replace
     * semantics, storing a message a second time overwrites the stored copy instead of raising a
     * constraint error. insertMessage relies on this adapter.
     */
    private final EntityInsertionAdapter<MessageHistory> messageHistoryInsertionAdapter;

    /**
     * Writes FailMessageHistory rows with INSERT OR REPLACE. It is used by the method named
     * insertMessageHistory, which takes a FailMessageHistory rather than a MessageHistory.
     */
    private final EntityInsertionAdapter<FailMessageHistory> failMessageInsertionAdapter;

    /**
     * Writes RecallMessage rows with INSERT OR REPLACE. A clash on a key or unique column replaces
     * the earlier recall record instead of failing.
     */
    private final EntityInsertionAdapter<RecallMessage> recallMessageInsertionAdapter;

    /**
     * Writes ServiceMessage rows with INSERT OR REPLACE. The ServiceMessage table has no logId
     * column, so service messages are looked up and deleted by localId instead.
     */
    private final EntityInsertionAdapter<ServiceMessage> serviceMessageInsertionAdapter;

    /**
     * Rewrites every Conversation column on the row whose conversationId equals the entity's own
     * conversationId. It only changes rows that already exist; unlike the insertion adapter, it
     * never creates a row.
     */
    private final EntityDeletionOrUpdateAdapter<Conversation> conversationUpdateAdapter;

    /**
     * Rewrites name, avatar, isVip and uid on the ThinkIMUser row whose uid equals the entity's
     * uid. Because the same uid is written and matched, this update cannot move a user to a
     * different uid.
     */
    private final EntityDeletionOrUpdateAdapter<ThinkIMUser> thinkIMUserUpdateAdapter;

    /**
     * Rewrites all twelve MessageHistory columns on the row whose logId equals the entity's logId.
     * A message stored under one logId therefore cannot be given a new logId through this adapter.
     */
    private final EntityDeletionOrUpdateAdapter<MessageHistory> messageHistoryUpdateAdapter;

    /**
     * Sets unreadCount on one Conversation row. The SQL binds its parameters in the order
     * unreadCount, conversationId, uid, which differs from the order of the updateUnreadCount
     * arguments.
     */
    private final SharedSQLiteStatement updateUnreadCountStatement;

    /**
     * Sets lastMessage and lastTime, both as text, on the Conversation row matching both
     * conversationId and uid. The other columns of that row are left unchanged.
     */
    private final SharedSQLiteStatement updateLastMessageStatement;

    /**
     * Deletes every Conversation row for all users. The statement takes no parameters.
     */
    private final SharedSQLiteStatement deleteAllConversationsStatement;

    /**
     * Deletes Conversation rows by conversationId alone, so the matching row is removed whatever
     * its uid is.
     */
    private final SharedSQLiteStatement deleteConversationStatement;

    /**
     * Deletes every row of MessageHistory. The other message tables are not touched.
     */
    private final SharedSQLiteStatement deleteAllMessageHistoryStatement;

    /**
     * Sets isRead on a conversation's messages. Only rows whose isRead is currently 0 are matched.
     */
    private final SharedSQLiteStatement markReadStatement;

    /**
     * Deletes one MessageHistory row by localId. Both deleteMessage and deleteMessageByLocalId run
     * this statement.
     */
    private final SharedSQLiteStatement deleteMessageStatement;

    /**
     * Deletes FailMessageHistory rows by localId. The conversation is not part of the match.
     */
    private final SharedSQLiteStatement deleteFailMessageStatement;

    /**
     * Deletes every FailMessageHistory row. The statement takes no parameters.
     */
    private final SharedSQLiteStatement deleteAllFailMessagesStatement;

    /**
     * Deletes RecallMessage rows by localId, whatever conversation they belong to.
     */
    private final SharedSQLiteStatement deleteRecallMessageStatement;

    /**
     * Deletes every RecallMessage row. The statement takes no parameters.
     */
    private final SharedSQLiteStatement deleteAllRecallMessagesStatement;

    /**
     * Deletes ServiceMessage rows by localId, whatever conversation they belong to.
     */
    private final SharedSQLiteStatement deleteServiceMessageStatement;

    /**
     * Deletes every ServiceMessage row. The statement takes no parameters.
     */
    private final SharedSQLiteStatement deleteAllServiceMessagesStatement;

    /**
     * Deletes MessageHistory rows whose conversationId equals the integer literal written into its
     * SQL. The statement binds nothing, so the deleted set depends only on that literal.
     */
    private final SharedSQLiteStatement deleteSystemMessagesStatement;

    /**
     * Creates every adapter and shared statement against the given database. None of them compiles
     * SQL here: each compiles the text from its createQuery method the first time it is acquired
     * and reuses that compiled statement afterwards. This is why the constructor stays cheap and
     * why a mistake in an SQL string only shows up on first use.
     */
    public MessageDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.conversationInsertionAdapter = new EntityInsertionAdapter<Conversation>(__db) {
            @Override
            public String createQuery() {
                // The twelve column names and the twelve placeholders are matched by position. If
                // a column is added, removed or reordered here, the bind indexes in the method
                // below must be changed the same way, or values will land in the wrong columns.
                return "INSERT OR REPLACE INTO `Conversation` (`uid`,`toId`,`serviceId`,`dialog_id`,`conversationId`,`toAvatar`,`toName`,`unreadCount`,`lastTime`,`lastMessage`,`messageType`,`lastMessageStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Conversation entity) {
                // Reference-typed fields that are null are bound as SQL NULL, and non-null ones
                // are bound as text. dialogId, unreadCount and lastMessageStatus are primitives,
                // so they are always bound as numbers.
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUid());
                }
                if (entity.getToId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getToId());
                }
                if (entity.getServiceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getServiceId());
                }
                statement.bindLong(4, entity.getDialogId());
                if (entity.getConversationId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getConversationId());
                }
                if (entity.getToAvatar() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getToAvatar());
                }
                if (entity.getToName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getToName());
                }
                statement.bindLong(8, entity.getUnreadCount());
                if (entity.getLastTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLastTime());
                }
                if (entity.getLastMessage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLastMessage());
                }
                // messageType is a nullable Integer. It is bound as NULL when absent, and
                // otherwise unboxed into a long. The read methods reverse this, so a NULL column
                // comes back as a null Integer and not as 0.
                if (entity.getMessageType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getMessageType());
                }
                statement.bindLong(12, entity.getLastMessageStatus());
            }
        };
        this.thinkIMUserInsertionAdapter = new EntityInsertionAdapter<ThinkIMUser>(__db) {
            @Override
            public String createQuery() {
                // Four columns are bound by position: uid, name, avatar and isVip.
                return "INSERT OR REPLACE INTO `ThinkIMUser` (`uid`,`name`,`avatar`,`isVip`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ThinkIMUser entity) {
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUid());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAvatar());
                }
                final int _tmp;
                // The boolean is stored as 1 or 0. getUser reads any nonzero value back as true,
                // so a row holding 2 would also count as a VIP.
                _tmp = entity.isVip() ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
        this.messageHistoryInsertionAdapter = new EntityInsertionAdapter<MessageHistory>(__db) {
            @Override
            public String createQuery() {
                // The column list gives conversationId, logId, dialog_id, isSender, content,
                // timestamp, isRead, body, localId, status, type and localFilePath as placeholders
                // 1 to 12. The bind method below has to follow exactly this order.
                return "INSERT OR REPLACE INTO `MessageHistory` (`conversationId`,`logId`,`dialog_id`,`isSender`,`content`,`timestamp`,`isRead`,`body`,`localId`,`status`,`type`,`localFilePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageHistory entity) {
                if (entity.getConversationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getConversationId());
                }
                statement.bindLong(2, entity.getLogId());
                statement.bindLong(3, entity.getDialogId());
                final int _tmp;
                // isSender is stored as 1 or 0. The read methods turn any nonzero value back into
                // true.
                _tmp = entity.isSender() ? 1 : 0;
                statement.bindLong(4, _tmp);
                if (entity.getContent() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContent());
                }
                statement.bindLong(6, entity.getTimestamp());
                final int _tmp_1;
                _tmp_1 = entity.isRead() ? 1 : 0;
                // isRead is stored as 1 or 0. markMessagesRead matches on the stored 0, so this
                // encoding decides which rows it updates.
                statement.bindLong(7, _tmp_1);
                if (entity.getBody() == null) {
                    statement.bindNull(8);
                } else {
                    // body is written as a blob, byte for byte. A null array is stored as NULL and
                    // read back as null rather than as an empty array.
                    statement.bindBlob(8, entity.getBody());
                }
                statement.bindLong(9, entity.getLocalId());
                statement.bindLong(10, entity.getStatus());
                statement.bindLong(11, entity.getType());
                if (entity.getLocalFilePath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getLocalFilePath());
                }
            }
        };
        this.failMessageInsertionAdapter = new EntityInsertionAdapter<FailMessageHistory>(__db) {
            @Override
            public String createQuery() {
                // Nine placeholders in column order. Unlike MessageHistory, this table keeps
                // localPath and duration and has no status, isRead or dialog_id columns.
                return "INSERT OR REPLACE INTO `FailMessageHistory` (`conversationId`,`logId`,`content`,`timestamp`,`body`,`localId`,`type`,`localPath`,`duration`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FailMessageHistory entity) {
                if (entity.getConversationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getConversationId());
                }
                statement.bindLong(2, entity.getLogId());
                if (entity.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getContent());
                }
                statement.bindLong(4, entity.getTimestamp());
                if (entity.getBody() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, entity.getBody());
                }
                statement.bindLong(6, entity.getLocalId());
                statement.bindLong(7, entity.getType());
                if (entity.getLocalPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLocalPath());
                }
                // duration is a primitive int, so a row always gets a number here and never NULL.
                statement.bindLong(9, entity.getDuration());
            }
        };
        this.recallMessageInsertionAdapter = new EntityInsertionAdapter<RecallMessage>(__db) {
            @Override
            public String createQuery() {
                // Six placeholders. content is the only nullable value apart from conversationId;
                // logId, timestamp, localId and messageType are primitives and always bound.
                return "INSERT OR REPLACE INTO `RecallMessage` (`conversationId`,`logId`,`content`,`timestamp`,`localId`,`messageType`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecallMessage entity) {
                if (entity.getConversationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getConversationId());
                }
                statement.bindLong(2, entity.getLogId());
                if (entity.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getContent());
                }
                statement.bindLong(4, entity.getTimestamp());
                statement.bindLong(5, entity.getLocalId());
                statement.bindLong(6, entity.getMessageType());
            }
        };
        this.serviceMessageInsertionAdapter = new EntityInsertionAdapter<ServiceMessage>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders. There is no logId column, which is why getServiceMessage and
                // deleteServiceMessage select rows by localId.
                return "INSERT OR REPLACE INTO `ServiceMessage` (`conversationId`,`content`,`timestamp`,`localId`,`messageType`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ServiceMessage entity) {
                if (entity.getConversationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getConversationId());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getContent());
                }
                statement.bindLong(3, entity.getTimestamp());
                statement.bindLong(4, entity.getLocalId());
                statement.bindLong(5, entity.getMessageType());
            }
        };
        this.conversationUpdateAdapter = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
            @Override
            public String createQuery() {
                // There are thirteen placeholders. Twelve set every column, and the thirteenth is
                // the WHERE value. With UPDATE OR REPLACE, if the new values clash with a unique
                // constraint held by another row, SQLite deletes that other row instead of failing
                // the update.
                return "UPDATE OR REPLACE `Conversation` SET `uid` = ?,`toId` = ?,`serviceId` = ?,`dialog_id` = ?,`conversationId` = ?,`toAvatar` = ?,`toName` = ?,`unreadCount` = ?,`lastTime` = ?,`lastMessage` = ?,`messageType` = ?,`lastMessageStatus` = ? WHERE `conversationId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Conversation entity) {
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUid());
                }
                if (entity.getToId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getToId());
                }
                if (entity.getServiceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getServiceId());
                }
                statement.bindLong(4, entity.getDialogId());
                if (entity.getConversationId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getConversationId());
                }
                if (entity.getToAvatar() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getToAvatar());
                }
                if (entity.getToName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getToName());
                }
                statement.bindLong(8, entity.getUnreadCount());
                if (entity.getLastTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLastTime());
                }
                if (entity.getLastMessage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLastMessage());
                }
                if (entity.getMessageType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getMessageType());
                }
                statement.bindLong(12, entity.getLastMessageStatus());
                // conversationId is bound a second time, for the WHERE clause. If it is null, the
                // clause becomes conversationId = NULL, which is never true in SQL, so the update
                // silently changes nothing.
                if (entity.getConversationId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getConversationId());
                }
            }
        };
        this.thinkIMUserUpdateAdapter = new EntityDeletionOrUpdateAdapter<ThinkIMUser>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders: four set the columns, and the fifth selects the row by uid.
                return "UPDATE OR REPLACE `ThinkIMUser` SET `uid` = ?,`name` = ?,`avatar` = ?,`isVip` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ThinkIMUser entity) {
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUid());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAvatar());
                }
                final int _tmp;
                _tmp = entity.isVip() ? 1 : 0;
                statement.bindLong(4, _tmp);
                // uid is bound again for the WHERE clause. A null uid matches no row, because a
                // comparison with NULL is never true.
                if (entity.getUid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUid());
                }
            }
        };
        this.messageHistoryUpdateAdapter = new EntityDeletionOrUpdateAdapter<MessageHistory>(__db) {
            @Override
            public String createQuery() {
                // Thirteen placeholders: twelve set the columns and the last one selects the row
                // by logId.
                return "UPDATE OR REPLACE `MessageHistory` SET `conversationId` = ?,`logId` = ?,`dialog_id` = ?,`isSender` = ?,`content` = ?,`timestamp` = ?,`isRead` = ?,`body` = ?,`localId` = ?,`status` = ?,`type` = ?,`localFilePath` = ? WHERE `logId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageHistory entity) {
                if (entity.getConversationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getConversationId());
                }
                statement.bindLong(2, entity.getLogId());
                statement.bindLong(3, entity.getDialogId());
                final int _tmp;
                _tmp = entity.isSender() ? 1 : 0;
                statement.bindLong(4, _tmp);
                if (entity.getContent() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContent());
                }
                statement.bindLong(6, entity.getTimestamp());
                final int _tmp_1;
                _tmp_1 = entity.isRead() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                if (entity.getBody() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindBlob(8, entity.getBody());
                }
                statement.bindLong(9, entity.getLocalId());
                statement.bindLong(10, entity.getStatus());
                statement.bindLong(11, entity.getType());
                if (entity.getLocalFilePath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getLocalFilePath());
                }
                // The WHERE value is the primitive logId, so it is always bound. If no stored row
                // has that logId, the update affects nothing and reports no error.
                statement.bindLong(13, entity.getLogId());
            }
        };
        this.updateUnreadCountStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conversationId and uid must match. If either is null, it is bound as NULL,
                // no row matches, and nothing changes.
                return "UPDATE Conversation set unreadCount =? where conversationId =? AND uid=?";
            }
        };
        this.updateLastMessageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only lastMessage and lastTime are changed. unreadCount and the other columns
                // keep their stored values.
                return "UPDATE Conversation set lastMessage =? , lastTime =? where conversationId =? AND uid=?";
            }
        };
        this.deleteAllConversationsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every user's conversations are removed.
                return "DELETE  FROM Conversation";
            }
        };
        this.deleteConversationStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The match uses conversationId only. The uid column is ignored, so if more than
                // one user has a row with that conversationId, all of those rows are deleted.
                return "DELETE FROM Conversation WHERE conversationId =?";
            }
        };
        this.deleteAllMessageHistoryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE  FROM MessageHistory";
            }
        };
        this.markReadStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The isRead = 0 condition limits the update to rows that are still unread.
                // Calling it again after the messages are marked changes nothing more.
                return "UPDATE MessageHistory set isRead=? WHERE conversationId=? AND isRead == 0";
            }
        };
        this.deleteMessageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The delete is matched on localId only and ignores which conversation the message
                // belongs to.
                return "DELETE FROM MessageHistory WHERE localId=?";
            }
        };
        this.deleteFailMessageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The delete is matched on localId only. The row is removed from
                // FailMessageHistory whichever conversation it belongs to.
                return "DELETE FROM FailMessageHistory WHERE localId=?";
            }
        };
        this.deleteAllFailMessagesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every failed-send record is removed.
                return "DELETE FROM FailMessageHistory";
            }
        };
        this.deleteRecallMessageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The delete is matched on localId only and ignores the conversation.
                return "DELETE FROM RecallMessage WHERE localId=?";
            }
        };
        this.deleteAllRecallMessagesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every recall record is removed.
                return "DELETE FROM RecallMessage";
            }
        };
        this.deleteServiceMessageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The delete is matched on localId only and ignores the conversation.
                return "DELETE FROM ServiceMessage WHERE localId=?";
            }
        };
        this.deleteAllServiceMessagesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every service message is removed.
                return "DELETE FROM ServiceMessage";
            }
        };
        this.deleteSystemMessagesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The conversationId is written into the SQL as a numeric literal and is not
                // bound, so this statement always removes the same set of MessageHistory rows, and
                // nothing in the other tables.
                return "DELETE FROM MessageHistory WHERE conversationId=10086";
            }
        };
    }

    /**
     * Returns an empty list because no column in this class needs a type converter; every value is
     * bound and read with the plain cursor and statement methods.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertConversation(final Conversation conversation) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            conversationInsertionAdapter.insert(conversation);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateConversation(final Conversation conversation) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            conversationUpdateAdapter.handle(conversation);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertUser(final ThinkIMUser thinkIMUser) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            thinkIMUserInsertionAdapter.insert(thinkIMUser);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateUser(final ThinkIMUser thinkIMUser) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            thinkIMUserUpdateAdapter.handle(thinkIMUser);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateMessageHistory(final MessageHistory messageHistory) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messageHistoryUpdateAdapter.handle(messageHistory);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateUnreadCount(final String uid, final String conversationId,
            final int unreadCount) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateUnreadCountStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, unreadCount);
        _argIndex = 2;
        if (conversationId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, conversationId);
        }
        _argIndex = 3;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        // The transaction wraps only the execution of the statement, so a failure there rolls back
        // and the exception still propagates.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after endTransaction, and inside the finally block, so it
            // is given back for reuse even when execution fails. Without this release, the next
            // caller would be handed a fresh statement instead of the cached one.
            updateUnreadCountStatement.release(_stmt);
        }
    }

    @Override
    public void updateLastMessage(final String uid, final String conversationId, final String lastMessage,
            final String lastTime) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateLastMessageStatement.acquire();
        int _argIndex = 1;
        if (lastMessage == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lastMessage);
        }
        _argIndex = 2;
        if (lastTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lastTime);
        }
        _argIndex = 3;
        if (conversationId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, conversationId);
        }
        _argIndex = 4;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateLastMessageStatement.release(_stmt);
        }
    }

    @Override
    public void clearConversations() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllConversationsStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllConversationsStatement.release(_stmt);
        }
    }

    @Override
    public void deleteConversation(final String conversationId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteConversationStatement.acquire();
        int _argIndex = 1;
        if (conversationId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, conversationId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteConversationStatement.release(_stmt);
        }
    }

    @Override
    public void clearMessageHistory() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllMessageHistoryStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllMessageHistoryStatement.release(_stmt);
        }
    }

    @Override
    public List<Conversation> getConversations(final String uid) {
        final String _sql = "SELECT * FROM Conversation WHERE uid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        database.assertNotSuspendingTransaction();
        // The two trailing arguments ask for the cursor as SQLite returns it, without copying it
        // into memory and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name, so the physical column order of the table does not
            // matter. If a column named here is missing from the result, getColumnIndexOrThrow
            // throws IllegalArgumentException, and the finally block still closes the cursor.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "toAvatar");
            final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
            final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfLastMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageStatus");
            // The list is sized from the cursor's row count up front, so it does not need to grow
            // while rows are added.
            final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Conversation _item;
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpToId;
                if (_cursor.isNull(_cursorIndexOfToId)) {
                    _tmpToId = null;
                } else {
                    _tmpToId = _cursor.getString(_cursorIndexOfToId);
                }
                final String _tmpServiceId;
                if (_cursor.isNull(_cursorIndexOfServiceId)) {
                    _tmpServiceId = null;
                } else {
                    _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
                }
                final int _tmpDialogId;
                // dialog_id, unreadCount and lastMessageStatus are read with getInt and have no
                // null check, because the entity holds them as primitive ints.
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final String _tmpToAvatar;
                if (_cursor.isNull(_cursorIndexOfToAvatar)) {
                    _tmpToAvatar = null;
                } else {
                    _tmpToAvatar = _cursor.getString(_cursorIndexOfToAvatar);
                }
                final String _tmpToName;
                if (_cursor.isNull(_cursorIndexOfToName)) {
                    _tmpToName = null;
                } else {
                    _tmpToName = _cursor.getString(_cursorIndexOfToName);
                }
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final String _tmpLastTime;
                if (_cursor.isNull(_cursorIndexOfLastTime)) {
                    _tmpLastTime = null;
                } else {
                    _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
                }
                final String _tmpLastMessage;
                if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                    _tmpLastMessage = null;
                } else {
                    _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                }
                final Integer _tmpMessageType;
                // messageType is the only numeric column here that is checked for NULL, which
                // keeps a missing type as null instead of turning it into 0.
                if (_cursor.isNull(_cursorIndexOfMessageType)) {
                    _tmpMessageType = null;
                } else {
                    _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                }
                final int _tmpLastMessageStatus;
                _tmpLastMessageStatus = _cursor.getInt(_cursorIndexOfLastMessageStatus);
                // The constructor arguments follow the table's column order. If the Conversation
                // constructor changes, this call and the matching calls in getConversation and
                // getConversationById must change with it.
                _item = new Conversation(_tmpUid,_tmpToId,_tmpServiceId,_tmpDialogId,_tmpConversationId,_tmpToAvatar,_tmpToName,_tmpUnreadCount,_tmpLastTime,_tmpLastMessage,_tmpMessageType,_tmpLastMessageStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when
            // mapping throws. Without the release, the query object would not go back to Room's
            // pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Conversation getConversation(final String uid, final String conversationId) {
        final String _sql = "SELECT * FROM Conversation WHERE conversationId=? AND uid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        _argIndex = 2;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "toAvatar");
            final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
            final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfLastMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageStatus");
            final Conversation _result;
            // moveToFirst returns false on an empty result, which is the only case that yields
            // null. Any rows after the first are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpToId;
                if (_cursor.isNull(_cursorIndexOfToId)) {
                    _tmpToId = null;
                } else {
                    _tmpToId = _cursor.getString(_cursorIndexOfToId);
                }
                final String _tmpServiceId;
                if (_cursor.isNull(_cursorIndexOfServiceId)) {
                    _tmpServiceId = null;
                } else {
                    _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
                }
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final String _tmpToAvatar;
                if (_cursor.isNull(_cursorIndexOfToAvatar)) {
                    _tmpToAvatar = null;
                } else {
                    _tmpToAvatar = _cursor.getString(_cursorIndexOfToAvatar);
                }
                final String _tmpToName;
                if (_cursor.isNull(_cursorIndexOfToName)) {
                    _tmpToName = null;
                } else {
                    _tmpToName = _cursor.getString(_cursorIndexOfToName);
                }
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final String _tmpLastTime;
                if (_cursor.isNull(_cursorIndexOfLastTime)) {
                    _tmpLastTime = null;
                } else {
                    _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
                }
                final String _tmpLastMessage;
                if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                    _tmpLastMessage = null;
                } else {
                    _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                }
                final Integer _tmpMessageType;
                if (_cursor.isNull(_cursorIndexOfMessageType)) {
                    _tmpMessageType = null;
                } else {
                    _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                }
                final int _tmpLastMessageStatus;
                _tmpLastMessageStatus = _cursor.getInt(_cursorIndexOfLastMessageStatus);
                _result = new Conversation(_tmpUid,_tmpToId,_tmpServiceId,_tmpDialogId,_tmpConversationId,_tmpToAvatar,_tmpToName,_tmpUnreadCount,_tmpLastTime,_tmpLastMessage,_tmpMessageType,_tmpLastMessageStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Conversation getConversationById(final String conversationId) {
        final String _sql = "SELECT * FROM Conversation WHERE conversationId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "toAvatar");
            final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
            final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfLastMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageStatus");
            final Conversation _result;
            if (_cursor.moveToFirst()) {
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpToId;
                if (_cursor.isNull(_cursorIndexOfToId)) {
                    _tmpToId = null;
                } else {
                    _tmpToId = _cursor.getString(_cursorIndexOfToId);
                }
                final String _tmpServiceId;
                if (_cursor.isNull(_cursorIndexOfServiceId)) {
                    _tmpServiceId = null;
                } else {
                    _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
                }
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final String _tmpToAvatar;
                if (_cursor.isNull(_cursorIndexOfToAvatar)) {
                    _tmpToAvatar = null;
                } else {
                    _tmpToAvatar = _cursor.getString(_cursorIndexOfToAvatar);
                }
                final String _tmpToName;
                if (_cursor.isNull(_cursorIndexOfToName)) {
                    _tmpToName = null;
                } else {
                    _tmpToName = _cursor.getString(_cursorIndexOfToName);
                }
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final String _tmpLastTime;
                if (_cursor.isNull(_cursorIndexOfLastTime)) {
                    _tmpLastTime = null;
                } else {
                    _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
                }
                final String _tmpLastMessage;
                if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                    _tmpLastMessage = null;
                } else {
                    _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                }
                final Integer _tmpMessageType;
                if (_cursor.isNull(_cursorIndexOfMessageType)) {
                    _tmpMessageType = null;
                } else {
                    _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                }
                final int _tmpLastMessageStatus;
                _tmpLastMessageStatus = _cursor.getInt(_cursorIndexOfLastMessageStatus);
                _result = new Conversation(_tmpUid,_tmpToId,_tmpServiceId,_tmpDialogId,_tmpConversationId,_tmpToAvatar,_tmpToName,_tmpUnreadCount,_tmpLastTime,_tmpLastMessage,_tmpMessageType,_tmpLastMessageStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertServiceMessage(final ServiceMessage serviceMessage) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            serviceMessageInsertionAdapter.insert(serviceMessage);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clearServiceMessages() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllServiceMessagesStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllServiceMessagesStatement.release(_stmt);
        }
    }

    @Override
    public void deleteSystemMessages() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteSystemMessagesStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteSystemMessagesStatement.release(_stmt);
        }
    }

    @Override
    public void insertMessage(final MessageHistory messageHistory) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messageHistoryInsertionAdapter.insert(messageHistory);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void markMessagesRead(final String conversationId, final int isRead) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markReadStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isRead);
        _argIndex = 2;
        if (conversationId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, conversationId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            markReadStatement.release(_stmt);
        }
    }

    @Override
    public void deleteMessage(final long localId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteMessageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteMessageStatement.release(_stmt);
        }
    }

    @Override
    public void deleteMessageByLocalId(final long localId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteMessageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteMessageStatement.release(_stmt);
        }
    }

    @Override
    public void deleteFailMessage(final long localId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteFailMessageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteFailMessageStatement.release(_stmt);
        }
    }

    @Override
    public void clearFailMessages() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllFailMessagesStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllFailMessagesStatement.release(_stmt);
        }
    }

    @Override
    public void insertRecallMessage(final RecallMessage recallMessage) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            recallMessageInsertionAdapter.insert(recallMessage);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteRecallMessage(final long localId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteRecallMessageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteRecallMessageStatement.release(_stmt);
        }
    }

    @Override
    public void clearRecallMessages() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllRecallMessagesStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllRecallMessagesStatement.release(_stmt);
        }
    }

    @Override
    public void insertMessageHistory(final FailMessageHistory messageHistory) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            failMessageInsertionAdapter.insert(messageHistory);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteServiceMessage(final long localId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteServiceMessageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteServiceMessageStatement.release(_stmt);
        }
    }

    @Override
    public List<MessageHistory> getMessagesBefore(final String conversationId, final int size,
            final long firstLogId) {
        final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND logId <? ORDER BY logId DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, firstLogId);
        _argIndex = 3;
        // size fills the LIMIT placeholder. It is bound last because it is the last ? in the SQL
        // text.
        _statement.bindLong(_argIndex, size);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageHistory _item;
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final boolean _tmpIsSender;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSender);
                // isSender is read as an int, and any nonzero value becomes true, matching the 1/0
                // encoding the adapters write.
                _tmpIsSender = _tmp != 0;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final byte[] _tmpBody;
                // A NULL body is kept as null; only a stored blob is read into a byte array.
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                // The twelve values are passed in the table's column order. The same constructor
                // call appears in every MessageHistory read below, so a change to the entity's
                // constructor has to be made in each of them.
                _item = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialogId,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MessageHistory> getMessagesAfter(final String conversationId, final int size, final long logId) {
        final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND logId >? - 5 ORDER BY logId ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        _argIndex = 2;
        // The anchor logId is bound here, and the subtraction of 5 happens inside SQLite, not in
        // Java.
        _statement.bindLong(_argIndex, logId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, size);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageHistory _item;
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final boolean _tmpIsSender;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSender);
                _tmpIsSender = _tmp != 0;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                _item = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialogId,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MessageHistory> getLatestMessages(final String conversationId, final int size) {
        final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? ORDER BY logId DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, size);
        // The assertion runs after binding and before the query, so a pooled query acquired on a
        // thread that then fails the check is not released. Callers must avoid suspending
        // transactions to keep the pool intact.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageHistory _item;
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final boolean _tmpIsSender;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSender);
                _tmpIsSender = _tmp != 0;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                _item = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialogId,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MessageHistory> searchMessages(final String conversationId, final String keyword,
            final int size, final int page) {
        // LIMIT a, b in SQLite means skip a rows, then return at most b. Here a = page * size and
        // b = (page + 1) * size. For example, page 0 with size 20 skips 0 rows and returns up to
        // 20, while page 2 with size 20 skips 40 rows and returns up to 60.
        final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND content like '%' || ? || '%' ORDER BY timestamp DESC LIMIT ?*?,(?+1)*?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        _argIndex = 2;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        _argIndex = 3;
        // The four paging values are bound as page, size, page, size, in the order the
        // placeholders appear in ?*?,(?+1)*?.
        _statement.bindLong(_argIndex, page);
        _argIndex = 4;
        _statement.bindLong(_argIndex, size);
        _argIndex = 5;
        _statement.bindLong(_argIndex, page);
        _argIndex = 6;
        _statement.bindLong(_argIndex, size);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageHistory _item;
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final boolean _tmpIsSender;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSender);
                _tmpIsSender = _tmp != 0;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                _item = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialogId,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MessageHistory> getMessagesByType(final String conversationId, final int type,
            final int size, final int page) {
        final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND type=? ORDER BY timestamp DESC LIMIT ?*?,(?+1)*?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        _argIndex = 2;
        // type is bound as the second placeholder, before the four paging values, following the
        // order of the ? marks in the SQL.
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, page);
        _argIndex = 4;
        _statement.bindLong(_argIndex, size);
        _argIndex = 5;
        _statement.bindLong(_argIndex, page);
        _argIndex = 6;
        _statement.bindLong(_argIndex, size);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageHistory _item;
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final boolean _tmpIsSender;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSender);
                _tmpIsSender = _tmp != 0;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                _item = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialogId,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FailMessageHistory> getFailMessages(final String conversationId) {
        final String _sql = "SELECT * FROM FailMessageHistory WHERE conversationId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final List<FailMessageHistory> _result = new ArrayList<FailMessageHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FailMessageHistory _item;
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalPath;
                if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                    _tmpLocalPath = null;
                } else {
                    _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                }
                final int _tmpDuration;
                // duration is read with getInt and no null check, so a NULL in that column cannot
                // be told apart from the value the cursor reports for it.
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                // The nine values follow the FailMessageHistory column order used by the insertion
                // adapter.
                _item = new FailMessageHistory(_tmpConversationId,_tmpLogId,_tmpContent,_tmpTimestamp,_tmpBody,_tmpLocalId,_tmpType,_tmpLocalPath,_tmpDuration);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FailMessageHistory> getAllFailMessages() {
        final String _sql = "SELECT * FROM FailMessageHistory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final List<FailMessageHistory> _result = new ArrayList<FailMessageHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FailMessageHistory _item;
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalPath;
                if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                    _tmpLocalPath = null;
                } else {
                    _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _item = new FailMessageHistory(_tmpConversationId,_tmpLogId,_tmpContent,_tmpTimestamp,_tmpBody,_tmpLocalId,_tmpType,_tmpLocalPath,_tmpDuration);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FailMessageHistory getFailMessage(final long localId) {
        final String _sql = "SELECT * FROM FailMessageHistory WHERE localId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final FailMessageHistory _result;
            if (_cursor.moveToFirst()) {
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalPath;
                if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                    _tmpLocalPath = null;
                } else {
                    _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _result = new FailMessageHistory(_tmpConversationId,_tmpLogId,_tmpContent,_tmpTimestamp,_tmpBody,_tmpLocalId,_tmpType,_tmpLocalPath,_tmpDuration);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RecallMessage> getRecallMessages(final String conversationId) {
        final String _sql = "SELECT * FROM RecallMessage WHERE conversationId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final List<RecallMessage> _result = new ArrayList<RecallMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecallMessage _item;
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpMessageType;
                _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                // The six values follow the RecallMessage column order used by the insertion
                // adapter.
                _item = new RecallMessage(_tmpConversationId,_tmpLogId,_tmpContent,_tmpTimestamp,_tmpLocalId,_tmpMessageType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RecallMessage getRecallMessage(final String conversationId, final long logId) {
        final String _sql = "SELECT * FROM RecallMessage WHERE conversationId=? AND logId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, logId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final RecallMessage _result;
            if (_cursor.moveToFirst()) {
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpMessageType;
                _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                _result = new RecallMessage(_tmpConversationId,_tmpLogId,_tmpContent,_tmpTimestamp,_tmpLocalId,_tmpMessageType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ServiceMessage getServiceMessage(final String conversationId, final long localId) {
        final String _sql = "SELECT * FROM ServiceMessage WHERE conversationId=? AND localId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, localId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final ServiceMessage _result;
            if (_cursor.moveToFirst()) {
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpMessageType;
                _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                // The five values follow the ServiceMessage column order used by the insertion
                // adapter.
                _result = new ServiceMessage(_tmpConversationId,_tmpContent,_tmpTimestamp,_tmpLocalId,_tmpMessageType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ServiceMessage> getServiceMessages(final String conversationId) {
        final String _sql = "SELECT * FROM ServiceMessage WHERE conversationId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final List<ServiceMessage> _result = new ArrayList<ServiceMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ServiceMessage _item;
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpMessageType;
                _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                _item = new ServiceMessage(_tmpConversationId,_tmpContent,_tmpTimestamp,_tmpLocalId,_tmpMessageType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MessageHistory getMessageByLocalId(final String conversationId, final long localId) {
        final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND localId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, localId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final MessageHistory _result;
            if (_cursor.moveToFirst()) {
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final boolean _tmpIsSender;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSender);
                _tmpIsSender = _tmp != 0;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                _result = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialogId,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MessageHistory getLastMessage(final String conversationId) {
        final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? ORDER BY logId DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final MessageHistory _result;
            if (_cursor.moveToFirst()) {
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final boolean _tmpIsSender;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSender);
                _tmpIsSender = _tmp != 0;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                _result = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialogId,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MessageHistory getMessage(final long logId) {
        final String _sql = "SELECT * FROM MessageHistory WHERE logId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, logId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final MessageHistory _result;
            if (_cursor.moveToFirst()) {
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final boolean _tmpIsSender;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSender);
                _tmpIsSender = _tmp != 0;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                _result = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialogId,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MessageHistory getMessageByLogId(final long logId) {
        final String _sql = "SELECT * FROM MessageHistory WHERE logId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, logId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final MessageHistory _result;
            if (_cursor.moveToFirst()) {
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final boolean _tmpIsSender;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSender);
                _tmpIsSender = _tmp != 0;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                _result = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialogId,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MessageHistory getMessageByTimestamp(final String conversationId, final long timeStamp) {
        final String _sql = "SELECT * FROM MessageHistory WHERE conversationId=? AND timestamp=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, timeStamp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
            final MessageHistory _result;
            if (_cursor.moveToFirst()) {
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final long _tmpLogId;
                _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                final int _tmpDialogId;
                _tmpDialogId = _cursor.getInt(_cursorIndexOfDialogId);
                final boolean _tmpIsSender;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSender);
                _tmpIsSender = _tmp != 0;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final byte[] _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getBlob(_cursorIndexOfBody);
                }
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLocalFilePath;
                if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                    _tmpLocalFilePath = null;
                } else {
                    _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                }
                _result = new MessageHistory(_tmpConversationId,_tmpLogId,_tmpDialogId,_tmpIsSender,_tmpContent,_tmpTimestamp,_tmpIsRead,_tmpBody,_tmpLocalId,_tmpStatus,_tmpType,_tmpLocalFilePath);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getMaxLogId(final String conversationId) {
        final String _sql = "SELECT MAX(logId) FROM MessageHistory WHERE conversationId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // An aggregate query without GROUP BY always yields exactly one row, so moveToFirst
            // succeeds even when the conversation has no messages. In that case the row holds
            // NULL, and getLong is called on it without an isNull check. The 0L branch only runs
            // when the cursor has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ThinkIMUser getUser(final String uid) {
        final String _sql = "SELECT * FROM ThinkIMUser WHERE uid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
            final ThinkIMUser _result;
            if (_cursor.moveToFirst()) {
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final boolean _tmpIsVip;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsVip);
                // Any nonzero stored isVip reads back as true, matching the 1/0 encoding the user
                // adapters write.
                _tmpIsVip = _tmp != 0;
                _result = new ThinkIMUser(_tmpUid,_tmpName,_tmpAvatar,_tmpIsVip);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
