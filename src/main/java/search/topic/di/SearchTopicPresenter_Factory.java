/*
 * Builds SearchTopicPresenter instances from three providers and then injects their remaining
 * fields. Each get() asks the view, TopicRepository and GroupInfoBeanGreenDao providers once and
 * passes the results to the constructor. It then runs the members injector on the new presenter
 * before returning it. create is a static shortcut for the constructor, taking the same four
 * arguments in the same order.
 */
package search.topic.di;

import com.evratix.thinksnsplus.modules.topic.search.SearchTopicContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.di.dao.GroupInfoBeanGreenDao;
import app.di.factory.TopicRepository;

import javax.inject.Provider;

public final class SearchTopicPresenter_Factory implements Factory<SearchTopicPresenter> {
  private final MembersInjector<SearchTopicPresenter> searchTopicPresenterMembersInjector;

  private final Provider<SearchTopicContract.View> rootViewProvider;

  private final Provider<TopicRepository> baseTopicRepositoryProvider;

  private final Provider<GroupInfoBeanGreenDao> topicListBeanGreenDaoProvider;

  /**
   * Only stores the providers: nothing is fetched until get(), and null providers are not checked
   * here.
   */
  public SearchTopicPresenter_Factory(
      MembersInjector<SearchTopicPresenter> searchTopicPresenterMembersInjector,
      Provider<SearchTopicContract.View> rootViewProvider,
      Provider<TopicRepository> baseTopicRepositoryProvider,
      Provider<GroupInfoBeanGreenDao> topicListBeanGreenDaoProvider) {
    this.searchTopicPresenterMembersInjector = searchTopicPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.baseTopicRepositoryProvider = baseTopicRepositoryProvider;
    this.topicListBeanGreenDaoProvider = topicListBeanGreenDaoProvider;
  }

  @Override
  public SearchTopicPresenter get() {
    // Java evaluates constructor arguments left to right, so the view is requested before the
    // repository and the DAO. If any provider throws, the presenter is never built and the
    // injector never runs.
    return MembersInjectors.injectMembers(
        searchTopicPresenterMembersInjector,
        new SearchTopicPresenter(
            rootViewProvider.get(),
            baseTopicRepositoryProvider.get(),
            topicListBeanGreenDaoProvider.get()));
  }

  public static Factory<SearchTopicPresenter> create(
      MembersInjector<SearchTopicPresenter> searchTopicPresenterMembersInjector,
      Provider<SearchTopicContract.View> rootViewProvider,
      Provider<TopicRepository> baseTopicRepositoryProvider,
      Provider<GroupInfoBeanGreenDao> topicListBeanGreenDaoProvider) {
    return new SearchTopicPresenter_Factory(
        searchTopicPresenterMembersInjector,
        rootViewProvider,
        baseTopicRepositoryProvider,
        topicListBeanGreenDaoProvider);
  }
}
