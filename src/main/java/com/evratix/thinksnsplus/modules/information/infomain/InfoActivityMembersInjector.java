/*
 * Injects the shared presenter into an InfoActivity by passing the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The component creates it through create and calls
 * it through injectMembers.
 */
package com.evratix.thinksnsplus.modules.information.infomain;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.information.infomain.container.InfoContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoActivityMembersInjector
        implements MembersInjector {

    @Override
    public void injectMembers(Object target) {
        // The untyped entry point casts its argument, so any target other than an InfoActivity
        // throws ClassCastException.
        injectActivity((InfoActivity) target);
    }
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final Provider<InfoContainerPresenter> presenter;

    public InfoActivityMembersInjector(
            Provider<InfoContainerPresenter> presenter) {
        // $assertionsOff is fixed at true, so this guard never throws and a null provider is
        // stored as given.
        if (!$assertionsOff && presenter == null) {
            throw new AssertionError();
        }
        this.presenter = presenter;
    }

    public static  MembersInjector<InfoActivity> create(
            Provider<InfoContainerPresenter> presenter) {
        return new InfoActivityMembersInjector( presenter);
    }

    public  void injectActivity(InfoActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }
}
