package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.SystemConversationBeanDao;


import javax.inject.Inject;

/** Local store of the system conversations, on the SystemConversationBean table of the community database. */
public class SystemConversationBeanGreenDao {
    private final SystemConversationBeanDao mDao;

    @Inject
    public SystemConversationBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getSystemConversationBeanDao();
    }
}
