/*
 * Creates DynamicDetailPresenter instances. Each get() constructs a presenter around the view from
 * rootViewProvider, then runs the members injector on it before returning it.
 */
package app.dynamic.detail;

import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DynamicDetailPresenterProvider implements Factory<DynamicDetailPresenter> {
  private final MembersInjector<DynamicDetailPresenter> membersInjector;

  private final Provider<DynamicDetailContract.View> rootViewProvider;

  public DynamicDetailPresenterProvider(
      MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterMembersInjector, 
      Provider<DynamicDetailContract.View> rootViewProvider) {
    this.membersInjector = dynamicDetailPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DynamicDetailPresenter get() {  
    // Construction with the view comes first and field injection second, so the presenter's
    // constructor cannot rely on injected fields. Every call returns a new presenter unless the
    // caller caches it, as the component does with DoubleCheck.
    return MembersInjectors.injectMembers(membersInjector, new DynamicDetailPresenter(rootViewProvider.get()));
  }

  public static Factory<DynamicDetailPresenter> create(
      MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterMembersInjector, 
      Provider<DynamicDetailContract.View> rootViewProvider) {  
    return new DynamicDetailPresenterProvider(dynamicDetailPresenterMembersInjector, rootViewProvider);
  }
}
