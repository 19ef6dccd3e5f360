/*
 * Holds the view given at construction and returns it from provideView. LocationSearchViewFactory
 * calls provideView to supply the presenter's constructor argument.
 */
package app.modules.location.search;

import com.evratix.thinksnsplus.modules.edit_userinfo.location.search.LocationSearchContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationSearchPresenterModule {
    public LocationSearchContract.View view;

    public LocationSearchPresenterModule(LocationSearchContract.View view) {
        this.view = view;
    }

    @Provides
    public LocationSearchContract.View provideView(){
        return view;
    }
}
