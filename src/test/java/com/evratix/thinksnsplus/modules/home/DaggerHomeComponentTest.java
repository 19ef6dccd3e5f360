package com.evratix.thinksnsplus.modules.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.dao.UserInfoBeanGreenDao;
import app.home.injection.HomeModule;

@RunWith(RobolectricTestRunner.class)
public class DaggerHomeComponentTest {

    /** The home component gives the fragment a presenter whose user store reads the users the DAO saved. */
    @Test
    public void injectedPresenterReadsTheStoredUser() {
        HomeFragment fragment = new HomeFragment();
        DaggerHomeComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setHomeModule(new HomeModule(fragment))
                .build()
                .inject(fragment);

        UserInfoBean user = new UserInfoBean();
        user.setUser_id(42L);
        user.setName("Ann");
        new UserInfoBeanGreenDao((Application) RuntimeEnvironment.getApplication()).insertOrReplace(user);

        assertEquals("Ann", fragment.homePresenter.mLocalDataSource.getUserInfo(42L).getName());
    }
}
