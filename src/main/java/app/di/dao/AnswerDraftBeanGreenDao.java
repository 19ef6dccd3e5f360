/*
 * Holds the answer-draft DAO taken from the BaseDaoCache session of the application; Dagger builds
 * it through its @Inject constructor.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AnswerDraftBeanDao;


import javax.inject.Inject;

/** Local store of answer drafts, keyed by draft id. */
public class AnswerDraftBeanGreenDao {
    private final AnswerDraftBeanDao mDao;

    @Inject
    public AnswerDraftBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getAnswerDraftBeanDao();
    }
}
