/*
 * Sets the presenter field of a MusicCommentActivityMembersInjector from a RankListPresenter
 * provider each time injectMembers runs.
 */
package com.evratix.thinksnsplus.modules.rank.main.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicCommentActivity_MembersInjector implements MembersInjector<MusicCommentActivityMembersInjector> {
    private static final boolean assertionsOff;
    private final Provider<RankListPresenter> presenterProvider;

    public MusicCommentActivity_MembersInjector(Provider<RankListPresenter> presenterProvider) {
        if(!assertionsOff&&presenterProvider==null){
            throw new AssertionError();
        }else{
            this.presenterProvider = presenterProvider;
        }
    }

    public static MembersInjector<MusicCommentActivityMembersInjector> create(Provider<RankListPresenter> presenterProvider) {
        return new MusicCommentActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MusicCommentActivityMembersInjector instance) {
        if(instance==null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }else{
            // Calls get once per injection, so targets share a presenter only if the provider
            // returns one; Builder wraps it in DoubleCheck.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectMembers(MusicCommentActivityMembersInjector instance, Provider<RankListPresenter> presenterProvider) {
        // Skips the null check, so a null instance fails on the field write without the
        // descriptive message.
        instance.presenter = presenterProvider.get();
    }

    static {
        assertionsOff = true;
    }
}
