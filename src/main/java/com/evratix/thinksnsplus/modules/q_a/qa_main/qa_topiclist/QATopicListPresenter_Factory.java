/*
 * Builds a QATopicListPresenter in two ordered steps: the constructor receives a view taken from
 * viewProvider, then membersInjector fills the presenter's injected fields. Each get() creates a
 * new presenter and asks viewProvider for a view again.
 */
package com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QATopicListPresenter_Factory implements Factory<QATopicListPresenter> {
  private final MembersInjector<QATopicListPresenter> membersInjector;

  private final Provider<QATopicListConstact.View> viewProvider;

  @Override
  public QATopicListPresenter get() {
    return createInstance();
  }

  public QATopicListPresenter_Factory(MembersInjector<QATopicListPresenter> membersInjector, Provider<QATopicListConstact.View> viewProvider) {
    // Java asserts run only when assertions are enabled, so a null argument can otherwise pass
    // here and only fail once get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public QATopicListPresenter createInstance() {
    // The presenter must be constructed before member injection, because the injector works on an
    // existing instance; injectMembers hands back that same instance once its fields are set.
    return MembersInjectors.injectMembers(
        membersInjector, new QATopicListPresenter(viewProvider.get()));
  }

  public static Factory<QATopicListPresenter> create(
      MembersInjector<QATopicListPresenter> membersInjector, Provider<QATopicListConstact.View> viewProvider) {
    return new QATopicListPresenter_Factory(membersInjector, viewProvider);
  }
}
