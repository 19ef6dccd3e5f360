/*
 * Sets the dependency fields of a freshly built InfoChannelPresenter from eight providers. The
 * inherited presenter fields go first, through BasePresenter_MembersInjector and
 * BasePresenterInjections, and the two fields that belong to InfoChannelPresenter itself come
 * last. InfoChannelComponentImpl creates one instance with the providers wired in its initialize
 * method, and InfoChannelPresenterFactory runs it after constructing each presenter. The last two
 * fields take a new get() from their providers on every injectMembers call.
 */
package infochannel.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.InfoTypeBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.InfoChannelRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InfoChannelPresenterMembersInjector implements MembersInjector<InfoChannelPresenter> {
    /**
     * Handed as a provider, not a resolved value, to BasePresenter_MembersInjector.injectMContext.
     */
    private final Provider<Application> contextProvider;

    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoBeanProvider;

    private final Provider<WalletBeanGreenDao> walletBeanProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<InfoChannelRepository> infoChannelRepositoryProvider;

    private final Provider<InfoTypeBeanGreenDao> infoTypeBeanProvider;

    /**
     * Stores the references without null checks, so a null provider fails only when injectMembers
     * reaches it.
     */
    public InfoChannelPresenterMembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<InfoChannelRepository> mInfoChannelRepositoryProvider,
            Provider<InfoTypeBeanGreenDao> mInfoTypeBeanGreenDaoProvider) {
        contextProvider = mContextProvider;
        authRepositoryProvider = mAuthRepositoryProvider;
        commentRepositoryProvider = mCommentRepositoryProvider;
        userInfoBeanProvider = mUserInfoBeanGreenDaoProvider;
        walletBeanProvider = mWalletBeanGreenDaoProvider;
        systemRepositoryProvider = mSystemRepositoryProvider;
        infoChannelRepositoryProvider = mInfoChannelRepositoryProvider;
        infoTypeBeanProvider = mInfoTypeBeanGreenDaoProvider;
    }

    /**
     * All eight parameter types differ, so a swapped argument fails to compile rather than wiring
     * the wrong provider.
     */
    public static MembersInjector<InfoChannelPresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository2> mAuthRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<InfoChannelRepository> mInfoChannelRepositoryProvider,
            Provider<InfoTypeBeanGreenDao> mInfoTypeBeanGreenDaoProvider) {
        return new InfoChannelPresenterMembersInjector(
                mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider,
                mInfoChannelRepositoryProvider,
                mInfoTypeBeanGreenDaoProvider);
    }

    /**
     * Sets only mInfoChannelRepository, from one get() call. With no null check, a null instance
     * throws NullPointerException on the field write; injectMembers assigns the same field inline.
     */
    public static void injectInfoChannelRepository(
            InfoChannelPresenter instance,
            Provider<InfoChannelRepository> mInfoChannelRepositoryProvider) {
        instance.mInfoChannelRepository = mInfoChannelRepositoryProvider.get();
    }

    /**
     * Works the same way as injectInfoChannelRepository, for mInfoTypeBeanGreenDao.
     */
    public static void injectInfoTypeBean(
            InfoChannelPresenter instance,
            Provider<InfoTypeBeanGreenDao> mInfoTypeBeanGreenDaoProvider) {
        instance.mInfoTypeBeanGreenDao = mInfoTypeBeanGreenDaoProvider.get();
    }

    @Override
    public void injectMembers(InfoChannelPresenter instance) {
        // Rejecting null before anything else means a null presenter leaves every provider
        // untouched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The context goes in first and injectSetupListeners follows directly, ahead of every
        // repository field. Moving new assignments above these changes what is already set when
        // injectSetupListeners runs.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanProvider);
        BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanProvider);
        BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
        // The two InfoChannelPresenter fields are written directly, each from one get() per call,
        // after all inherited fields are in place.
        instance.mInfoChannelRepository = infoChannelRepositoryProvider.get();
        instance.mInfoTypeBeanGreenDao = infoTypeBeanProvider.get();
    }
}
