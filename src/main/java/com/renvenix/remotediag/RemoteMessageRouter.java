/*
 * Takes remote data and sends it on. Messages whose JSON type is the special-command tag go to
 * SpecialCommandDispatcher, and everything else reaches DiagnoseBusiness as UI data. Status codes
 * pass straight to DiagnoseBusiness.
 */
package com.renvenix.remotediag;

import android.content.Context;

import com.renvenix.diagnosemodule.DiagnoseBusiness;

import org.json.JSONObject;

public class RemoteMessageRouter implements RemoteDiagCallback {

    private Context context = null;

    public RemoteMessageRouter(Context context) {
        this.context = context;
    }

    @Override
    public void onDiagStatus(int status) {
        DiagnoseBusiness.getInstance(context).sendRemoteDiagStatus(status);
    }

    @Override
    public void onRemoteData(String data) {
        routeMessage(data);
    }

    public void routeMessage(String strMessage) {

        // This cheap substring test avoids parsing most messages. The tag could appear in any
        // field, so the parsed type is checked again below.
        if (strMessage.contains(RemoteMessages.SPECIAL_CMD)) {

            try {
                JSONObject json = new JSONObject(strMessage);

                String type = json.getString("type");
                String message = json.getString("cmd");

                // Returning here keeps a special command from also being sent on as UI data.
                if (type.equalsIgnoreCase(RemoteMessages.SPECIAL_CMD)) {
                    SpecialCommandDispatcher.getInstance().dispatch(type, message, json);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DiagnoseBusiness.getInstance(context).sendUIDataRemote(strMessage);

    }

}
