/*
 * Dagger module that keeps the view passed to its constructor and supplies it as the
 * AccelerationListContract.View binding for the component built with it.
 */
package app.acceleration.list;

import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AccelerationListModule {
    private final AccelerationListContract.View view;

    public AccelerationListModule(AccelerationListContract.View mView) {
        view = mView;
    }

    @Provides
    public AccelerationListContract.View provideView() {
        return view;
    }

}
