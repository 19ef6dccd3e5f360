/*
 * Injects the presenter into a DynamicCommentTopActivity by passing the stored presenter provider
 * to the base activity injector.
 */
package dynamic.topcomment.injection;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment.DynamicCommentTopActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DynamicCommentTopActivity_MembersInjector implements MembersInjector<DynamicCommentTopActivity> {
  private final Provider<DynamicCommentTopPresenter> presenterProvider;

  public DynamicCommentTopActivity_MembersInjector(Provider<DynamicCommentTopPresenter> mPresenterProvider) {  
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicCommentTopActivity> create(Provider<DynamicCommentTopPresenter> mPresenterProvider) {  
      return new DynamicCommentTopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicCommentTopActivity instance) {  
    // Rejects a null activity with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so when get() is called is left to the base
    // activity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
