package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicToolBeanDao;


import javax.inject.Inject;

/** Local store of the counters of dynamics, keyed by feed_mark. */
public class DynamicToolBeanGreenDao {
    private final DynamicToolBeanDao mDao;

    @Inject
    public DynamicToolBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getDynamicToolBeanDao();
    }
}
