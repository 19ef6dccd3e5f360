/*
 * Dagger members injector that fills a DynamicPresenter's dependencies from twelve providers.
 * injectMembers first runs the BasePresenter steps (context, then listener setup) and then the
 * shared BasePresenterInjections repositories and DAOs. It then assigns the six fields declared on
 * DynamicPresenter itself, calling get() once on each provider per injection. Each static inject
 * method sets one of those six fields alone from a provider it is given, and create builds an
 * injector exactly like the constructor.
 */
package app.home.injection;

import android.app.Application;

import app.di.dao.ChatGroupBeanGreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.BaseMessageRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import dagger.MembersInjector;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class DynamicPresenterInjector implements MembersInjector<DynamicPresenter> {
    /**
     * Provider of the Application that is handed to the BasePresenter as its context.
     */
    private final Provider<Application> contextProvider;

    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

    /**
     * Provider of a CloudRepository whose result goes into the presenter's launchRepository field.
     */
    private final Provider<CloudRepository> launchRepositoryProvider;

    private final Provider<BaseMessageRepository> baseMessageRepositoryProvider;

    private final Provider<ChatGroupBeanGreenDao> chatGroupBeanGreenDaoProvider;

    private final Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers or a static inject method
     * calls get().
     */
    public DynamicPresenterInjector(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<UserInfoRepository2> mUserInfoRepositoryProvider, Provider<CloudRepository> mLaunchRepositoryProvider, Provider<BaseMessageRepository> mBaseMessageRepositoryProvider, Provider<ChatGroupBeanGreenDao> mChatGroupBeanGreenDaoProvider, Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
        contextProvider = mContextProvider;
        authRepositoryProvider = mAuthRepositoryProvider;
        commentRepositoryProvider = mCommentRepositoryProvider;
        userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        systemRepositoryProvider = mSystemRepositoryProvider;
        userInfoRepositoryProvider = mUserInfoRepositoryProvider;
        launchRepositoryProvider = mLaunchRepositoryProvider;
        baseMessageRepositoryProvider = mBaseMessageRepositoryProvider;
        chatGroupBeanGreenDaoProvider = mChatGroupBeanGreenDaoProvider;
        dynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
        baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    }

    @Override
    public void injectMembers(DynamicPresenter instance) {
        // A null presenter fails here before any provider is queried, so there is no partial
        // injection.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Base-class fields come first. injectMContext takes the provider itself, and
        // injectSetupListeners takes only the instance; it is called right after the context is
        // assigned and before any repository.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Repository and DAO fields shared with other presenters, set through
        // BasePresenterInjections helpers that each receive the provider, not an instance.
        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
        // Fields declared on DynamicPresenter are assigned directly, each from one get() call.
        // Whether instances are shared with other objects depends on the scope of the provider.
        instance.userInfoRepository = userInfoRepositoryProvider.get();
        instance.launchRepository = launchRepositoryProvider.get();
        instance.baseMessageRepository = baseMessageRepositoryProvider.get();
        instance.chatGroupBeanGreenDao = chatGroupBeanGreenDaoProvider.get();
        instance.dynamicDetailBeanV2GreenDao = dynamicDetailBeanV2GreenDaoProvider.get();
        instance.baseDynamicRepository = baseDynamicRepositoryProvider.get();
    }

    /**
     * Returns a new injector; the twelve providers go in the same order as in the constructor.
     */
    public static MembersInjector<DynamicPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<UserInfoRepository2> mUserInfoRepositoryProvider, Provider<CloudRepository> mLaunchRepositoryProvider, Provider<BaseMessageRepository> mBaseMessageRepositoryProvider, Provider<ChatGroupBeanGreenDao> mChatGroupBeanGreenDaoProvider, Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
        return new DynamicPresenterInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mUserInfoRepositoryProvider, mLaunchRepositoryProvider, mBaseMessageRepositoryProvider, mChatGroupBeanGreenDaoProvider, mDynamicDetailBeanV2GreenDaoProvider, mBaseDynamicRepositoryProvider);
    }

    /**
     * Sets only baseDynamicRepository; base-class fields and the other fields are left untouched.
     */
    public static void injectBaseDynamicRepository(DynamicPresenter instance,
                                                   Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
        instance.baseDynamicRepository = mBaseDynamicRepositoryProvider.get();
    }

    public static void injectBaseMessageRepository(DynamicPresenter instance,
                                                   Provider<BaseMessageRepository> mBaseMessageRepositoryProvider) {
        instance.baseMessageRepository = mBaseMessageRepositoryProvider.get();
    }

    public static void injectChatGroupBeanGreenDao(DynamicPresenter instance,
                                                   Provider<ChatGroupBeanGreenDao> mChatGroupBeanGreenDaoProvider) {
        instance.chatGroupBeanGreenDao = mChatGroupBeanGreenDaoProvider.get();
    }

    public static void injectDynamicDetailBeanV2GreenDao(DynamicPresenter instance,
                                                         Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider) {
        instance.dynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
    }

    /**
     * Fills the launchRepository field from a CloudRepository provider, so this field is found by
     * its name, not by its type.
     */
    public static void injectLaunchRepository(DynamicPresenter instance,
                                              Provider<CloudRepository> mLaunchRepositoryProvider) {
        instance.launchRepository = mLaunchRepositoryProvider.get();
    }

    public static void injectUserInfoRepository(DynamicPresenter instance,
                                                Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        instance.userInfoRepository = mUserInfoRepositoryProvider.get();
    }
}
