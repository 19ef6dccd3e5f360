/*
 * Fills the injectable fields of a DynamicCommentTopPresenter from a set of Dagger providers. The
 * caller builds one injector with create, passing five providers, then calls injectMembers on each
 * presenter. That call first lets BasePresenter_MembersInjector set the base presenter's context
 * and listener setup, and only then assigns the four repository and DAO fields. The static inject
 * methods each set one field from a provider passed in, with no injector instance needed.
 */
package app.base.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import app.di.dao.TagCategoryBeanGreenDao;
import app.di.dao.UserTagBeanGreenDao;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds the providers fixed at construction. get is only called at injection time, so every
 * injectMembers call asks the providers again instead of reusing a value from an earlier call.
 */
public final class RepositoryPresenterMembersInjector implements MembersInjector<DynamicCommentTopPresenter> {
    private final Provider<Application> contextProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private final Provider<TagCategoryBeanGreenDao> tagCategoryBeanGreenDaoProvider;
    private final Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

    public RepositoryPresenterMembersInjector(
            Provider<Application> mContextProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
            Provider<TagCategoryBeanGreenDao> mTagCategoryBeanGreenDaoProvider,
            Provider<UserTagBeanGreenDao> mUserTagBeanGreenDaoProvider) {
        this.contextProvider = mContextProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
        this.tagCategoryBeanGreenDaoProvider = mTagCategoryBeanGreenDaoProvider;
        this.userTagBeanGreenDaoProvider = mUserTagBeanGreenDaoProvider;
    }

    /**
     * Same as calling the constructor. The providers are stored as given with no null checks, so a
     * null provider only fails later, when injectMembers calls get on it.
     */
    public static MembersInjector<DynamicCommentTopPresenter> create(Provider<Application> mContextProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<UserInfoRepository2> mUserInfoRepositoryProvider, Provider<TagCategoryBeanGreenDao> mTagCategoryBeanGreenDaoProvider, Provider<UserTagBeanGreenDao> mUserTagBeanGreenDaoProvider) {
        return new RepositoryPresenterMembersInjector(mContextProvider, mSystemRepositoryProvider, mUserInfoRepositoryProvider, mTagCategoryBeanGreenDaoProvider, mUserTagBeanGreenDaoProvider);
    }

    /**
     * Sets only the systemRepository field. Unlike injectMembers, it does not check instance for
     * null, so a null presenter fails with a plain NullPointerException at the assignment instead
     * of the descriptive message.
     */
    public static void injectSystemRepository(DynamicCommentTopPresenter instance, Provider<SystemRepository> mSystemRepositoryProvider) {
        instance.systemRepository = mSystemRepositoryProvider.get();
    }

    public static void injectTagCategoryBeanGreenDao(DynamicCommentTopPresenter instance, Provider<TagCategoryBeanGreenDao> mTagCategoryBeanGreenDaoProvider) {
        instance.tagCategoryBeanGreenDao = mTagCategoryBeanGreenDaoProvider.get();
    }

    public static void injectUserInfoRepository(DynamicCommentTopPresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        instance.userInfoRepository = mUserInfoRepositoryProvider.get();
    }

    public static void injectUserTagBeanGreenDao(DynamicCommentTopPresenter instance, Provider<UserTagBeanGreenDao> mUserTagBeanGreenDaoProvider) {
        instance.userTagBeanGreenDao = mUserTagBeanGreenDaoProvider.get();
    }

    @Override
    public void injectMembers(DynamicCommentTopPresenter instance) {
        // A null presenter is rejected up front with a descriptive message, before any provider is
        // asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base class fields go first, so the base context and listener setup are in place
            // before this presenter's own four fields are assigned.
            BasePresenter_MembersInjector.injectMContext(instance, this.contextProvider);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            instance.systemRepository = this.systemRepositoryProvider.get();
            instance.userInfoRepository = this.userInfoRepositoryProvider.get();
            instance.tagCategoryBeanGreenDao = this.tagCategoryBeanGreenDaoProvider.get();
            instance.userTagBeanGreenDao = this.userTagBeanGreenDaoProvider.get();
        }
    }
}
