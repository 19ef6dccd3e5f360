/*
 * Declares the remote start component: it uses RemoteStartModule, depends on AppComponent for
 * shared objects, and takes its inject method from InjectComponent.
 */
package com.renvenix.diagnose.activity.remote.start;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

@FragmentScoped
@dagger.Component(modules = RemoteStartModule.class, dependencies = AppComponent.class)
public interface RemoteStartComponent extends InjectComponent<RemoteStartActivity> {

}
