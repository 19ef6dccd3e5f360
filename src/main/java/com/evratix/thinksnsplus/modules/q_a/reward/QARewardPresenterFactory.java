/*
 * Builds a RewardPresenter on each get(): it asks the view provider for a view, constructs a new
 * RewardPresenter around it, then runs the members injector on that instance before returning it.
 * It keeps no instance itself, so any sharing comes from a wrapper such as the DoubleCheck the
 * component applies.
 */
package com.evratix.thinksnsplus.modules.q_a.reward;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QARewardPresenterFactory implements Factory<RewardPresenter> {
    private final MembersInjector<RewardPresenter> membersInjector;
    private final Provider<QARewardContract.View> viewProvider;

    public QARewardPresenterFactory(
            MembersInjector<RewardPresenter> membersInjector,
            Provider<QARewardContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public RewardPresenter get() {
        return providePresenter();
    }


    public RewardPresenter providePresenter() {
        // Injection runs after the constructor, so fields filled by membersInjector are not yet
        // set while RewardPresenter's constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector, new RewardPresenter(viewProvider.get()));
    }

    public static Factory<RewardPresenter> create(
            MembersInjector<RewardPresenter> membersInjector,
            Provider<QARewardContract.View> viewProvider) {
        return new QARewardPresenterFactory(membersInjector, viewProvider);
    }
}
