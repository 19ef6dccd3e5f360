/*
 * Hooks for diagnose reports, activity results and state clearing. handleReport reads args[0] only
 * when type is 0, and the others have empty bodies.
 */
package app.diagnose.manager;

import android.content.Intent;

import app.diagnose.fragment.BaseDiagnoseFragment2;

public class ResultHandler {

    public void handleReport(BaseDiagnoseFragment2 baseDiagnoseFragment, int reportType, int type, String... args) {
        if (type == 0) {
            String mAction = args[0];
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void clearState() {

    }

}
