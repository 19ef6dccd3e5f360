/*
 * Builds a ChatInfoPresenter for Dagger. Each get() constructs a new presenter with the view taken
 * from viewProvider, then runs membersInjector over it to fill its injected fields before
 * returning it. The static create method is a shorthand for the constructor.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public  final class ChatInfoPresenter_Factory implements Factory<ChatInfoPresenter> {

    private final MembersInjector<ChatInfoPresenter> membersInjector;
    private final Provider<ChatInfoContract.View> viewProvider;

    public ChatInfoPresenter_Factory(MembersInjector<ChatInfoPresenter> membersInjector, Provider<ChatInfoContract.View> viewProvider){
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;

    }

    @Override
    public ChatInfoPresenter get() {
        // Constructor injection happens first and field injection second, so injected fields are
        // still unset while the presenter's constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new ChatInfoPresenter(viewProvider.get()));
    }
    public static Factory<ChatInfoPresenter> create(MembersInjector<ChatInfoPresenter> membersInjector,
                                              Provider<ChatInfoContract.View> viewProvider) {
        return new ChatInfoPresenter_Factory(membersInjector, viewProvider);
    }

}
