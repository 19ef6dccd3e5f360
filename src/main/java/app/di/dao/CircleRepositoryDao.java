package app.di.dao;

import android.app.Application;

import javax.inject.Inject;

/** The local store the advert store is given; the components build it from the application. */
public class CircleRepositoryDao {
    @Inject
    public CircleRepositoryDao(Application context) {
    }
}
