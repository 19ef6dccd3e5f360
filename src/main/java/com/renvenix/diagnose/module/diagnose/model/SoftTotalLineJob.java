/*
 * Uploads the bus line records captured for a session as one JSON list tagged with the vehicle
 * VIN, using upload type 7. The constructor stores the start time and the list. onRun reads the
 * serial number from preferences and the VIN from the car info singletons, converts each list
 * element into a CanDataListBean and sends the result. These jobs share the group "line", need a
 * network, persist across restarts and are not retried.
 */
package com.renvenix.diagnose.module.diagnose.model;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicTotelLineBean;
import com.renvenix.diagnosemodule.bean.VinListData.PostTotalLineInfo;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.socket.utils.DiagCarInfo;
import com.google.gson.Gson;

import com.renvenix.framework.cache.PreferenceHelper;
import app.config2.PathUtils;
import app.diag.datastream.AppInitializer;
import app.diagnose.manager.DiagnoseManager;
import app.diagnose.registration.ConfigUploadService;
import app.core.download.manager.DownloadManager2;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;

public class SoftTotalLineJob extends Job {
    public String sn;
    public String startTime;
    public String content;
    /**
     * Elements are declared as BasicBean, but onRun requires each of them to be a
     * BasicTotelLineBean.
     */
    public ArrayList<BasicBean> list;
    public int type;

    public SoftTotalLineJob(String sn, String startTime, ArrayList<BasicBean> list) {
        // Priority 100, persisted and network-bound; the "line" group keeps these uploads running
        // one at a time.
        super(new Params(100).persist().requireNetwork().groupBy("line"));
        this.sn = sn;
        this.startTime = startTime;
        this.content = content;
        this.list = list;
    }

    @Override
    public void onAdded() {
        Log.v("xlc", "总线上传");
    }

    @Override
    public void onRun() throws Throwable {

        ConfigUploadService service = new ConfigUploadService(AppInitializer.getAppContext());
        // A null or empty list ends the job at once with nothing sent.
        if (list != null && list.size() > 0) {
            DownloadManager2.getInstance().getDownloadInfo(PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo"), PathUtils.getRootPath());
            String serialNo = PreferenceHelper.getInstance(getApplicationContext()).getString("serialNo");
            DiagCarInfo carInfo = DiagnoseManager.getInstance().getDiagCarInfo();
            String vin = "";
            if (carInfo != null) {
                // The VIN comes from car info unless car info is missing or its VIN is null or
                // empty; then DiagnoseInfo supplies it.
                vin = TextUtils.isEmpty(carInfo.getVin()) ? DiagnoseInfo.getInstance().getVin() : carInfo.getVin();
            } else {
                vin = DiagnoseInfo.getInstance().getVin();
            }
            ArrayList<PostTotalLineInfo.CanDataListBean> cs = new ArrayList<>();
            PostTotalLineInfo lists = new PostTotalLineInfo();
            lists.setVin(vin);
            for (int i = 0; i < list.size(); i++) {
                // The cast throws ClassCastException for any other BasicBean subtype, which ends
                // the run and cancels the job.
                BasicTotelLineBean busLineModule = (BasicTotelLineBean) list.get(i);
                PostTotalLineInfo.CanDataListBean canDataListBean = new PostTotalLineInfo.CanDataListBean();
                canDataListBean.setProtocol_type(busLineModule.getProtocolType());
                // Fields are copied one to one in list order; three captured lines give a
                // can_data_list of three entries.
                canDataListBean.setBaud_rate(busLineModule.getBaud_rate());
                canDataListBean.setCommunicate_pin(busLineModule.getCommunicatePin());
                canDataListBean.setData(busLineModule.getData());
                canDataListBean.setId(busLineModule.getId());
                canDataListBean.setData_length(busLineModule.getDataDiamonLength());
                cs.add(canDataListBean);

            }
            lists.setCan_data_list(cs);
            Gson gson = new Gson();

            String data = gson.toJson(lists);
            // Keyed by the serial number read from preferences, not by the sn field.
            BaseResponse baseResponse = service.upload(serialNo, startTime, 7, data);

            Log.v("xlc", "总线-" + baseResponse.getCode() + "-" + data);
        }

    }


    @Override
    public RetryConstraint shouldReRunOnThrowable(@Nullable Throwable throwable, int runCount, int maxRunCount) {
        // A failed run is cancelled at once, never retried.
        return RetryConstraint.CANCEL;
    }

    @Override
    public void onCancel(int cancelReason, @NonNull Throwable throwable) {

    }
}
