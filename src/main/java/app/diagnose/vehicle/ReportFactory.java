package app.diagnose.vehicle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.socket.utils.DiagCarInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import app.config2.DateUtils;

/**
 * Builds the cloud diagnosis reports: the car and its diagnosed systems' fault codes as the JSON the
 * report uploader reads (car_series, car_model, car_producing_year, vin, sys_num, dtcs), and where
 * the car was diagnosed.
 */
public class ReportFactory {
    private static ReportFactory instance;

    private final Context context;
    /** Latitude, longitude and the source of the fix (the location provider), empty when unknown. */
    private final String[] location = {"", "", ""};

    private ReportFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ReportFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ReportFactory(context);
        }
        return instance;
    }

    /** Takes the phone's last known position for the reports to come (none without permission). */
    @SuppressLint("MissingPermission")
    public void init() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    location[0] = String.valueOf(last.getLatitude());
                    location[1] = String.valueOf(last.getLongitude());
                    location[2] = provider;
                    return;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /** Makes the local report cache (a folder in the app's cache) ready for a diagnosis that starts. */
    public void prepareReportCache() {
        getReportCacheDir().mkdirs();
    }

    /** Drops what the local report cache holds (before the report is uploaded). */
    public void clearReportCache() {
        File[] files = getReportCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** The folder of the local report cache (reports kept while offline). */
    public File getReportCacheDir() {
        return new File(context.getCacheDir(), "report");
    }

    /** {latitude, longitude, gps type}, as init last found them. */
    public String[] getLocation() {
        return location.clone();
    }

    /**
     * The report of one diagnosis: a single record for the car (without systems: the car info
     * only). type is the report type (1 local, 2 EOBD, 3 web remote).
     */
    public ArrayList<CloudData> createCloudData(DiagCarInfo info, ArrayList<BasicSystemStatusBean> systems, int type) {
        JSONObject car = new JSONObject();
        try {
            car.put("car_series", info.getCar_series());
            car.put("car_model", info.getModel());
            car.put("car_producing_year", info.getYear());
            car.put("vin", info.getVin());
            car.put("mileage", info.getMileage());
            car.put("diag_car_mode", info.getDiag_car_mode());
            car.put("serial_no", info.getSerialNo());
            car.put("type", type);
            car.put("sys_num", systems == null ? 0 : systems.size());
            car.put("dtcs", faultCodes(systems));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CloudData data = new CloudData();
        data.setCarInfo(car.toString());
        data.setCreateDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        data.setSerialNo(info.getSerialNo());
        data.setDiagTime((int) Math.max(0, info.getDiag_end_time() - info.getDiag_start_time()));
        data.setDataType("1");
        data.setJsonData("{\"sub_report_type\":\"" + type + "\"}");
        ArrayList<CloudData> list = new ArrayList<>();
        list.add(data);
        return list;
    }

    /** The report summary shown after the upload: the car, its fault codes and the systems diagnosed. */
    public TCarReportInfo createReportInfo(DiagCarInfo info, ArrayList<BasicSystemStatusBean> systems, int type) {
        TCarReportInfo report = new TCarReportInfo();
        report.setDevice_sn(info.getSerialNo());
        report.setVin(info.getVin());
        report.setCar_brand(info.getCar_series());
        report.setCar_style(info.getModel());
        report.setCar_year(info.getYear());
        report.setSub_report_type(String.valueOf(type));
        report.setSupport_system_sum(systems == null ? 0 : systems.size());
        JSONArray dtcs = faultCodes(systems);
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < dtcs.length(); i++) {
            codes.append(i == 0 ? "" : ",").append(dtcs.optJSONObject(i).optString("code"));
        }
        report.setFault_codes(codes.toString());
        report.setFault_count(String.valueOf(dtcs.length()));
        return report;
    }

    /** The diagnosed systems, each with its fault codes, as JSON. */
    public JSONArray toJson(ArrayList<BasicSystemStatusBean> systems) {
        JSONArray array = new JSONArray();
        if (systems != null) {
            for (BasicSystemStatusBean system : systems) {
                JSONObject item = new JSONObject();
                try {
                    item.put("system", system.getSystemName());
                    item.put("system_uid", system.getSystemID());
                    ArrayList<BasicSystemStatusBean> one = new ArrayList<>();
                    one.add(system);
                    item.put("dtcs", faultCodes(one));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(item);
            }
        }
        return array;
    }

    /** Each fault code of the systems: code, fault_description, status, id and its system. */
    private JSONArray faultCodes(ArrayList<BasicSystemStatusBean> systems) {
        JSONArray dtcs = new JSONArray();
        if (systems == null) {
            return dtcs;
        }
        for (BasicSystemStatusBean system : systems) {
            if (system.getSystemFaultCodeBean() == null) {
                continue;
            }
            for (BasicFaultCodeBean code : system.getSystemFaultCodeBean()) {
                JSONObject dtc = new JSONObject();
                try {
                    dtc.put("code", code.getTitle());
                    dtc.put("fault_description", code.getContext());
                    dtc.put("status", code.getStatus());
                    dtc.put("id", code.getId());
                    dtc.put("showsystem", system.getSystemName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dtcs.put(dtc);
            }
        }
        return dtcs;
    }
}
