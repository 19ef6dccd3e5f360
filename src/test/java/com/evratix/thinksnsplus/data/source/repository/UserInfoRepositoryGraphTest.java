package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.dao.UserInfoBeanGreenDao;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class UserInfoRepositoryGraphTest {

    /** The user repository wired as the com.evratix components wire it reads the user its DAO stored. */
    @Test
    public void wiredRepositoryReadsTheStoredUser() {
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        Provider<Application> application = appComponent::Application;
        Provider<RemoteServiceManager> serviceManager = appComponent::serviceManager;
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(11L);
        user.setName("Bo");
        new UserInfoBeanGreenDao(application.get()).insertOrReplace(user);

        UserInfoRepository repository = UserInfoRepository_Factory.create(
                UserInfoRepository_MembersInjector.create(
                        LocalDataSource2_Factory.create(MembersInjectors.noOp(), application),
                        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application)),
                serviceManager, application).get();

        assertEquals("Bo", repository.mLocalDataSource2.getUserInfo(11L).getName());
    }
}
