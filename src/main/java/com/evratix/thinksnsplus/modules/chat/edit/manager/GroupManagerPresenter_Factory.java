/*
 * Builds a GroupManagerPresenter on each get. The view provider supplies the constructor argument,
 * then the stored members injector fills the presenter's fields before it is returned. Nothing is
 * cached, so every call yields a new presenter and a fresh view lookup.
 */
package com.evratix.thinksnsplus.modules.chat.edit.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupManagerPresenter_Factory implements Factory<GroupManagerPresenter> {
  private final MembersInjector<GroupManagerPresenter> membersInjector;

  private final Provider<GroupManagerContract.View> viewProvider;

  public GroupManagerPresenter_Factory(MembersInjector<GroupManagerPresenter> membersInjector,
      Provider<GroupManagerContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public GroupManagerPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new GroupManagerPresenter(viewProvider.get()));
  }

  public static Factory<GroupManagerPresenter> create(MembersInjector<GroupManagerPresenter> membersInjector,
      Provider<GroupManagerContract.View> viewProvider) {  
      return new GroupManagerPresenter_Factory(membersInjector, viewProvider);
  }

}
