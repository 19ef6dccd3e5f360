/*
 * Checks that VerifyCodeView shows the code given to setCode in its code text view.
 */
package com.evratix.thinksnsplus.widget.diagnose;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeViewTest {
    @Test
    public void showsTheRemoteDiagnoseCode() {
        VerifyCodeView view = new VerifyCodeView(RuntimeEnvironment.getApplication());
        view.setCode("4821");
        assertEquals("4821", ((TextView) view.findViewById(R.id.remote_diagnose_start_verify_code)).getText().toString());
    }
}
