/*
 * Dagger module that keeps the all-circle container view passed to its constructor and returns
 * that same reference from provideView each time the graph asks.
 */
package app.circle.di.presenter;

import com.evratix.thinksnsplus.modules.circle.all_circle.container.AllCircleContainerContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleContainerModule {
    public AllCircleContainerContract.View view;

    public CircleContainerModule(AllCircleContainerContract.View view) {
        this.view = view;
    }

    @Provides
    public AllCircleContainerContract.View provideView() {
        return view;
    }
}
