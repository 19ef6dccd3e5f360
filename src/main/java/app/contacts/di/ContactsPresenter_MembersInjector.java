/*
 * Sets a ContactsPresenter's dependency fields from seven providers: the Application context, the
 * auth, comment, system and user-info repositories, and the user-info and wallet DAOs.
 * injectMembers calls get on each provider once per presenter. It passes each value to static
 * helpers from BasePresenter_MembersInjector and BasePresenterInjections, except the user-info
 * repository, which it assigns itself.
 */
package app.contacts.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ContactsPresenter_MembersInjector implements MembersInjector<ContactsPresenter> {
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<Application> contextProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    /**
     * The parameters come in a fixed order (context, auth, comment, user-info DAO, wallet DAO,
     * system, user-info repository), which differs from the field order; create and its callers
     * must pass them in this same order.
     */
    public ContactsPresenter_MembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    }

    public static MembersInjector<ContactsPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        return new ContactsPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mUserInfoRepositoryProvider);
    }

    /**
     * Assigns the field from whichever provider is given, doing the same as the last step of
     * injectMembers.
     */
    public static void injectMUserInfoRepository(ContactsPresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }

    @Override
    public void injectMembers(ContactsPresenter instance) {
        // A null presenter fails here, before any provider is asked for a value.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The base-presenter steps come first: the context is set, then injectSetupListeners runs
        // with no provider. Only after that are the repository and DAO fields filled, so
        // injectSetupListeners runs before this call has assigned those later fields.
        BasePresenter_MembersInjector.injectMContext(instance, this.contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectAuthRepository(instance, this.authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(instance, this.commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(instance, this.userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(instance, this.walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(instance, this.systemRepositoryProvider);
        instance.mUserInfoRepository = this.userInfoRepositoryProvider.get();
    }
}
