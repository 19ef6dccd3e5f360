/*
 * Adapts InfoDetailsPresenter.combineRewards to an RxJava BiFunction. It passes the rewards count
 * and the list to the presenter and returns the rewards count bean.
 */
package app.infodetails.di;

import com.evratix.thinksnsplus.data.beans.RewardsCountBean;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

public final class RewardsCountCombiner implements BiFunction {
  public final InfoDetailsPresenter presenter;

  public RewardsCountCombiner(InfoDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object p1, Object p2) {
    // p1 must be a RewardsCountBean or this cast throws ClassCastException.
    presenter.combineRewards((RewardsCountBean) p1, (List) p2);
    return p1;
  }
}
