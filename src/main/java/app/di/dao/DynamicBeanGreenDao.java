package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicBean;
import com.evratix.thinksnsplus.data.beans.DynamicBeanDao;


import javax.inject.Inject;

/** Local store of dynamics, keyed by feed_mark. */
public class DynamicBeanGreenDao {
    private final DynamicBeanDao mDao;

    @Inject
    public DynamicBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getDynamicBeanDao();
    }

    /** The stored dynamics created up to the time (ms), newest first; created_at is "yyyy-MM-dd HH:mm:ss". */
    public java.util.List<DynamicBean> queryByTime(long time) {
        String until = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(time));
        return mDao.queryBuilder().where(DynamicBeanDao.Properties.Created_at.le(until))
                .orderDesc(DynamicBeanDao.Properties.Created_at).list();
    }
}
