/*
 * Holds the list view passed in at construction and hands back that same instance whenever the
 * Dagger graph asks for the view.
 */
package app.circle.list.di;

import com.evratix.thinksnsplus.modules.circle.all_circle.CircleListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleListModule {

    public CircleListContract.View view;

    public CircleListModule(CircleListContract.View view) {
        this.view = view;
    }

    @Provides
    public CircleListContract.View provideView() {
        return this.view;
    }

}
