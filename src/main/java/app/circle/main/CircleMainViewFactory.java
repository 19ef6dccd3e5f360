/*
 * Supplies the circle main view by asking the module held from construction, and throws a
 * NullPointerException if the module returns null.
 */
package app.circle.main;

import com.evratix.thinksnsplus.modules.circle.main.CircleMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleMainViewFactory implements Factory<CircleMainContract.View> {

    private final CircleMainPresenterModule module;

    public CircleMainViewFactory(CircleMainPresenterModule module) {
        this.module = module;
    }

    public static Factory<CircleMainContract.View> create(CircleMainPresenterModule module) {
        return new CircleMainViewFactory(module);
    }

    /**
     * Calls the module directly and, unlike get(), does not check the result for null.
     */
    public static CircleMainContract.View provideCircleMainView(CircleMainPresenterModule instance) {
        return instance.provideCircleMainView();
    }

    @Override
    public CircleMainContract.View get() {
        // Every get() asks the module again.
        return Preconditions.checkNotNull(module.provideCircleMainView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
