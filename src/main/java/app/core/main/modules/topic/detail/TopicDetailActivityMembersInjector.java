/*
 * Gives a TopicDetailActivity its presenter. The component supplies a TopicDetailPresenter
 * provider through create, and injectMembers passes that provider to the shared
 * BaseActivity_MembersInjector.injectMPresenter step.
 */
package app.core.main.modules.topic.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.topic.detail.TopicDetailActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TopicDetailActivityMembersInjector implements MembersInjector<TopicDetailActivity> {
  private final Provider<TopicDetailPresenter> topicDetailPresenterProvider;

  public TopicDetailActivityMembersInjector(
      Provider<TopicDetailPresenter> topicDetailPresenterProvider) {
    this.topicDetailPresenterProvider = topicDetailPresenterProvider;
  }

  public static MembersInjector<TopicDetailActivity> create(
      Provider<TopicDetailPresenter> topicDetailPresenterProvider) {
    return new TopicDetailActivityMembersInjector(topicDetailPresenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    // A null activity fails here with NullPointerException, before the presenter provider is
    // touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectMPresenter(instance, topicDetailPresenterProvider);
  }
}
