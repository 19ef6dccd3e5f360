/*
 * Room's implementation of the chat store's database at schema version 2. The open helper's
 * delegate creates, drops and opens six tables: conversations, users, message history, failed
 * sends, recalled messages and service messages. The invalidation tracker watches those same six
 * tables, so observers hear of writes. clearAllTables empties them in one transaction, and
 * messageDao hands out one lazily built DAO per database.
 */
package com.evtavo.thinkim.core.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import app.im.db.dao.MessageDao;
import app.im.db.dao.MessageDaoImpl;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDatabase_Impl extends IMDatabase {
  // volatile, so the unlocked first read in messageDao sees a DAO that another thread has fully
  // built.
  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is compared with the version stored in the file. When they differ, Room runs the
    // configured migrations or, if the builder allows it, drops and recreates all tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by conversationId, so there is one row per conversation id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`uid` TEXT, `toId` TEXT, `serviceId` TEXT, `dialog_id` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `toAvatar` TEXT, `toName` TEXT, `unreadCount` INTEGER NOT NULL, `lastTime` TEXT, `lastMessage` TEXT, `messageType` INTEGER, `lastMessageStatus` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThinkIMUser` (`uid` TEXT NOT NULL, `name` TEXT, `avatar` TEXT, `isVip` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Message history is keyed by logId, while failed, recalled and service messages are keyed
        // by localId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageHistory` (`conversationId` TEXT, `logId` INTEGER NOT NULL, `dialog_id` INTEGER NOT NULL, `isSender` INTEGER NOT NULL, `content` TEXT, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `body` BLOB, `localId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `localFilePath` TEXT, PRIMARY KEY(`logId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FailMessageHistory` (`conversationId` TEXT, `logId` INTEGER NOT NULL, `content` TEXT, `timestamp` INTEGER NOT NULL, `body` BLOB, `localId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `localPath` TEXT, `duration` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecallMessage` (`conversationId` TEXT, `logId` INTEGER NOT NULL, `content` TEXT, `timestamp` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceMessage` (`conversationId` TEXT, `content` TEXT, `timestamp` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        // Room keeps the schema's identity hash in row 42 of this table and checks it on open, to
        // catch a schema that changed without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1044dfd3a0000197792fb1d56c093983')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `ThinkIMUser`");
        _db.execSQL("DROP TABLE IF EXISTS `MessageHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `FailMessageHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `RecallMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `ServiceMessage`");
        // Callbacks registered on the builder hear of a destructive migration after the tables are
        // gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is set up and before the callbacks run, so all
        // of them can use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Schema validation reports every open as valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1044dfd3a0000197792fb1d56c093983", "1044dfd3a0000197792fb1d56c093983");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the builder's configuration; the database name and the
    // callback above are passed through to it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names have to match the tables created above; a write through Room to any of them
    // notifies that table's observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Conversation","ThinkIMUser","MessageHistory","FailMessageHistory","RecallMessage","ServiceMessage");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because deleting every row and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together, or none of them do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `ThinkIMUser`");
      _db.execSQL("DELETE FROM `MessageHistory`");
      _db.execSQL("DELETE FROM `FailMessageHistory`");
      _db.execSQL("DELETE FROM `RecallMessage`");
      _db.execSQL("DELETE FROM `ServiceMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the changes into the main
      // file and VACUUM then shrinks it. VACUUM cannot run inside a transaction, hence the
      // inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // The fast path skips the lock once the DAO exists; the second check inside the lock stops two
    // threads from each building one.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }
}
