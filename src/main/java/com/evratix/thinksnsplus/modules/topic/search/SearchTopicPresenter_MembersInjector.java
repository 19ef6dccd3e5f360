/*
 * Fills the fields of an already constructed SearchTopicPresenter: the Application context from
 * the base presenter, then the AppRepository, UserRepository, LocalDataSource2, UserDataSource and
 * UserInfoRepository through PresenterInjector. The component builds it with six providers in
 * constructor order and hands it to SearchTopicPresenter_Factory, which calls injectMembers right
 * after creating each presenter.
 */
package com.evratix.thinksnsplus.modules.topic.search;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTopicPresenter_MembersInjector implements MembersInjector<SearchTopicPresenter> {
    /**
     * Source of the Application written into the presenter's context by the base presenter
     * injector.
     */
    private final Provider<Application> appProvider;
    private final Provider<AppRepository> repositoryProvider;
    private final Provider<UserRepository> topicRepositoryProvider;
    private final Provider<LocalDataSource2> daoProvider;
    private final Provider<UserDataSource> topicDaoProvider;
    private final Provider<UserInfoRepository> historyProvider;

    /**
     * Order matters for callers: the component passes providers by position, and two adjacent ones
     * of different types cannot be swapped without a compile error only where the types differ.
     */
    public SearchTopicPresenter_MembersInjector(Provider<Application> appProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> topicRepositoryProvider, Provider<LocalDataSource2> daoProvider, Provider<UserDataSource> topicDaoProvider, Provider<UserInfoRepository> historyProvider) {
        assert appProvider != null;
        this.appProvider = appProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert topicRepositoryProvider != null;
        this.topicRepositoryProvider = topicRepositoryProvider;
        assert daoProvider != null;
        this.daoProvider = daoProvider;
        assert topicDaoProvider != null;
        this.topicDaoProvider = topicDaoProvider;
        assert historyProvider != null;
        this.historyProvider = historyProvider;
    }

    public static MembersInjector<SearchTopicPresenter> create(Provider<Application> appProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> topicRepositoryProvider, Provider<LocalDataSource2> daoProvider, Provider<UserDataSource> topicDaoProvider, Provider<UserInfoRepository> historyProvider) {
        return new SearchTopicPresenter_MembersInjector(appProvider, repositoryProvider, topicRepositoryProvider, daoProvider, topicDaoProvider, historyProvider);
    }

    @Override
    public void injectMembers(SearchTopicPresenter instance) {
        // A null presenter fails at once, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Context is injected first and setup listeners run next, before any repository field is
        // set.
        BasePresenter_MembersInjector.injectMContext(instance, appProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // The remaining five calls each write one repository or data source from its provider into
        // the presenter.
        PresenterInjector.injectAppRepository(instance, repositoryProvider);
        PresenterInjector.injectUserRepository(instance, topicRepositoryProvider);
        PresenterInjector.injectLocalDataSource2(instance, daoProvider);
        PresenterInjector.injectUserDataSource(instance, topicDaoProvider);
        PresenterInjector.injectUserInfoRepository(instance, historyProvider);
    }
}
