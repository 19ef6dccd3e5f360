/*
 * Builds the objects the integration detail list fragment needs and injects them into it. The
 * Builder collects an AppComponent and an IntegrationDetailModule, and build() checks that both
 * are present before it calls the private constructor. The constructor wraps the app component's
 * Application and RemoteServiceManager in providers and feeds them to the repository and DAO
 * factories. Those factories feed a presenter members injector, which is combined with a view
 * factory over the module to make the one fragment injector stored in the field. inject() passes
 * each fragment to that stored injector.
 */
package app.wallet.integration.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailComponent;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailListFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailListFragmentMembersInjector;

import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BillRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.UserInfoRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the integration detail screen: injects the list fragment's presenter, built
 * around the module's view with its repositories.
 */
public final class IntegrationDetailComponentImpl implements IntegrationDetailComponent {
  /**
   * Assigned once in the constructor and only read by inject(), so every injected fragment goes
   * through the same presenter factory chain.
   */
  private MembersInjector<IntegrationDetailListFragment> fragmentMembersInjector;

  private IntegrationDetailComponentImpl(final Builder builder) {
    // The anonymous provider reads builder.appComponent inside get(), not at construction. A later
    // call to appComponent(...) on the same Builder therefore changes what this already-built
    // component returns. Each get() also fails with a NullPointerException if the app component
    // hands back null.
    Provider<Application> applicationProvider = new Factory<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This provider reads builder.appComponent lazily in the same way and is null-checked on each
    // get(). Every repository factory below that talks to the server gets its RemoteServiceManager
    // from here.
    Provider<RemoteServiceManager> serviceManagerProvider = new Factory<RemoteServiceManager>() {
      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(builder.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each get() constructs a new BillRepository around a fresh serviceManager lookup, so two
    // presenters injected from this component do not share one.
    Provider<BillRepository> billRepositoryProvider = () -> new BillRepository(serviceManagerProvider.get());
    // The eight arguments must stay in the order of
    // IntegrationDetailPresenter_MembersInjector.create: context, auth, comment, user-info DAO,
    // wallet DAO, system, bill, user-info repository. The user-info DAO and auth factories are
    // created a second time inside the UserInfoRepositoryFactory argument. The presenter and the
    // user info repository therefore draw from separate factory instances.
    this.fragmentMembersInjector = IntegrationDetailListFragmentMembersInjector.create(IntegrationDetailPresenterFactory.create(
        IntegrationDetailPresenter_MembersInjector.create(
            applicationProvider,
            AuthRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider),
            CommentRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider),
            UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider),
            WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider),
            SystemRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider, applicationProvider),
            billRepositoryProvider,
            UserInfoRepositoryFactory.create(UserInfoRepository2_MembersInjector.create(
                UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider),
                DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider),
                AuthRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider),
                applicationProvider,
                ApiServiceFactory.create(serviceManagerProvider)), serviceManagerProvider)),
        IntegrationDetailViewFactory.create(builder.module)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(IntegrationDetailListFragment integrationDetailListFragment) {
    // Hands the fragment to the stored injector; the presenter, view and repositories are resolved
    // through the chain built in the constructor at this moment.
    fragmentMembersInjector.injectMembers(integrationDetailListFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private IntegrationDetailModule module;

    private Builder() {
    }

    /**
     * Passing null fails inside Preconditions.checkNotNull before the field is set, so build() sees null only when this
     * was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A null module throws at this call, so the module field is either unset or non-null.
     */
    public Builder presenterModule(IntegrationDetailModule integrationDetailPresenterModule) {
      this.module = Preconditions.checkNotNull(integrationDetailPresenterModule);
      return this;
    }

    public IntegrationDetailComponent build() {
      // The app component and the module are both required; build fails fast instead of handing
      // out a half-made component.
      if (module == null) {
        throw new IllegalStateException(IntegrationDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The module is checked before the app component, so when both are missing the error names
      // the module.
      return new IntegrationDetailComponentImpl(this);
    }
  }
}
