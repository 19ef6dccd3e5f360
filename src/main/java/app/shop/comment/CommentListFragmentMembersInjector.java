/*
 * Fills CommentListFragment.presenter from a Provider; CommentListComponent creates one of these
 * last in initialize and runs it from inject.
 */
package app.shop.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListFragmentMembersInjector
    implements MembersInjector<CommentListFragment> {
  private final Provider<SoftCommentListPresenter> presenterProvider;

  public CommentListFragmentMembersInjector(
      Provider<SoftCommentListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentListFragment> create(
      Provider<SoftCommentListPresenter> presenterProvider) {
    return new CommentListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentListFragment instance) {
    // A null fragment throws NullPointerException; the static injectPresenter skips this check and
    // calls get() on every use.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CommentListFragment instance,
      Provider<SoftCommentListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
