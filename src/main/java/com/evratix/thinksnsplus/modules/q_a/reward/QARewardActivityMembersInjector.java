/*
 * Injects a RewardPresenter provider into a QARewardActivity: create stores the provider once, and
 * each injectMembers call rejects a null activity before forwarding that provider to the base
 * activity injector.
 */
package com.evratix.thinksnsplus.modules.q_a.reward;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QARewardActivityMembersInjector implements MembersInjector<QARewardActivity> {
    private final Provider <RewardPresenter> presenterProvider;
    public QARewardActivityMembersInjector(Provider <RewardPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QARewardActivity> create(Provider<RewardPresenter> presenterProvider) {
        return new QARewardActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(QARewardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Passes the provider itself, not a presenter instance, to BaseActivity_MembersInjector
        // along with the activity.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }

}
