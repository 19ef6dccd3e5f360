package com.evratix.thinksnsplus.modules.chat.edit.manager;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view the presenter is built around. The view passed to the constructor is returned
 * as is.
 */
@Module
public class GroupManagerModule {
    private GroupManagerContract.View view;

    public GroupManagerModule(GroupManagerContract.View view) {
        this.view = view;
    }

    @Provides
    GroupManagerContract.View provideView() {
        return view;
    }
}
