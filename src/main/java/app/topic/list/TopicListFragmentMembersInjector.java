/*
 * Sets the presenter field of a TopicListFragment from a stored provider; create wraps the
 * constructor, and injectPresenter makes the same assignment with a provider the caller supplies.
 */
package app.topic.list;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TopicListFragmentMembersInjector implements MembersInjector<TopicListFragment> {
  private final Provider<TopicListPresenter> presenterProvider;

  public TopicListFragmentMembersInjector(Provider<TopicListPresenter> mTopicListPresenterProvider) {
    presenterProvider = mTopicListPresenterProvider;
  }

  public static MembersInjector<TopicListFragment> create(Provider<TopicListPresenter> mTopicListPresenterProvider) {
    return new TopicListFragmentMembersInjector(mTopicListPresenterProvider);
  }

  public static void injectPresenter(TopicListFragment instance, Provider<TopicListPresenter> mTopicListPresenterProvider) {
    instance.presenter = mTopicListPresenterProvider.get();
  }

  @Override
  public void injectMembers(TopicListFragment instance) {
    // A null fragment fails here, before the provider is asked for a presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // get runs on every injectMembers call, so injecting the same fragment again asks the provider
    // again.
    instance.presenter = presenterProvider.get();
  }
}
