/*
 * Wires 23 fields of an AuthRepository2: one Application provider for context and 22 DAO
 * providers. Building the injector, through the constructor or through create, which only forwards
 * its arguments, stores the providers without calling any of them. Nothing is fetched until
 * injectMembers runs; it calls get() on each provider in constructor-argument order and writes
 * each result into its field. The static inject methods each set one of those fields from a
 * provider the caller passes in, so a single field can be set without building the whole injector.
 */
package app.di.factory;

import android.app.Application;

import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDao;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the DAO and context fields of an AuthRepository2 from one Provider per field. Each field's
 * value comes only from the Provider passed in the matching constructor argument, so the argument
 * order of the constructor and create must stay in step with the assignments.
 */
public final class DynamicBeanMembersInjector implements MembersInjector<AuthRepository2> {
    /**
     * Supplies instance.context. It is the first constructor argument and the first field that
     * injectMembers assigns.
     */
    private final Provider<Application> contextProvider;
    /**
     * This provider holds an AnswerDraftBeanGreenDao and feeds instance.answerDraftBean.
     */
    private final Provider<AnswerDraftBeanGreenDao> answerDraftBeanDaoProvider;
    /**
     * The order of these field declarations matches neither the constructor's argument order nor
     * the injection order. To trace a provider, follow its constructor assignment rather than its
     * place in this list. This one is the twentieth argument and feeds instance.circleInfo.
     */
    private final Provider<CircleInfoGreenDao> circleInfoDaoProvider;
    private final Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanDaoProvider;
    /**
     * Eighteenth argument; feeds instance.circlePostList.
     */
    private final Provider<CirclePostListBeanGreenDao> circlePostListBeanDaoProvider;
    /**
     * The field name and the type differ here: commentedBeanDaoProvider holds a CommentedBeanGreenDao
     * provider. It feeds instance.commentedBean, so it must be matched by field, not by type name.
     */
    private final Provider<CommentedBeanGreenDao> commentedBeanDaoProvider;
    /**
     * Eighth argument; feeds instance.digedBean.
     */
    private final Provider<DigedBeanGreenDao> digedBeanDaoProvider;
    private final Provider<DynamicBeanGreenDao> dynamicBeanDaoProvider;
    private final Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanDaoProvider;
    private final Provider<DynamicDetailBeanGreenDao> dynamicDetailBeanDaoProvider;
    /**
     * Third argument, directly after the DynamicBeanGreenDao provider, although it is declared
     * after the DynamicDetailBeanGreenDao one. It feeds instance.dynamicDetailV2.
     */
    private final Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2DaoProvider;
    /**
     * This provider holds an DynamicToolBeanGreenDao, not a DAO, and feeds instance.dynamicTool.
     */
    private final Provider<DynamicToolBeanGreenDao> dynamicToolBeanDaoProvider;
    private final Provider<GroupInfoBeanGreenDao> groupInfoBeanDaoProvider;
    private final Provider<InfoDraftBeanGreenDao> infoDraftBeanDaoProvider;
    private final Provider<InfoListDataBeanGreenDao> infoListDataBeanDaoProvider;
    private final Provider<MusicAlbumListBeanGreenDao> musicAlbumListDaoProvider;
    private final Provider<PostDraftBeanGreenDao> postDraftBeanDaoProvider;
    private final Provider<QAPublishBeanGreenDao> qaPublishBeanDaoProvider;
    private final Provider<RechargeSuccessBeanGreenDao> rechargeSuccessBeanDaoProvider;
    private final Provider<SystemConversationBeanGreenDao> systemConversationBeanDaoProvider;
    private final Provider<TopDynamicBeanGreenDao> topDynamicBeanDaoProvider;
    /**
     * UserTag is declared before UserInfo here, but in the constructor UserInfo is the fourteenth
     * argument and UserTag the seventeenth.
     */
    private final Provider<UserTagBeanGreenDao> userTagBeanDaoProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanDaoProvider;

