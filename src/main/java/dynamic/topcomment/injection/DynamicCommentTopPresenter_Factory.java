/*
 * Builds a top-comment presenter: get() constructs one with the view from the view provider, then
 * runs the members injector on it. Nothing is cached, so every get() yields a new presenter whose
 * fields are filled by that injector.
 */
package dynamic.topcomment.injection;

import com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment.DynamicCommentTopContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DynamicCommentTopPresenter_Factory implements Factory<DynamicCommentTopPresenter> {
  private final MembersInjector<DynamicCommentTopPresenter> dynamicCommentTopPresenterMembersInjector;

  private final Provider<DynamicCommentTopContract.View> rootViewProvider;

  public DynamicCommentTopPresenter_Factory(MembersInjector<DynamicCommentTopPresenter> dynamicCommentTopPresenterMembersInjector, Provider<DynamicCommentTopContract.View> rootViewProvider) {  
    this.dynamicCommentTopPresenterMembersInjector = dynamicCommentTopPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override 
  public DynamicCommentTopPresenter get() {  
    // The view is fetched first and passed to the constructor, while injected fields such as the
    // repositories are set only afterwards. The presenter's constructor therefore cannot rely on
    // them. MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        dynamicCommentTopPresenterMembersInjector,
        new DynamicCommentTopPresenter(rootViewProvider.get()));
  }

  public static Factory<DynamicCommentTopPresenter> create(MembersInjector<DynamicCommentTopPresenter> dynamicCommentTopPresenterMembersInjector, Provider<DynamicCommentTopContract.View> rootViewProvider) {  
      return new DynamicCommentTopPresenter_Factory(dynamicCommentTopPresenterMembersInjector, rootViewProvider);
  }
}
