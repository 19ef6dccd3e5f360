package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CommentedBeanDao;


import javax.inject.Inject;

/** Local store of the comments the user received, keyed by comment id. */
public class CommentedBeanGreenDao {
    private final CommentedBeanDao mDao;

    @Inject
    public CommentedBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getCommentedBeanDao();
    }
}
