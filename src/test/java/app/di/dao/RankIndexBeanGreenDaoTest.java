/*
 * Saves rank sections in three batches and checks that each save replaces the stored sections of
 * its category only: the user category keeps just the last saved section, while the qa category is
 * untouched.
 */
package app.di.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.RankIndexBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RankIndexBeanGreenDaoTest {

    /**
     * One section of a category, named by its sub-category, holding a single user.
     */
    private static RankIndexBean section(String category, String name, String user) {
        RankIndexBean bean = new RankIndexBean();
        bean.setCategory(category);
        bean.setSubCategory(name);
        UserInfoBean info = new UserInfoBean();
        info.setName(user);
        bean.setUserInfoList(Collections.singletonList(info));
        return bean;
    }

    @Test
    public void savingACategoryReplacesOnlyThatCategorysSections() {
        Application app = RuntimeEnvironment.getApplication();
        RankIndexBeanGreenDao dao = new RankIndexBeanGreenDao(app);
        dao.saveMultiData(Arrays.asList(section("user", "followers", "Ann"), section("user", "riches", "Bob")));
        dao.saveMultiData(Collections.singletonList(section("qa", "experts", "Cid")));
        dao.saveMultiData(Collections.singletonList(section("user", "followers", "Dan")));

        // A new DAO instance reads the same data, so the saves are stored and not held in the
        // first instance.
        List<RankIndexBean> user = new RankIndexBeanGreenDao(app).getRankIndexListByCategory("user");
        // riches is gone although the last save only named followers, so the whole user category
        // was replaced rather than merged by sub-category.
        assertEquals(1, user.size());
        assertEquals("Dan", user.get(0).getUserInfoList().get(0).getName());
        assertEquals("experts", dao.getRankIndexListByCategory("qa").get(0).getSubCategory());
    }
}
