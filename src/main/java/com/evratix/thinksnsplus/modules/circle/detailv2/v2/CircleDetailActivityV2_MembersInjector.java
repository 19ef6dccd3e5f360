/*
 * Injects the presenter into a CircleDetailActivityV2 for Dagger: the CircleDetailPresenterV2
 * provider is fixed at construction, and injectMembers passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field declared on the
 * base activity.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.v2;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailActivityV2_MembersInjector implements MembersInjector<CircleDetailActivityV2> {
    private final Provider<CircleDetailPresenterV2> presenterProvider;

    public CircleDetailActivityV2_MembersInjector(
            Provider<CircleDetailPresenterV2> presenterProvider) {
        // The assert only fires when the JVM runs with assertions enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CircleDetailActivityV2> create(
            Provider<CircleDetailPresenterV2> presenterProvider) {
        return new CircleDetailActivityV2_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CircleDetailActivityV2 instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(CircleDetailActivityV2 instance) {
        // A null instance fails here with NullPointerException before the base-class injector is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
        }
    }
}
