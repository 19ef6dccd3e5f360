/*
 * Module holding the view given to its constructor; provideView returns that same reference every
 * time, and a null view is stored unchecked.
 */
package app.personalcenter.di;

import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalCenterPresenterModule {
    private PersonalCenterContract.View view;

    public PersonalCenterPresenterModule(PersonalCenterContract.View view) {
        this.view = view;
    }

    @Provides
    public PersonalCenterContract.View provideView() {
        return this.view;
    }
}
