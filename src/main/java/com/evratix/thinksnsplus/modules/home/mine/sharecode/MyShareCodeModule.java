/*
 * Holds the view passed to its constructor and returns that same object from provideView, so the
 * presenter is bound to the screen that created the module.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import dagger.Module;
import dagger.Provides;

@Module
public class MyShareCodeModule {
    private final MyShareCodeContract.View view;

    /**
     * 使用参数,将presenter与view绑定
     */
    public MyShareCodeModule(MyShareCodeContract.View view) {
        this.view = view;
    }

    @Provides
    MyShareCodeContract.View provideView() {
        return view;
    }


}
