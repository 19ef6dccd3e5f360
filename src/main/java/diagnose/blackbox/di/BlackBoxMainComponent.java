/*
 * Declares the component that injects BlackBoxMainActivity, taking shared services from
 * AppComponent and the root view from BlackBoxMainPresenterModule; DaggerBlackBoxMainComponent
 * implements it.
 */
package diagnose.blackbox.di;

import com.renvenix.diagnose.activity.blackbox.main.BlackBoxMainActivity;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = BlackBoxMainPresenterModule.class)
public interface BlackBoxMainComponent extends InjectComponent<BlackBoxMainActivity> {
}
