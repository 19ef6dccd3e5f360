/*
 * Process-wide singleton that reports a serial number's state to the server through
 * DownloadTaskManager, acting as its RequestListener. updateSerialState stores the id in a shared
 * field, queues REQUEST_CODE_UPDATE_SERIAL, and at once sets the local state to "2" on
 * DownloadManager2. doInBackground answers only that code, sending the stored serialNo through
 * SerialService; other codes return null. Success is only logged, and failures are ignored.
 */
package app.diag.datastream;

import android.content.Context;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.common.utils.MLog;

import app.download.task.DownloadTaskManager;
import app.core.common.task.request.RequestListener;
import app.core.device.util.DownloadManager2;
import app.core.diag.module.serial.api.SerialService;

public class SerialStateUpdater implements RequestListener {
    public static SerialStateUpdater instance;
    public static final int REQUEST_CODE_SYNC_START = 90001;
    public static final int REQUEST_CODE_UPDATE_SERIAL = 90002;
    public static final int REQUEST_CODE_STATE_CHECK = 90003;
    public static final int REQUEST_CODE_RESERVED = 90004;
    private Context context;
    private DownloadTaskManager requestManager;
    private String serialNo;

    private SerialStateUpdater(Context context) {
        // Keeping only the application context means the singleton holds no Activity.
        this.context = context.getApplicationContext();
        requestManager = DownloadTaskManager.getInstance(this.context);
    }

    public static synchronized SerialStateUpdater getInstance(Context context) {
        if (null == instance) {
            instance = new SerialStateUpdater(context.getApplicationContext());
        }
        return instance;
    }

    public void request(int code) {
        request(code, true);
    }

    /**
     * showSerialDialog is passed through to downloadWithCheck; the one-argument form passes true.
     */
    public void request(int code, boolean showSerialDialog) {
        requestManager.downloadWithCheck(code, showSerialDialog, this);
    }

    /**
     * 更新序列号状态
     */
    public void updateSerialState(String packageBaseId) {
        // doInBackground reads this field rather than an argument, so it has to be set before the
        // request is queued.
        serialNo = packageBaseId;
        request(REQUEST_CODE_UPDATE_SERIAL);
        // The local state is set right after queuing, whatever the server later answers.
        DownloadManager2.getInstance().setSerialState(packageBaseId, "2");
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case REQUEST_CODE_UPDATE_SERIAL:
                return new SerialService(context).updateSerialState(serialNo);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQUEST_CODE_UPDATE_SERIAL:
                // A null result or a non-success response is dropped without logging.
                if (result != null && ((BaseResponse) result).isSuccess()) {
                    MLog.d("SerialState", "update Serial state success.");
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        switch (requestCode) {
            case REQUEST_CODE_UPDATE_SERIAL:
                break;
        }
    }

}
