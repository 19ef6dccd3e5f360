package app.wallet.integration.detail;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailComponent;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailListFragment;

import dagger.internal.MembersInjectors;

import dagger.internal.Preconditions;

/**
 * Component for the integration detail screen; its injection into the fragment does nothing, so
 * the fragment gets no members from it.
 */
public final class IntegrationDetailComponentImpl implements IntegrationDetailComponent {
  private IntegrationDetailComponentImpl(Builder builder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(IntegrationDetailListFragment integrationDetailListFragment) {
    // A no-op injector leaves every field of the fragment untouched; the app component passed to
    // the builder is never read here.
    MembersInjectors.noOp().injectMembers(integrationDetailListFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Passing null fails inside Preconditions.a before the field is set, so build() sees null only when this
     * was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder presenterModule(IntegrationDetailModule integrationDetailPresenterModule) {
      // The module is still checked but then dropped; the component keeps no reference to it.
      Preconditions.checkNotNull(integrationDetailPresenterModule);
      return this;
    }

    public IntegrationDetailComponent build() {
      // The app component is the only required input; build fails fast instead of handing out a
      // half-made component.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new IntegrationDetailComponentImpl(this);
    }
  }
}
