package app.fca.login;

import android.content.Context;

import com.renvenix.diagnosemodule.BasicFCADataBean;

import app.download.callback2.ResultCallback;

/**
 * Stand-in for the FCA central server (EA web login and the level-3 certificate, challenge and
 * track steps). The server and its protocol are outside this tree, so every request is refused:
 * the callback gets a failure code (-1) and no data, and the caller shows its failure.
 */
public class FcaLoginManager {
    private static final int REFUSED = -1;

    public FcaLoginManager(Context context) {
    }

    public void loginByLaunch(String username, String password, boolean remember, ResultCallback callback) {
        callback.onResult(REFUSED, null);
    }

    public void requestLevel3AuthDiagCert(BasicFCADataBean bean, ResultCallback callback) {
        callback.onResult(REFUSED, null);
    }

    public void requestLevel3SignedChallenge(BasicFCADataBean bean, long issuedAt, long expiresAt, long notBefore,
                                             ResultCallback callback) {
        callback.onResult(REFUSED, null);
    }

    public void trackResponse(BasicFCADataBean bean, long issuedAt, long expiresAt, long notBefore, ResultCallback callback) {
        callback.onResult(REFUSED, null);
    }
}
