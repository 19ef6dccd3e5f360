package lib.core.diag.ui.diagnose.manager;

import android.os.Bundle;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseOnlineDataHandler;

import app.core.diag.ui.diagnose.manager.BundleReceiver;
import app.diag.ui.FixCommandBuilder;
import app.download.task.DownloadTaskManager;

/**
 * Runs the network requests of the diagnosis screen: a request is done in the background by the
 * screen's own doInBackground and answered to its onSuccess/onFailure. The arguments of a request
 * come in a bundle (its "RequestCode" and data), kept until the request runs; the wait dialog is
 * shown while one runs. The diagnosis software's online requests (help, fault-code texts, algorithms, web-site
 * data, file exchange) are handed on to the screen's DiagnoseOnlineDataHandler, which runs and answers them.
 */
public class DraftBoxFragment implements BundleReceiver {
    public static final int REQUEST_SOFT_PACKAGE = 60010;
    private final DiagnoseActivity activity;
    private final Bundle arguments = new Bundle();
    private FixCommandBuilder dialog;
    private final DiagnoseOnlineDataHandler onlineDataHandler;

    public DraftBoxFragment(DiagnoseActivity activity) {
        this.activity = activity;
        this.onlineDataHandler = new DiagnoseOnlineDataHandler(activity);
    }

    public void setDialog(FixCommandBuilder dialog) {
        this.dialog = dialog;
        onlineDataHandler.setProgressDialog(dialog);
    }

    public void handleBundle(Bundle bundle) {
        arguments.putBundle(String.valueOf(bundle.getInt("RequestCode")), bundle);
        onlineDataHandler.onRequestBundle(bundle);
    }

    public void request(int requestCode, boolean checkNetwork) {
        if (requestCode != 20014 && requestCode != REQUEST_SOFT_PACKAGE) {
            onlineDataHandler.requestData(requestCode, checkNetwork);
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
        DownloadTaskManager.getInstance(activity).downloadWithCheck(requestCode, checkNetwork, activity);
    }

    public void requestSoftPackage(String type, String dataId, String dataVersion, String softId, String language) {
        Bundle bundle = new Bundle();
        bundle.putInt("RequestCode", REQUEST_SOFT_PACKAGE);
        bundle.putString("type", type);
        bundle.putString("dataid", dataId);
        bundle.putString("dataversion", dataVersion);
        bundle.putString("softID", softId);
        bundle.putString("language", language);
        handleBundle(bundle);
        request(REQUEST_SOFT_PACKAGE, true);
    }

    @Override
    public void postData(Object data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", String.valueOf(data));
        handleBundle(bundle);
    }
}
