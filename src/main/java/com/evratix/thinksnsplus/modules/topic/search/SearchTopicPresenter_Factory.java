/*
 * Creates a SearchTopicPresenter by calling its constructor with the view, BaseDynamicRepository
 * and TopicListDataSource taken from providers, and then runs the members injector on the new
 * instance.
 */
package com.evratix.thinksnsplus.modules.topic.search;

import com.evratix.thinksnsplus.data.source.cache.TopicListDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchTopicPresenter_Factory implements Factory<SearchTopicPresenter> {
    /**
     * Applied after construction to set the presenter's context and repository fields.
     */
    private final MembersInjector<SearchTopicPresenter> membersInjector;
    private final Provider<SearchTopicContract.View> viewProvider;
    private final Provider<BaseDynamicRepository> topicRepositoryProvider;
    private final Provider<TopicListDataSource> daoProvider;

    /**
     * Asserts only take effect when JVM assertions are enabled; the component passes non-null
     * providers.
     */
    public SearchTopicPresenter_Factory(MembersInjector<SearchTopicPresenter> membersInjector, Provider<SearchTopicContract.View> viewProvider, Provider<BaseDynamicRepository> topicRepositoryProvider, Provider<TopicListDataSource> daoProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert topicRepositoryProvider != null;
        this.topicRepositoryProvider = topicRepositoryProvider;
        assert daoProvider != null;
        this.daoProvider = daoProvider;
    }

    @Override
    public SearchTopicPresenter get() {
        // Each get() builds a new presenter, fetching all three constructor arguments first and
        // injecting fields afterwards, so fields are not set while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new SearchTopicPresenter(viewProvider.get(), topicRepositoryProvider.get(), daoProvider.get()));
    }

    /**
     * Parameter order must match the component's call: injector, view, topic repository, local
     * source.
     */
    public static Factory<SearchTopicPresenter> create(MembersInjector<SearchTopicPresenter> membersInjector, Provider<SearchTopicContract.View> viewProvider, Provider<BaseDynamicRepository> topicRepositoryProvider, Provider<TopicListDataSource> daoProvider) {
        return new SearchTopicPresenter_Factory(membersInjector, viewProvider, topicRepositoryProvider, daoProvider);
    }
}
