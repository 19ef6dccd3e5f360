/*
 * Holds the HomeContract.View passed at construction and returns that same object from provideView
 * on every call.
 */
package app.home.injection;

import com.evratix.thinksnsplus.modules.home.HomeContract;

import dagger.Provides;

@dagger.Module
public class HomeModule {
  private final HomeContract.View view;

  public HomeModule(HomeContract.View view) {
    this.view = view;
  }

  @Provides
  public HomeContract.View provideView() {
    return this.view;
  }
}
