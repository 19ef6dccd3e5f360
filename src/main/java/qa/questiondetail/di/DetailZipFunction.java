/*
 * Combines a question's detail and its list result for an RxJava zip: it hands both to the
 * presenter with the stored question id, then passes the detail on.
 */
package qa.questiondetail.di;

import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

public final class DetailZipFunction implements BiFunction {
  public final QuestionDetailPresenter presenter;
  public final Long questionId;

  public DetailZipFunction(QuestionDetailPresenter presenter,Long questionId) {
    this.presenter = presenter;
    this.questionId = questionId;
  }

  @Override
  public final Object apply(Object info,Object list) {
      QAListInfoBean info_ = (QAListInfoBean) info;
      presenter.onDetailLoaded(questionId,info_, (List) list);
      return info_;
    }
  }
