/*
 * Signs a user up on the local AppServerRule server and asks LicenseRequester.getDiag2BigLicense
 * for a licence. The refusal must come back inside the returned LicenseNewBean, with code 403 and
 * no data, rather than as a thrown exception.
 */
package app.diagnose.edge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class LicenseRequesterTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** A licence asked of the vendor's licence host reaches this machine's server, which refuses it: no licence data comes back. */
    @Test
    public void aLicenceRequestIsRefused() throws Exception {
        server.signUp("Ann");
        char[] local = new char[500];
        java.util.Arrays.fill(local, '0');
        LicenseNewBean licence = new LicenseRequester(RuntimeEnvironment.getApplication())
                .getDiag2BigLicense("979860000123", "V12.01", null, "BMW", new String(local), "BMW");
        // The refusal is read from the bean's code. A caller therefore has to check getCode before
        // it uses getData, which is null here.
        assertEquals(403, licence.getCode());
        assertNull(licence.getData());
    }
}
