package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.MusicAlbumListBeanDao;


import javax.inject.Inject;

/** Local store of music albums, on the MusicAlbumListBean table of the community database. */
public class MusicAlbumListBeanGreenDao {
    private final MusicAlbumListBeanDao mDao;

    @Inject
    public MusicAlbumListBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getMusicAlbumListBeanDao();
    }
}
