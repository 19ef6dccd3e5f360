/*
 * Sets a QATopicListFragment's presenter from a Provider, through an injector instance made by
 * create or the static injectPresenter helper. DaggerQATopicListComponent.inject uses the instance
 * path.
 */
package app.qa.topiclist;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QATopicListFragment_MembersInjector implements MembersInjector<QATopicListFragment> {
  private final Provider<QATopicListPresenter> presenterProvider;

  public QATopicListFragment_MembersInjector(Provider<QATopicListPresenter> mQATopicListPresenterProvider) {
    this.presenterProvider = mQATopicListPresenterProvider;
  }

  public static MembersInjector<QATopicListFragment> create(
      Provider<QATopicListPresenter> mQATopicListPresenterProvider) {
    return new QATopicListFragment_MembersInjector(mQATopicListPresenterProvider);
  }

  @Override
  public void injectMembers(QATopicListFragment instance) {
    // A null fragment fails with NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     instance.presenter = presenterProvider.get();
  }

  /**
   * This path has no null check. With a null fragment, the provider's get still runs before the
   * field write throws NullPointerException.
   */
  public static void injectPresenter(QATopicListFragment instance,
      Provider<QATopicListPresenter> mQATopicListPresenterProvider) {
    instance.presenter = mQATopicListPresenterProvider.get();
  }
}
