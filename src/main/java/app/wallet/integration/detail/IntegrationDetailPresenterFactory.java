/*
 * Makes a new integration detail presenter on each get(). It asks the view provider for a view,
 * constructs the presenter around it, and then runs the members injector on that presenter before
 * returning it. No instance is kept, so two get() calls yield two presenters.
 */
package app.wallet.integration.detail;

import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationDetailPresenterFactory implements dagger.internal.Factory<IntegrationDetailPresenter> {
  private final dagger.MembersInjector<IntegrationDetailPresenter> membersInjector;

  private final Provider<IntegrationDetailContract.View> view;

  public IntegrationDetailPresenterFactory(dagger.MembersInjector<IntegrationDetailPresenter> integrationDetailPresenterMembersInjector, Provider<IntegrationDetailContract.View> rootViewProvider) {
    this.membersInjector = integrationDetailPresenterMembersInjector;
    this.view = rootViewProvider;
  }

  @Override
  public IntegrationDetailPresenter get() {
    // Construction comes first because the presenter needs the view in its constructor. Field
    // injection can only run on the finished object, and MembersInjectors.injectMembers returns
    // that same instance.
    return MembersInjectors.injectMembers(membersInjector, new IntegrationDetailPresenter(view.get()));
  }

  public static dagger.internal.Factory<IntegrationDetailPresenter> create(dagger.MembersInjector<IntegrationDetailPresenter> integrationDetailPresenterMembersInjector, Provider<IntegrationDetailContract.View> rootViewProvider) {
    return new IntegrationDetailPresenterFactory(integrationDetailPresenterMembersInjector, rootViewProvider);
  }
}
