/*
 * Builds a HomePresenter. It asks the view provider for the view, constructs the presenter with
 * it, then runs the presenter members injector over the new object before returning it.
 * DaggerHomeComponent wraps this factory in DoubleCheck, so within one component the presenter is
 * built only once.
 */
package com.evratix.thinksnsplus.modules.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeModule_ProvidePresenterFactory implements Factory {
    private final MembersInjector<HomePresenter>
            presenterInjector;

    private final Provider<HomeContract.View> homeView;

    public HomeModule_ProvidePresenterFactory(MembersInjector<HomePresenter> presenterInjector, Provider<HomeContract.View> homeView) {
        if (!assertionsDisabled && presenterInjector == null) {
            throw new AssertionError();
        }
        this.presenterInjector = presenterInjector;
        if (!assertionsDisabled && homeView == null) {
            throw new AssertionError();
        }
        this.homeView = homeView;
    }

    /**
     * Being static, it is set when the class loads, before any constructor runs, even though it
     * appears after the constructor.
     */
    private static final boolean assertionsDisabled = !HomeModule_ProvidePresenterFactory.class.desiredAssertionStatus();

    @Override
    public Object get() {
        return createPresenter();
    }

    public HomePresenter createPresenter() {
        // The view is fetched before construction, but the injected fields are set only after the
        // constructor returns, so the constructor cannot use any of them.
        return MembersInjectors.injectMembers(presenterInjector, new HomePresenter(homeView.get()));
    }

    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> presenterInjector, Provider<HomeContract.View> homeView) {
        return new HomeModule_ProvidePresenterFactory(presenterInjector, homeView);
    }
}
