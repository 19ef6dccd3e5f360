/*
 * Builds the object graph that injects a CertificationInputActivity. The Builder requires a
 * CertificationInputPresenterModule and an AppComponent, build checks both, and the constructor
 * runs initialize once. initialize passes Application from the AppComponent into the presenter's
 * members injector and passes the module's view into the presenter factory. It wraps that factory
 * in DoubleCheck so one presenter exists per component, then hands that provider to the activity
 * injector that inject uses.
 */
package certification.input.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputActivity;
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputComponent;
import com.evratix.thinksnsplus.modules.certification.input.CertificationInputContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerCertificationInputComponent implements CertificationInputComponent {
    private MembersInjector<CertificationInputActivity> activityMembersInjector;

    /**
     * Memoized with DoubleCheck: every get on one component returns the same presenter.
     */
    private Provider<CertificationInputPresenter> presenterProvider;

    private MembersInjector<CertificationInputPresenter> presenterMembersInjector;

    private Provider<CertificationInputContract.View> viewProvider;

    private Provider<Application> applicationProvider;


    private DaggerCertificationInputComponent(Builder builder) {
        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependencies: each create receives the current field value, so moving a
     * line above the assignment of its input would pass null.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider = new Factory<Application>() {
            // The AppComponent is read once, when this factory is built; Application() is called
            // on each get, and a null result throws NullPointerException.
            private final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.presenterMembersInjector = CertificationInputPresenter_MembersInjector.create(applicationProvider);
        this.viewProvider = CertificationInputPresenterModule_ProvideViewFactory.create(Builder.getPresenterModule(builder));
        this.presenterProvider = DoubleCheck.provider(CertificationInputPresenter_Factory.create(presenterMembersInjector, viewProvider));
        this.activityMembersInjector = CertificationInputActivity_MembersInjector.create(presenterProvider);

    }

    @Override
    public void inject(CertificationInputActivity certificationInputActivity) {
        activityMembersInjector.injectMembers(certificationInputActivity);

    }

    public static final class Builder {
        private CertificationInputPresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public static CertificationInputPresenterModule getPresenterModule(Builder builder) {
            return builder.presenterModule;
        }

        /**
         * Checks the module before the AppComponent; each successful call yields a new component
         * with its own memoized presenter.
         */
        public CertificationInputComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(CertificationInputPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCertificationInputComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException; build fails until this has been called.
         */
        public Builder iFrogPresenterModule(CertificationInputPresenterModule certificationInputPresenterModule) {
            this.presenterModule = Preconditions.checkNotNull(certificationInputPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same null rule as the module setter; the AppComponent is read when initialize builds
            // the Application factory.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
