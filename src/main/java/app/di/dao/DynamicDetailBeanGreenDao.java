package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao;


import javax.inject.Inject;

/** Local store of dynamic details, on the DynamicDetailBean table of the community database. */
public class DynamicDetailBeanGreenDao {
    private final DynamicDetailBeanDao mDao;

    @Inject
    public DynamicDetailBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getDynamicDetailBeanDao();
    }
}
