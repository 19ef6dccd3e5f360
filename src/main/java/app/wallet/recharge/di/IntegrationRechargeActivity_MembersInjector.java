/*
 * Injects an IntegrationRechargeActivity by handing the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter inherited from the base
 * activity.
 */
package app.wallet.recharge.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class IntegrationRechargeActivity_MembersInjector implements MembersInjector<IntegrationRechargeActivity> {
  private final Provider<IntegrationRechargePresenter> presenterProvider;

  public IntegrationRechargeActivity_MembersInjector(
      Provider<IntegrationRechargePresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegrationRechargeActivity> create(
      Provider<IntegrationRechargePresenter> mPresenterProvider) {
    return new IntegrationRechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegrationRechargeActivity instance) {
    // A null activity fails here with this message, before any provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Passes the provider, not an instance; in the component this is
    // IntegrationRechargePresenterFactory, which constructs a new presenter on each get.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
