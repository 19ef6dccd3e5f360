/*
 * Fills a list presenter's fields from nine providers. The base-presenter fields (application
 * context, listener setup, and the auth, comment, system repositories and user-info and wallet
 * DAOs) are set through shared helper classes. The three fields specific to this presenter are
 * then assigned directly. Every injectMembers call pulls a value from each provider, so how long
 * these objects live is decided by the providers, not here.
 */
package follow.fans.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;
import app.di.dao.FlushMessageBeanGreenDao;
import app.social.client.data.source.local.ShareDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FollowFansListPresenter_MembersInjector implements MembersInjector<FollowFansListPresenter> {
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<Application> contextProvider;
    /**
     * Typed as ShareDaoFactory and feeds the presenter's followFansBeanGreenDao field.
     */
    private final Provider<ShareDaoFactory> followFansBeanGreenDaoProvider;
    private final Provider<FlushMessageBeanGreenDao> flushMessageBeanGreenDaoProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    /**
     * Parameter order differs from field declaration order; create passes its arguments in this
     * same constructor order, so a new provider must go into both signatures at matching
     * positions.
     */
    public FollowFansListPresenter_MembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<ShareDaoFactory> mFollowFansBeanGreenDaoProvider, Provider<UserInfoRepository2> mUserInfoRepositoryProvider, Provider<FlushMessageBeanGreenDao> mFlushMessageBeanGreenDaoProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.followFansBeanGreenDaoProvider = mFollowFansBeanGreenDaoProvider;
        this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
        this.flushMessageBeanGreenDaoProvider = mFlushMessageBeanGreenDaoProvider;
    }

    public static MembersInjector<FollowFansListPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<ShareDaoFactory> mFollowFansBeanGreenDaoProvider, Provider<UserInfoRepository2> mUserInfoRepositoryProvider, Provider<FlushMessageBeanGreenDao> mFlushMessageBeanGreenDaoProvider) {
        return new FollowFansListPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mFollowFansBeanGreenDaoProvider, mUserInfoRepositoryProvider, mFlushMessageBeanGreenDaoProvider);
    }

    /**
     * These static single-field setters let a caller inject one field with its own provider
     * without building the whole injector; each touches only its named field.
     */
    public static void injectFollowFansBeanGreenDao(FollowFansListPresenter followFansListPresenter, Provider<ShareDaoFactory> mFollowFansBeanGreenDaoProvider) {
        followFansListPresenter.followFansBeanGreenDao = mFollowFansBeanGreenDaoProvider.get();
    }

    public static void injectUserInfoRepository(FollowFansListPresenter followFansListPresenter, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        followFansListPresenter.userInfoRepository = mUserInfoRepositoryProvider.get();
    }

    public static void injectFlushMessageBeanGreenDao(FollowFansListPresenter followFansListPresenter, Provider<FlushMessageBeanGreenDao> mFlushMessageBeanGreenDaoProvider) {
        followFansListPresenter.flushMessageBeanGreenDao = mFlushMessageBeanGreenDaoProvider.get();
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FollowFansListPresenter instance) {
        // A null presenter throws before any provider is queried, so no partial injection takes
        // place.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Base-class fields go first: the context, then listener setup, then the repositories and
        // DAOs, and the subclass fields last.
        BasePresenter_MembersInjector.injectMContext(instance, this.contextProvider);
        // Takes no provider; it receives only the instance.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // The repository and DAO fields of the base presenter are set through a separate
        // injections helper rather than the base presenter's own injector.
        BasePresenterInjections.injectMAuthRepository(instance, this.authRepositoryProvider);
        BasePresenterInjections.injectMCommentRepository(instance, this.commentRepositoryProvider);
        BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, this.userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectMWalletBeanGreenDao(instance, this.walletBeanGreenDaoProvider);
        BasePresenterInjections.injectMSystemRepository(instance, this.systemRepositoryProvider);
        // These three fields are assigned inline, with the same get() calls that the static
        // helpers above make.
        instance.followFansBeanGreenDao = this.followFansBeanGreenDaoProvider.get();
        instance.userInfoRepository = this.userInfoRepositoryProvider.get();
        instance.flushMessageBeanGreenDao = this.flushMessageBeanGreenDaoProvider.get();
    }
}
