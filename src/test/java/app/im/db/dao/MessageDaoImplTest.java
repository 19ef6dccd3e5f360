/*
 * Tests MessageDaoImpl against a RoomDatabase subclass written by hand. ImDb creates the two
 * tables itself and passes both names to an invalidation tracker. The test initialises it with a
 * configuration that uses the framework SQLite helper and a same-thread executor, then hands it to
 * the DAO. A conversation and two messages are inserted and the unread count is updated. The rows
 * are then read back to check the lookup by user, the message order and the largest log id.
 */
package app.im.db.dao;

import static org.junit.Assert.assertEquals;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.evtavo.thinkim.core.im.db.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The IM store keeps a user's conversations and hands back a conversation's newest messages first. */
@RunWith(RobolectricTestRunner.class)
public class MessageDaoImplTest {

    /** An in-memory database holding the two tables the store's queries below touch. */
    static class ImDb extends RoomDatabase {
        @Override
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
            // The version-1 callback's onCreate builds both tables when the database is first
            // created; onUpgrade is empty, and the version stays 1 here.
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                    .callback(new SupportSQLiteOpenHelper.Callback(1) {
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            // Columns and nullability must match what MessageDaoImpl's SQL reads
                            // and writes; conversationId is the primary key.
                            db.execSQL("CREATE TABLE Conversation (uid TEXT, toId TEXT, serviceId TEXT, dialog_id INTEGER NOT NULL, conversationId TEXT NOT NULL PRIMARY KEY, toAvatar TEXT, toName TEXT, unreadCount INTEGER NOT NULL, lastTime TEXT, lastMessage TEXT, messageType INTEGER, lastMessageStatus INTEGER NOT NULL)");
                            // logId is the message primary key; boolean fields are stored as
                            // INTEGER and body as BLOB.
                            db.execSQL("CREATE TABLE MessageHistory (conversationId TEXT, logId INTEGER NOT NULL PRIMARY KEY, dialog_id INTEGER NOT NULL, isSender INTEGER NOT NULL, content TEXT, timestamp INTEGER NOT NULL, isRead INTEGER NOT NULL, body BLOB, localId INTEGER NOT NULL, status INTEGER NOT NULL, type INTEGER NOT NULL, localFilePath TEXT)");
                        }

                        @Override
                        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        }
                    }).build());
        }

        @Override
        protected InvalidationTracker createInvalidationTracker() {
            // The tracker is given the same two table names that onCreate builds.
            return new InvalidationTracker(this, "Conversation", "MessageHistory");
        }

        /**
         * Left empty; the test never clears tables.
         */
        @Override
        public void clearAllTables() {
        }
    }

    @Test
    public void storesConversationsAndReadsLatestMessagesFirst() {
        ImDb db = new ImDb();
        // A null name gives an in-memory database, true allows queries on the test thread, and
        // Runnable::run as the query executor runs queued work at once.
        db.init(new DatabaseConfiguration(RuntimeEnvironment.getApplication(), null, new FrameworkSQLiteOpenHelperFactory(),
                new RoomDatabase.MigrationContainer(), null, true, RoomDatabase.JournalMode.TRUNCATE, Runnable::run, false, null));
        MessageDao dao = new MessageDaoImpl(db);

        // Conversation c1 is for user u1 with Bob, dialog id 7 and unread count 0.
        dao.insertConversation(new Conversation("u1", "u2", null, 7, "c1", null, "Bob", 0, "10:00", "hi", 1, 0));
        // Sets c1's unread count for u1 to 3, as the read-back below expects.
        dao.updateUnreadCount("u1", "c1", 3);
        // The two messages of c1 have log ids 1 and 2 and timestamps 1000 and 2000.
        dao.insertMessage(new MessageHistory("c1", 1, 7, false, "hi", 1000, false, null, 11, 0, 1, null));
        dao.insertMessage(new MessageHistory("c1", 2, 7, true, "hello", 2000, true, null, 12, 0, 1, null));

        List<Conversation> conversations = dao.getConversations("u1");
        assertEquals(1, conversations.size());
        assertEquals("Bob", conversations.get(0).getToName());
        assertEquals(3, conversations.get(0).getUnreadCount());
        // Asked for up to 10, the two messages come back newest first: hello (log id 2, timestamp
        // 2000) before hi (log id 1, timestamp 1000).
        List<MessageHistory> latest = dao.getLatestMessages("c1", 10);
        assertEquals("hello", latest.get(0).getContent());
        assertEquals("hi", latest.get(1).getContent());
        // The largest log id in c1 is 2.
        assertEquals(2, dao.getMaxLogId("c1"));
    }
}
