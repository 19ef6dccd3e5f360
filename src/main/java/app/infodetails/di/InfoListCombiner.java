/*
 * Adapts InfoDetailsPresenter.combineInfoDetail to an RxJava four-argument function. The presenter
 * does the merge, and the info bean argument is returned unchanged as the result.
 */
package app.infodetails.di;

import com.evratix.thinksnsplus.data.beans.InfoCommentBean;
import com.evratix.thinksnsplus.data.beans.InfoListDataBean;

import java.util.List;

import io.reactivex.rxjava3.functions.Function4;

public final class InfoListCombiner implements Function4 {
  public final InfoDetailsPresenter presenter;

  public InfoListCombiner(InfoDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object p1, Object p2, Object p3, Object p4) {
    // The casts assume the order info bean, list, list, comment bean. A mismatch at a bean
    // position throws ClassCastException.
    presenter.combineInfoDetail((InfoListDataBean) p1, (List) p2, (List) p3, (InfoCommentBean) p4);
    return p1;
  }
}
