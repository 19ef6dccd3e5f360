/*
 * Checks that the Mine presenter reads the signed-in user's row from the local user table and
 * passes it to the view. A proxy view records what setPresenter and setUserInfo receive into the
 * shared shown array. The presenter comes from its Dagger factory with a members injector that
 * supplies the application, the auth repository and the user DAO.
 */
package app.mine.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.MineContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.factory.AuthRepository2;

@RunWith(RobolectricTestRunner.class)
public class MineDataManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Slot 0 holds the setPresenter argument and slot 1 the setUserInfo argument. Both stay null
     * until the view is called.
     */
    private final Object[] shown = new Object[2];
    /**
     * The same instance is given to the injector, so the auth bean saved in the test is in the
     * repository the presenter gets.
     */
    private final AuthRepository2 auth = new AuthRepository2(null);

    private MineDataManager presenter() {
        MineContract.View view = (MineContract.View) Proxy.newProxyInstance(MineContract.View.class.getClassLoader(),
                new Class<?>[]{MineContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setPresenter")) shown[0] = args[0];
                    if (method.getName().equals("setUserInfo")) shown[1] = args[0];
                    return null;
                });
        UserInfoBeanGreenDao dao = new UserInfoBeanGreenDao(app);
        // Injector slots this test does not use, and the factory's third provider, return null.
        return MineDataManager_Factory.create(MineDataManager_MembersInjector.create(() -> app, () -> auth, () -> null,
                () -> dao, () -> null, () -> null), () -> view, () -> null).get();
    }

    /** The Mine tab shows the signed-in user's stored row, and the presenter hands itself to the tab. */
    @Test
    public void showsTheStoredSignedInUser() {
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(42L);
        user.setName("ann");
        // The stored row and the auth bean below both carry id 42, so the row belongs to the
        // signed-in account.
        new UserInfoBeanGreenDao(app).insertOrReplace(user);
        AuthBean authBean = new AuthBean();
        authBean.setUser_id(42L);
        auth.saveAuthBean(authBean);

        MineDataManager presenter = presenter();
        presenter.getUserInfoFromDB();

        // The presenter must hand itself to the view.
        assertSame(presenter, shown[0]);
        assertEquals("ann", ((UserInfoBean) shown[1]).getName());
    }
}
