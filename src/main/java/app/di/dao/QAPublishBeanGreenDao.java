package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.QAPublishBeanDao;


import javax.inject.Inject;

/** Local store of questions being published, on the QAPublishBean table of the community database. */
public class QAPublishBeanGreenDao {
    private final QAPublishBeanDao mDao;

    @Inject
    public QAPublishBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getQAPublishBeanDao();
    }
}
