/*
 * Dagger module that keeps the view passed to its constructor and returns that same object from
 * provideView.
 */
package app.circle.pre;

import com.evratix.thinksnsplus.modules.circle.pre.PreCircleContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PreCirclePresenterModule {
    public PreCircleContract.View mView;

    public PreCirclePresenterModule(PreCircleContract.View view) {
        this.mView = view;
    }

    @Provides
    public PreCircleContract.View provideView() {
        return mView;
    }

}
