/*
 * Declares the IM store's queries over conversations, users and messages, and over the failed,
 * recalled and service message records. Most of them are scoped by a conversation id, while
 * conversations are also looked up by a user's uid.
 */
package app.im.db.dao;

import com.evtavo.thinkim.core.im.bean.ThinkIMUser;
import com.evtavo.thinkim.core.im.db.Conversation;

import java.util.List;

/** The IM store's queries (conversations, users, messages, failed, recalled and service messages); Room's MessageDaoImpl runs them. */
public interface MessageDao {
    void insertConversation(Conversation conversation);

    void updateConversation(Conversation conversation);

    void insertUser(ThinkIMUser thinkIMUser);

    void updateUser(ThinkIMUser thinkIMUser);

    void updateMessageHistory(MessageHistory messageHistory);

    void updateUnreadCount(String uid, String conversationId, int unreadCount);

    /**
     * lastTime is a String here, while stored messages keep their timestamp as a long.
     */
    void updateLastMessage(String uid, String conversationId, String lastMessage, String lastTime);

    void clearConversations();

    void deleteConversation(String conversationId);

    void clearMessageHistory();

    List<Conversation> getConversations(String uid);

    Conversation getConversation(String uid, String conversationId);

    Conversation getConversationById(String conversationId);

    void insertServiceMessage(ServiceMessage serviceMessage);

    void clearServiceMessages();

    void deleteSystemMessages();

    void insertMessage(MessageHistory messageHistory);

    /**
     * isRead is passed as an int here, while MessageHistory holds it as a boolean.
     */
    void markMessagesRead(String conversationId, int isRead);

    void deleteMessage(long localId);

    void deleteMessageByLocalId(long localId);

    void deleteFailMessage(long localId);

    void clearFailMessages();

    void insertRecallMessage(RecallMessage recallMessage);

    void deleteRecallMessage(long localId);

    void clearRecallMessages();

    /**
     * Despite its name, this stores a FailMessageHistory; a MessageHistory goes in through
     * insertMessage.
     */
    void insertMessageHistory(FailMessageHistory messageHistory);

    void deleteServiceMessage(long localId);

    /**
     * getMessagesBefore, getMessagesAfter and getLatestMessages take a page size, and the first
     * two are anchored on a log id rather than a page number.
     */
    List<MessageHistory> getMessagesBefore(String conversationId, int size, long firstLogId);

    List<MessageHistory> getMessagesAfter(String conversationId, int size, long logId);

    List<MessageHistory> getLatestMessages(String conversationId, int size);

    /**
     * searchMessages and getMessagesByType page by size together with a page number.
     */
    List<MessageHistory> searchMessages(String conversationId, String keyword, int size, int page);

    List<MessageHistory> getMessagesByType(String conversationId, int type, int size, int page);

    List<FailMessageHistory> getFailMessages(String conversationId);

    List<FailMessageHistory> getAllFailMessages();

    /**
     * Each kind of record has its own lookup key: a failed message by localId alone, a recalled
     * one by conversation and logId, and a service message by conversation and localId.
     */
    FailMessageHistory getFailMessage(long localId);

    List<RecallMessage> getRecallMessages(String conversationId);

    RecallMessage getRecallMessage(String conversationId, long logId);

    ServiceMessage getServiceMessage(String conversationId, long localId);

    List<ServiceMessage> getServiceMessages(String conversationId);

    MessageHistory getMessageByLocalId(String conversationId, long localId);

    MessageHistory getLastMessage(String conversationId);

    MessageHistory getMessage(long logId);

    MessageHistory getMessageByLogId(long logId);

    MessageHistory getMessageByTimestamp(String conversationId, long timeStamp);

    long getMaxLogId(String conversationId);

    ThinkIMUser getUser(String uid);
}
