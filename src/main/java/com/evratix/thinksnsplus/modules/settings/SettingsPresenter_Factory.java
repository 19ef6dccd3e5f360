/*
 * Creates a SettingsPresenter in two steps: constructor injection with the view, then field and
 * method injection through the supplied MembersInjector.
 */
package com.evratix.thinksnsplus.modules.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;

  private final Provider<SettingsContract.View> viewProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<SettingsContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingsPresenter get() {  
    // Each get constructs a new presenter and fetches the view from viewProvider again.
    // MembersInjectors.injectMembers then fills its members and returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new SettingsPresenter(viewProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<SettingsContract.View> viewProvider) {  
    return new SettingsPresenter_Factory(membersInjector, viewProvider);
  }
}
