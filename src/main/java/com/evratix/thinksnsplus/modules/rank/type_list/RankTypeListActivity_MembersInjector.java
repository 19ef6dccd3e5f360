/*
 * Supplies a RankTypeListActivity with its presenter by passing the stored presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.rank.type_list;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankTypeListActivity_MembersInjector
    implements MembersInjector<RankTypeListActivity> {
  private final Provider<RankTypeListPresenter> presenterProvider;

  public RankTypeListActivity_MembersInjector(
      Provider<RankTypeListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankTypeListActivity> create(
      Provider<RankTypeListPresenter> presenterProvider) {
    return new RankTypeListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RankTypeListActivity instance) {
    // A null activity is rejected here with a NullPointerException before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
