package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBeanDao;


import javax.inject.Inject;

/** Local store of the comments of dynamics, on the DynamicCommentBean table of the community database. */
public class DynamicCommentBeanGreenDao {
    private final DynamicCommentBeanDao mDao;

    @Inject
    public DynamicCommentBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getDynamicCommentBeanDao();
    }
}
