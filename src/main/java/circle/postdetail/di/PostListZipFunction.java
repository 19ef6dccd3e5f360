/*
 * RxJava BiFunction that casts its first input to CirclePostListBean and its second to a raw List.
 * It hands both to the presenter's bindPostData and returns the same bean as the zipped result.
 */
package circle.postdetail.di;

import com.evratix.thinksnsplus.data.beans.CirclePostListBean;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

public final class PostListZipFunction implements BiFunction {
  public final CirclePostDetailPresenter presenter;

  public PostListZipFunction(CirclePostDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object result, Object list) {
    CirclePostListBean bean = (CirclePostListBean) result;
    presenter.bindPostData(bean, (List) list);
    return bean;
  }
}
