/*
 * Adapts InfoDetailsPresenter.combineInfoDetailWithRewards to an RxJava six-argument function: it
 * casts each raw argument and returns the first one after the presenter has used it.
 */
package app.infodetails.di;

import com.evratix.thinksnsplus.data.beans.InfoCommentBean;
import com.evratix.thinksnsplus.data.beans.InfoListDataBean;
import com.evratix.thinksnsplus.data.beans.RewardsCountBean;

import java.util.List;

import io.reactivex.rxjava3.functions.Function6;

public final class InfoDataCombiner implements Function6 {
  public final InfoDetailsPresenter presenter;

  public InfoDataCombiner(InfoDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
    presenter.combineInfoDetailWithRewards((InfoListDataBean) p1, (List) p2, (List) p3, (InfoCommentBean) p4, (RewardsCountBean) p5, (List) p6);
    return p1;
  }
}
