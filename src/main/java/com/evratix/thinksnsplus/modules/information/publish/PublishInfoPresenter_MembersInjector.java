/*
 * Fills the fields of a PublishInfoPresenter from eight providers. The Application context and
 * five dependencies are set through the same BasePresenter and PresenterInjector helpers the
 * MyInfoPresenter injector uses. The cover and chat repositories are assigned directly to the
 * presenter's fields. The component builds one instance through create, and its presenter factory
 * calls injectMembers on every presenter it makes. The two static inject methods each set a single
 * field.
 */
package com.evratix.thinksnsplus.modules.information.publish;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishInfoPresenter_MembersInjector implements MembersInjector<PublishInfoPresenter> {

    /**
     * Constant true, so none of the nested null checks in the constructor ever throws, and each
     * provider is stored as given.
     */
    private static final boolean $assertionsOff = true;
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LocalDataSource2> localDataSource2Provider;
    private final Provider<UserDataSource> userDataSourceProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;
    private final Provider<CoverRepository> coverRepositoryProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;

    /**
     * The nesting has the same effect as the flat checks in the MyInfoPresenter injector:
     * providers are stored in parameter order, and with the flag set no branch throws.
     */
    public PublishInfoPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<AppRepository> appRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocalDataSource2> localDataSource2Provider,
            Provider<UserDataSource> userDataSourceProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<CoverRepository> coverRepositoryProvider,
            Provider<ChatRepository> chatRepositoryProvider) {
        if (!$assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        } else {
            this.applicationProvider = applicationProvider;
            if (!$assertionsOff && appRepositoryProvider == null) {
                throw new AssertionError();
            } else {
                this.appRepositoryProvider = appRepositoryProvider;
                if (!$assertionsOff && userRepositoryProvider == null) {
                    throw new AssertionError();
                } else {
                    this.userRepositoryProvider = userRepositoryProvider;
                    if (!$assertionsOff && localDataSource2Provider == null) {
                        throw new AssertionError();
                    } else {
                        this.localDataSource2Provider = localDataSource2Provider;
                        if (!$assertionsOff && userDataSourceProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.userDataSourceProvider = userDataSourceProvider;
                            if (!$assertionsOff && userInfoRepositoryProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.userInfoRepositoryProvider = userInfoRepositoryProvider;
                                if (!$assertionsOff && coverRepositoryProvider == null) {
                                    throw new AssertionError();
                                } else {
                                    this.coverRepositoryProvider = coverRepositoryProvider;
                                    if (!$assertionsOff && chatRepositoryProvider == null) {
                                        throw new AssertionError();
                                    } else {
                                        this.chatRepositoryProvider = chatRepositoryProvider;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameter order is the one PublishInfoComponentImpl passes, and it matches the
     * constructor and the order in which injectMembers uses the fields.
     */
    public static MembersInjector<PublishInfoPresenter> create(
            Provider<Application> applicationProvider,
            Provider<AppRepository> appRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocalDataSource2> localDataSource2Provider,
            Provider<UserDataSource> userDataSourceProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<CoverRepository> coverRepositoryProvider,
            Provider<ChatRepository> chatRepositoryProvider) {
        return new PublishInfoPresenter_MembersInjector(
                applicationProvider,
                appRepositoryProvider,
                userRepositoryProvider,
                localDataSource2Provider,
                userDataSourceProvider,
                userInfoRepositoryProvider,
                coverRepositoryProvider,
                chatRepositoryProvider);
    }

    @Override
    public void injectMembers(PublishInfoPresenter instance) {
        // A null presenter is rejected with NullPointerException before any provider get or helper
        // call runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Context first, then listener setup, then the shared repository helpers, in the same
            // sequence as the MyInfoPresenter injector, so the shared fields are set in the same
            // order for both presenters.
            BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
            PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
            PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
            PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
            PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
            // Unlike the helper calls above, these two lines call get here and store the result
            // directly, so whatever the provider returns, including null, goes straight into the
            // field.
            instance.coverRepository = coverRepositoryProvider.get();
            instance.chatRepository = chatRepositoryProvider.get();
        }
    }

    /**
     * Sets only coverRepository, with one get call, doing the same assignment as the matching line
     * in injectMembers; it and injectChatRepository can each run without touching any other field.
     */
    public static void injectCoverRepository(PublishInfoPresenter instance, Provider<CoverRepository> coverRepositoryProvider) {
        instance.coverRepository = coverRepositoryProvider.get();
    }

    public static void injectChatRepository(PublishInfoPresenter instance, Provider<ChatRepository> chatRepositoryProvider) {
        instance.chatRepository = chatRepositoryProvider.get();
    }
}
