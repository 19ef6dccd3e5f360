/*
 * Fills a TopicDetailPresenter's fields from nine providers after the presenter has been
 * constructed. The component passes its providers in through create. injectMembers then calls
 * get() once on each. It sets the context and the auth, comment, user info, wallet and system
 * dependencies through shared helper classes, and sets the QA topic DAO, share policy and QA
 * repository directly on the presenter. Because it writes TopicDetailPresenter's fields directly,
 * those fields must stay visible to this package.
 */
package app.topicdetail.di;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.BaseQaRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.dao.QaTopicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Providers are kept rather than values, so each injectMembers call fetches new results from them.
 * The component wraps none of these nine in DoubleCheck.
 */
public final class TopicDetailPresenter_MembersInjector implements MembersInjector<TopicDetailPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanProvider;
    private final Provider<WalletBeanGreenDao> walletBeanProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<QaTopicBeanGreenDao> qaTopicBeanProvider;
    private final Provider<SharePolicy> sharePolicyProvider;
    private final Provider<BaseQaRepository> baseQARepositoryProvider;

    /**
     * Parameters map one to one onto fields in the same order. mContextProvider is stored as
     * applicationProvider.
     */
    public TopicDetailPresenter_MembersInjector(Provider<Application> mContextProvider,
                                                Provider<AuthRepository2> mAuthRepositoryProvider,
                                                Provider<CommentRepository> mCommentRepositoryProvider,
                                                Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                                Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                                Provider<SystemRepository> mSystemRepositoryProvider,
                                                Provider<QaTopicBeanGreenDao> mQaTopicBeanGreenDaoProvider,
                                                Provider<SharePolicy> mSharePolicyProvider,
                                                Provider<BaseQaRepository> mBaseQARepositoryProvider) {
        this.applicationProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.qaTopicBeanProvider = mQaTopicBeanGreenDaoProvider;
        this.sharePolicyProvider = mSharePolicyProvider;
        this.baseQARepositoryProvider = mBaseQARepositoryProvider;
    }

    public static MembersInjector<TopicDetailPresenter> create(Provider<Application> mContextProvider,
                                                               Provider<AuthRepository2> mAuthRepositoryProvider,
                                                               Provider<CommentRepository> mCommentRepositoryProvider,
                                                               Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                                               Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                                               Provider<SystemRepository> mSystemRepositoryProvider,
                                                               Provider<QaTopicBeanGreenDao> mQaTopicBeanGreenDaoProvider,
                                                               Provider<SharePolicy> mSharePolicyProvider,
                                                               Provider<BaseQaRepository> mBaseQARepositoryProvider) {
        return new TopicDetailPresenter_MembersInjector(mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider,
                mQaTopicBeanGreenDaoProvider,
                mSharePolicyProvider,
                mBaseQARepositoryProvider);
    }

    /**
     * Being public and static, it can set this field without an injector instance. Each call asks
     * the provider for a fresh value.
     */
    public static void injectQaTopicBean(TopicDetailPresenter instance,
                                         Provider<QaTopicBeanGreenDao> mQaTopicBeanGreenDaoProvider) {
        instance.qaTopicBean = mQaTopicBeanGreenDaoProvider.get();
    }

    /**
     * Same shape as injectQaTopicBean: one get() on the provider, written straight into the
     * presenter's field.
     */
    public static void injectBaseQARepository(TopicDetailPresenter instance,
                                              Provider<BaseQaRepository> mBaseQARepositoryProvider) {
        instance.baseQARepository = mBaseQARepositoryProvider.get();
    }

    @Override
    public void injectMembers(TopicDetailPresenter instance) {
        // A null presenter fails here, before any provider is queried.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The context is set first and injectSetupListeners runs second. Whatever that call does
        // can see the context but none of the repositories or DAOs assigned below.
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // These five helpers receive the provider itself rather than its value, so each one calls
        // get() on its own.
        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBean(instance, userInfoBeanProvider);
        BasePresenterInjections.injectWalletBean(instance, walletBeanProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
        TopicDetailPresenter_MembersInjector.injectQaTopicBean(instance, qaTopicBeanProvider);
        // The share policy is assigned inline, unlike the fields around it. It comes from the
        // ShareModule provider and is fetched on every injection.
        instance.sharePolicy = sharePolicyProvider.get();
        // The QA repository is set last, after every other field.
        TopicDetailPresenter_MembersInjector.injectBaseQARepository(instance, baseQARepositoryProvider);
    }
}
