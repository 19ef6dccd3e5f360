/*
 * Holds a sample data-stream record, with vehicle, system and package identifiers plus the stream
 * definitions as JSON array text, and turns it into a SampleDSUtils.SampleDSFileInfo. The
 * conversion copies the descriptive fields across, names the result from the package id and the
 * current time, and parses each JSON object into a BasicSampleDataStreamBean. Identity rests on id
 * alone: equals and hashCode use only that field, so a record keeps its set or map membership when
 * any other field is edited.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.Common.SampleDSUtils;
import com.renvenix.diagnose.module.base.BaseModel;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleDSInfo extends BaseModel {
    private long id;
    private String serial_no;
    private String vehicle_softname;
    private String system_name;
    /**
     * JSON array text read only by toSampleDSFileInfo; each element is an object with optional id,
     * title, unit, maximal and least keys.
     */
    private String simple_ds_file;
    private String model;
    private String year;
    private String vin;
    private long created;
    private String softpackage_id;
    private String system_name_id;


    public long getCreated() {
        return created;
    }

    public long getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public String getSimple_ds_file() {
        return simple_ds_file;
    }

    public String getSoftpackage_id() {
        return softpackage_id;
    }

    public String getSystem_name() {
        return system_name;
    }

    public String getSystem_name_id() {
        return system_name_id;
    }

    public String getVehicle_softname() {
        return vehicle_softname;
    }

    public String getVin() {
        return vin;
    }

    public String getYear() {
        return year;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public void setSimple_ds_file(String simple_ds_file) {
        this.simple_ds_file = simple_ds_file;
    }

    public void setSoftpackage_id(String softpackage_id) {
        this.softpackage_id = softpackage_id;
    }

    public void setSystem_name(String system_name) {
        this.system_name = system_name;
    }

    public void setSystem_name_id(String system_name_id) {
        this.system_name_id = system_name_id;
    }

    public void setVehicle_softname(String vehicle_softname) {
        this.vehicle_softname = vehicle_softname;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Builds a new file-info object on each call; the descriptive fields are copied before
     * parsing, so they are present even when the JSON fails.
     */
    public SampleDSUtils.SampleDSFileInfo toSampleDSFileInfo() {
        SampleDSUtils.SampleDSFileInfo info = new SampleDSUtils.SampleDSFileInfo();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name is "SHARE_", the package id, "_", then 14 digits of local year, month, day,
        // hour, minute and second; a package id of "P1" gives "SHARE_P1_" plus those digits, a
        // null id gives "SHARE_null_", and two calls within the same second produce the same name.
        info.setFilename("SHARE_" + getSoftpackage_id() + "_"
                + simpleDateFormat.format(new Date()));
        info.setVehicleSoftname(getVehicle_softname());
        info.setModel(getModel());
        info.setSoftPackageid(getSoftpackage_id());
        info.setSysName(getSystem_name());
        info.setmSysNameID(getSystem_name_id());
        info.setYear(getYear());
        info.setVIN(getVin());
        ArrayList<BasicSampleDataStreamBean> arSampleDataStream = new ArrayList<BasicSampleDataStreamBean>();
        // Attached before parsing so the info always carries a list, empty if nothing parses, and
        // beans added in the loop land in it directly.
        info.setArSampleDataStream(arSampleDataStream);
        try {
            JSONArray jsonArray = new JSONArray(getSimple_ds_file());
            for (int i = 0; i < jsonArray.length(); i++) {
                BasicSampleDataStreamBean bean = new BasicSampleDataStreamBean();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A missing key leaves that bean property at its initial value, and the bean is
                // still added.
                if (jsonObject.has("id")) {
                    bean.setId(jsonObject.getString("id"));
                }
                if (jsonObject.has("title")) {
                    bean.setTitle(jsonObject.getString("title"));
                }
                if (jsonObject.has("unit")) {
                    bean.setUnit(jsonObject.getString("unit"));
                }
                if (jsonObject.has("maximal")) {
                    bean.setMaximal_value(jsonObject.getDouble("maximal"));
                }
                if (jsonObject.has("least")) {
                    bean.setLeast_value(jsonObject.getDouble("least"));
                }
                arSampleDataStream.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Two records with the same id are equal even when every other field differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SampleDSInfo info = (SampleDSInfo) o;

        if (id != info.id) return false;

        return true;
    }

    /**
     * Folds the 64-bit id into 32 bits by XORing its halves, the same as Long.hashCode; an id of 5
     * hashes to 5, and equal ids always hash alike.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    /**
     * The created field appears under the label "create", and the full JSON text is included.
     */
    @Override
    public String toString() {
        return "SampleDSInfo{" +
                "id=" + id +
                ", serial_no='" + serial_no + '\'' +
                ", vehicle_softname='" + vehicle_softname + '\'' +
                ", system_name='" + system_name + '\'' +
                ", simple_ds_file='" + simple_ds_file + '\'' +
                ", model='" + model + '\'' +
                ", year='" + year + '\'' +
                ", vin='" + vin + '\'' +
                ", create=" + created +
                ", softpackage_id='" + softpackage_id + '\'' +
                ", system_name_id='" + system_name_id + '\'' +
                '}';
    }
}
