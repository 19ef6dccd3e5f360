/*
 * Sets a QATopicListFragment's presenter field from a presenter provider, calling get() once per
 * injection. create() wraps the provider. injectMembers throws NullPointerException for a null
 * fragment, while the static injectPresenter makes the same assignment for a given provider
 * without that check.
 */
package com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QATopicListMembersInjector implements MembersInjector<QATopicListFragment> {
  private static final boolean $assertionsOff;
  private final Provider<QATopicListPresenter> presenterProvider;

  static {
    $assertionsOff = true;
  }

  public QATopicListMembersInjector(Provider<QATopicListPresenter> presenterProvider) {
    if (!$assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QATopicListFragment> create(
      Provider<QATopicListPresenter> presenterProvider) {
    return new QATopicListMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QATopicListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter the fragment already holds.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      QATopicListFragment instance, Provider<QATopicListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
