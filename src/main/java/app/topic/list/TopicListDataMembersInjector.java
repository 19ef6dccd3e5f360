/*
 * Sets the presenter field of a TopicListData from a stored provider; create wraps the
 * constructor, and injectPresenter makes the same assignment with a provider the caller supplies.
 */
package app.topic.list;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TopicListDataMembersInjector implements MembersInjector<TopicListData> {
  private final Provider<TopicListPresenter> presenterProvider;

  public TopicListDataMembersInjector(Provider<TopicListPresenter> mTopicListPresenterProvider) {
    presenterProvider = mTopicListPresenterProvider;
  }

  public static MembersInjector<TopicListData> create(Provider<TopicListPresenter> mTopicListPresenterProvider) {
    return new TopicListDataMembersInjector(mTopicListPresenterProvider);
  }

  public static void injectPresenter(TopicListData instance, Provider<TopicListPresenter> mTopicListPresenterProvider) {
    instance.presenter = mTopicListPresenterProvider.get();
  }

  @Override
  public void injectMembers(TopicListData instance) {
    // A null target fails here, before the provider is asked for a presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // get runs on every injectMembers call, so injecting the same object again asks the provider
    // again.
    instance.presenter = presenterProvider.get();
  }
}
