/*
 * Injects a LocationSearchActivity by passing the presenter provider to the base activity
 * injector, which sets the activity's presenter field. The component builds one instance through
 * create, after the presenter provider exists, and calls injectMembers from its inject method.
 */
package app.modules.location.search;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.search.LocationSearchActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LocationSearchActivityMembersInjector implements MembersInjector<LocationSearchActivity> {
    private final Provider<LocationSearchPresenter> presenterProvider;

    public LocationSearchActivityMembersInjector(Provider<LocationSearchPresenter> mPresenterProvider) {
        presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LocationSearchActivity> create(Provider<LocationSearchPresenter> mPresenterProvider){
        return new LocationSearchActivityMembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LocationSearchActivity instance) {
        // A null activity fails here with a NullPointerException carrying this message, before the
        // base injector touches any field.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
