/*
 * Checks that SerialUserInfoQuery asks the test server for the account registered to a serial
 * number. A user is signed up, then a login by serial number and password is posted through the
 * rule so that serial is tied to the user. Two queries then read a registered serial and an
 * unregistered one.
 */
package app.net.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.renvenix.x431pro.module.mine.model.UserInfoResultResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerialUserInfoQueryTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The account of a serial number is asked from the configured user service; an unregistered one has none. */
    @Test
    public void readsTheAccountOfARegisteredSerialNumber() throws Exception {
        AuthBean ann = server.signUp("Ann");
        // The rule sends this with the just signed-up user's token, so the serial login is made as
        // that user.
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        Application app = RuntimeEnvironment.getApplication();

        // A fresh query object reads the account of the serial that was logged in above.
        UserInfoResultResponse response = new SerialUserInfoQuery(app).queryUserInfo("979860000123");
        assertEquals(String.valueOf(ann.getUser_id()), response.getCc());
        assertEquals("Ann", response.getUserName());

        UserInfoResultResponse unknown = new SerialUserInfoQuery(app).queryUserInfo("979860000456");
        // An unregistered serial gets code 650 and no cc value.
        assertEquals(650, unknown.getCode());
        assertNull(unknown.getCc());
    }
}
