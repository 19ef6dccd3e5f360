/*
 * Adapts SettingsModule.provideView into a Factory. Every get calls the module again and rejects a
 * null view.
 */
package com.evratix.thinksnsplus.modules.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideViewFactory implements Factory<SettingsContract.View> {
  private final SettingsModule module;

  public SettingsModule_ProvideViewFactory(SettingsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingsContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.View> create(SettingsModule module) {  
    return new SettingsModule_ProvideViewFactory(module);
  }

  /** Proxies {@link SettingsModule#provideView()}. */
  public static SettingsContract.View proxyProvideView(SettingsModule instance) {  
    return instance.provideView();
  }
}
