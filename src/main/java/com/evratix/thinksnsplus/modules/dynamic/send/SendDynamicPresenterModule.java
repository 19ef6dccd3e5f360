/*
 * Dagger module that holds the view given to its constructor and returns it from provideView.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.Module;
import dagger.Provides;

@Module
public class SendDynamicPresenterModule {
    private SendDynamicContract.View view;

    /**
     * There is no null check here. A null view is caught by SendDynamicViewFactory when the
     * presenter is built.
     */
    public SendDynamicPresenterModule(SendDynamicContract.View view) {
        this.view = view;
    }

    @Provides
    SendDynamicContract.View provideView() {
        return view;
    }
}
