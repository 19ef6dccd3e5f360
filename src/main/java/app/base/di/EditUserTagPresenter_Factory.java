/*
 * Creates EditUserTagPresenter instances: each get() builds a new presenter from the current view
 * and then fills its remaining fields with the members injector.
 */
package app.base.di;

import com.evratix.thinksnsplus.modules.usertag.EditUserTagContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditUserTagPresenter_Factory implements Factory<EditUserTagPresenter> {
  private final MembersInjector<EditUserTagPresenter> membersInjector;

  private final Provider<EditUserTagContract.View> rootViewProvider;

  public EditUserTagPresenter_Factory(MembersInjector<EditUserTagPresenter> editUserTagPresenterMembersInjector, Provider<EditUserTagContract.View> rootViewProvider) {
    this.membersInjector = editUserTagPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public EditUserTagPresenter get() {
    // The presenter is constructed first so the injector works on a complete object.
    // MembersInjectors.injectMembers returns that same presenter, so two get() calls yield two
    // separate presenters.
    return MembersInjectors.injectMembers(membersInjector, new EditUserTagPresenter(rootViewProvider.get()));
  }

  public static Factory<EditUserTagPresenter> create(MembersInjector<EditUserTagPresenter> editUserTagPresenterMembersInjector, Provider<EditUserTagContract.View> rootViewProvider) {
    return new EditUserTagPresenter_Factory(editUserTagPresenterMembersInjector, rootViewProvider);
  }
}
