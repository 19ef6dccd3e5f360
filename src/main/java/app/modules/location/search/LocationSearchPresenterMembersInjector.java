/*
 * Fills the injected fields of a LocationSearchPresenter after it is constructed, reading from six
 * providers. injectMembers first sets the context and the listener setup through the base
 * presenter injector. It then sets the auth, comment, user info, wallet and system dependencies
 * through BasePresenterInjections, and finally the presenter's own systemRepository field.
 * LocationSearchPresenterFactory.get calls it right after construction.
 */
package app.modules.location.search;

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

public final class LocationSearchPresenterMembersInjector implements MembersInjector<LocationSearchPresenter> {
    private final Provider<Application> contextProvider;
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoDaoProvider;
    private final Provider<WalletBeanGreenDao> walletDaoProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;

    /**
     * Parameters are positional, and the component passes them in exactly this order. Each
     * provider is stored unread until injectMembers or the static helper runs.
     */
    public LocationSearchPresenterMembersInjector(Provider<Application> mContextProvider,
                                                  Provider<AuthRepository2> mAuthRepositoryProvider,
                                                  Provider<CommentRepository> mCommentRepositoryProvider,
                                                  Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                                  Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                                  Provider<SystemRepository> mSystemRepositoryProvider) {
        contextProvider = mContextProvider;
        authRepositoryProvider = mAuthRepositoryProvider;
        commentRepositoryProvider = mCommentRepositoryProvider;
        userInfoDaoProvider = mUserInfoBeanGreenDaoProvider;
        walletDaoProvider = mWalletBeanGreenDaoProvider;
        systemRepositoryProvider = mSystemRepositoryProvider;
    }

    public static MembersInjector<LocationSearchPresenter> create(Provider<Application> mContextProvider,
                                                                  Provider<AuthRepository2> mAuthRepositoryProvider,
                                                                  Provider<CommentRepository> mCommentRepositoryProvider,
                                                                  Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                                                  Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                                                  Provider<SystemRepository> mSystemRepositoryProvider){

        return new LocationSearchPresenterMembersInjector(mContextProvider,
                mAuthRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mWalletBeanGreenDaoProvider,
                mSystemRepositoryProvider);

    }

    /**
     * Calls get on the given provider once per call and writes the result into the presenter's
     * public field.
     */
    public static void injectSystemRepository(LocationSearchPresenter instance, Provider<SystemRepository> mSystemRepositoryProvider){
        instance.systemRepository = mSystemRepositoryProvider.get();
    }

    @Override
    public void injectMembers(LocationSearchPresenter instance) {
        // A null presenter fails here, before any provider is read.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        // Takes no provider. It sets up the presenter's listeners after the context is in place.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoDaoProvider);
        BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletDaoProvider);
        // systemRepositoryProvider is read twice, once here for the base field and once on the
        // next line for the presenter's own field. Each read is a separate get on the same
        // provider.
        BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
        injectSystemRepository(instance,systemRepositoryProvider);
    }
}
