/*
 * Writes a user and a message through the IM database's message DAO, then reads the content, the
 * largest log id and the user's name back.
 */
package com.evtavo.thinkim.core.im.db;

import static org.junit.Assert.assertEquals;

import app.im.db.dao.MessageDao;
import app.im.db.dao.MessageHistory;
import com.evtavo.thinkim.core.im.bean.ThinkIMUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's IM database keeps a chat message and its sender, and gives them back. */
@RunWith(RobolectricTestRunner.class)
public class IMDatabaseTest {
    @Test
    public void storesAMessageAndReadsItBack() {
        MessageDao dao = IMDatabase.Companion.getInstance().messageDao();
        dao.insertUser(new ThinkIMUser("tc_7", "Bob", null, true));
        // The message belongs to conversation c7, with log id 41 and local id 9, which the reads
        // below use.
        dao.insertMessage(new MessageHistory("c7", 41, 3, true, "hello", 1000, false, null, 9, 1, 1, null));

        assertEquals("hello", dao.getMessageByLocalId("c7", 9).getContent());
        // With this one message in c7, the largest log id is its 41.
        assertEquals(41, dao.getMaxLogId("c7"));
        assertEquals("Bob", dao.getUser("tc_7").getName());
    }
}
