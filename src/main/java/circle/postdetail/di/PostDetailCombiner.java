/*
 * RxJava Function4 that casts its second input to CirclePostListBean. It passes all four inputs to
 * the presenter's bindPostDetailData, the others as raw Lists, and returns the bean. Inputs of
 * another type throw ClassCastException.
 */
package circle.postdetail.di;

import com.evratix.thinksnsplus.data.beans.CirclePostListBean;

import java.util.List;

import io.reactivex.rxjava3.functions.Function4;

public final class PostDetailCombiner implements Function4 {
  public final CirclePostDetailPresenter presenter;

  public PostDetailCombiner(CirclePostDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object p0, Object p1, Object p2, Object p3) {
    CirclePostListBean bean = (CirclePostListBean) p1;
    presenter.bindPostDetailData((List) p0, bean, (List) p2, (List) p3);
    return bean;
  }
}
