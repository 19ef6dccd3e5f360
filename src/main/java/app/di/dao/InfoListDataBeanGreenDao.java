package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.InfoListDataBeanDao;


import javax.inject.Inject;

/** Local store of news items, on the InfoListDataBean table of the community database. */
public class InfoListDataBeanGreenDao {
    private final InfoListDataBeanDao mDao;

    @Inject
    public InfoListDataBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getInfoListDataBeanDao();
    }
}
