/*
 * Holds the view given at construction and supplies it to the graph as RemoteStartContract.View2;
 * ProvideViewFactory reads it each time a presenter is built.
 */
package app.remotestart.di;

import dagger.Provides;

import dagger.Module;

@Module
public class RemoteStartPresenterModule {
  public RemoteStartContract.View2 view;

  public RemoteStartPresenterModule(RemoteStartContract.View2 view) {
    this.view = view;
  }

  @Provides
  public RemoteStartContract.View2 provideView(){
    return view;
  }

}
