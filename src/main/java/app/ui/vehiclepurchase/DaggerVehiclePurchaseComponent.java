/*
 * Implements the vehicle purchase component with a builder that needs an AppComponent before build
 * succeeds. The built component keeps nothing from the builder. inject hands the activity to a
 * no-op members injector, so none of the activity's fields are set here. The presenter module
 * setter only null-checks its argument and otherwise ignores it.
 */
package app.ui.vehiclepurchase;

import com.renvenix.diagnose.activity.purchase.VehiclePurchaseActivity;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.internal.MembersInjectors;

public final class DaggerVehiclePurchaseComponent implements VehiclePurchaseComponent {
    // Only marks the constructors that may be called from outside the builder.
    static final class Marker {

    }

    public DaggerVehiclePurchaseComponent(Builder builder, Marker marker) {
        this(builder);
    }

    public static Builder builder() {
        return new Builder(null);
    }

    public static final class Builder {
        private AppComponent appComponent;

        public Builder(Marker marker) {
            this();
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public VehiclePurchaseComponent build() {
            // build fails as soon as appComponent was never supplied, and the message names the
            // missing type.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVehiclePurchaseComponent(this, null);
        }

        @Deprecated
        public Builder vehiclePurchasePresenterModule(VehiclePurchasePresenterModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {
        }

    }

    /**
     * Receives the builder but reads none of its fields.
     */
    private DaggerVehiclePurchaseComponent(Builder builder) {

    }

    @Override
    public void inject(VehiclePurchaseActivity activity) {
        MembersInjectors.noOp()
                .injectMembers(activity);
    }

}
