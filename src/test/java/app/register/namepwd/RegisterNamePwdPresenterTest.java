/*
 * Checks the register presenter's name rules through a proxy view that collects every showMessage
 * argument in order. The presenter gets the application context through the generated injector.
 * Two names, each paired with the same password, are then refused, and the first two collected
 * messages must be the hint for each case.
 */
package app.register.namepwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdContract;
import com.fenrerix.video.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The register screen's name rules: a name is refused before any password check. */
@RunWith(RobolectricTestRunner.class)
public class RegisterNamePwdPresenterTest {

    @Test
    public void refusesTooShortNameAndNameStartingWithDigit() {
        List<Object> shown = new ArrayList<>();
        // Only showMessage is recorded; every other view call returns null.
        RegisterNamePwdContract.View view = (RegisterNamePwdContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RegisterNamePwdContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showMessage")) {
                        shown.add(args[0]);
                    }
                    return null;
                });
        RegisterNamePwdPresenter presenter = new RegisterNamePwdPresenter(view);
        // Sets mContext before checkNamePwdAllow runs, since no component builds this presenter
        // here.
        BasePresenter_MembersInjector.injectMContext(presenter, RuntimeEnvironment::getApplication);

        // A one-letter name is refused, with username_toast_hint recorded first.
        assertFalse(presenter.checkNamePwdAllow("a", "abc12345"));
        // A name of fitting length that starts with a digit is refused with the not-number-start
        // hint. The password is the same in both calls, so only the name differs.
        assertFalse(presenter.checkNamePwdAllow("9lives", "abc12345"));
        assertEquals(R.string.username_toast_hint, shown.get(0));
        assertEquals(R.string.username_toast_not_number_start_hint, shown.get(1));
    }
}
