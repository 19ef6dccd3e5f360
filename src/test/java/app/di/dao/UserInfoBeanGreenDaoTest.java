/*
 * Stores one user with a nested avatar, reads it back by user id through separate DAO instances,
 * gets null for an id never stored, then updates a field and reads the change back.
 */
package app.di.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.Avatar;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoBeanGreenDaoTest {

    @Test
    public void storedUserIsReadBackAndUpdated() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(7L);
        user.setName("Ann");
        Avatar avatar = new Avatar();
        avatar.setUrl("a.png");
        user.setAvatar(avatar);
        new UserInfoBeanGreenDao(app).insertOrReplace(user);

        UserInfoBeanGreenDao dao = new UserInfoBeanGreenDao(app);
        UserInfoBean read = dao.getSingleDataFromCache(7L);
        assertEquals("Ann", read.getName());
        assertEquals("a.png", read.getAvatar().getUrl());
        // An unknown id yields null rather than an exception or an empty bean.
        assertNull(dao.getSingleDataFromCache(8L));

        read.setSex(2);
        dao.updateSingleData(read);
        // Read through a fresh instance so the check sees the stored row.
        assertEquals(2, new UserInfoBeanGreenDao(app).getSingleDataFromCache(7L).getSex());
    }
}
