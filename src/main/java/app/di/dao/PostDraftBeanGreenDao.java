package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.PostDraftBeanDao;


import javax.inject.Inject;

/** Local store of circle post drafts, on the PostDraftBean table of the community database. */
public class PostDraftBeanGreenDao {
    private final PostDraftBeanDao mDao;

    @Inject
    public PostDraftBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getPostDraftBeanDao();
    }
}
