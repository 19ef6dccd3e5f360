/*
 * Builds one greenDAO session over a single Database. For each entity type it takes that type's
 * DaoConfig from the supplied map, clones it, and gives the clone an identity scope of the
 * requested kind. It then builds the matching DAO on the clone and registers the DAO under its
 * entity class. All DAOs share this session and its inherited AbstractDaoSession methods. The
 * configs are kept because each holds its DAO's in-memory entity cache, which clear() empties.
 * Nothing here creates tables or opens the database, so the caller must pass a ready Database and
 * a map with an entry for every DAO class used below.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.comment.CommonMetadataBean;
import com.evratix.thinksnsplus.data.beans.circle.CircleSearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QASearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.qa.QATopicBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs from the constructor's map, one per entity, each carrying
     * that entity's identity scope. They are kept after construction because clear() reaches the
     * caches only through these fields. They are final and set once in the constructor, so a
     * session never swaps a DAO's config.
     */
    private final DaoConfig commonMetadataBeanDaoConfig;
    private final DaoConfig accountBeanDaoConfig;
    private final DaoConfig allAdverListBeanDaoConfig;
    private final DaoConfig answerCommentListBeanDaoConfig;
    private final DaoConfig answerDigListBeanDaoConfig;
    private final DaoConfig answerDraftBeanDaoConfig;
    private final DaoConfig answerInfoBeanDaoConfig;
    private final DaoConfig backgroundRequestTaskBeanDaoConfig;
    private final DaoConfig channelInfoBeanDaoConfig;
    private final DaoConfig channelSubscripBeanDaoConfig;
    private final DaoConfig chatGroupBeanDaoConfig;
    private final DaoConfig circleInfoDaoConfig;
    private final DaoConfig circlePostCommentBeanDaoConfig;
    private final DaoConfig circlePostListBeanDaoConfig;
    private final DaoConfig circleTypeBeanDaoConfig;
    private final DaoConfig commentedBeanDaoConfig;
    private final DaoConfig digRankBeanDaoConfig;
    private final DaoConfig digedBeanDaoConfig;
    private final DaoConfig dynamicBeanDaoConfig;
    private final DaoConfig dynamicCommentBeanDaoConfig;
    private final DaoConfig dynamicDetailBeanDaoConfig;
    private final DaoConfig dynamicDetailBeanV2DaoConfig;
    private final DaoConfig dynamicDigListBeanDaoConfig;
    private final DaoConfig dynamicToolBeanDaoConfig;
    private final DaoConfig flushMessagesDaoConfig;
    private final DaoConfig followFansBeanDaoConfig;
    private final DaoConfig groupDynamicCommentListBeanDaoConfig;
    private final DaoConfig groupDynamicLikeListBeanDaoConfig;
    private final DaoConfig groupDynamicListBeanDaoConfig;
    private final DaoConfig groupInfoBeanDaoConfig;
    private final DaoConfig groupManagerBeanDaoConfig;
    private final DaoConfig infoCommentListBeanDaoConfig;
    private final DaoConfig infoDigListBeanDaoConfig;
    private final DaoConfig infoDraftBeanDaoConfig;
    private final DaoConfig infoListBeanDaoConfig;
    private final DaoConfig infoListDataBeanDaoConfig;
    private final DaoConfig infoRecommendBeanDaoConfig;
    private final DaoConfig infoTypeCatesBeanDaoConfig;
    private final DaoConfig inputVINBeanDaoConfig;
    private final DaoConfig jpushMessageBeanDaoConfig;
    private final DaoConfig musicAlbumDetailsBeanDaoConfig;
    private final DaoConfig musicAlbumListBeanDaoConfig;
    private final DaoConfig musicCommentListBeanDaoConfig;
    private final DaoConfig postDigListBeanDaoConfig;
    private final DaoConfig postDraftBeanDaoConfig;
    private final DaoConfig qAPublishBeanDaoConfig;
    private final DaoConfig questionCommentBeanDaoConfig;
    private final DaoConfig rankIndexBeanDaoConfig;
    private final DaoConfig realAdvertListBeanDaoConfig;
    private final DaoConfig rechargeSuccessBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig sendDynamicDataBeanV2DaoConfig;
    private final DaoConfig systemConversationBeanDaoConfig;
    private final DaoConfig tSPNotificationBeanDaoConfig;
    private final DaoConfig tagCategoryBeanDaoConfig;
    private final DaoConfig topDynamicBeanDaoConfig;
    private final DaoConfig topicListBeanDaoConfig;
    private final DaoConfig userCertificationInfoDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig userTagBeanDaoConfig;
    private final DaoConfig walletBeanDaoConfig;
    private final DaoConfig withdrawalsListBeanDaoConfig;
    /**
     * The last four configs belong to entity classes imported from the circle and qa subpackages.
     * They are declared after the others but are treated the same way in every step: clone, init,
     * construction, registration, clear() and getter.
     */
    private final DaoConfig circleSearchHistoryBeanDaoConfig;
    private final DaoConfig qAListInfoBeanDaoConfig;
    private final DaoConfig qASearchHistoryBeanDaoConfig;
    private final DaoConfig qATopicBeanDaoConfig;

    /**
     * One DAO per entity type, each built on the matching config field above and on this session.
     * The same instance is returned by its getter and registered for its entity class. Typed
     * access through a getter and generic access through AbstractDaoSession methods, such as
     * insert(entity), therefore reach the same object and the same cache.
     */
    private final CommonMetadataBeanDao commonMetadataBeanDao;
    private final AccountBeanDao accountBeanDao;
    private final AllAdverListBeanDao allAdverListBeanDao;
    private final AnswerCommentListBeanDao answerCommentListBeanDao;
    private final AnswerDigListBeanDao answerDigListBeanDao;
    private final AnswerDraftBeanDao answerDraftBeanDao;
    private final AnswerInfoBeanDao answerInfoBeanDao;
    private final BackgroundRequestTaskBeanDao backgroundRequestTaskBeanDao;
    private final ChannelInfoBeanDao channelInfoBeanDao;
    private final ChannelSubscripBeanDao channelSubscripBeanDao;
    private final ChatGroupBeanDao chatGroupBeanDao;
    private final CircleInfoDao circleInfoDao;
    private final CirclePostCommentBeanDao circlePostCommentBeanDao;
    private final CirclePostListBeanDao circlePostListBeanDao;
    private final CircleTypeBeanDao circleTypeBeanDao;
    private final CommentedBeanDao commentedBeanDao;
    private final DigRankBeanDao digRankBeanDao;
    private final DigedBeanDao digedBeanDao;
    private final DynamicBeanDao dynamicBeanDao;
    private final DynamicCommentBeanDao dynamicCommentBeanDao;
    private final DynamicDetailBeanDao dynamicDetailBeanDao;
    private final DynamicDetailBeanV2Dao dynamicDetailBeanV2Dao;
    private final DynamicDigListBeanDao dynamicDigListBeanDao;
    private final DynamicToolBeanDao dynamicToolBeanDao;
    private final FlushMessagesDao flushMessagesDao;
    private final FollowFansBeanDao followFansBeanDao;
    private final GroupDynamicCommentListBeanDao groupDynamicCommentListBeanDao;
    private final GroupDynamicLikeListBeanDao groupDynamicLikeListBeanDao;
    private final GroupDynamicListBeanDao groupDynamicListBeanDao;
    private final GroupInfoBeanDao groupInfoBeanDao;
    private final GroupManagerBeanDao groupManagerBeanDao;
    private final InfoCommentListBeanDao infoCommentListBeanDao;
    private final InfoDigListBeanDao infoDigListBeanDao;
    private final InfoDraftBeanDao infoDraftBeanDao;
    private final InfoListBeanDao infoListBeanDao;
    private final InfoListDataBeanDao infoListDataBeanDao;
    private final InfoRecommendBeanDao infoRecommendBeanDao;
    private final InfoTypeCatesBeanDao infoTypeCatesBeanDao;
    private final InputVINBeanDao inputVINBeanDao;
    private final JpushMessageBeanDao jpushMessageBeanDao;
    private final MusicAlbumDetailsBeanDao musicAlbumDetailsBeanDao;
    private final MusicAlbumListBeanDao musicAlbumListBeanDao;
    private final MusicCommentListBeanDao musicCommentListBeanDao;
    private final PostDigListBeanDao postDigListBeanDao;
    private final PostDraftBeanDao postDraftBeanDao;
    private final QAPublishBeanDao qAPublishBeanDao;
    private final QuestionCommentBeanDao questionCommentBeanDao;
    private final RankIndexBeanDao rankIndexBeanDao;
    private final RealAdvertListBeanDao realAdvertListBeanDao;
    private final RechargeSuccessBeanDao rechargeSuccessBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final SendDynamicDataBeanV2Dao sendDynamicDataBeanV2Dao;
    private final SystemConversationBeanDao systemConversationBeanDao;
    private final TSPNotificationBeanDao tSPNotificationBeanDao;
    private final TagCategoryBeanDao tagCategoryBeanDao;
    private final TopDynamicBeanDao topDynamicBeanDao;
    private final TopicListBeanDao topicListBeanDao;
    private final UserCertificationInfoDao userCertificationInfoDao;
    private final UserInfoBeanDao userInfoBeanDao;
    private final UserTagBeanDao userTagBeanDao;
    private final WalletBeanDao walletBeanDao;
    private final WithdrawalsListBeanDao withdrawalsListBeanDao;
    private final CircleSearchHistoryBeanDao circleSearchHistoryBeanDao;
    private final QAListInfoBeanDao qAListInfoBeanDao;
    private final QASearchHistoryBeanDao qASearchHistoryBeanDao;
    private final QATopicBeanDao qATopicBeanDao;

    /**
     * The steps run in a fixed order: all configs, then all DAOs, then all registrations. One
     * identity scope type applies to every entity. With IdentityScopeType.Session, loading the row
     * with key 5 twice through one DAO gives back the same Java object until clear() runs. With
     * IdentityScopeType.None each load builds a new object. If the map lacks any DAO class used
     * below, get(...) returns null and the following clone() throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, which keeps it for the session-level calls
        // such as runInTx and the generic insert, load and delete methods. Java requires this call
        // before any field is set.
        super(db);

        // The clone matters because the same map may feed several sessions. Calling
        // initIdentityScope on the shared original would make those sessions share one entity
        // cache. With the clone, this session owns its own scope and the map entry stays
        // unchanged.
        commonMetadataBeanDaoConfig = daoConfigMap.get(CommonMetadataBeanDao.class).clone();
        // Creates the identity scope of the given type on the clone. This must happen before the
        // DAO is constructed in the block further down, because the DAO receives this config
        // object and takes its scope from it.
        commonMetadataBeanDaoConfig.initIdentityScope(type);

        // Each following pair repeats the clone-then-init step for one more entity with the same
        // type argument. No entity can get a different caching mode through this constructor.
        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        accountBeanDaoConfig.initIdentityScope(type);

        allAdverListBeanDaoConfig = daoConfigMap.get(AllAdverListBeanDao.class).clone();
        allAdverListBeanDaoConfig.initIdentityScope(type);

        answerCommentListBeanDaoConfig = daoConfigMap.get(AnswerCommentListBeanDao.class).clone();
        answerCommentListBeanDaoConfig.initIdentityScope(type);

        answerDigListBeanDaoConfig = daoConfigMap.get(AnswerDigListBeanDao.class).clone();
        answerDigListBeanDaoConfig.initIdentityScope(type);

        answerDraftBeanDaoConfig = daoConfigMap.get(AnswerDraftBeanDao.class).clone();
        answerDraftBeanDaoConfig.initIdentityScope(type);

        answerInfoBeanDaoConfig = daoConfigMap.get(AnswerInfoBeanDao.class).clone();
        answerInfoBeanDaoConfig.initIdentityScope(type);

        backgroundRequestTaskBeanDaoConfig = daoConfigMap.get(BackgroundRequestTaskBeanDao.class).clone();
        backgroundRequestTaskBeanDaoConfig.initIdentityScope(type);

        channelInfoBeanDaoConfig = daoConfigMap.get(ChannelInfoBeanDao.class).clone();
        channelInfoBeanDaoConfig.initIdentityScope(type);

        channelSubscripBeanDaoConfig = daoConfigMap.get(ChannelSubscripBeanDao.class).clone();
        channelSubscripBeanDaoConfig.initIdentityScope(type);

        chatGroupBeanDaoConfig = daoConfigMap.get(ChatGroupBeanDao.class).clone();
        chatGroupBeanDaoConfig.initIdentityScope(type);

        circleInfoDaoConfig = daoConfigMap.get(CircleInfoDao.class).clone();
        circleInfoDaoConfig.initIdentityScope(type);

        circlePostCommentBeanDaoConfig = daoConfigMap.get(CirclePostCommentBeanDao.class).clone();
        circlePostCommentBeanDaoConfig.initIdentityScope(type);

        circlePostListBeanDaoConfig = daoConfigMap.get(CirclePostListBeanDao.class).clone();
        circlePostListBeanDaoConfig.initIdentityScope(type);

        circleTypeBeanDaoConfig = daoConfigMap.get(CircleTypeBeanDao.class).clone();
        circleTypeBeanDaoConfig.initIdentityScope(type);

        commentedBeanDaoConfig = daoConfigMap.get(CommentedBeanDao.class).clone();
        commentedBeanDaoConfig.initIdentityScope(type);

        digRankBeanDaoConfig = daoConfigMap.get(DigRankBeanDao.class).clone();
        digRankBeanDaoConfig.initIdentityScope(type);

        digedBeanDaoConfig = daoConfigMap.get(DigedBeanDao.class).clone();
        digedBeanDaoConfig.initIdentityScope(type);

        dynamicBeanDaoConfig = daoConfigMap.get(DynamicBeanDao.class).clone();
        dynamicBeanDaoConfig.initIdentityScope(type);

        dynamicCommentBeanDaoConfig = daoConfigMap.get(DynamicCommentBeanDao.class).clone();
        dynamicCommentBeanDaoConfig.initIdentityScope(type);

        dynamicDetailBeanDaoConfig = daoConfigMap.get(DynamicDetailBeanDao.class).clone();
        dynamicDetailBeanDaoConfig.initIdentityScope(type);

        dynamicDetailBeanV2DaoConfig = daoConfigMap.get(DynamicDetailBeanV2Dao.class).clone();
        dynamicDetailBeanV2DaoConfig.initIdentityScope(type);

        dynamicDigListBeanDaoConfig = daoConfigMap.get(DynamicDigListBeanDao.class).clone();
        dynamicDigListBeanDaoConfig.initIdentityScope(type);

        dynamicToolBeanDaoConfig = daoConfigMap.get(DynamicToolBeanDao.class).clone();
        dynamicToolBeanDaoConfig.initIdentityScope(type);

        flushMessagesDaoConfig = daoConfigMap.get(FlushMessagesDao.class).clone();
        flushMessagesDaoConfig.initIdentityScope(type);

        followFansBeanDaoConfig = daoConfigMap.get(FollowFansBeanDao.class).clone();
        followFansBeanDaoConfig.initIdentityScope(type);

        groupDynamicCommentListBeanDaoConfig = daoConfigMap.get(GroupDynamicCommentListBeanDao.class).clone();
        groupDynamicCommentListBeanDaoConfig.initIdentityScope(type);

        groupDynamicLikeListBeanDaoConfig = daoConfigMap.get(GroupDynamicLikeListBeanDao.class).clone();
        groupDynamicLikeListBeanDaoConfig.initIdentityScope(type);

        groupDynamicListBeanDaoConfig = daoConfigMap.get(GroupDynamicListBeanDao.class).clone();
        groupDynamicListBeanDaoConfig.initIdentityScope(type);

        groupInfoBeanDaoConfig = daoConfigMap.get(GroupInfoBeanDao.class).clone();
        groupInfoBeanDaoConfig.initIdentityScope(type);

        groupManagerBeanDaoConfig = daoConfigMap.get(GroupManagerBeanDao.class).clone();
        groupManagerBeanDaoConfig.initIdentityScope(type);

        infoCommentListBeanDaoConfig = daoConfigMap.get(InfoCommentListBeanDao.class).clone();
        infoCommentListBeanDaoConfig.initIdentityScope(type);

        infoDigListBeanDaoConfig = daoConfigMap.get(InfoDigListBeanDao.class).clone();
        infoDigListBeanDaoConfig.initIdentityScope(type);

        infoDraftBeanDaoConfig = daoConfigMap.get(InfoDraftBeanDao.class).clone();
        infoDraftBeanDaoConfig.initIdentityScope(type);

        infoListBeanDaoConfig = daoConfigMap.get(InfoListBeanDao.class).clone();
        infoListBeanDaoConfig.initIdentityScope(type);

        infoListDataBeanDaoConfig = daoConfigMap.get(InfoListDataBeanDao.class).clone();
        infoListDataBeanDaoConfig.initIdentityScope(type);

        infoRecommendBeanDaoConfig = daoConfigMap.get(InfoRecommendBeanDao.class).clone();
        infoRecommendBeanDaoConfig.initIdentityScope(type);

        infoTypeCatesBeanDaoConfig = daoConfigMap.get(InfoTypeCatesBeanDao.class).clone();
        infoTypeCatesBeanDaoConfig.initIdentityScope(type);

        inputVINBeanDaoConfig = daoConfigMap.get(InputVINBeanDao.class).clone();
        inputVINBeanDaoConfig.initIdentityScope(type);

        jpushMessageBeanDaoConfig = daoConfigMap.get(JpushMessageBeanDao.class).clone();
        jpushMessageBeanDaoConfig.initIdentityScope(type);

        musicAlbumDetailsBeanDaoConfig = daoConfigMap.get(MusicAlbumDetailsBeanDao.class).clone();
        musicAlbumDetailsBeanDaoConfig.initIdentityScope(type);

        musicAlbumListBeanDaoConfig = daoConfigMap.get(MusicAlbumListBeanDao.class).clone();
        musicAlbumListBeanDaoConfig.initIdentityScope(type);

        musicCommentListBeanDaoConfig = daoConfigMap.get(MusicCommentListBeanDao.class).clone();
        musicCommentListBeanDaoConfig.initIdentityScope(type);

        postDigListBeanDaoConfig = daoConfigMap.get(PostDigListBeanDao.class).clone();
        postDigListBeanDaoConfig.initIdentityScope(type);

        postDraftBeanDaoConfig = daoConfigMap.get(PostDraftBeanDao.class).clone();
        postDraftBeanDaoConfig.initIdentityScope(type);

        qAPublishBeanDaoConfig = daoConfigMap.get(QAPublishBeanDao.class).clone();
        qAPublishBeanDaoConfig.initIdentityScope(type);

        questionCommentBeanDaoConfig = daoConfigMap.get(QuestionCommentBeanDao.class).clone();
        questionCommentBeanDaoConfig.initIdentityScope(type);

        rankIndexBeanDaoConfig = daoConfigMap.get(RankIndexBeanDao.class).clone();
        rankIndexBeanDaoConfig.initIdentityScope(type);

        realAdvertListBeanDaoConfig = daoConfigMap.get(RealAdvertListBeanDao.class).clone();
        realAdvertListBeanDaoConfig.initIdentityScope(type);

        rechargeSuccessBeanDaoConfig = daoConfigMap.get(RechargeSuccessBeanDao.class).clone();
        rechargeSuccessBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        sendDynamicDataBeanV2DaoConfig = daoConfigMap.get(SendDynamicDataBeanV2Dao.class).clone();
        sendDynamicDataBeanV2DaoConfig.initIdentityScope(type);

        systemConversationBeanDaoConfig = daoConfigMap.get(SystemConversationBeanDao.class).clone();
        systemConversationBeanDaoConfig.initIdentityScope(type);

        tSPNotificationBeanDaoConfig = daoConfigMap.get(TSPNotificationBeanDao.class).clone();
        tSPNotificationBeanDaoConfig.initIdentityScope(type);

        tagCategoryBeanDaoConfig = daoConfigMap.get(TagCategoryBeanDao.class).clone();
        tagCategoryBeanDaoConfig.initIdentityScope(type);

        topDynamicBeanDaoConfig = daoConfigMap.get(TopDynamicBeanDao.class).clone();
        topDynamicBeanDaoConfig.initIdentityScope(type);

        topicListBeanDaoConfig = daoConfigMap.get(TopicListBeanDao.class).clone();
        topicListBeanDaoConfig.initIdentityScope(type);

        userCertificationInfoDaoConfig = daoConfigMap.get(UserCertificationInfoDao.class).clone();
        userCertificationInfoDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        userTagBeanDaoConfig = daoConfigMap.get(UserTagBeanDao.class).clone();
        userTagBeanDaoConfig.initIdentityScope(type);

        walletBeanDaoConfig = daoConfigMap.get(WalletBeanDao.class).clone();
        walletBeanDaoConfig.initIdentityScope(type);

        withdrawalsListBeanDaoConfig = daoConfigMap.get(WithdrawalsListBeanDao.class).clone();
        withdrawalsListBeanDaoConfig.initIdentityScope(type);

        // The DAO classes for these imported entities are not imported themselves, so they resolve
        // to this package like every other DAO here. Only the entity classes (circle, qa and, at
        // the top, the comment package's CommonMetadataBean) come from elsewhere.
        circleSearchHistoryBeanDaoConfig = daoConfigMap.get(CircleSearchHistoryBeanDao.class).clone();
        circleSearchHistoryBeanDaoConfig.initIdentityScope(type);

        qAListInfoBeanDaoConfig = daoConfigMap.get(QAListInfoBeanDao.class).clone();
        qAListInfoBeanDaoConfig.initIdentityScope(type);

        qASearchHistoryBeanDaoConfig = daoConfigMap.get(QASearchHistoryBeanDao.class).clone();
        qASearchHistoryBeanDaoConfig.initIdentityScope(type);

        qATopicBeanDaoConfig = daoConfigMap.get(QATopicBeanDao.class).clone();
        qATopicBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is fully prepared. Each receives its own config
        // (table, columns and identity scope) and this session as its owner. As a result, DAOs of
        // one session all point back to the same session object.
        commonMetadataBeanDao = new CommonMetadataBeanDao(commonMetadataBeanDaoConfig, this);
        accountBeanDao = new AccountBeanDao(accountBeanDaoConfig, this);
        allAdverListBeanDao = new AllAdverListBeanDao(allAdverListBeanDaoConfig, this);
        answerCommentListBeanDao = new AnswerCommentListBeanDao(answerCommentListBeanDaoConfig, this);
        answerDigListBeanDao = new AnswerDigListBeanDao(answerDigListBeanDaoConfig, this);
        answerDraftBeanDao = new AnswerDraftBeanDao(answerDraftBeanDaoConfig, this);
        answerInfoBeanDao = new AnswerInfoBeanDao(answerInfoBeanDaoConfig, this);
        backgroundRequestTaskBeanDao = new BackgroundRequestTaskBeanDao(backgroundRequestTaskBeanDaoConfig, this);
        channelInfoBeanDao = new ChannelInfoBeanDao(channelInfoBeanDaoConfig, this);
        channelSubscripBeanDao = new ChannelSubscripBeanDao(channelSubscripBeanDaoConfig, this);
        chatGroupBeanDao = new ChatGroupBeanDao(chatGroupBeanDaoConfig, this);
        circleInfoDao = new CircleInfoDao(circleInfoDaoConfig, this);
        circlePostCommentBeanDao = new CirclePostCommentBeanDao(circlePostCommentBeanDaoConfig, this);
        circlePostListBeanDao = new CirclePostListBeanDao(circlePostListBeanDaoConfig, this);
        circleTypeBeanDao = new CircleTypeBeanDao(circleTypeBeanDaoConfig, this);
        commentedBeanDao = new CommentedBeanDao(commentedBeanDaoConfig, this);
        digRankBeanDao = new DigRankBeanDao(digRankBeanDaoConfig, this);
        digedBeanDao = new DigedBeanDao(digedBeanDaoConfig, this);
        dynamicBeanDao = new DynamicBeanDao(dynamicBeanDaoConfig, this);
        dynamicCommentBeanDao = new DynamicCommentBeanDao(dynamicCommentBeanDaoConfig, this);
        dynamicDetailBeanDao = new DynamicDetailBeanDao(dynamicDetailBeanDaoConfig, this);
        dynamicDetailBeanV2Dao = new DynamicDetailBeanV2Dao(dynamicDetailBeanV2DaoConfig, this);
        dynamicDigListBeanDao = new DynamicDigListBeanDao(dynamicDigListBeanDaoConfig, this);
        dynamicToolBeanDao = new DynamicToolBeanDao(dynamicToolBeanDaoConfig, this);
        flushMessagesDao = new FlushMessagesDao(flushMessagesDaoConfig, this);
        followFansBeanDao = new FollowFansBeanDao(followFansBeanDaoConfig, this);
        groupDynamicCommentListBeanDao = new GroupDynamicCommentListBeanDao(groupDynamicCommentListBeanDaoConfig, this);
        groupDynamicLikeListBeanDao = new GroupDynamicLikeListBeanDao(groupDynamicLikeListBeanDaoConfig, this);
        groupDynamicListBeanDao = new GroupDynamicListBeanDao(groupDynamicListBeanDaoConfig, this);
        groupInfoBeanDao = new GroupInfoBeanDao(groupInfoBeanDaoConfig, this);
        groupManagerBeanDao = new GroupManagerBeanDao(groupManagerBeanDaoConfig, this);
        infoCommentListBeanDao = new InfoCommentListBeanDao(infoCommentListBeanDaoConfig, this);
        infoDigListBeanDao = new InfoDigListBeanDao(infoDigListBeanDaoConfig, this);
        infoDraftBeanDao = new InfoDraftBeanDao(infoDraftBeanDaoConfig, this);
        infoListBeanDao = new InfoListBeanDao(infoListBeanDaoConfig, this);
        infoListDataBeanDao = new InfoListDataBeanDao(infoListDataBeanDaoConfig, this);
        infoRecommendBeanDao = new InfoRecommendBeanDao(infoRecommendBeanDaoConfig, this);
        infoTypeCatesBeanDao = new InfoTypeCatesBeanDao(infoTypeCatesBeanDaoConfig, this);
        inputVINBeanDao = new InputVINBeanDao(inputVINBeanDaoConfig, this);
        jpushMessageBeanDao = new JpushMessageBeanDao(jpushMessageBeanDaoConfig, this);
        musicAlbumDetailsBeanDao = new MusicAlbumDetailsBeanDao(musicAlbumDetailsBeanDaoConfig, this);
        musicAlbumListBeanDao = new MusicAlbumListBeanDao(musicAlbumListBeanDaoConfig, this);
        musicCommentListBeanDao = new MusicCommentListBeanDao(musicCommentListBeanDaoConfig, this);
        postDigListBeanDao = new PostDigListBeanDao(postDigListBeanDaoConfig, this);
        postDraftBeanDao = new PostDraftBeanDao(postDraftBeanDaoConfig, this);
        qAPublishBeanDao = new QAPublishBeanDao(qAPublishBeanDaoConfig, this);
        questionCommentBeanDao = new QuestionCommentBeanDao(questionCommentBeanDaoConfig, this);
        rankIndexBeanDao = new RankIndexBeanDao(rankIndexBeanDaoConfig, this);
        realAdvertListBeanDao = new RealAdvertListBeanDao(realAdvertListBeanDaoConfig, this);
        rechargeSuccessBeanDao = new RechargeSuccessBeanDao(rechargeSuccessBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        sendDynamicDataBeanV2Dao = new SendDynamicDataBeanV2Dao(sendDynamicDataBeanV2DaoConfig, this);
        systemConversationBeanDao = new SystemConversationBeanDao(systemConversationBeanDaoConfig, this);
        tSPNotificationBeanDao = new TSPNotificationBeanDao(tSPNotificationBeanDaoConfig, this);
        tagCategoryBeanDao = new TagCategoryBeanDao(tagCategoryBeanDaoConfig, this);
        topDynamicBeanDao = new TopDynamicBeanDao(topDynamicBeanDaoConfig, this);
        topicListBeanDao = new TopicListBeanDao(topicListBeanDaoConfig, this);
        userCertificationInfoDao = new UserCertificationInfoDao(userCertificationInfoDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        userTagBeanDao = new UserTagBeanDao(userTagBeanDaoConfig, this);
        walletBeanDao = new WalletBeanDao(walletBeanDaoConfig, this);
        withdrawalsListBeanDao = new WithdrawalsListBeanDao(withdrawalsListBeanDaoConfig, this);
        circleSearchHistoryBeanDao = new CircleSearchHistoryBeanDao(circleSearchHistoryBeanDaoConfig, this);
        qAListInfoBeanDao = new QAListInfoBeanDao(qAListInfoBeanDaoConfig, this);
        qASearchHistoryBeanDao = new QASearchHistoryBeanDao(qASearchHistoryBeanDaoConfig, this);
        qATopicBeanDao = new QATopicBeanDao(qATopicBeanDaoConfig, this);

        // Registration fills AbstractDaoSession's class-to-DAO map, which the generic methods use
        // to route an entity to its DAO. For example, session.insert(anAccountBean) finds
        // accountBeanDao through the line below. An entity class without a line here is unknown to
        // the session, and getDao on it fails with a DaoException.
        registerDao(CommonMetadataBean.class, commonMetadataBeanDao);
        registerDao(AccountBean.class, accountBeanDao);
        registerDao(AllAdverListBean.class, allAdverListBeanDao);
        registerDao(AnswerCommentListBean.class, answerCommentListBeanDao);
        registerDao(AnswerDigListBean.class, answerDigListBeanDao);
        registerDao(AnswerDraftBean.class, answerDraftBeanDao);
        registerDao(AnswerInfoBean.class, answerInfoBeanDao);
        registerDao(BackgroundRequestTaskBean.class, backgroundRequestTaskBeanDao);
        registerDao(ChannelInfoBean.class, channelInfoBeanDao);
        registerDao(ChannelSubscripBean.class, channelSubscripBeanDao);
        registerDao(ChatGroupBean.class, chatGroupBeanDao);
        // The key is the exact entity class, whatever the DAO is called. CircleInfo pairs with
        // CircleInfoDao, and FlushMessages and UserCertificationInfo further down follow the same
        // pattern without the Bean suffix.
        registerDao(CircleInfo.class, circleInfoDao);
        registerDao(CirclePostCommentBean.class, circlePostCommentBeanDao);
        registerDao(CirclePostListBean.class, circlePostListBeanDao);
        registerDao(CircleTypeBean.class, circleTypeBeanDao);
        registerDao(CommentedBean.class, commentedBeanDao);
        registerDao(DigRankBean.class, digRankBeanDao);
        registerDao(DigedBean.class, digedBeanDao);
        registerDao(DynamicBean.class, dynamicBeanDao);
        registerDao(DynamicCommentBean.class, dynamicCommentBeanDao);
        registerDao(DynamicDetailBean.class, dynamicDetailBeanDao);
        // DynamicDetailBean and DynamicDetailBeanV2 are distinct keys with distinct DAOs and
        // configs. An object cached under one is never returned by the other.
        registerDao(DynamicDetailBeanV2.class, dynamicDetailBeanV2Dao);
        registerDao(DynamicDigListBean.class, dynamicDigListBeanDao);
        registerDao(DynamicToolBean.class, dynamicToolBeanDao);
        registerDao(FlushMessages.class, flushMessagesDao);
        registerDao(FollowFansBean.class, followFansBeanDao);
        registerDao(GroupDynamicCommentListBean.class, groupDynamicCommentListBeanDao);
        registerDao(GroupDynamicLikeListBean.class, groupDynamicLikeListBeanDao);
        registerDao(GroupDynamicListBean.class, groupDynamicListBeanDao);
        registerDao(GroupInfoBean.class, groupInfoBeanDao);
        registerDao(GroupManagerBean.class, groupManagerBeanDao);
        registerDao(InfoCommentListBean.class, infoCommentListBeanDao);
        registerDao(InfoDigListBean.class, infoDigListBeanDao);
        registerDao(InfoDraftBean.class, infoDraftBeanDao);
        registerDao(InfoListBean.class, infoListBeanDao);
        registerDao(InfoListDataBean.class, infoListDataBeanDao);
        registerDao(InfoRecommendBean.class, infoRecommendBeanDao);
        registerDao(InfoTypeCatesBean.class, infoTypeCatesBeanDao);
        registerDao(InputVINBean.class, inputVINBeanDao);
        registerDao(JpushMessageBean.class, jpushMessageBeanDao);
        registerDao(MusicAlbumDetailsBean.class, musicAlbumDetailsBeanDao);
        registerDao(MusicAlbumListBean.class, musicAlbumListBeanDao);
        registerDao(MusicCommentListBean.class, musicCommentListBeanDao);
        registerDao(PostDigListBean.class, postDigListBeanDao);
        registerDao(PostDraftBean.class, postDraftBeanDao);
        registerDao(QAPublishBean.class, qAPublishBeanDao);
        registerDao(QuestionCommentBean.class, questionCommentBeanDao);
        registerDao(RankIndexBean.class, rankIndexBeanDao);
        registerDao(RealAdvertListBean.class, realAdvertListBeanDao);
        registerDao(RechargeSuccessBean.class, rechargeSuccessBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(SendDynamicDataBeanV2.class, sendDynamicDataBeanV2Dao);
        registerDao(SystemConversationBean.class, systemConversationBeanDao);
        registerDao(TSPNotificationBean.class, tSPNotificationBeanDao);
        registerDao(TagCategoryBean.class, tagCategoryBeanDao);
        registerDao(TopDynamicBean.class, topDynamicBeanDao);
        registerDao(TopicListBean.class, topicListBeanDao);
        registerDao(UserCertificationInfo.class, userCertificationInfoDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(UserTagBean.class, userTagBeanDao);
        registerDao(WalletBean.class, walletBeanDao);
        registerDao(WithdrawalsListBean.class, withdrawalsListBeanDao);
        // The class literals for the circle and qa entities resolve through the imports at the
        // top. If one of those entities moves to another package, the import here has to follow
        // it.
        registerDao(CircleSearchHistoryBean.class, circleSearchHistoryBeanDao);
        registerDao(QAListInfoBean.class, qAListInfoBeanDao);
        registerDao(QASearchHistoryBean.class, qASearchHistoryBeanDao);
        registerDao(QATopicBean.class, qATopicBeanDao);
    }
    
    /**
     * Empties the entity cache of every config in this session, so later loads build fresh objects
     * from the database instead of returning cached ones. Objects already handed out keep their
     * current field values but are no longer the ones a load returns. It does not touch the
     * database, the DAOs or the registrations, and the session stays usable afterwards.
     */
    public void clear() {
        // Each line clears only the cache held by its own config. An entity type given a config
        // field but left out of this list would keep its cached objects across clear().
        commonMetadataBeanDaoConfig.clearIdentityScope();
        accountBeanDaoConfig.clearIdentityScope();
        allAdverListBeanDaoConfig.clearIdentityScope();
        answerCommentListBeanDaoConfig.clearIdentityScope();
        answerDigListBeanDaoConfig.clearIdentityScope();
        answerDraftBeanDaoConfig.clearIdentityScope();
        answerInfoBeanDaoConfig.clearIdentityScope();
        backgroundRequestTaskBeanDaoConfig.clearIdentityScope();
        channelInfoBeanDaoConfig.clearIdentityScope();
        channelSubscripBeanDaoConfig.clearIdentityScope();
        chatGroupBeanDaoConfig.clearIdentityScope();
        circleInfoDaoConfig.clearIdentityScope();
        circlePostCommentBeanDaoConfig.clearIdentityScope();
        circlePostListBeanDaoConfig.clearIdentityScope();
        circleTypeBeanDaoConfig.clearIdentityScope();
        commentedBeanDaoConfig.clearIdentityScope();
        digRankBeanDaoConfig.clearIdentityScope();
        digedBeanDaoConfig.clearIdentityScope();
        dynamicBeanDaoConfig.clearIdentityScope();
        dynamicCommentBeanDaoConfig.clearIdentityScope();
        dynamicDetailBeanDaoConfig.clearIdentityScope();
        dynamicDetailBeanV2DaoConfig.clearIdentityScope();
        dynamicDigListBeanDaoConfig.clearIdentityScope();
        dynamicToolBeanDaoConfig.clearIdentityScope();
        flushMessagesDaoConfig.clearIdentityScope();
        followFansBeanDaoConfig.clearIdentityScope();
        groupDynamicCommentListBeanDaoConfig.clearIdentityScope();
        groupDynamicLikeListBeanDaoConfig.clearIdentityScope();
        groupDynamicListBeanDaoConfig.clearIdentityScope();
        groupInfoBeanDaoConfig.clearIdentityScope();
        groupManagerBeanDaoConfig.clearIdentityScope();
        infoCommentListBeanDaoConfig.clearIdentityScope();
        infoDigListBeanDaoConfig.clearIdentityScope();
        infoDraftBeanDaoConfig.clearIdentityScope();
        infoListBeanDaoConfig.clearIdentityScope();
        infoListDataBeanDaoConfig.clearIdentityScope();
        infoRecommendBeanDaoConfig.clearIdentityScope();
        infoTypeCatesBeanDaoConfig.clearIdentityScope();
        inputVINBeanDaoConfig.clearIdentityScope();
        jpushMessageBeanDaoConfig.clearIdentityScope();
        musicAlbumDetailsBeanDaoConfig.clearIdentityScope();
        musicAlbumListBeanDaoConfig.clearIdentityScope();
        musicCommentListBeanDaoConfig.clearIdentityScope();
        postDigListBeanDaoConfig.clearIdentityScope();
        postDraftBeanDaoConfig.clearIdentityScope();
        qAPublishBeanDaoConfig.clearIdentityScope();
        questionCommentBeanDaoConfig.clearIdentityScope();
        rankIndexBeanDaoConfig.clearIdentityScope();
        realAdvertListBeanDaoConfig.clearIdentityScope();
        rechargeSuccessBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
        sendDynamicDataBeanV2DaoConfig.clearIdentityScope();
        systemConversationBeanDaoConfig.clearIdentityScope();
        tSPNotificationBeanDaoConfig.clearIdentityScope();
        tagCategoryBeanDaoConfig.clearIdentityScope();
        topDynamicBeanDaoConfig.clearIdentityScope();
        topicListBeanDaoConfig.clearIdentityScope();
        userCertificationInfoDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
        userTagBeanDaoConfig.clearIdentityScope();
        walletBeanDaoConfig.clearIdentityScope();
        withdrawalsListBeanDaoConfig.clearIdentityScope();
        circleSearchHistoryBeanDaoConfig.clearIdentityScope();
        qAListInfoBeanDaoConfig.clearIdentityScope();
        qASearchHistoryBeanDaoConfig.clearIdentityScope();
        qATopicBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Every getter returns the DAO built in the constructor, the same instance on every call for
     * the life of the session. Callers may hold on to the reference, and its cache is the one
     * clear() empties. The getters are ordered alphabetically by DAO type, unlike the fields, so
     * the circle and qa DAOs appear among the others.
     */
    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public AllAdverListBeanDao getAllAdverListBeanDao() {
        return allAdverListBeanDao;
    }

    public AnswerCommentListBeanDao getAnswerCommentListBeanDao() {
        return answerCommentListBeanDao;
    }

    public AnswerDigListBeanDao getAnswerDigListBeanDao() {
        return answerDigListBeanDao;
    }

    public AnswerDraftBeanDao getAnswerDraftBeanDao() {
        return answerDraftBeanDao;
    }

    public AnswerInfoBeanDao getAnswerInfoBeanDao() {
        return answerInfoBeanDao;
    }

    public BackgroundRequestTaskBeanDao getBackgroundRequestTaskBeanDao() {
        return backgroundRequestTaskBeanDao;
    }

    public ChannelInfoBeanDao getChannelInfoBeanDao() {
        return channelInfoBeanDao;
    }

    public ChannelSubscripBeanDao getChannelSubscripBeanDao() {
        return channelSubscripBeanDao;
    }

    public ChatGroupBeanDao getChatGroupBeanDao() {
        return chatGroupBeanDao;
    }

    /**
     * CircleInfoDao serves CircleInfo, registered under that class, and is separate from
     * CircleTypeBeanDao, CirclePostListBeanDao and CirclePostCommentBeanDao, each of which has its
     * own config and cache.
     */
    public CircleInfoDao getCircleInfoDao() {
        return circleInfoDao;
    }

    public CirclePostCommentBeanDao getCirclePostCommentBeanDao() {
        return circlePostCommentBeanDao;
    }

    public CirclePostListBeanDao getCirclePostListBeanDao() {
        return circlePostListBeanDao;
    }

    /**
     * Returns the DAO registered for the CircleSearchHistoryBean imported from the circle
     * subpackage. Session-level calls with that entity and calls through this getter use the same
     * object.
     */
    public CircleSearchHistoryBeanDao getCircleSearchHistoryBeanDao() {
        return circleSearchHistoryBeanDao;
    }

    public CircleTypeBeanDao getCircleTypeBeanDao() {
        return circleTypeBeanDao;
    }

    public CommentedBeanDao getCommentedBeanDao() {
        return commentedBeanDao;
    }

    /**
     * The DAO for CommonMetadataBean, the one entity imported from the comment package. It is set
     * up first in the constructor, but its getter sits at its alphabetical place.
     */
    public CommonMetadataBeanDao getCommonMetadataBeanDao() {
        return commonMetadataBeanDao;
    }

    public DigRankBeanDao getDigRankBeanDao() {
        return digRankBeanDao;
    }

    public DigedBeanDao getDigedBeanDao() {
        return digedBeanDao;
    }

    public DynamicBeanDao getDynamicBeanDao() {
        return dynamicBeanDao;
    }

    public DynamicCommentBeanDao getDynamicCommentBeanDao() {
        return dynamicCommentBeanDao;
    }

    public DynamicDetailBeanDao getDynamicDetailBeanDao() {
        return dynamicDetailBeanDao;
    }

    /**
     * DynamicDetailBeanV2Dao is a separate instance from the DAO returned just above, backed by
     * its own config. Writes through one do not change the other's cached objects.
     */
    public DynamicDetailBeanV2Dao getDynamicDetailBeanV2Dao() {
        return dynamicDetailBeanV2Dao;
    }

    public DynamicDigListBeanDao getDynamicDigListBeanDao() {
        return dynamicDigListBeanDao;
    }

    public DynamicToolBeanDao getDynamicToolBeanDao() {
        return dynamicToolBeanDao;
    }

    public FlushMessagesDao getFlushMessagesDao() {
        return flushMessagesDao;
    }

    public FollowFansBeanDao getFollowFansBeanDao() {
        return followFansBeanDao;
    }

    public GroupDynamicCommentListBeanDao getGroupDynamicCommentListBeanDao() {
        return groupDynamicCommentListBeanDao;
    }

    public GroupDynamicLikeListBeanDao getGroupDynamicLikeListBeanDao() {
        return groupDynamicLikeListBeanDao;
    }

    public GroupDynamicListBeanDao getGroupDynamicListBeanDao() {
        return groupDynamicListBeanDao;
    }

    public GroupInfoBeanDao getGroupInfoBeanDao() {
        return groupInfoBeanDao;
    }

    public GroupManagerBeanDao getGroupManagerBeanDao() {
        return groupManagerBeanDao;
    }

    public InfoCommentListBeanDao getInfoCommentListBeanDao() {
        return infoCommentListBeanDao;
    }

    public InfoDigListBeanDao getInfoDigListBeanDao() {
        return infoDigListBeanDao;
    }

    public InfoDraftBeanDao getInfoDraftBeanDao() {
        return infoDraftBeanDao;
    }

    public InfoListBeanDao getInfoListBeanDao() {
        return infoListBeanDao;
    }

    public InfoListDataBeanDao getInfoListDataBeanDao() {
        return infoListDataBeanDao;
    }

    public InfoRecommendBeanDao getInfoRecommendBeanDao() {
        return infoRecommendBeanDao;
    }

    public InfoTypeCatesBeanDao getInfoTypeCatesBeanDao() {
        return infoTypeCatesBeanDao;
    }

    public InputVINBeanDao getInputVINBeanDao() {
        return inputVINBeanDao;
    }

    public JpushMessageBeanDao getJpushMessageBeanDao() {
        return jpushMessageBeanDao;
    }

    public MusicAlbumDetailsBeanDao getMusicAlbumDetailsBeanDao() {
        return musicAlbumDetailsBeanDao;
    }

    public MusicAlbumListBeanDao getMusicAlbumListBeanDao() {
        return musicAlbumListBeanDao;
    }

    public MusicCommentListBeanDao getMusicCommentListBeanDao() {
        return musicCommentListBeanDao;
    }

    public PostDigListBeanDao getPostDigListBeanDao() {
        return postDigListBeanDao;
    }

    public PostDraftBeanDao getPostDraftBeanDao() {
        return postDraftBeanDao;
    }

    /**
     * QAListInfoBean, QASearchHistoryBean and QATopicBean come from the qa subpackage, while
     * QAPublishBean is used without an import and so sits in this package. All four DAOs are
     * handled the same way throughout the session.
     */
    public QAListInfoBeanDao getQAListInfoBeanDao() {
        return qAListInfoBeanDao;
    }

    public QAPublishBeanDao getQAPublishBeanDao() {
        return qAPublishBeanDao;
    }

    public QASearchHistoryBeanDao getQASearchHistoryBeanDao() {
        return qASearchHistoryBeanDao;
    }

    public QATopicBeanDao getQATopicBeanDao() {
        return qATopicBeanDao;
    }

    public QuestionCommentBeanDao getQuestionCommentBeanDao() {
        return questionCommentBeanDao;
    }

    public RankIndexBeanDao getRankIndexBeanDao() {
        return rankIndexBeanDao;
    }

    public RealAdvertListBeanDao getRealAdvertListBeanDao() {
        return realAdvertListBeanDao;
    }

    public RechargeSuccessBeanDao getRechargeSuccessBeanDao() {
        return rechargeSuccessBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public SendDynamicDataBeanV2Dao getSendDynamicDataBeanV2Dao() {
        return sendDynamicDataBeanV2Dao;
    }

    public SystemConversationBeanDao getSystemConversationBeanDao() {
        return systemConversationBeanDao;
    }

    public TSPNotificationBeanDao getTSPNotificationBeanDao() {
        return tSPNotificationBeanDao;
    }

    public TagCategoryBeanDao getTagCategoryBeanDao() {
        return tagCategoryBeanDao;
    }

    public TopDynamicBeanDao getTopDynamicBeanDao() {
        return topDynamicBeanDao;
    }

    public TopicListBeanDao getTopicListBeanDao() {
        return topicListBeanDao;
    }

    /**
     * UserCertificationInfoDao, like CircleInfoDao, drops the Bean suffix. Its entity
     * UserCertificationInfo is the registration key, not a class with Bean in its name.
     */
    public UserCertificationInfoDao getUserCertificationInfoDao() {
        return userCertificationInfoDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public UserTagBeanDao getUserTagBeanDao() {
        return userTagBeanDao;
    }

    public WalletBeanDao getWalletBeanDao() {
        return walletBeanDao;
    }

    /**
     * Each DAO field has exactly one getter. Adding an entity type touches several places: a
     * config field, a DAO field, the clone-and-init pair, the construction line, the registration,
     * the clear() line and a getter like this one.
     */
    public WithdrawalsListBeanDao getWithdrawalsListBeanDao() {
        return withdrawalsListBeanDao;
    }

}