    /**
     * Only stores references and calls no provider's get(), so building the injector creates no
     * DAO. No argument is checked for null: a null provider is stored as is and fails with a
     * NullPointerException only when injectMembers reaches it.
     */
    public DynamicBeanMembersInjector(Provider<Application> mContextProvider, Provider<DynamicBeanGreenDao> mDynamicBeanGreenDaoProvider, Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider, Provider<TopDynamicBeanGreenDao> mTopDynamicBeanGreenDaoProvider, Provider<DynamicDetailBeanGreenDao> mDynamicDetailBeanGreenDaoProvider, Provider<DynamicToolBeanGreenDao> mDynamicToolBeanGreenDaoProvider, Provider<DynamicCommentBeanGreenDao> mDynamicCommentBeanGreenDaoProvider, Provider<DigedBeanGreenDao> mDigedBeanGreenDaoProvider, Provider<CommentedBeanGreenDao> mCommentedBeanGreenDaoProvider, Provider<SystemConversationBeanGreenDao> mSystemConversationBeanGreenDaoProvider, Provider<GroupInfoBeanGreenDao> mGroupInfoBeanGreenDaoProvider, Provider<RechargeSuccessBeanGreenDao> mRechargeSuccessBeanGreenDaoProvider, Provider<InfoListDataBeanGreenDao> mInfoListDataBeanGreenDaoProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<QAPublishBeanGreenDao> mQAPublishBeanGreenDaoImplProvider, Provider<AnswerDraftBeanGreenDao> mAnswerDraftBeanGreenDaoImplProvider, Provider<UserTagBeanGreenDao> mUserTagBeanGreenDaoimplProvider, Provider<CirclePostListBeanGreenDao> mCirclePostListBeanGreenDaoProvider, Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider, Provider<CircleInfoGreenDao> mCircleInfoGreenDaoProvider, Provider<MusicAlbumListBeanGreenDao> mMusicAlbumListDaoProvider, Provider<PostDraftBeanGreenDao> mPostDraftBeanGreenDaoProvider, Provider<InfoDraftBeanGreenDao> mInfoDraftBeanGreenDaoProvider) {
        // Each parameter goes to the field of the same provider type, and the assignments follow
        // the argument order, so the nth argument feeds the nth assignment in injectMembers. For
        // example, the ninth argument, mCommentedBeanGreenDaoProvider, becomes
        // commentedBeanDaoProvider and then instance.commentedBean.
        this.contextProvider = mContextProvider;
        this.dynamicBeanDaoProvider = mDynamicBeanGreenDaoProvider;
        this.dynamicDetailBeanV2DaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
        this.topDynamicBeanDaoProvider = mTopDynamicBeanGreenDaoProvider;
        this.dynamicDetailBeanDaoProvider = mDynamicDetailBeanGreenDaoProvider;
        this.dynamicToolBeanDaoProvider = mDynamicToolBeanGreenDaoProvider;
        this.dynamicCommentBeanDaoProvider = mDynamicCommentBeanGreenDaoProvider;
        this.digedBeanDaoProvider = mDigedBeanGreenDaoProvider;
        this.commentedBeanDaoProvider = mCommentedBeanGreenDaoProvider;
        this.systemConversationBeanDaoProvider = mSystemConversationBeanGreenDaoProvider;
        this.groupInfoBeanDaoProvider = mGroupInfoBeanGreenDaoProvider;
        this.rechargeSuccessBeanDaoProvider = mRechargeSuccessBeanGreenDaoProvider;
        this.infoListDataBeanDaoProvider = mInfoListDataBeanGreenDaoProvider;
        this.userInfoBeanDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.qaPublishBeanDaoProvider = mQAPublishBeanGreenDaoImplProvider;
        this.answerDraftBeanDaoProvider = mAnswerDraftBeanGreenDaoImplProvider;
        this.userTagBeanDaoProvider = mUserTagBeanGreenDaoimplProvider;
        this.circlePostListBeanDaoProvider = mCirclePostListBeanGreenDaoProvider;
        this.circlePostCommentBeanDaoProvider = mCirclePostCommentBeanGreenDaoProvider;
        this.circleInfoDaoProvider = mCircleInfoGreenDaoProvider;
        this.musicAlbumListDaoProvider = mMusicAlbumListDaoProvider;
        this.postDraftBeanDaoProvider = mPostDraftBeanGreenDaoProvider;
        // Twenty-third and last argument. No assignment here is conditional, so after construction
        // every field holds exactly the provider the caller passed.
        this.infoDraftBeanDaoProvider = mInfoDraftBeanGreenDaoProvider;
    }

