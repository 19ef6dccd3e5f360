/*
 * Hands the DynamicContract.View given to its constructor to the component. provideView returns
 * that same object every time it is called.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicViewModule {
  private final DynamicContract.View view;

  public DynamicViewModule(DynamicContract.View view) {
    this.view = view;
  }

  @Provides DynamicContract.View provideView() {
    return view;
  }
}
