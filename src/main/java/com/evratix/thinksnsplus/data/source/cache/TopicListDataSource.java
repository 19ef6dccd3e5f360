package com.evratix.thinksnsplus.data.source.cache;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.data.beans.TopicListBeanDao;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;

import java.util.List;

import javax.inject.Inject;

/** Local store of the topics last loaded, in the community database. */
public class TopicListDataSource {
    private final TopicListBeanDao mDao;

    @Inject
    public TopicListDataSource(Application context) {
        mDao = BaseDaoCache.session(context).getTopicListBeanDao();
    }

    /** A topic already stored under the same id is replaced. */
    public void saveMultiData(List<TopicListBean> data) {
        mDao.insertOrReplaceInTx(data);
    }

    public List<TopicListBean> getTopicList() {
        return mDao.loadAll();
    }
}
