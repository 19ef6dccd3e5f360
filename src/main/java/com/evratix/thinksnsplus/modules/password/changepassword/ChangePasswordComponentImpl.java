/*
 * Wires the change-password screen's dependencies from a ChangePasswordModule and an AppComponent,
 * both of which the Builder must receive before build succeeds. initialize chains providers: the
 * application and remote service manager are read from the AppComponent, the service manager feeds
 * an AuthRepository factory, and the application plus that repository feed the presenter's members
 * injector. The module supplies the view, and the presenter provider is memoized so that one
 * component hands out a single presenter. inject casts its argument and passes it to the activity
 * members injector, which fills the activity's presenter field from that provider.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordComponentImpl implements ChangePasswordComponent {
  private Provider<ChangePasswordPresenter> presenterProvider;
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<ChangePasswordContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<AuthRepository> userRepositoryProvider;

  private MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private ChangePasswordComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured once, when initialize runs, so later changes to the
          // builder do not affect this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // If the AppComponent returns null, checkNotNull throws a NullPointerException
            // carrying this message instead of passing null on to the repository or presenter.
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // No members are injected into the repository. The noOp injector leaves it as built from the
    // service manager provider.
    this.userRepositoryProvider =
        UserRepositoryFactory.create(
            MembersInjectors.<AuthRepository>noOp(), serviceManagerProvider);

    this.changePasswordPresenterMembersInjector =
        ChangePasswordPresenterFactory.create(applicationProvider, userRepositoryProvider);

    this.viewProvider = ChangePasswordModuleViewFactory.create(builder.module);

    // DoubleCheck caches the first presenter it builds, so every later get on this component
    // returns that same instance.
    this.presenterProvider =
        DoubleCheck.provider(ChangePasswordInstanceFactory.create(changePasswordPresenterMembersInjector,
            viewProvider));

    this.changePasswordActivityMembersInjector =
        ChangePasswordActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(Object activity) {
    // Any argument that is not a ChangePasswordActivity fails here with a ClassCastException.
    injectActivity((ChangePasswordActivity) activity);
  }

  public void injectActivity(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  public static final class Builder {
    private ChangePasswordModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * This fails fast when either dependency is missing, so initialize never reads a null module
     * or AppComponent.
     */
    public ChangePasswordComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChangePasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangePasswordComponentImpl(this);
    }

    public Builder module(ChangePasswordModule module) {
      // A null module is rejected at the moment it is set, rather than later in build.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
