/*
 * Adapts TopicDetailPresenter to an RxJava BiFunction. apply passes the TopicDetailBean and the
 * list to combineTopicDetail, then returns the same list unchanged.
 */
package app.core.main.modules.topic.detail;

import com.evratix.thinksnsplus.data.beans.TopicDetailBean;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

public final class TopicDetailCombiner implements BiFunction {
  public final TopicDetailPresenter presenter;

  public TopicDetailCombiner(TopicDetailPresenter receiver) {
    this.presenter = receiver;
  }

  @Override
  public final Object apply(Object t, Object u) {
    // Raw types are used, so an argument of any other type fails here with ClassCastException.
    presenter.combineTopicDetail((TopicDetailBean) t, (List) u);
    return (List) u;
  }
}
