/*
 * Creates a MyCodePresenter on each get. It fetches the view from the view provider, constructs
 * the presenter with it, and runs the members injector on the new object before returning it. The
 * component wraps this factory in DoubleCheck, so this construction happens once per component.
 */
package app.mycode.di;

import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCodePresenterFactory implements Factory<MyCodePresenter> {
  private final MembersInjector<MyCodePresenter> myCodePresenterMembersInjector;

  private final Provider<MyCodeContract.View> rootViewProvider;

  public MyCodePresenterFactory(
      MembersInjector<MyCodePresenter> myCodePresenterMembersInjector,
      Provider<MyCodeContract.View> rootViewProvider) {
    this.myCodePresenterMembersInjector = myCodePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MyCodePresenter get() {
    // Constructor injection runs first and field injection second, so the injected fields are not
    // yet set while the presenter's constructor executes. MembersInjectors.injectMembers returns
    // the same instance after injecting.
    return MembersInjectors.injectMembers(myCodePresenterMembersInjector, new MyCodePresenter(rootViewProvider.get()));
  }

  public static Factory<MyCodePresenter> create(
      MembersInjector<MyCodePresenter> myCodePresenterMembersInjector,
      Provider<MyCodeContract.View> rootViewProvider) {
    return new MyCodePresenterFactory(myCodePresenterMembersInjector, rootViewProvider);
  }
}
