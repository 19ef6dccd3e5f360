/*
 * On host success, hands the stored list to the host activity as serializable data under request
 * code 60009. Unlike the condition query, no request is started afterwards. On error it sends
 * command 93 with one 0xff byte.
 */
package app.diagnose.manager;

import android.os.Bundle;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;

import java.util.ArrayList;

public class DataSendCallback implements DiagnoseActivity.ResultCallback {
    private final DiagnoseDataListener dataListener;
    private final ArrayList datas;

    public DataSendCallback(DiagnoseDataListener dataListener, ArrayList datas) {
        this.dataListener = dataListener;
        this.datas = datas;
    }

    @Override
    public void onSuccess2(Object result) {
        Bundle extras = new Bundle();
        extras.putSerializable("data", datas);
        extras.putInt("RequestCode",
                60009);
        DiagnoseActivity activity = dataListener.business.getHostActivity();
        activity.dispatchBundle(extras);
    }

    @Override
    public void onError(Object result) {
        dataListener.business.sendCommand("93", new byte[]{(byte) 0xff});
    }
}
