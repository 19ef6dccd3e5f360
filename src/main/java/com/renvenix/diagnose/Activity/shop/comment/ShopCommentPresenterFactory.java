/*
 * Builds ShopCommentPresenter instances. createPresenter constructs a presenter with the view from
 * viewProvider, passes it to membersInjector to fill its injected fields, and returns it. get
 * delegates to createPresenter, so each call yields a new presenter.
 */
package com.renvenix.diagnose.activity.shop.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopCommentPresenterFactory implements Factory {
    private static final boolean $assertionsOff;
    private final MembersInjector<ShopCommentPresenter> membersInjector;
    private final Provider<ShopCommentContract.CommentView> viewProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    static {

        $assertionsOff = true;
    }

    public ShopCommentPresenterFactory(MembersInjector<ShopCommentPresenter> membersInjector, Provider<ShopCommentContract.CommentView> viewProvider) {
        // $assertionsOff is true, so both arguments are stored without null tests.
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            if ($assertionsOff || viewProvider != null) {
                this.viewProvider = viewProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public ShopCommentPresenter createPresenter() {
        // MembersInjectors.injectMembers runs the injector on the new presenter and returns that
        // same instance. Field injection therefore happens only after the constructor has
        // finished.
        return MembersInjectors.injectMembers(this.membersInjector, new ShopCommentPresenter(this.viewProvider.get()));
    }

    public static Factory<ShopCommentPresenter> create(MembersInjector<ShopCommentPresenter> membersInjector, Provider<ShopCommentContract.CommentView> viewProvider) {
        return new ShopCommentPresenterFactory(membersInjector, viewProvider);
    }
}
