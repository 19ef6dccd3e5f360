/*
 * Creates topic-list presenters: each get() reads the view from rootViewProvider, constructs a new
 * QATopicListPresenter with it, runs the members injector on it and returns it. Nothing is cached
 * here, so two get() calls give two presenters; a caller wanting a single shared one must wrap
 * this factory, as the reward component does with DoubleCheck.
 */
package app.qa.topiclist;

import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist.QATopicListConstact;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QATopicListPresenter_Factory implements dagger.internal.Factory<QATopicListPresenter> {
  private final MembersInjector<QATopicListPresenter> membersInjector;

  private final Provider<QATopicListConstact.View> rootViewProvider;

  public QATopicListPresenter_Factory(
      MembersInjector<QATopicListPresenter> membersInjector,
      Provider<QATopicListConstact.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public QATopicListPresenter get() {
    // The view is fetched before construction, so a null view from the module factory fails here
    // before a presenter exists.
    return MembersInjectors.injectMembers(membersInjector, new QATopicListPresenter(rootViewProvider.get()));
  }

  public static dagger.internal.Factory<QATopicListPresenter> create(
      MembersInjector<QATopicListPresenter> membersInjector,
      Provider<QATopicListConstact.View> rootViewProvider) {
    return new QATopicListPresenter_Factory(membersInjector, rootViewProvider);
  }
}
