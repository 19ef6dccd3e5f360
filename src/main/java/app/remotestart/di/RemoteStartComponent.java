/*
 * Declares the Dagger component for the remote start screen. It takes shared objects from the
 * application component, takes the view from the presenter module, and inherits its inject method
 * for the activity.
 */
package app.remotestart.di;

import com.renvenix.diagnose.activity.remote.start.RemoteStartActivity;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {RemoteStartPresenterModule.class})
public interface RemoteStartComponent extends InjectComponent<RemoteStartActivity> {

}
