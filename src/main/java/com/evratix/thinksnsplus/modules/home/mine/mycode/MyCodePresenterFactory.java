/*
 * Builds a new MyCodePresenter on each get(): it reads the view from viewProvider and passes it to
 * the presenter's constructor. It then hands the new presenter to membersInjector, which fills its
 * fields before it is returned. Nothing is cached, so every call makes a new presenter and calls
 * viewProvider.get() again.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCodePresenterFactory
        implements Factory<MyCodePresenter> {
    /**
     * Set to true in the static block, so every !assertionsDisabled guard is false and a null
     * argument is stored without error.
     */
    private static final boolean assertionsDisabled;
    private final MembersInjector<MyCodePresenter> membersInjector;
    private final Provider<MyCodeContract.View> viewProvider;

    static {
        assertionsDisabled = true;
    }

    public MyCodePresenterFactory(MembersInjector<MyCodePresenter> membersInjector,
                                  Provider<MyCodeContract.View> viewProvider) {
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionsDisabled && viewProvider == null) {
            throw new AssertionError();
        }
        this.viewProvider = viewProvider;
    }

    @Override
    public MyCodePresenter get() {
        return createPresenter();
    }

    public static Factory<MyCodePresenter> create(
            MembersInjector<MyCodePresenter> membersInjector,
            Provider<MyCodeContract.View> viewProvider) {
        return new MyCodePresenterFactory(membersInjector, viewProvider);
    }

    public MyCodePresenter createPresenter() {
        // The presenter is constructed before injection runs, so its constructor cannot use any
        // injected field.
        return MembersInjectors.injectMembers(
                membersInjector, new MyCodePresenter(viewProvider.get()));
    }
}
