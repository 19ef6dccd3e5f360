/*
 * Injects the mine integration activity's presenter by passing the IntegrationConstants provider
 * to the base activity injector.
 */
package app.wallet.integration.mine;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class MineIntegrationActivity_MembersInjector implements dagger.MembersInjector<MineIntegrationActivity> {
  private final Provider<IntegrationConstants> presenterProvider;

  public MineIntegrationActivity_MembersInjector(Provider<IntegrationConstants> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MineIntegrationActivity instance) {
    // A null activity fails before the provider is handed over.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Passes the provider itself; how many IntegrationConstants instances get built depends on
    // BaseActivity_MembersInjector and on the factory behind the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  public static dagger.MembersInjector<MineIntegrationActivity> create(Provider<IntegrationConstants> mPresenterProvider) {
    return new MineIntegrationActivity_MembersInjector(mPresenterProvider);
  }
}
