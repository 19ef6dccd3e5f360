/*
 * Fills the fields of a FeedBackPresenter after FeedBackPresenterFactory has constructed it. The
 * component passes six providers: the Application as context, the auth, comment and system
 * repositories, and two GreenDao DAOs. injectMembers hands each one to the base-presenter injector
 * helpers in a fixed order.
 */
package feedback.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
    /**
     * The component's Application provider, injected as the presenter's context.
     */
    private final Provider<Application> contextProvider;

    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<CommentRepository> commentRepositoryProvider;

    /**
     * DaggerFeedBackComponent supplies its sqlDatabaseProvider here.
     */
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    /**
     * Only stores the providers; none of them is called here.
     */
    public FeedBackPresenter_MembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
    }

    public static MembersInjector<FeedBackPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider) {
        return new FeedBackPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider);
    }

    @Override
    public void injectMembers(FeedBackPresenter instance) {
        // A null presenter throws NullPointerException before any field is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Context is injected first; the setup-listeners step takes only the instance and runs
        // after it, before any repository or DAO is set.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // The remaining five injections go through BasePresenterInjections, one provider per call.
        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    }
}
