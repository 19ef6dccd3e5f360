/*
 * Makes PublishInfoPresenter instances: each get constructs a new presenter with a view from
 * viewProvider, then runs the presenter injector on it before returning it, so the caller receives
 * an object whose fields are already set.
 */
package com.evratix.thinksnsplus.modules.information.publish;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishInfoPresenter_Factory implements Factory<PublishInfoPresenter> {

    private static final boolean $assertionsOff = true;
    private final MembersInjector<PublishInfoPresenter> publishInfoPresenterInjector;
    private final Provider<PublishInfoContract.View> viewProvider;

    public PublishInfoPresenter_Factory(MembersInjector<PublishInfoPresenter> publishInfoPresenterInjector,
                                        Provider<PublishInfoContract.View> viewProvider) {
        if (!$assertionsOff && publishInfoPresenterInjector == null) {
            throw new AssertionError();
        } else {
            this.publishInfoPresenterInjector = publishInfoPresenterInjector;
            if (!$assertionsOff && viewProvider == null) {
                throw new AssertionError();
            } else {
                this.viewProvider = viewProvider;
            }
        }
    }

    /**
     * Constructor injection with the view happens first and field injection second;
     * MembersInjectors.injectMembers returns the same instance it was given.
     */
    public PublishInfoPresenter newPresenter() {
        return MembersInjectors.injectMembers(publishInfoPresenterInjector, new PublishInfoPresenter(viewProvider.get()));
    }

    public static Factory<PublishInfoPresenter> create(MembersInjector<PublishInfoPresenter> publishInfoPresenterInjector,
                                                       Provider<PublishInfoContract.View> viewProvider) {
        return new PublishInfoPresenter_Factory(publishInfoPresenterInjector, viewProvider);
    }

    @Override
    public PublishInfoPresenter get() {
        return newPresenter();
    }
}
