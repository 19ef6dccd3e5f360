/*
 * Sets the injected fields of a CreateTopicPresenter after it is constructed. It holds seven
 * providers, one per dependency. Each injectMembers call hands six of them to the base presenter's
 * shared injection helpers and reads the QA repository provider directly into qaRepository.
 * Providers are consulted at injection time, so each presenter gets what they supply at that
 * moment.
 */
package app.createtopic.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.BaseQaRepository;
import app.di.component.BasePresenterInjections;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateTopicPresenter_MembersInjector implements MembersInjector<CreateTopicPresenter> {
    private final Provider<Application> contextProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<BaseQaRepository> baseQARepositoryProvider;

    /**
     * Parameters are positional and come in a different order from the field declarations:
     * context, auth, comment, user-info DAO, wallet DAO, system, then QA repository. The component
     * calls create in that same order.
     */
    public CreateTopicPresenter_MembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider,
                                               Provider<BaseQaRepository> mBaseQARepositoryProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.baseQARepositoryProvider = mBaseQARepositoryProvider;
    }

    public static MembersInjector<CreateTopicPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider,
                                                               Provider<BaseQaRepository> mBaseQARepositoryProvider) {
        return new CreateTopicPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider,
                mBaseQARepositoryProvider);
    }

    /**
     * Static helper that sets only qaRepository from the given provider, which is the same
     * assignment injectMembers makes as its last step.
     */
    public static void injectBaseQARepository(CreateTopicPresenter instance, Provider<BaseQaRepository> mBaseQARepositoryProvider) {
        instance.qaRepository = mBaseQARepositoryProvider.get();
    }

    @Override
    public void injectMembers(CreateTopicPresenter instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The base presenter's context is set first and injectSetupListeners runs next, both
        // before any repository is assigned.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // These five helpers receive the providers themselves rather than values, so the shared
        // injection helpers decide what each field ends up holding.
        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
        // The QA repository is read from its provider on every injection, and createTopic needs
        // this field to be set.
        instance.qaRepository = baseQARepositoryProvider.get();
    }
}
