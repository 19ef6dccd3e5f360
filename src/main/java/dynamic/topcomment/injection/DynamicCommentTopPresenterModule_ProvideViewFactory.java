/*
 * Exposes the module's view to the graph. get() calls the module on every request rather than
 * caching, and create is how the component builds it.
 */
package dynamic.topcomment.injection;

import com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment.DynamicCommentTopContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicCommentTopPresenterModule_ProvideViewFactory implements Factory<DynamicCommentTopContract.View> {
  private final DynamicCommentTopPresenterModule module;

  public DynamicCommentTopPresenterModule_ProvideViewFactory(DynamicCommentTopPresenterModule module) {  
    this.module = module;
  }

  @Override 
  public DynamicCommentTopContract.View get() {  
    // Throws a NullPointerException with this message when the module's view is null, so a null
    // view fails when the presenter is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicCommentTopContract.View> create(DynamicCommentTopPresenterModule module) {  
    return new DynamicCommentTopPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DynamicCommentTopPresenterModule#provideView()}. */
  public static DynamicCommentTopContract.View proxyProvideView(DynamicCommentTopPresenterModule instance) {  
    // Unlike get(), this returns the module's value without a null check.
    return instance.provideView();
  }
}
