/*
 * Makes a new IntegrationConstants, used as the mine integration presenter, on every get(). It
 * builds one around a freshly requested view and then runs the members injector on it. Nothing is
 * cached.
 */
package app.wallet.integration.mine;

import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineIntegrationPresenterFactory implements dagger.internal.Factory<IntegrationConstants> {
  private final dagger.MembersInjector<IntegrationConstants> membersInjector;

  private final Provider<MineIntegrationContract.View> view;

  public MineIntegrationPresenterFactory(dagger.MembersInjector<IntegrationConstants> mineIntegrationPresenterMembersInjector, Provider<MineIntegrationContract.View> rootViewProvider) {
    this.membersInjector = mineIntegrationPresenterMembersInjector;
    this.view = rootViewProvider;
  }

  @Override
  public IntegrationConstants get() {
    // The view must be obtained first because the constructor takes it. Injection then fills the
    // remaining fields, and injectMembers returns the same instance.
    return MembersInjectors.injectMembers(membersInjector, new IntegrationConstants(view.get()));
  }

  public static dagger.internal.Factory<IntegrationConstants> create(dagger.MembersInjector<IntegrationConstants> mineIntegrationPresenterMembersInjector, Provider<MineIntegrationContract.View> rootViewProvider) {
    return new MineIntegrationPresenterFactory(mineIntegrationPresenterMembersInjector, rootViewProvider);
  }
}
