package com.evratix.thinksnsplus.modules.chat.member;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view the presenter is built around. The view passed to the constructor is returned
 * as is.
 */
@Module
public class GroupMemberListModule {
    private GroupMemberListContract.View view;

    public GroupMemberListModule(GroupMemberListContract.View view) {
        this.view = view;
    }

    @Provides
    GroupMemberListContract.View provideView() {
        return view;
    }
}
