/*
 * Defines a database schema of entity tables and ties together table creation, table removal and
 * DAO registration at one schema version. The two static methods walk the same list of DAO
 * classes, issuing each one's create or drop statement against a Database, and the constructor
 * registers that same list so sessions get a config for each. The helper classes open the SQLite
 * file at SCHEMA_VERSION. A new file triggers onCreate, and DevOpenHelper answers an upgrade by
 * dropping everything and recreating it. newSession and newDevSession hand out DaoSession objects
 * built on the shared db and daoConfigMap.
 */
package com.evratix.thinksnsplus.data.beans;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 121): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
  /**
   * Passed to both the open helper and the AbstractDaoMaster super constructor. Android's open
   * helper compares it with the version stored in the file, so raising it from 121 to 122 sends an
   * existing 121 database through onUpgrade on its next open, which with DevOpenHelper wipes all
   * tables. A change to any table's columns needs this raised, or files already on disk keep the
   * old layout.
   */
  public static final int SCHEMA_VERSION = 121;

  /** Creates underlying database table using DAOs. */
  public static void createAllTables(Database db, boolean ifNotExists) {
    // With ifNotExists true, each table is created only if absent, so calling this on a database
    // that already has some tables adds just the missing ones. With false, an existing table makes
    // that DAO's create statement throw, and the tables after it in this list are not reached.
    CommonMetadataBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.AccountBeanDao.createTable(db, ifNotExists);
    AllAdverListBeanDao.createTable(db, ifNotExists);
    AnswerCommentListBeanDao.createTable(db, ifNotExists);
    AnswerDigListBeanDao.createTable(db, ifNotExists);
    AnswerDraftBeanDao.createTable(db, ifNotExists);
    AnswerInfoBeanDao.createTable(db, ifNotExists);
    BackgroundRequestTaskBeanDao.createTable(db, ifNotExists);
    ChannelInfoBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.ChannelSubscripBeanDao.createTable(db, ifNotExists);
    ChatGroupBeanDao.createTable(db, ifNotExists);
    CircleInfoDao.createTable(db, ifNotExists);
    CirclePostCommentBeanDao.createTable(db, ifNotExists);
    CirclePostListBeanDao.createTable(db, ifNotExists);
    CircleTypeBeanDao.createTable(db, ifNotExists);
    CommentedBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.DigRankBeanDao.createTable(db, ifNotExists);
    DigedBeanDao.createTable(db, ifNotExists);
    DynamicBeanDao.createTable(db, ifNotExists);
    DynamicCommentBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2Dao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.DynamicDigListBeanDao.createTable(db, ifNotExists);
    DynamicToolBeanDao.createTable(db, ifNotExists);
    FlushMessagesDao.createTable(db, ifNotExists);
    FollowFansBeanDao.createTable(db, ifNotExists);
    GroupDynamicCommentListBeanDao.createTable(db, ifNotExists);
    GroupDynamicLikeListBeanDao.createTable(db, ifNotExists);
    GroupDynamicListBeanDao.createTable(db, ifNotExists);
    GroupInfoBeanDao.createTable(db, ifNotExists);
    GroupManagerBeanDao.createTable(db, ifNotExists);
    InfoCommentListBeanDao.createTable(db, ifNotExists);
    InfoDigListBeanDao.createTable(db, ifNotExists);
    InfoDraftBeanDao.createTable(db, ifNotExists);
    InfoListBeanDao.createTable(db, ifNotExists);
    InfoListDataBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.InfoRecommendBeanDao.createTable(db, ifNotExists);
    InfoTypeCatesBeanDao.createTable(db, ifNotExists);
    InputVINBeanDao.createTable(db, ifNotExists);
    JpushMessageBeanDao.createTable(db, ifNotExists);
    MusicAlbumDetailsBeanDao.createTable(db, ifNotExists);
    MusicAlbumListBeanDao.createTable(db, ifNotExists);
    MusicCommentListBeanDao.createTable(db, ifNotExists);
    PostDigListBeanDao.createTable(db, ifNotExists);
    PostDraftBeanDao.createTable(db, ifNotExists);
    QAPublishBeanDao.createTable(db, ifNotExists);
    QuestionCommentBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.RankIndexBeanDao.createTable(db, ifNotExists);
    RealAdvertListBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.RechargeSuccessBeanDao.createTable(db, ifNotExists);
    SearchHistoryBeanDao.createTable(db, ifNotExists);
    SendDynamicDataBeanV2Dao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.SystemConversationBeanDao.createTable(db, ifNotExists);
    TSPNotificationBeanDao.createTable(db, ifNotExists);
    TagCategoryBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.TopDynamicBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.TopicListBeanDao.createTable(db, ifNotExists);
    UserCertificationInfoDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.UserInfoBeanDao.createTable(db, ifNotExists);
    UserTagBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.WalletBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.WithdrawalsListBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.CircleSearchHistoryBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.QAListInfoBeanDao.createTable(db, ifNotExists);
    com.evratix.thinksnsplus.data.beans.QASearchHistoryBeanDao.createTable(db, ifNotExists);
    // End of the create list. A DAO added to the schema needs a line here, a matching line in
    // dropAllTables, and a registerDaoClass call in the constructor.
    com.evratix.thinksnsplus.data.beans.QATopicBeanDao.createTable(db, ifNotExists);
  }
  
  /** Drops underlying database table using DAOs. */
  public static void dropAllTables(Database db, boolean ifExists) {
    // ifExists true skips tables that are absent, as when a file written at an older version never
    // had one. With false, a missing table throws and stops the run at that entry. Each table
    // listed is dropped together with its rows, and nothing is copied aside first.
    CommonMetadataBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.AccountBeanDao.dropTable(db, ifExists);
    AllAdverListBeanDao.dropTable(db, ifExists);
    AnswerCommentListBeanDao.dropTable(db, ifExists);
    AnswerDigListBeanDao.dropTable(db, ifExists);
    AnswerDraftBeanDao.dropTable(db, ifExists);
    AnswerInfoBeanDao.dropTable(db, ifExists);
    BackgroundRequestTaskBeanDao.dropTable(db, ifExists);
    ChannelInfoBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.ChannelSubscripBeanDao.dropTable(db, ifExists);
    ChatGroupBeanDao.dropTable(db, ifExists);
    CircleInfoDao.dropTable(db, ifExists);
    CirclePostCommentBeanDao.dropTable(db, ifExists);
    CirclePostListBeanDao.dropTable(db, ifExists);
    CircleTypeBeanDao.dropTable(db, ifExists);
    CommentedBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.DigRankBeanDao.dropTable(db, ifExists);
    DigedBeanDao.dropTable(db, ifExists);
    DynamicBeanDao.dropTable(db, ifExists);
    DynamicCommentBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2Dao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.DynamicDigListBeanDao.dropTable(db, ifExists);
    DynamicToolBeanDao.dropTable(db, ifExists);
    FlushMessagesDao.dropTable(db, ifExists);
    FollowFansBeanDao.dropTable(db, ifExists);
    GroupDynamicCommentListBeanDao.dropTable(db, ifExists);
    GroupDynamicLikeListBeanDao.dropTable(db, ifExists);
    GroupDynamicListBeanDao.dropTable(db, ifExists);
    GroupInfoBeanDao.dropTable(db, ifExists);
    GroupManagerBeanDao.dropTable(db, ifExists);
    InfoCommentListBeanDao.dropTable(db, ifExists);
    InfoDigListBeanDao.dropTable(db, ifExists);
    InfoDraftBeanDao.dropTable(db, ifExists);
    InfoListBeanDao.dropTable(db, ifExists);
    InfoListDataBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.InfoRecommendBeanDao.dropTable(db, ifExists);
    InfoTypeCatesBeanDao.dropTable(db, ifExists);
    InputVINBeanDao.dropTable(db, ifExists);
    JpushMessageBeanDao.dropTable(db, ifExists);
    MusicAlbumDetailsBeanDao.dropTable(db, ifExists);
    MusicAlbumListBeanDao.dropTable(db, ifExists);
    MusicCommentListBeanDao.dropTable(db, ifExists);
    PostDigListBeanDao.dropTable(db, ifExists);
    PostDraftBeanDao.dropTable(db, ifExists);
    QAPublishBeanDao.dropTable(db, ifExists);
    QuestionCommentBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.RankIndexBeanDao.dropTable(db, ifExists);
    RealAdvertListBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.RechargeSuccessBeanDao.dropTable(db, ifExists);
    SearchHistoryBeanDao.dropTable(db, ifExists);
    SendDynamicDataBeanV2Dao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.SystemConversationBeanDao.dropTable(db, ifExists);
    TSPNotificationBeanDao.dropTable(db, ifExists);
    TagCategoryBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.TopDynamicBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.TopicListBeanDao.dropTable(db, ifExists);
    UserCertificationInfoDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.UserInfoBeanDao.dropTable(db, ifExists);
    UserTagBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.WalletBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.WithdrawalsListBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.CircleSearchHistoryBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.QAListInfoBeanDao.dropTable(db, ifExists);
    com.evratix.thinksnsplus.data.beans.QASearchHistoryBeanDao.dropTable(db, ifExists);
    // Same order and same set as createAllTables, so the two lists should be edited together.
    com.evratix.thinksnsplus.data.beans.QATopicBeanDao.dropTable(db, ifExists);
  }
  
  /**
   * Declared abstract so callers subclass it. It fixes the version at SCHEMA_VERSION and supplies
   * only first-time creation, leaving upgrade handling to subclasses such as DevOpenHelper.
   */
  public static abstract class OpenHelper extends DatabaseOpenHelper {
    public OpenHelper(Context context, String name) {
      super(context, name, SCHEMA_VERSION);
    }

    /**
     * When given, the factory is handed through to the Android open helper and used to build
     * cursors for queries on this database.
     */
    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
      Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
      // false is correct here because onCreate runs only for a database file with no stored
      // version, so none of the tables exist yet.
      createAllTables(db, false);
    }
  }
  
  /** WARNING: Drops all table on Upgrade! Use only during development. */
  public static class DevOpenHelper extends OpenHelper {
    /**
     * newDevSession uses this helper. Because onUpgrade below keeps no rows, opening a file
     * written at an older version, for example 120, leaves every table empty.
     */
    public DevOpenHelper(Context context, String name) {
      super(context, name);
    }

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
      Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      // true because an older file may lack some of the tables listed now, and dropping with false
      // would throw at the first missing one.
      dropAllTables(db, true);
      // Recreates the tables right after the drop in the same upgrade call, so the database is not
      // left without tables once getWritableDb returns. onCreate's ifNotExists of false holds here
      // because every listed table was just dropped.
      onCreate(db);
    }
  }

  /**
   * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase, so both constructors end in
   * the Database one below.
   */
  public DaoMaster(SQLiteDatabase db) {
    this(new StandardDatabase(db));
  }

  public DaoMaster(Database db) {
    // The super call stores db and the version. Each registerDaoClass call then adds an entry for
    // that DAO to daoConfigMap, which newSession passes to DaoSession. A DAO left out here has no
    // config in that map even if its table exists.
    super(db, SCHEMA_VERSION);
    registerDaoClass(CommonMetadataBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.AccountBeanDao.class);
    registerDaoClass(AllAdverListBeanDao.class);
    registerDaoClass(AnswerCommentListBeanDao.class);
    registerDaoClass(AnswerDigListBeanDao.class);
    registerDaoClass(AnswerDraftBeanDao.class);
    registerDaoClass(AnswerInfoBeanDao.class);
    registerDaoClass(BackgroundRequestTaskBeanDao.class);
    registerDaoClass(ChannelInfoBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.ChannelSubscripBeanDao.class);
    registerDaoClass(ChatGroupBeanDao.class);
    registerDaoClass(CircleInfoDao.class);
    registerDaoClass(CirclePostCommentBeanDao.class);
    registerDaoClass(CirclePostListBeanDao.class);
    registerDaoClass(CircleTypeBeanDao.class);
    registerDaoClass(CommentedBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.DigRankBeanDao.class);
    registerDaoClass(DigedBeanDao.class);
    registerDaoClass(DynamicBeanDao.class);
    registerDaoClass(DynamicCommentBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2Dao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.DynamicDigListBeanDao.class);
    registerDaoClass(DynamicToolBeanDao.class);
    registerDaoClass(FlushMessagesDao.class);
    registerDaoClass(FollowFansBeanDao.class);
    registerDaoClass(GroupDynamicCommentListBeanDao.class);
    registerDaoClass(GroupDynamicLikeListBeanDao.class);
    registerDaoClass(GroupDynamicListBeanDao.class);
    registerDaoClass(GroupInfoBeanDao.class);
    registerDaoClass(GroupManagerBeanDao.class);
    registerDaoClass(InfoCommentListBeanDao.class);
    registerDaoClass(InfoDigListBeanDao.class);
    registerDaoClass(InfoDraftBeanDao.class);
    registerDaoClass(InfoListBeanDao.class);
    registerDaoClass(InfoListDataBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.InfoRecommendBeanDao.class);
    registerDaoClass(InfoTypeCatesBeanDao.class);
    registerDaoClass(InputVINBeanDao.class);
    registerDaoClass(JpushMessageBeanDao.class);
    registerDaoClass(MusicAlbumDetailsBeanDao.class);
    registerDaoClass(MusicAlbumListBeanDao.class);
    registerDaoClass(MusicCommentListBeanDao.class);
    registerDaoClass(PostDigListBeanDao.class);
    registerDaoClass(PostDraftBeanDao.class);
    registerDaoClass(QAPublishBeanDao.class);
    registerDaoClass(QuestionCommentBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.RankIndexBeanDao.class);
    registerDaoClass(RealAdvertListBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.RechargeSuccessBeanDao.class);
    registerDaoClass(SearchHistoryBeanDao.class);
    registerDaoClass(SendDynamicDataBeanV2Dao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.SystemConversationBeanDao.class);
    registerDaoClass(TSPNotificationBeanDao.class);
    registerDaoClass(TagCategoryBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.TopDynamicBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.TopicListBeanDao.class);
    registerDaoClass(UserCertificationInfoDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.UserInfoBeanDao.class);
    registerDaoClass(UserTagBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.WalletBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.WithdrawalsListBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.CircleSearchHistoryBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.QAListInfoBeanDao.class);
    registerDaoClass(com.evratix.thinksnsplus.data.beans.QASearchHistoryBeanDao.class);
    // Registration ends with the same entry that ends both table lists.
    registerDaoClass(com.evratix.thinksnsplus.data.beans.QATopicBeanDao.class);
  }
  
  @Override
  public DaoSession newSession() {
    // Session scope keeps one entity object per key for the session's life, so loading the same
    // row twice returns the same instance. Call the overload with IdentityScopeType.None to avoid
    // that cache.
    return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
  }
  
  @Override
  public DaoSession newSession(IdentityScopeType type) {
    // Each call builds a new DaoSession over the same db and daoConfigMap, using the caller's
    // scope type in place of Session.
    return new DaoSession(db, type, daoConfigMap);
  }

  /**
   * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)} -
   * Creates underlying database table using DAOs.
   * Debug 时使用，数据库发生变更会重建
   * */
  public static DaoSession newDevSession(Context context, String name) {
    // getWritableDb opens or creates the file called name. It runs onCreate for a new file, or
    // onUpgrade if the stored version is below 121. Each call makes a fresh helper, so repeated
    // calls open the file again rather than reusing an earlier helper.
    Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
    // The master, and so the returned session, is built on the already opened and upgraded
    // database, so every table exists before any DAO is used.
    DaoMaster daoMaster = new DaoMaster(db);
    // Returns a Session-scoped session. This method does not keep the helper or the master.
    return daoMaster.newSession();
  }

}
