/*
 * Holds the view given at construction and provides it as BlackBoxMainContract.View2; a null view
 * only fails later, in the factory's null check.
 */
package diagnose.blackbox.di;

import dagger.Provides;

import dagger.Module;

@Module
public class BlackBoxMainPresenterModule {
    public BlackBoxMainContract.View2 rootView;

    public BlackBoxMainPresenterModule(BlackBoxMainContract.View2 view) {
        rootView = view;
    }

    @Provides
    public BlackBoxMainContract.View2 provideRootView() {
        return rootView;
    }
}
