package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.GroupInfoBeanDao;


import javax.inject.Inject;

/** Local store of chat groups, on the GroupInfoBean table of the community database. */
public class GroupInfoBeanGreenDao {
    private final GroupInfoBeanDao mDao;

    @Inject
    public GroupInfoBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getGroupInfoBeanDao();
    }
}
