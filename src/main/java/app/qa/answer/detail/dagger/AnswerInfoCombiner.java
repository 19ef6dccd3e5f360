/*
 * Two-argument RxJava function that passes an answer and a raw list to the presenter's static
 * combineAnswerInfo and returns that same answer object, so any merge is done in place.
 */
package app.qa.answer.detail.dagger;

import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

public final class AnswerInfoCombiner implements BiFunction<AnswerInfoBean, List, AnswerInfoBean> {

    public static final AnswerInfoCombiner INSTANCE = new AnswerInfoCombiner();

    @Override
    public AnswerInfoBean apply(AnswerInfoBean answerInfoBean, List answerCommentListInfoList) throws Throwable {
        AnswerDetailsPresenter.combineAnswerInfo(answerInfoBean, answerCommentListInfoList);
        return answerInfoBean;
    }
}
