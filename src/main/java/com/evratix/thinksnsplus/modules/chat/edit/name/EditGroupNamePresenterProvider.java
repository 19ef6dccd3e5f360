package com.evratix.thinksnsplus.modules.chat.edit.name;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates EditGroupNamePresenter instances on demand. get() first asks viewProvider for the view
 * and constructs a new presenter around it. It then runs the members injector on that presenter
 * and returns it, so every call yields a separate presenter whose fields are already filled when
 * the caller receives it.
 */
public final class EditGroupNamePresenterProvider implements Factory<EditGroupNamePresenter> {
  private final MembersInjector<EditGroupNamePresenter> membersInjector;

  private final Provider<EditGroupNameContract.View> viewProvider;

  public EditGroupNamePresenterProvider(
      MembersInjector<EditGroupNamePresenter> membersInjector,
      Provider<EditGroupNameContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditGroupNamePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new EditGroupNamePresenter(viewProvider.get()));
  }

  public static Factory<EditGroupNamePresenter> create(
      MembersInjector<EditGroupNamePresenter> membersInjector,
      Provider<EditGroupNameContract.View> viewProvider) {
    return new EditGroupNamePresenterProvider(membersInjector, viewProvider);
  }
}
