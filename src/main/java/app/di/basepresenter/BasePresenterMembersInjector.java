/*
 * Fills the injectable fields of a TopicPresenter from eight providers handed in at construction,
 * and create is a static shorthand for that constructor. injectMembers first sets the members
 * inherited from the base presenter (context and listener setup), then the five repositories and
 * DAOs that the BasePresenterInjections helpers assign, and last the user info and topic
 * repositories, which are plain fields on the presenter itself. Each of the two static inject
 * methods assigns one of those last two fields from a provider the caller supplies, outside the
 * full injection pass.
 */
package app.di.basepresenter;

import android.app.Application;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.TopicRepository;
import app.di.factory.UserInfoRepository2;
import app.di.component.BasePresenterInjections;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BasePresenterMembersInjector implements MembersInjector<TopicPresenter> {
    /**
     * The providers are only stored; get is called on them only inside injectMembers, so each
     * injection pass asks every provider again.
     */
    private final Provider<Application> contextProvider;

    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;


    private final Provider<TopicRepository> topicRepositoryProvider;

    /**
     * Resolves nothing: no provider is asked for a value until injectMembers runs.
     */
    public BasePresenterMembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider,
                                        Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<UserInfoRepository2> mUserInfoRepositoryProvider, Provider<TopicRepository> mTopicRepositoryProvider) {
        contextProvider = mContextProvider;
        authRepositoryProvider = mAuthRepositoryProvider;
        commentRepositoryProvider = mCommentRepositoryProvider;
        userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        systemRepositoryProvider = mSystemRepositoryProvider;
        userInfoRepositoryProvider = mUserInfoRepositoryProvider;
        topicRepositoryProvider = mTopicRepositoryProvider;
    }

    public static MembersInjector<TopicPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider,
                                                         Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<UserInfoRepository2> mUserInfoRepositoryProvider, Provider<TopicRepository> mTopicRepositoryProvider) {
        return new BasePresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mUserInfoRepositoryProvider, mTopicRepositoryProvider);
    }

    /**
     * Assigns only topicRepository by calling get once on the supplied provider; the providers
     * stored in this injector are not involved.
     */
    public static void injectTopicRepository(TopicPresenter instance, Provider<TopicRepository> mTopicRepositoryProvider) {
        instance.topicRepository = mTopicRepositoryProvider.get();
    }

    /**
     * Assigns only userInfoRepository by calling get once on the supplied provider, independent of
     * the stored providers.
     */
    public static void injectUserInfoRepository(TopicPresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        instance.userInfoRepository = mUserInfoRepositoryProvider.get();
    }

    @Override
    public void injectMembers(TopicPresenter instance) {
        // Fails with a NullPointerException before any provider is asked for a value, so a null
        // target never triggers dependency creation.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Base presenter members come first: context is set and listener setup runs before any
        // repository below is assigned, so anything that setup step reads from those fields is
        // still unset at that point.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
        // These two fields are assigned directly rather than through a helper, and each
        // injectMembers call invokes get on both providers again.
        instance.userInfoRepository = userInfoRepositoryProvider.get();
        instance.topicRepository = topicRepositoryProvider.get();
    }
}
