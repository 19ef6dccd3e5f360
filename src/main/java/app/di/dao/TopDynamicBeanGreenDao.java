package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.TopDynamicBeanDao;


import javax.inject.Inject;

/** Local store of the dynamics pinned to the top, on the TopDynamicBean table of the community database. */
public class TopDynamicBeanGreenDao {
    private final TopDynamicBeanDao mDao;

    @Inject
    public TopDynamicBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getTopDynamicBeanDao();
    }
}
