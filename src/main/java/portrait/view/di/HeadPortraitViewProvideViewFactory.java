/*
 * Wraps HeadPortraitViewPresenterModule.provideView in a Factory so the component can pass the
 * view around as a Provider.
 */
package portrait.view.di;

import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeadPortraitViewProvideViewFactory implements Factory<HeadPortraitViewContract.View> {
    /**
     * The module given to the component's Builder; build() has already rejected a null module.
     */
    private final HeadPortraitViewPresenterModule module;

    public HeadPortraitViewProvideViewFactory(HeadPortraitViewPresenterModule module) {
        this.module = module;
    }

    public static Factory<HeadPortraitViewContract.View> create(HeadPortraitViewPresenterModule module) {
        return new HeadPortraitViewProvideViewFactory(module);
    }

    @Override
    public HeadPortraitViewContract.View get() {
        // A module built with a null view throws NullPointerException with this message when the
        // presenter is first constructed, not when the component is built.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
