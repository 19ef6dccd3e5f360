/*
 * Stores answers through the DAO of the BaseDaoCache session built from the application;
 * saveMultiData hands the whole list over in one call.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.AnswerInfoBeanDao;

import java.util.List;

import javax.inject.Inject;

/** Local store of answers, keyed by answer id. */
public class AnswerInfoListBeanGreenDao {
    private final AnswerInfoBeanDao mDao;

    @Inject
    public AnswerInfoListBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getAnswerInfoBeanDao();
    }

    public void saveMultiData(List<AnswerInfoBean> answers) {
        // The list goes to insertOrReplaceInTx as given, in a single call rather than one call per
        // answer.
        mDao.insertOrReplaceInTx(answers);
    }
}
