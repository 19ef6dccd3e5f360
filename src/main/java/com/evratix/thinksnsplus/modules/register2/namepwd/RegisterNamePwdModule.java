/*
 * Holds the view given at construction and hands that same object to the graph whenever
 * provideView is called.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterNamePwdModule {

    private final RegisterNamePwdContract.View view;

    public RegisterNamePwdModule(RegisterNamePwdContract.View view) {
        this.view = view;
    }

    @Provides
    RegisterNamePwdContract.View provideView() {
        return view;
    }
}
