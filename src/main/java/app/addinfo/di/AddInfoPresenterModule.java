/*
 * Keeps the AddInfoContract.View given at construction and returns that same object on every
 * provideView call, so every presenter built from this module talks to one view.
 */
package app.addinfo.di;

import com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddInfoPresenterModule {

    public AddInfoContract.View view;

    public AddInfoPresenterModule(AddInfoContract.View view) {
        this.view = view;
    }

    @Provides
    public AddInfoContract.View provideView() {
        return view;
    }
}