    /**
     * Passes its 23 arguments to the constructor unchanged and in the same order, and returns the
     * result as a MembersInjector. Every parameter has a distinct Provider type, so putting two
     * arguments in each other's place fails to compile instead of wiring a DAO into the wrong
     * field.
     */
    public static MembersInjector<AuthRepository2> create(Provider<Application> mContextProvider, Provider<DynamicBeanGreenDao> mDynamicBeanGreenDaoProvider, Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider, Provider<TopDynamicBeanGreenDao> mTopDynamicBeanGreenDaoProvider, Provider<DynamicDetailBeanGreenDao> mDynamicDetailBeanGreenDaoProvider, Provider<DynamicToolBeanGreenDao> mDynamicToolBeanGreenDaoProvider, Provider<DynamicCommentBeanGreenDao> mDynamicCommentBeanGreenDaoProvider, Provider<DigedBeanGreenDao> mDigedBeanGreenDaoProvider, Provider<CommentedBeanGreenDao> mCommentedBeanGreenDaoProvider, Provider<SystemConversationBeanGreenDao> mSystemConversationBeanGreenDaoProvider, Provider<GroupInfoBeanGreenDao> mGroupInfoBeanGreenDaoProvider, Provider<RechargeSuccessBeanGreenDao> mRechargeSuccessBeanGreenDaoProvider, Provider<InfoListDataBeanGreenDao> mInfoListDataBeanGreenDaoProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<QAPublishBeanGreenDao> mQAPublishBeanGreenDaoImplProvider, Provider<AnswerDraftBeanGreenDao> mAnswerDraftBeanGreenDaoImplProvider, Provider<UserTagBeanGreenDao> mUserTagBeanGreenDaoimplProvider, Provider<CirclePostListBeanGreenDao> mCirclePostListBeanGreenDaoProvider, Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider, Provider<CircleInfoGreenDao> mCircleInfoGreenDaoProvider, Provider<MusicAlbumListBeanGreenDao> mMusicAlbumListDaoProvider, Provider<PostDraftBeanGreenDao> mPostDraftBeanGreenDaoProvider, Provider<InfoDraftBeanGreenDao> mInfoDraftBeanGreenDaoProvider) {
        return new DynamicBeanMembersInjector(mContextProvider, mDynamicBeanGreenDaoProvider, mDynamicDetailBeanV2GreenDaoProvider, mTopDynamicBeanGreenDaoProvider, mDynamicDetailBeanGreenDaoProvider, mDynamicToolBeanGreenDaoProvider, mDynamicCommentBeanGreenDaoProvider, mDigedBeanGreenDaoProvider, mCommentedBeanGreenDaoProvider, mSystemConversationBeanGreenDaoProvider, mGroupInfoBeanGreenDaoProvider, mRechargeSuccessBeanGreenDaoProvider, mInfoListDataBeanGreenDaoProvider, mUserInfoBeanGreenDaoProvider, mQAPublishBeanGreenDaoImplProvider, mAnswerDraftBeanGreenDaoImplProvider, mUserTagBeanGreenDaoimplProvider, mCirclePostListBeanGreenDaoProvider, mCirclePostCommentBeanGreenDaoProvider, mCircleInfoGreenDaoProvider, mMusicAlbumListDaoProvider, mPostDraftBeanGreenDaoProvider, mInfoDraftBeanGreenDaoProvider);
    }

