/*
 * Robolectric test for the head-portrait presenter built through its generated factory and members
 * injector. A user is stored in the local user table, the view is a proxy whose methods all return
 * null, and the injector receives only the application and a local data source, with null for the
 * other five providers. The test then looks a user up by id and checks both a stored id and one
 * that is not stored.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;

import java.lang.reflect.Proxy;

import app.di.dao.UserInfoBeanGreenDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The head-portrait screen's presenter, built by its factory, shows the user kept on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadPortraitViewPresenterTest {

    @Test
    public void currentUserComesFromTheDeviceStore() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(5L);
        user.setName("Bo");
        // insertOrReplace stores the user under id 5, replacing any row that already has that id.
        new UserInfoBeanGreenDao(app).insertOrReplace(user);
        HeadPortraitViewContract.View view = (HeadPortraitViewContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{HeadPortraitViewContract.View.class},
                (proxy, method, args) -> null);

        // The injector takes seven providers, and only the application and the local data source
        // are real here.
        HeadPortraitViewPresenter presenter = HeadPortraitPresenter_Factory.create(
                new HeadPortraitPresenter_MembersInjector(() -> app, () -> null, () -> null,
                        () -> new LocalDataSource2(app), () -> null, () -> null, () -> null),
                () -> view).get();

        assertEquals("Bo", presenter.getCurrentUser(5L).getName());
        // Id 6 was never stored, so the lookup returns null rather than throwing.
        assertNull(presenter.getCurrentUser(6L));
    }
}
