/*
 * Dagger module that hands out the view given at construction, so one view instance backs every
 * request for the contract's view made through it.
 */
package app.inject.settings;

import com.evratix.thinksnsplus.modules.settings.blacklist.BlackListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BlackListPresenterModule {
    private BlackListContract.View mView;

    public BlackListPresenterModule(BlackListContract.View view) {
        this.mView = view;
    }

    @Provides
    public BlackListContract.View provideView() {
        return mView;
    }
}
