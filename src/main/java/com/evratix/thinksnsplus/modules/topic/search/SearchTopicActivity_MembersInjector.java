/*
 * Sets a SearchTopicActivity's presenter from a SearchTopicPresenter provider by passing both to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.topic.search;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTopicActivity_MembersInjector implements MembersInjector<SearchTopicActivity> {
    private final Provider<SearchTopicPresenter> presenterProvider;

    public SearchTopicActivity_MembersInjector(Provider<SearchTopicPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Used by the component with its shared presenterProvider.
     */
    public static MembersInjector<SearchTopicActivity> create(Provider<SearchTopicPresenter> presenterProvider) {
        return new SearchTopicActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchTopicActivity instance) {
        // A null activity fails with NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
