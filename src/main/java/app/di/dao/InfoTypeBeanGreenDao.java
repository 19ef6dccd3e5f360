package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.InfoTypeBean;
import com.evratix.thinksnsplus.data.beans.InfoTypeCatesBean;
import com.evratix.thinksnsplus.data.beans.InfoTypeCatesBeanDao;


import java.util.List;

import javax.inject.Inject;

/** Local store of the information categories, kept in the InfoTypeCatesBean table. */
public class InfoTypeBeanGreenDao {
    private final InfoTypeCatesBeanDao mDao;

    @Inject
    public InfoTypeBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getInfoTypeCatesBeanDao();
    }

    /** Replaces the stored categories with those of the given info type. */
    public void updateSingleData(InfoTypeBean infoTypeBean) {
        mDao.deleteAll();
        mDao.insertOrReplaceInTx(infoTypeBean.getMy_cates());
    }

    public List<InfoTypeCatesBean> getInfoTypeCates() {
        return mDao.loadAll();
    }
}
