package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.InfoDraftBeanDao;


import javax.inject.Inject;

/** Local store of news drafts, on the InfoDraftBean table of the community database. */
public class InfoDraftBeanGreenDao {
    private final InfoDraftBeanDao mDao;

    @Inject
    public InfoDraftBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getInfoDraftBeanDao();
    }
}
