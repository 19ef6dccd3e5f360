/*
 * Adapts LocationSearchPresenterModule into a Factory of the search view. get asks the module on
 * each call and rejects null with a NullPointerException, while proxyProvideView calls provideView
 * directly without that check.
 */
package app.modules.location.search;

import com.evratix.thinksnsplus.modules.edit_userinfo.location.search.LocationSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSearchViewFactory implements Factory<LocationSearchContract.View> {
    private final LocationSearchPresenterModule module;

    public LocationSearchViewFactory(LocationSearchPresenterModule module) {
        this.module = module;
    }

    public static Factory<LocationSearchContract.View> create(LocationSearchPresenterModule module){
        return new LocationSearchViewFactory(module);
    }

    public static LocationSearchContract.View proxyProvideView(LocationSearchPresenterModule instance){
        return instance.provideView();
    }

    @Override
    public LocationSearchContract.View get() {
        // If the module was constructed with a null view, or its public view field was later set
        // to null, this throws with the message shown.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
