/*
 * Builds a MyShareCodePresenter on every get(): it reads a view from the view provider, passes it
 * to the constructor, runs the members injector on the new object and returns it. Nothing is
 * cached, so two get() calls give two presenters.
 */
package app.injection.repository;

import com.evratix.thinksnsplus.modules.home.mine.sharecode.MyShareCodeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyShareCodePresenter_Factory implements Factory<MyShareCodePresenter> {
  private final MembersInjector<MyShareCodePresenter> membersInjector;

  private final Provider<MyShareCodeContract.View> rootViewProvider;

  public MyShareCodePresenter_Factory(
      MembersInjector<MyShareCodePresenter> myShareCodePresenterMembersInjector,
      Provider<MyShareCodeContract.View> rootViewProvider) {
    this.membersInjector = myShareCodePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  public static Factory<MyShareCodePresenter> create(
      MembersInjector<MyShareCodePresenter> myShareCodePresenterMembersInjector,
      Provider<MyShareCodeContract.View> rootViewProvider) {
    return new MyShareCodePresenter_Factory(
        myShareCodePresenterMembersInjector, rootViewProvider);
  }

  @Override
  public MyShareCodePresenter get() {
    // Injection follows construction, so injected fields are still unset inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new MyShareCodePresenter(rootViewProvider.get()));
  }
}
