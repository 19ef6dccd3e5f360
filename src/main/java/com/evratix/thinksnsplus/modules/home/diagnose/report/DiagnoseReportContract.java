/*
 * Contract between the diagnose report list screen and its presenter: the presenter loads, saves
 * and deletes reports, and answers through the list view's callbacks and the three success or
 * error hooks on View.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean;

public interface DiagnoseReportContract {
    interface View extends ITSListView<DiagnoseReportBean, Presenter> {
        void uploadReportSucc();

        void delReportSucc();

        void loadAllError();
    }

    interface Presenter extends ITSListPresenter<DiagnoseReportBean> {
        void getToken();

        /**
         * Takes both a maxId cursor and a page number, plus a device serial.
         */
        void requestReportData(Long maxId, boolean isLoadMore, int page, String deviceSn);

        void saveReportData(String vin, String title, String vehicleName, String vehicleNameData, String ecuData,
                            String userIdData, String softwareVersion, String hardwareVersion, String machineSnData,
                            String path, String deviceId, String deviceName, String userId, int vehicleId,
                            int powerVoltage, int hrMin);

        void delReport(String reportId);
    }
}
