/*
 * Wraps InfoDetailsModule.provideView as a Factory, so the component can ask for the view only
 * when the presenter is created.
 */
package app.infodetails.di;

import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoDetailsModule_ProvideViewFactory implements Factory<InfoDetailsConstract.View> {
  private final InfoDetailsModule module;

  public InfoDetailsModule_ProvideViewFactory(InfoDetailsModule module) {
    this.module = module;
  }

  @Override
  public InfoDetailsConstract.View get() {  
    // Enforces a non-null view. A module built with a null view fails here, when the presenter is
    // first created, rather than when the module is built.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used by the component. It stores the module without checking it.
   */
  public static Factory<InfoDetailsConstract.View> create(InfoDetailsModule module) {  
    return new InfoDetailsModule_ProvideViewFactory(module);
  }

  /** Proxies {@link InfoDetailsModule#provideView()}. */
  public static InfoDetailsConstract.View proxyProvideView(InfoDetailsModule instance) { 
    // Calls the module directly, without the null check that get applies.
    return instance.provideView();
  }
}
