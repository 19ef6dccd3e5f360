/*
 * Supplies the create-circle view to a Dagger graph; provideView returns the same view object that
 * was passed to the constructor.
 */
package app.circle.di.create;

import com.evratix.thinksnsplus.modules.circle.create.CreateCircleContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateCircleModule {
    public CreateCircleContract.View view;

    public CreateCircleModule(CreateCircleContract.View view) {
        this.view = view;
    }

    @Provides
    public CreateCircleContract.View provideView(){
        return view;
    }
}
