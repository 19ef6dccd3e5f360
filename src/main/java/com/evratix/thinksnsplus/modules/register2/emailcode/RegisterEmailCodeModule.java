/*
 * Holds the view handed to it at construction and returns that same instance whenever the
 * component asks for the view.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterEmailCodeModule {
    private RegisterEmailCodeContract.View view;

    public RegisterEmailCodeModule(RegisterEmailCodeContract.View view) {
        this.view = view;
    }

    @Provides
    RegisterEmailCodeContract.View provideView() {
        return view;
    }
}
