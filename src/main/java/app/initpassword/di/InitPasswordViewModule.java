/*
 * Dagger module keeping the init-password view given at construction and providing that same
 * instance wherever InitPasswordContract.View is injected.
 */
package app.initpassword.di;

import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordContract;

import dagger.Module;
import dagger.Provides;

/**
 * @describe 初始化密码各种注入类
 */

@Module
public class InitPasswordViewModule{

    private InitPasswordContract.View view;

    public InitPasswordViewModule(InitPasswordContract.View mView) {
        view = mView;
    }

    @Provides
    public InitPasswordContract.View getView() {
        return view;
    }

}
