/*
 * Fills a search-friends presenter's injected fields from seven providers. injectMembers rejects a
 * null instance, then sets the base presenter's context and listeners, then the repositories and
 * stores set through BasePresenterInjections, and last the presenter's own friends repository.
 * Each provider is used once per injection call, so whether instances are shared across presenters
 * depends on those providers. The constructor and create only store the providers.
 */
package app.main.core.modules.home.mine.friends.search;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.main.core.data.source.repository.AuthRepository;
import app.main.core.data.source.repository.BaseFriendsRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchFriendsPresenterMembersInjector implements MembersInjector<SearchFriendsPresenter> {
    /**
     * Supplies the Application that BasePresenter_MembersInjector sets as the presenter's context.
     */
    private final Provider<Application> contextProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    /**
     * The only provider that feeds a field declared on SearchFriendsPresenter itself.
     */
    private final Provider<BaseFriendsRepository> baseFriendsRepositoryProvider;

    public SearchFriendsPresenterMembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<BaseFriendsRepository> mBaseFriendsRepositoryProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.baseFriendsRepositoryProvider = mBaseFriendsRepositoryProvider;
    }

    public static MembersInjector<SearchFriendsPresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<BaseFriendsRepository> mBaseFriendsRepositoryProvider) {
        return new SearchFriendsPresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mBaseFriendsRepositoryProvider);
    }

    /**
     * Calls get at injection time. If that provider throws, injection stops with the earlier
     * fields already set.
     */
    public static void injectBaseFriendsRepository(SearchFriendsPresenter instance, Provider<BaseFriendsRepository> baseFriendsRepositoryProvider) {
        instance.baseFriendsRepository = baseFriendsRepositoryProvider.get();
    }

    @Override
    public void injectMembers(SearchFriendsPresenter instance) {
        // A null presenter throws NullPointerException with this message before any field is
        // touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Order of filling: the base presenter context and listeners, then the shared repositories
        // and stores, then the presenter's own repository. A failing provider leaves every later
        // field unset.
        BasePresenter_MembersInjector.injectMContext(instance, this.contextProvider);
        // Takes no provider and runs right after the context is injected.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectAuthRepository(instance, this.authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, this.commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, this.userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, this.walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, this.systemRepositoryProvider);
        // Runs last, so baseFriendsRepository is set only once all the inherited fields have
        // succeeded.
        injectBaseFriendsRepository(instance, this.baseFriendsRepositoryProvider);
    }
}
