/*
 * Fragment-scoped Dagger component that injects SnListFragment, using AppComponent as a dependency
 * and SnListModule for the view.
 */
package app.devicelist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SnListModule.class)
public interface SnListComponent extends InjectComponent<SnListFragment> {
}
