/*
 * Injects the presenter into an AnswerDigListActivity. create wraps a presenter provider, and
 * injectMembers passes the activity together with that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter member declared by the
 * base activity.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerDigListActivityMembersInjector implements MembersInjector<AnswerDigListActivity> {

    /**
     * Because the static block sets this to true, the null guard in the constructor is never
     * taken, and a null provider is stored as given.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    private final Provider<AnswerDigListPresenter> presenterProvider;

    public AnswerDigListActivityMembersInjector(Provider<AnswerDigListPresenter> presenterProvider) {
        if (!(assertionsOff || presenterProvider != null)) {
            throw new AssertionError();
        }

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AnswerDigListActivity> create(Provider<AnswerDigListPresenter> presenterProvider) {
        return new AnswerDigListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AnswerDigListActivity instance) {
        injectActivity(instance);
    }


    public void injectActivity(AnswerDigListActivity instance) {
        // A null activity is rejected up front with an explicit message, before the provider is
        // handed to the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
