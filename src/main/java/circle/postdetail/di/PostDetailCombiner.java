package circle.postdetail.di;

import com.evratix.thinksnsplus.data.beans.CirclePostListBean;

import java.util.List;

import q.c.a.g.i_2;

/**
 * A four-argument combiner. The post bean is the second argument, not the first, and the three
 * lists arrive as arguments 0, 2 and 3.
 */
public final class PostDetailCombiner implements i_2 {
  public final CirclePostDetailPresenter presenter;

  public PostDetailCombiner(CirclePostDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object a(Object p0, Object p1, Object p2, Object p3) {
    CirclePostListBean bean = (CirclePostListBean) p1;
    presenter.bindPostDetailData((List) p0, bean, (List) p2, (List) p3);
    return bean;
  }
}
