/*
 * Sets the presenter on a RewardActivity. create wraps the presenter provider, and injectMembers
 * passes through injectRewardActivity, which rejects a null activity and hands the activity plus
 * the provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicCommentActivityMembersInjector implements MembersInjector<RewardActivity> {
    private final Provider<RankTypeListActivityPresenter_MembersInjector> rankTypeListActivityPresenter;
    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    @Override
    public void injectMembers(RewardActivity instance) {
        this.injectRewardActivity(instance);
    }

    public MusicCommentActivityMembersInjector(Provider<RankTypeListActivityPresenter_MembersInjector> rankTypeListActivityPresenter) {
        // assertionsDisabled is fixed to true, so a null provider is accepted here and only shows
        // up when the presenter is set.
        if (!assertionsDisabled) {
            if (rankTypeListActivityPresenter == null) {
                throw new AssertionError();
            }
        }
        this.rankTypeListActivityPresenter = rankTypeListActivityPresenter;
    }

    public static MembersInjector<RewardActivity> create(Provider<RankTypeListActivityPresenter_MembersInjector> rankTypeListActivityPresenter) {
        return new MusicCommentActivityMembersInjector(rankTypeListActivityPresenter);
    }

    public void injectRewardActivity(RewardActivity instance) {
        // A null activity throws here, before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is handed over, not a presenter instance.
            BaseActivity_MembersInjector.injectMPresenter(instance, this.rankTypeListActivityPresenter);
        }
    }
}
