/*
 * Sends remote diagnosis status and data straight to the DiagnoseBusiness instance, which is
 * fetched from the stored Context on each call.
 */
package app.diagnose.remote2;

import android.content.Context;

import com.renvenix.diagnosemodule.DiagnoseBusiness;

public class DiagnoseRemoteSender implements RemoteDiagSink {
    private Context context = null;

    public DiagnoseRemoteSender(Context cxt) {
        this.context = cxt;
    }

    @Override
    public void sendStatus(int status) {
        DiagnoseBusiness.getInstance(this.context).sendRemoteDiagStatus(status);
    }

    @Override
    public void sendData(String message) {
        // Data goes straight to feekbackDataRemote with no routing.
        DiagnoseBusiness.getInstance(this.context).feekbackDataRemote(message);
    }
}
