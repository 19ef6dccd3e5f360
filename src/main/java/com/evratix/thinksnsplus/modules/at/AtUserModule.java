package com.evratix.thinksnsplus.modules.at;

import dagger.Module;
import dagger.Provides;

/** Supplies the at-user list view (the screen's fragment). */
@Module
public class AtUserModule {
    private final AtUserContract.View view;

    public AtUserModule(AtUserContract.View view) {
        this.view = view;
    }

    @Provides
    AtUserContract.View provideView() {
        return view;
    }
}
