/*
 * Holds the view given at construction and supplies it to the Dagger graph as
 * FindPasswordContract.View.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import dagger.Module;
import dagger.Provides;

/**
 * 类{@link FindPasswordModule}功能详细描述：FindPassword 模块依赖类,先注入到FindPasswordPresenterFactory，
 * 再注入到FindPasswordComponent
 */
@Module
public class FindPasswordModule {

    private final FindPasswordContract.View view;

    public FindPasswordModule(FindPasswordContract.View view){
        this.view = view;
    }

    @Provides
    FindPasswordContract.View provideFindPasswordView(){
        return view;
    }
}
