/*
 * Builds a presenter for the head-portrait screen: each get() constructs a new instance around the
 * view that viewProvider supplies. It then runs the members injector so the instance's fields are
 * filled before it is returned. create() is the static entry point that hands out this factory.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HeadPortraitPresenter_Factory implements Factory<HeadPortraitViewPresenter>  {
  private final MembersInjector<HeadPortraitViewPresenter> membersInjector;
  private final Provider<HeadPortraitViewContract.View> viewProvider;

  public HeadPortraitPresenter_Factory(MembersInjector<HeadPortraitViewPresenter> membersInjector,
      Provider<HeadPortraitViewContract.View> viewProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HeadPortraitViewPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new HeadPortraitViewPresenter(viewProvider.get()));
  }

  public static Factory<HeadPortraitViewPresenter> create(
      MembersInjector<HeadPortraitViewPresenter> membersInjector,
      Provider<HeadPortraitViewContract.View> viewProvider) {  
    return new HeadPortraitPresenter_Factory(membersInjector, viewProvider);
  }
}
