/*
 * Dagger members injector that sets the fragment's mPresenter from a SearchTopicPresenter
 * provider, reading the provider on every injection, so each fragment gets whatever instance the
 * provider returns at that moment.
 */
package com.evratix.thinksnsplus.modules.search.list;

import com.evratix.thinksnsplus.modules.topic.search.SearchTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Injects the topic search presenter into a SearchTopicListFragment (the field BaseFragment declares). */
public final class SearchTopicListFragment_MembersInjector implements MembersInjector<SearchTopicListFragment> {
    private final Provider<SearchTopicPresenter> presenterProvider;

    public SearchTopicListFragment_MembersInjector(Provider<SearchTopicPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchTopicListFragment> create(Provider<SearchTopicPresenter> presenterProvider) {
        return new SearchTopicListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchTopicListFragment instance) {
        // A null fragment fails with a null-pointer error before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This direct write needs mPresenter to be visible from this package.
        instance.mPresenter = presenterProvider.get();
    }
}
