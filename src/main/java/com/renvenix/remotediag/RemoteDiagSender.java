/*
 * Acts as a RemoteDiagCallback that passes status codes and returned data unchanged to the
 * DiagnoseBusiness instance, looked up with the stored context on every call.
 */
package com.renvenix.remotediag;

import android.content.Context;

import com.renvenix.diagnosemodule.DiagnoseBusiness;

public class RemoteDiagSender implements RemoteDiagCallback {

    private Context context = null;

    public RemoteDiagSender (Context context) {
        this.context = context;
    }

    @Override
    public void onDiagStatus(int status) {
        DiagnoseBusiness.getInstance(context).sendRemoteDiagStatus(status);
    }

    @Override
    public void onRemoteData(String data) {
        DiagnoseBusiness.getInstance(context).feekbackDataRemote(data);
    }

}
