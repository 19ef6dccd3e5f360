/*
 * Sets CommentListFragment's presenter field from a Provider<ShopCommentPresenter>.
 * DaggerCommentComponent makes one through create() and calls injectMembers for each fragment it
 * injects.
 */
package com.renvenix.diagnose.activity.shop.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListFragmentMembersInjector implements MembersInjector {

    private static final boolean $assertionsOff = true;

    private final Provider<ShopCommentPresenter> fragmentProvider;

    @Override
    public void injectMembers(Object instance) {
        // The raw MembersInjector signature accepts any Object, so passing anything other than a
        // CommentListFragment fails here with ClassCastException.
        injectFragment((CommentListFragment) instance);
    }

    public CommentListFragmentMembersInjector(Provider<ShopCommentPresenter> fragmentProvider) {
        // Since $assertionsOff is true the condition is always false and this guard never throws,
        // so the provider is stored whatever its value.
        if (!($assertionsOff || fragmentProvider != null)) {
            throw new AssertionError();
        }
        this.fragmentProvider = fragmentProvider;
    }

    public static MembersInjector<CommentListFragment> create(Provider<ShopCommentPresenter> fragmentProvider) {
        return new CommentListFragmentMembersInjector(fragmentProvider);
    }

    public void injectFragment(CommentListFragment commentListFragment) {
        if (commentListFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every injection calls get() once, so what the field receives depends on the provider's
        // own policy.
        commentListFragment.presenter = this.fragmentProvider.get();
    }

    /**
     * Unlike injectFragment, this static form does not check the fragment for null before writing
     * to it.
     */
    public static void injectFragmentWith(CommentListFragment fragment, Provider<ShopCommentPresenter> fragmentProvider) {
        fragment.presenter = fragmentProvider.get();
    }
}
