/*
 * Builds an EditGroupOwnerPresenter on each get() call. It constructs the presenter with a view
 * taken from viewProvider, then passes the new instance to membersInjector so its fields are
 * filled before it is returned.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditGroupOwnerFactory implements Factory<EditGroupOwnerPresenter> {
  private final MembersInjector<EditGroupOwnerPresenter> membersInjector;

  private final Provider<EditGroupOwnerContract.View> viewProvider;

  public EditGroupOwnerFactory(
      MembersInjector<EditGroupOwnerPresenter> membersInjector,
      Provider<EditGroupOwnerContract.View> viewProvider) {
    // These checks run only when the JVM enables assertions; with them off, a null provider is
    // stored here and fails at get() instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditGroupOwnerPresenter get() {
    // Construction must come first because member injection needs a live instance, and nothing is
    // cached, so every call yields a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new EditGroupOwnerPresenter(viewProvider.get()));
  }

  public static Factory<EditGroupOwnerPresenter> create(
      MembersInjector<EditGroupOwnerPresenter> membersInjector,
      Provider<EditGroupOwnerContract.View> viewProvider) {
    return new EditGroupOwnerFactory(membersInjector, viewProvider);
  }
}
