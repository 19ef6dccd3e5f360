/*
 * Thin wrapper over the greenDAO DAO for questions, taken from the session that
 * BaseDaoCache.session returns.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.QAListInfoBeanDao;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;

import javax.inject.Inject;

/** Local store of questions, keyed by question id. */
public class QAListInfoBeanGreenDao {
    private final QAListInfoBeanDao mDao;

    @Inject
    public QAListInfoBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getQAListInfoBeanDao();
    }

    /**
     * Returns the row id of the written row; a question whose key already exists replaces that
     * row.
     */
    public long insertOrReplace(QAListInfoBean question) {
        return mDao.insertOrReplace(question);
    }
}
