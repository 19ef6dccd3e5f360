/*
 * Creates SelectDynamicTypePresenter instances: get builds a new presenter around the current view
 * and then fills its remaining fields with the stored members injector. The component wraps this
 * factory in DoubleCheck, so there it runs only once.
 */
package app.dynamic.send.type;

import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectDynamicTypePresenter_Factory implements Factory<SelectDynamicTypePresenter> {
  private final MembersInjector<SelectDynamicTypePresenter> presenterMembersInjector;

  private final Provider<SelectDynamicTypeContract.View> rootViewProvider;

  public SelectDynamicTypePresenter_Factory(
      MembersInjector<SelectDynamicTypePresenter> selectDynamicTypePresenterMembersInjector,
      Provider<SelectDynamicTypeContract.View> rootViewProvider) {
    this.presenterMembersInjector = selectDynamicTypePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  public static Factory<SelectDynamicTypePresenter> create(
      MembersInjector<SelectDynamicTypePresenter> selectDynamicTypePresenterMembersInjector,
      Provider<SelectDynamicTypeContract.View> rootViewProvider) {
    return new SelectDynamicTypePresenter_Factory(
        selectDynamicTypePresenterMembersInjector, rootViewProvider);
  }

  @Override
  public SelectDynamicTypePresenter get() {
    // Construction comes before injection, so the constructor can use only the view; fields set by
    // presenterMembersInjector are not yet available inside it.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new SelectDynamicTypePresenter(rootViewProvider.get()));
  }

}
