/*
 * Dagger module that stores the view passed to its constructor and returns that same instance from
 * provideView.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import dagger.Module;
import dagger.Provides;

@Module
public class BlackBoxMainModule {
    BlackBoxMainContract.View view;

    public BlackBoxMainModule(BlackBoxMainContract.View view) {
        this.view = view;
    }

    @Provides
    BlackBoxMainContract.View provideView() {
        return view;
    }
}
