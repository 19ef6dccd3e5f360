package app.guide.injection;

import com.evratix.thinksnsplus.modules.guide.GuideContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new GuidePresenter on each get() call from the view provider and the members injector
 * passed to the constructor.
 */
public final class GuidePresenterFactory implements dagger.internal.Factory<GuidePresenter> {
  private final dagger.MembersInjector<GuidePresenter> guidePresenterMembersInjector;

  private final Provider<GuideContract.View> rootViewProvider;

  public GuidePresenterFactory(
      dagger.MembersInjector<GuidePresenter> guidePresenterMembersInjector,
      Provider<GuideContract.View> rootViewProvider) {
    this.guidePresenterMembersInjector = guidePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public GuidePresenter get() {
    // The view is fetched from rootViewProvider on every call, so each presenter gets whatever
    // that provider returns at that moment. The new instance is then passed, with the injector, to
    // MembersInjectors.injectMembers.
    return MembersInjectors.injectMembers(
        guidePresenterMembersInjector, new GuidePresenter(rootViewProvider.get()));
  }

  /**
   * Only wraps the constructor. Neither argument is checked here.
   */
  public static dagger.internal.Factory<GuidePresenter> create(
      dagger.MembersInjector<GuidePresenter> guidePresenterMembersInjector,
      Provider<GuideContract.View> rootViewProvider) {
    return new GuidePresenterFactory(guidePresenterMembersInjector, rootViewProvider);
  }
}
