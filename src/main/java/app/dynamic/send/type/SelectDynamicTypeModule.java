/*
 * Dagger module that hands the view given to its constructor to the graph as
 * SelectDynamicTypeContract.View, and its constructor accepts null without complaint.
 */
package app.dynamic.send.type;

import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectDynamicTypeModule {
  private SelectDynamicTypeContract.View view;

  public SelectDynamicTypeModule(SelectDynamicTypeContract.View view) {
    this.view = view;
  }

  @Provides
  public SelectDynamicTypeContract.View provideView() {
    return view;
  }
}
