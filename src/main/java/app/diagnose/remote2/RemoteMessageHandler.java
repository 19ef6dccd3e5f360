/*
 * Implements RemoteDiagSink by sending status to DiagnoseBusiness and routing each data message.
 * Special commands are parsed and passed to handleSpecialCmd on DiagnoseRemoteManager, and all
 * other messages go to sendUIDataRemote.
 */
package app.diagnose.remote2;

import android.content.Context;

import com.renvenix.diagnosemodule.DiagnoseBusiness;

import org.json.JSONObject;

public class RemoteMessageHandler implements RemoteDiagSink {
	private Context context = null;

	public RemoteMessageHandler(Context cxt) {
		this.context = cxt;
	}

	@Override
	public void sendStatus(int status) {
		DiagnoseBusiness.getInstance(this.context)
				.sendRemoteDiagStatus(status);
	}

	@Override
	public void sendData(String message) {
		handleMessage(message);
	}

	public void handleMessage(String message) {
		// special commands go to the remote manager, everything else to the diagnose module
		if (message.contains("special_cmd")) {
			try {
				JSONObject msg = new JSONObject(message);
				String type = msg.getString("type");
				String cmd = msg.getString("cmd");
				// The substring test is only a first check. A message whose type differs, that
				// fails to parse, or that lacks type or cmd falls through to sendUIDataRemote.
				if (type.equalsIgnoreCase(DiagnoseCommands.SPECIAL_CMD)) {
					(DiagnoseRemoteManager.getInstance()).handleSpecialCmd(type, cmd, msg);
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		DiagnoseBusiness.getInstance(this.context).sendUIDataRemote(message);
	}
}
