/*
 * Injects a QuestionDetailPresenter's dependencies from ten providers handed to it at
 * construction. create is a static shortcut for the constructor. injectMembers first fills the
 * base-presenter members through the shared helpers, then sets the presenter's own fields by
 * calling get() on each provider at injection time. The static inject methods each set one of
 * those fields on its own from a given provider.
 */
package qa.questiondetail.di;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;

import dagger.MembersInjector;

import app.di.dao.AnswerInfoListBeanGreenDao;
import app.di.dao.QAListInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BaseQaRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

/**
 * Holds only final provider references, and keeps no presenter or dependency instance between
 * calls.
 */
public final class QuestionDetailPresenterMembersInjector
        implements MembersInjector<QuestionDetailPresenter> {
    private final Provider<Application> contextProvider;
    private final Provider<AuthRepository2> authRepoProvider;
    private final Provider<CommentRepository> commentRepoProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoDaoProvider;
    private final Provider<WalletBeanGreenDao> walletDaoProvider;
    private final Provider<SystemRepository> systemRepoProvider;
    private final Provider<SharePolicy> sharePolicyProvider;
    private final Provider<AnswerInfoListBeanGreenDao> answerInfoDaoProvider;
    private final Provider<QAListInfoBeanGreenDao> qaListDaoProvider;
    private final Provider<BaseQaRepository> baseQaRepoProvider;

    public QuestionDetailPresenterMembersInjector(
            Provider<Application> contextProvider,
            Provider<AuthRepository2> authRepoProvider,
            Provider<CommentRepository> commentRepoProvider,
            Provider<UserInfoBeanGreenDao> userInfoDaoProvider,
            Provider<WalletBeanGreenDao> walletDaoProvider,
            Provider<SystemRepository> systemRepoProvider,
            Provider<SharePolicy> sharePolicyProvider,
            Provider<AnswerInfoListBeanGreenDao> answerInfoDaoProvider,
            Provider<QAListInfoBeanGreenDao> qaListDaoProvider,
            Provider<BaseQaRepository> baseQaRepoProvider) {
        this.contextProvider = contextProvider;
        this.authRepoProvider = authRepoProvider;
        this.commentRepoProvider = commentRepoProvider;
        this.userInfoDaoProvider = userInfoDaoProvider;
        this.walletDaoProvider = walletDaoProvider;
        this.systemRepoProvider = systemRepoProvider;
        this.sharePolicyProvider = sharePolicyProvider;
        this.answerInfoDaoProvider = answerInfoDaoProvider;
        this.qaListDaoProvider = qaListDaoProvider;
        this.baseQaRepoProvider = baseQaRepoProvider;
    }

    /**
     * Returns a new injector on each call; nothing is cached.
     */
    public static MembersInjector<QuestionDetailPresenter> create(
            Provider<Application> contextProvider,
            Provider<AuthRepository2> authRepoProvider,
            Provider<CommentRepository> commentRepoProvider,
            Provider<UserInfoBeanGreenDao> userInfoDaoProvider,
            Provider<WalletBeanGreenDao> walletDaoProvider,
            Provider<SystemRepository> systemRepoProvider,
            Provider<SharePolicy> sharePolicyProvider,
            Provider<AnswerInfoListBeanGreenDao> answerInfoDaoProvider,
            Provider<QAListInfoBeanGreenDao> qaListDaoProvider,
            Provider<BaseQaRepository> baseQaRepoProvider) {
        return new QuestionDetailPresenterMembersInjector(
                contextProvider,
                authRepoProvider,
                commentRepoProvider,
                userInfoDaoProvider,
                walletDaoProvider,
                systemRepoProvider,
                sharePolicyProvider,
                answerInfoDaoProvider,
                qaListDaoProvider,
                baseQaRepoProvider);
    }

    @Override
    public void injectMembers(QuestionDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-presenter members come first: the context, then listener setup, then the
        // repositories and DAOs that BasePresenterInjections sets.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectAuthRepository(instance, authRepoProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepoProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, walletDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepoProvider);
        // Each get() runs now, once per injectMembers call, so injecting the same presenter again
        // replaces these fields with whatever the providers return then.
        instance.sharePolicy = sharePolicyProvider.get();
        instance.answerInfo = answerInfoDaoProvider.get();
        instance.qaList = qaListDaoProvider.get();
        // systemRepoProvider is also passed to BasePresenterInjections a few statements above;
        // whether both reads yield one object depends on that provider.
        instance.systemRepo = systemRepoProvider.get();
        instance.baseQaRepo = baseQaRepoProvider.get();
    }

    /**
     * Sets only answerInfo. Unlike injectMembers there is no explicit null check, so a null
     * instance fails with the language's NullPointerException on assignment.
     */
    public static void injectAnswerInfo(
            QuestionDetailPresenter instance,
            Provider<AnswerInfoListBeanGreenDao> answerInfoListBeanGreenDaoProvider) {
        instance.answerInfo = answerInfoListBeanGreenDaoProvider.get();
    }

    /**
     * Sets only baseQaRepo, with the same null behaviour as injectAnswerInfo.
     */
    public static void injectBaseQaRepo(
            QuestionDetailPresenter instance,
            Provider<BaseQaRepository> baseQaRepoProvider) {
        instance.baseQaRepo = baseQaRepoProvider.get();
    }

    /**
     * Sets only qaList from the given provider; no other field is touched.
     */
    public static void injectQaListInfo(
            QuestionDetailPresenter instance,
            Provider<QAListInfoBeanGreenDao> qaListInfoBeanGreenDaoProvider) {
        instance.qaList = qaListInfoBeanGreenDaoProvider.get();
    }

    /**
     * Sets only systemRepo, reading the provider once per call.
     */
    public static void injectSystemRepo(
            QuestionDetailPresenter instance, Provider<SystemRepository> systemRepoProvider) {
        instance.systemRepo = systemRepoProvider.get();
    }
}
