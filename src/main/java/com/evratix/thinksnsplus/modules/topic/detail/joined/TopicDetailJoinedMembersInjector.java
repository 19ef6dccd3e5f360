/*
 * Fills in the dependencies of a TopicJoinedPresenter from eight providers kept since
 * construction. create builds the injector. injectMembers casts its argument and hands it to
 * injectPresenter, which runs the base-presenter and PresenterInjector steps and then sets the
 * presenter's topicRepository and topicDetailRepository fields. The two static helpers each set
 * one of those two fields from a provider passed in on that call, so callers can fill a single
 * field without building an injector.
 */
package com.evratix.thinksnsplus.modules.topic.detail.joined;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailJoinedMembersInjector implements MembersInjector {
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> repositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LocalDataSource2> localDataSourceProvider;
    private final Provider<UserDataSource> userDataSourceProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;
    /**
     * The name says topic, but this provides a UserRepository2, and injectPresenter stores it in
     * the presenter's topicRepository field; the next field likewise supplies a CommentRepository
     * for topicDetailRepository.
     */
    private final Provider<UserRepository2> topicRepositoryProvider;
    private final Provider<CommentRepository> topicDetailRepositoryProvider;

    public TopicDetailJoinedMembersInjector(Provider<Application> applicationProvider,
                                            Provider<AppRepository> repositoryProvider,
                                            Provider<UserRepository> userRepositoryProvider,
                                            Provider<LocalDataSource2> localDataSourceProvider,
                                            Provider<UserDataSource> userDataSourceProvider,
                                            Provider<UserInfoRepository> userInfoRepositoryProvider,
                                            Provider<UserRepository2> topicRepositoryProvider,
                                            Provider<CommentRepository> topicDetailRepositoryProvider) {
        // These assert checks run only when the JVM enables assertions. Otherwise a null provider
        // is stored here, and the error may not show up until injection time.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert localDataSourceProvider != null;
        this.localDataSourceProvider = localDataSourceProvider;
        assert userDataSourceProvider != null;
        this.userDataSourceProvider = userDataSourceProvider;
        assert userInfoRepositoryProvider != null;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        assert topicRepositoryProvider != null;
        this.topicRepositoryProvider = topicRepositoryProvider;
        assert topicDetailRepositoryProvider != null;
        this.topicDetailRepositoryProvider = topicDetailRepositoryProvider;
    }

    /**
     * Returns the injector typed for TopicJoinedPresenter, and injectMembers casts to that type,
     * so callers must pass only such presenters.
     */
    public static MembersInjector<TopicJoinedPresenter> create(
            Provider<Application> applicationProvider,
            Provider<AppRepository> repositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocalDataSource2> localDataSourceProvider,
            Provider<UserDataSource> userDataSourceProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<UserRepository2> topicRepositoryProvider,
            Provider<CommentRepository> topicDetailRepositoryProvider) {
        return new TopicDetailJoinedMembersInjector(applicationProvider, repositoryProvider, userRepositoryProvider,
                localDataSourceProvider, userDataSourceProvider, userInfoRepositoryProvider, topicRepositoryProvider,
                topicDetailRepositoryProvider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void injectMembers(Object instance) {
        // A non-presenter argument throws ClassCastException here. A null passes the cast and is
        // rejected with NullPointerException in injectPresenter.
        injectPresenter((TopicJoinedPresenter) instance);
    }

    @SuppressWarnings("unchecked")
    public void injectPresenter(TopicJoinedPresenter presenter) {
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-presenter steps come first: the application context, then listener setup, then
        // the five shared repositories and data sources through PresenterInjector. The two
        // topic-specific fields are set last.
        BasePresenter_MembersInjector.injectMContext(presenter, applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(presenter);
        PresenterInjector.injectAppRepository(presenter, repositoryProvider);
        PresenterInjector.injectUserRepository(presenter, userRepositoryProvider);
        PresenterInjector.injectLocalDataSource2(presenter, localDataSourceProvider);
        PresenterInjector.injectUserDataSource(presenter, userDataSourceProvider);
        PresenterInjector.injectUserInfoRepository(presenter, userInfoRepositoryProvider);
        // get() is called again on every injection, so two presenters share a repository instance
        // only if the provider itself returns the same one.
        presenter.topicRepository = topicRepositoryProvider.get();
        presenter.topicDetailRepository = topicDetailRepositoryProvider.get();
    }

    /**
     * Sets only topicRepository and leaves every other field untouched, reading the given provider
     * once per call.
     */
    public static void injectTopicRepository(TopicJoinedPresenter instance, Provider<UserRepository2> topicRepositoryProvider) {
        instance.topicRepository = topicRepositoryProvider.get();
    }

    /**
     * Works the same way as the helper above, but for topicDetailRepository and a
     * CommentRepository provider.
     */
    public static void injectTopicDetailRepository(TopicJoinedPresenter instance, Provider<CommentRepository> topicDetailRepositoryProvider) {
        instance.topicDetailRepository = topicDetailRepositoryProvider.get();
    }
}
