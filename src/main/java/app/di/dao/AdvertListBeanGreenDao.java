package app.di.dao;

import android.app.Application;

import javax.inject.Inject;

/** Local store of the adverts shown on the detail pages; its store is set by its members injector. */
public class AdvertListBeanGreenDao {
    @Inject
    CircleRepositoryDao mCircleRepositoryDao;

    @Inject
    public AdvertListBeanGreenDao(Application context) {
    }
}