    /**
     * Calls each stored provider's get() once per call. Injecting twice, into the same instance or
     * into two instances, therefore asks every provider twice; whether that yields the same object
     * depends on the provider.
     */
    @Override
    public void injectMembers(AuthRepository2 instance) {
        // The null check runs before any get() call, so a null instance throws without touching
        // any provider.
        if (instance != null) {
            // The assignments run one after another with no rollback. If the fifth provider's
            // get() throws, context, dynamicBean, dynamicDetailV2 and topDynamic already hold new
            // values, while dynamicDetail and every later field keep their earlier values.
            instance.context = this.contextProvider.get();
            instance.dynamicBean = this.dynamicBeanDaoProvider.get();
            instance.dynamicDetailV2 = this.dynamicDetailBeanV2DaoProvider.get();
            instance.topDynamic = this.topDynamicBeanDaoProvider.get();
            instance.dynamicDetail = this.dynamicDetailBeanDaoProvider.get();
            instance.dynamicTool = this.dynamicToolBeanDaoProvider.get();
            instance.dynamicComment = this.dynamicCommentBeanDaoProvider.get();
            instance.digedBean = this.digedBeanDaoProvider.get();
            instance.commentedBean = this.commentedBeanDaoProvider.get();
            instance.systemConversation = this.systemConversationBeanDaoProvider.get();
            instance.groupInfo = this.groupInfoBeanDaoProvider.get();
            instance.rechargeSuccess = this.rechargeSuccessBeanDaoProvider.get();
            instance.infoListData = this.infoListDataBeanDaoProvider.get();
            instance.userInfo = this.userInfoBeanDaoProvider.get();
            instance.qaPublish = this.qaPublishBeanDaoProvider.get();
            instance.answerDraftBean = this.answerDraftBeanDaoProvider.get();
            instance.userTag = this.userTagBeanDaoProvider.get();
            instance.circlePostList = this.circlePostListBeanDaoProvider.get();
            instance.circlePostComment = this.circlePostCommentBeanDaoProvider.get();
            instance.circleInfo = this.circleInfoDaoProvider.get();
            instance.musicAlbumList = this.musicAlbumListDaoProvider.get();
            instance.postDraft = this.postDraftBeanDaoProvider.get();
            instance.infoDraft = this.infoDraftBeanDaoProvider.get();
            // This is the only successful exit. Any other path ends in the throw below or in an
            // exception from a provider.
            return;
        }
        // Reached only for a null instance. The message is fixed, and no field or provider has
        // been touched.
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Uses the provider the caller passes, not the stored contextProvider, so it needs no injector
     * object. There is no null check: with a null instance, get() still runs before the
     * NullPointerException, because Java evaluates the right-hand side before checking the target
     * for null. Every static method below follows this same pattern for its own field.
     */
    public static void injectContext(AuthRepository2 instance, Provider<Application> mContextProvider) {
        instance.context = mContextProvider.get();
    }

    /**
     * Matches the second step of injectMembers. Calling only some of these static methods leaves
     * every other field unchanged.
     */
    public static void injectDynamicBean(AuthRepository2 instance, Provider<DynamicBeanGreenDao> mDynamicBeanGreenDaoProvider) {
        instance.dynamicBean = mDynamicBeanGreenDaoProvider.get();
    }

    /**
     * Matches the third step. It sets dynamicDetailV2, which is a separate field from the
     * dynamicDetail set by injectDynamicDetail, so each needs its own call.
     */
    public static void injectDynamicDetailV2(AuthRepository2 instance, Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider) {
        instance.dynamicDetailV2 = mDynamicDetailBeanV2GreenDaoProvider.get();
    }

    /**
     * Matches the fourth step, for topDynamic.
     */
    public static void injectTopDynamic(AuthRepository2 instance, Provider<TopDynamicBeanGreenDao> mTopDynamicBeanGreenDaoProvider) {
        instance.topDynamic = mTopDynamicBeanGreenDaoProvider.get();
    }

    /**
     * Matches the fifth step, for dynamicDetail.
     */
    public static void injectDynamicDetail(AuthRepository2 instance, Provider<DynamicDetailBeanGreenDao> mDynamicDetailBeanGreenDaoProvider) {
        instance.dynamicDetail = mDynamicDetailBeanGreenDaoProvider.get();
    }

    /**
     * The dynamicTool field takes an DynamicToolBeanGreenDao, even though the parameter name refers to a
     * DAO.
     */
    public static void injectDynamicTool(AuthRepository2 instance, Provider<DynamicToolBeanGreenDao> mDynamicToolBeanGreenDaoProvider) {
        // Does the same assignment as the sixth step of injectMembers, with the provider taken
        // from the caller.
        instance.dynamicTool = mDynamicToolBeanGreenDaoProvider.get();
    }

    /**
     * Matches the seventh step, for dynamicComment.
     */
    public static void injectDynamicComment(AuthRepository2 instance, Provider<DynamicCommentBeanGreenDao> mDynamicCommentBeanGreenDaoProvider) {
        instance.dynamicComment = mDynamicCommentBeanGreenDaoProvider.get();
    }

    /**
     * Matches the eighth step, for digedBean.
     */
    public static void injectDigedBean(AuthRepository2 instance, Provider<DigedBeanGreenDao> mDigedBeanGreenDaoProvider) {
        instance.digedBean = mDigedBeanGreenDaoProvider.get();
    }

    /**
     * The commentedBean field takes a CommentedBeanGreenDao, even though the parameter name refers to a
     * DAO.
     */
    public static void injectCommentedBean(AuthRepository2 instance, Provider<CommentedBeanGreenDao> mCommentedBeanGreenDaoProvider) {
        // Does the same assignment as the ninth step of injectMembers, but takes its provider from
        // the caller instead of commentedBeanDaoProvider.
        instance.commentedBean = mCommentedBeanGreenDaoProvider.get();
    }

    /**
     * Matches the tenth step, for systemConversation.
     */
    public static void injectSystemConversation(AuthRepository2 instance, Provider<SystemConversationBeanGreenDao> mSystemConversationBeanGreenDaoProvider) {
        instance.systemConversation = mSystemConversationBeanGreenDaoProvider.get();
    }

    /**
     * Matches the eleventh step, for groupInfo.
     */
    public static void injectGroupInfo(AuthRepository2 instance, Provider<GroupInfoBeanGreenDao> mGroupInfoBeanGreenDaoProvider) {
        instance.groupInfo = mGroupInfoBeanGreenDaoProvider.get();
    }

    /**
     * Matches the twelfth step, for rechargeSuccess.
     */
    public static void injectRechargeSuccess(AuthRepository2 instance, Provider<RechargeSuccessBeanGreenDao> mRechargeSuccessBeanGreenDaoProvider) {
        instance.rechargeSuccess = mRechargeSuccessBeanGreenDaoProvider.get();
    }

    /**
     * Matches the thirteenth step, for infoListData.
     */
    public static void injectInfoListData(AuthRepository2 instance, Provider<InfoListDataBeanGreenDao> mInfoListDataBeanGreenDaoProvider) {
        instance.infoListData = mInfoListDataBeanGreenDaoProvider.get();
    }

    /**
     * Matches the fourteenth step, for userInfo.
     */
    public static void injectUserInfo(AuthRepository2 instance, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider) {
        instance.userInfo = mUserInfoBeanGreenDaoProvider.get();
    }

    /**
     * Matches the fifteenth step, for qaPublish.
     */
    public static void injectQAPublish(AuthRepository2 instance, Provider<QAPublishBeanGreenDao> mQAPublishBeanGreenDaoImplProvider) {
        instance.qaPublish = mQAPublishBeanGreenDaoImplProvider.get();
    }

    /**
     * The answerDraftBean field takes an AnswerDraftBeanGreenDao.
     */
    public static void injectAnswerDraftBean(AuthRepository2 instance, Provider<AnswerDraftBeanGreenDao> mAnswerDraftBeanGreenDaoImplProvider) {
        // Matches the sixteenth step of injectMembers.
        instance.answerDraftBean = mAnswerDraftBeanGreenDaoImplProvider.get();
    }

    /**
     * Matches the seventeenth step, for userTag.
     */
    public static void injectUserTag(AuthRepository2 instance, Provider<UserTagBeanGreenDao> mUserTagBeanGreenDaoimplProvider) {
        instance.userTag = mUserTagBeanGreenDaoimplProvider.get();
    }

    /**
     * Matches the eighteenth step, for circlePostList.
     */
    public static void injectCirclePostList(AuthRepository2 instance, Provider<CirclePostListBeanGreenDao> mCirclePostListBeanGreenDaoProvider) {
        instance.circlePostList = mCirclePostListBeanGreenDaoProvider.get();
    }

    /**
     * Matches the nineteenth step, for circlePostComment.
     */
    public static void injectCirclePostComment(AuthRepository2 instance, Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider) {
        instance.circlePostComment = mCirclePostCommentBeanGreenDaoProvider.get();
    }

    /**
     * Matches the twentieth step, for circleInfo.
     */
    public static void injectCircleInfo(AuthRepository2 instance, Provider<CircleInfoGreenDao> mCircleInfoGreenDaoProvider) {
        instance.circleInfo = mCircleInfoGreenDaoProvider.get();
    }

    /**
     * Matches the twenty-first step, for musicAlbumList.
     */
    public static void injectMusicAlbumList(AuthRepository2 instance, Provider<MusicAlbumListBeanGreenDao> mMusicAlbumListDaoProvider) {
        instance.musicAlbumList = mMusicAlbumListDaoProvider.get();
    }

    /**
     * Matches the twenty-second step, for postDraft.
     */
    public static void injectPostDraft(AuthRepository2 instance, Provider<PostDraftBeanGreenDao> mPostDraftBeanGreenDaoProvider) {
        instance.postDraft = mPostDraftBeanGreenDaoProvider.get();
    }

    /**
     * Matches the last step of injectMembers. Like every static method here, calling it after
     * injectMembers overwrites the value injectMembers stored.
     */
    public static void injectInfoDraft(AuthRepository2 instance, Provider<InfoDraftBeanGreenDao> mInfoDraftBeanGreenDaoProvider) {
        instance.infoDraft = mInfoDraftBeanGreenDaoProvider.get();
    }
}
