/*
 * Fills a ReportPresenter's fields after the presenter has been constructed. The eight providers
 * come in through the constructor or the static create. injectMembers first sets the context and
 * runs setupListeners through BasePresenter_MembersInjector. It then sets the shared repositories
 * and DAOs through BasePresenterInjections, and last assigns the two report-specific fields
 * directly. The two static inject methods each set one field from a given provider, the same
 * assignments that injectMembers ends with.
 */
package app.report.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.ReportRepository;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    /**
     * Supplies the presenter's mReportRepository field.
     */
    private final Provider<ReportRepository> mReportRepositoryProvider;

    /**
     * Parameters arrive in create's order (context, auth, comment, user info DAO, wallet DAO,
     * system, report, user info repository) and are stored by name, so the order in which the
     * fields are declared has no effect.
     */
    public ReportPresenter_MembersInjector(Provider<Application> mContextProvider,
                                           Provider<AuthRepository2> mAuthRepositoryProvider,
                                           Provider<CommentRepository> mCommentRepositoryProvider,
                                           Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                           Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                           Provider<SystemRepository> mSystemRepositoryProvider,
                                           Provider<ReportRepository> mReportRepositoryProvider,
                                           Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        this.applicationProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.mReportRepositoryProvider = mReportRepositoryProvider;

    }

    @Override
    public void injectMembers(ReportPresenter instance) {
        // A null presenter is refused before any provider is touched, so no get() runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The context is set first and setupListeners runs right after it, before any repository
        // is set. With this order, setupListeners sees the context but none of the repositories.
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Fields declared on the shared presenter base are filled through BasePresenterInjections,
        // one call per dependency.
        BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);


        // These two fields belong to ReportPresenter itself and are set directly. Each
        // injectMembers call asks both providers again, so a presenter injected twice calls get()
        // on each of them twice.
        instance.mReportRepository = mReportRepositoryProvider.get();
        instance.mUserInfoRepository = userInfoRepositoryProvider.get();

    }

    /**
     * Sets only mReportRepository, calling get() on the provider once; injectMembers does the same
     * in its next-to-last step.
     */
    public static void injectMReportRepository(ReportPresenter instance,
        Provider<ReportRepository> mReportRepositoryProvider) {
        instance.mReportRepository = mReportRepositoryProvider.get();
    }

    /**
     * Sets only mUserInfoRepository, calling get() on the provider once; injectMembers does the
     * same in its last step.
     */
    public static void injectMUserInfoRepository(ReportPresenter instance,
        Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }

    /**
     * Static entry point used by the component; it passes all eight providers to the constructor
     * in the same order.
     */
    public static MembersInjector<ReportPresenter> create(Provider<Application> mContextProvider,
                                                          Provider<AuthRepository2> mAuthRepositoryProvider,
                                                          Provider<CommentRepository> mCommentRepositoryProvider,
                                                          Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                                          Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                                          Provider<SystemRepository> mSystemRepositoryProvider,
                                                          Provider<ReportRepository> mReportRepositoryProvider,
                                                          Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        return new ReportPresenter_MembersInjector(mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider,
                mReportRepositoryProvider,
                mUserInfoRepositoryProvider);
    }

}
