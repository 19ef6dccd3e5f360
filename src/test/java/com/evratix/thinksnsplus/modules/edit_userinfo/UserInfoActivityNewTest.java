/*
 * A Robolectric test of the profile edit screen. It stores a signed-in user named "ann" both as
 * the auth record and in the user table, then builds the activity and checks that the name field
 * is filled from that user. It then clears the name, taps save and checks that the view model
 * posts the "input username" string as its snackbar error.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.factory.AuthRepository2;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityNewTest {

    @Test
    public void showsTheSignedInUserAndRefusesAnEmptyName() {
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(7L);
        user.setName("ann");
        AuthBean auth = new AuthBean();
        auth.setUser_id(7L);
        auth.setUser(user);
        // The name is asserted right after setup(), so the user must already be in both stores
        // before the activity is built. AuthRepository2 is given null here.
        new AuthRepository2(null).saveAuthBean(auth);
        new UserInfoBeanGreenDao(RuntimeEnvironment.getApplication()).insertOrReplace(user);

        UserInfoActivityNew activity = Robolectric.buildActivity(UserInfoActivityNew.class).setup().get();
        EditText name = activity.findViewById(com.us.evtavo.R.id.et_user_name);
        assertEquals("ann", name.getText().toString());

        // An empty name is the rejected input. The expected result is an error message, not a
        // saved profile.
        name.setText("");
        activity.findViewById(com.us.evtavo.R.id.bt_save).performClick();
        // idle() runs the work that the click queued on the main looper, so the error LiveData
        // holds its value before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(com.fenrerix.video.R.string.login_input_username),
                activity.getMViewModel().getLoadingChange().getSnackErrorMessageLiveData().getValue());
    }
}
