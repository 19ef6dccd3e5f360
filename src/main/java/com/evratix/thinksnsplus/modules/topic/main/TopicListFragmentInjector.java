/*
 * Sets a TopicListFragment's presenter field from a TopicListPresenter provider held since
 * construction. injectMembers casts its argument and delegates to injectFragment, which rejects
 * null and then calls get(). The static injectPresenter does the same for a provider passed in on
 * each call.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicListFragmentInjector implements MembersInjector {
    private final Provider<TopicListPresenter> presenterProvider;

    public TopicListFragmentInjector(Provider<TopicListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TopicListFragment> create(Provider<TopicListPresenter> presenterProvider) {
        return new TopicListFragmentInjector(presenterProvider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void injectMembers(Object instance) {
        injectFragment((TopicListFragment) instance);
    }

    @SuppressWarnings("unchecked")
    public void injectFragment(TopicListFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs once per injected fragment, so two fragments share a presenter only if the
        // provider returns the same one.
        fragment.presenter = presenterProvider.get();
    }

    public static void injectPresenter(TopicListFragment instance, Provider<TopicListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
