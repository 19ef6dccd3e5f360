package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DigedBeanDao;


import javax.inject.Inject;

/** Local store of the likes received, on the DigedBean table of the community database. */
public class DigedBeanGreenDao {
    private final DigedBeanDao mDao;

    @Inject
    public DigedBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getDigedBeanDao();
    }
}
