package app.fca.login;

import android.content.Context;

import com.evratix.common.utils.MLog;
import com.renvenix.diagnosemodule.BasicFCADataBean;

import java.util.ArrayList;

import app.util.FramePair;

/**
 * Stand-in for the FCA secure-gateway service (Europe): the SOAP/SAML client that logs the user in
 * and asks the manufacturer's server for ECU frames, authenticated certificates and signatures. That
 * server is outside this tree and the library its client needs (com/renvenix/diagnose/module/FCAModel/wrapper)
 * is not served, so every request here is refused: login gives false, frames/certificates/signatures
 * give nothing, and the caller shows its failure.
 */
public class FcaDiagnosticManager {

    public interface FramesCallback {
        void onResult(FramePair[] frames);
    }

    public interface ByteArrayCallback {
        void onResult(byte[] data);
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    public FcaDiagnosticManager(Context context) {
    }

    public void login(String username, String password, BooleanCallback callback) {
        callback.onResult(false);
    }

    public void requestFrames(String vin, String language, FramesCallback callback) {
        callback.onResult(null);
    }

    public void requestAuthenticatedCertificate(ArrayList<BasicFCADataBean.FCACMDData> commands, ByteArrayCallback callback) {
        callback.onResult(null);
    }

    public void requestSignature(byte[] challenge, ByteArrayCallback callback) {
        callback.onResult(null);
    }

    public void sendTrackResponse(byte[] response, BooleanCallback callback) {
        callback.onResult(false);
    }

    public void writeLog(String message) {
        MLog.i("fcadev", message);
    }

    public void release() {
    }
}
