/*
 * Saves and loads sample data-stream records as files in one directory under the app root. Saving
 * turns a SampleDSFileInfo into a JSON object through fillFileInfoJson and appendBeansToJson,
 * Base64-encodes the text and writes it with the .DAT extension. Listing reads each file whose
 * name contains that extension, decodes it and rebuilds the info through parseFileInfo and
 * parseDataStreamBeans. It then keeps the files that match the filters and sorts them newest
 * first. Writer and reader share the same JSON key names, so a key changed on one side must change
 * on the other.
 */
package com.renvenix.diagnose.Common;

import android.text.TextUtils;
import android.util.Base64;

import com.renvenix.diagnose.module.diagnose.model.SampleDSInfo;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.framework.network.http.HttpException;

import app.config2.FileUtils2;
import app.config2.PathUtils;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleDSUtils {
    public static String sampleDirName = "sample_datastream";
    public static String fileExtension = ".DAT";

    /**
     * Computed once when the class loads, from the root path and sampleDirName; changing
     * sampleDirName later does not move it.
     */
    public static final String sampleDirPath = PathUtils.joinPath(PathUtils.getRootPath(),
            sampleDirName);
    /**
     * Encodes the UTF-8 bytes with NO_WRAP, so the result is a single line with no line breaks;
     * null input gives an empty string.
     */
    private static String base64Encode(String fileContent) {
        if (fileContent != null) {
            try {
                return new String(
                        Base64.encode(fileContent.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
    /**
     * Inverse of base64Encode; null gives an empty string, while malformed Base64 throws
     * IllegalArgumentException, which readSampleFileInfo's catch turns into a null result.
     */
    private static String base64Decode(String fileContent) {
        if (fileContent != null) {
            try {
                return new String(Base64.decode(fileContent,Base64.NO_WRAP),"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
    /**
     * One sample file's metadata plus its data-stream beans; identity rests only on the file name,
     * so two infos named "abc" are equal even if their contents differ.
     */
    public static class SampleDSFileInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Not written by fillFileInfoJson, so it resets to false after a save and reload.
         */
        private boolean isCheck = false;
        private String mFilename;
        private String mVehicleSoftname;
        private String softPackageid;
        private String dataVersion;
        private String mModel;
        private String mYear;
        private String mVIN;
        private String mSysNameID;
        private String mSysName;
        /**
         * Stored as create_time and used by listSampleFiles to sort in descending order; a file
         * without create_time keeps 0.
         */
        private long mCreateDate;
        /**
         * Never null, because the setter ignores null; parseDataStreamBeans appends into this same
         * list.
         */
        private ArrayList<BasicSampleDataStreamBean> arData = new ArrayList<BasicSampleDataStreamBean>();
        public ArrayList<BasicSampleDataStreamBean> getArSampleDataStream() {
            return arData;
        }
        /**
         * A non-null argument replaces the list reference, and the caller's list becomes this
         * object's list.
         */
        public void setArSampleDataStream(ArrayList<BasicSampleDataStreamBean> ar) {
            if (null != ar) {
                arData = ar;
            }
        }
        public String getSoftPackageid() {
            return softPackageid;
        }
        public void setSoftPackageid(String softPackageid) {
            this.softPackageid = softPackageid;
        }
        public String getDataVersion() {
            return dataVersion;
        }
        public void setDataVersion(String dataversion) {
            this.dataVersion = dataversion;
        }
        public String getVehicleSoftname() {
            return mVehicleSoftname;
        }
        public void setVehicleSoftname(String vehiclesoftname) {
            this.mVehicleSoftname = vehiclesoftname;
        }
        /**
         * Only the model, year and VIN accessors lock on the instance; the other accessors do not.
         */
        public synchronized String getModel() {
            return mModel;
        }
        public synchronized void setModel(String model) {
            this.mModel = model;
        }
        public synchronized String getYear() {
            return mYear;
        }
        public synchronized void setYear(String year) {
            this.mYear = year;
        }
        public synchronized String getVIN() {
            return mVIN;
        }
        public synchronized void setVIN(String vin) {
            this.mVIN = vin;
        }
        public String getSysNameID() {
            return mSysNameID;
        }
        public void setmSysNameID(String sysNameID) {
            this.mSysNameID = sysNameID;
        }
        public String getSysName() {
            return mSysName;
        }
        public void setSysName(String sysname) {
            this.mSysName = sysname;
        }
        public long getCreateDate() {
            return mCreateDate;
        }
        public void setCreateDate(long createdate) {
            this.mCreateDate = createdate;
        }

        @Override
        public int hashCode() {
            // Matches equals by hashing only the file name; a null name hashes to 0.
            return (mFilename != null) ? mFilename.hashCode() : 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (null == obj || getClass() != obj.getClass()) {
                return false;
            } else {
                SampleDSFileInfo info = (SampleDSFileInfo) obj;
                // Two infos whose file names are both null count as equal.
                return ((mFilename != null) ? mFilename.equals(info.mFilename)
                        : ((info.mFilename == null) ? true : false));
            }
        }
        public void setFilename(String filename) {
            this.mFilename = filename;
        }
        public String getFilename() {
            return mFilename;
        }
        public boolean isCheck() {
            return isCheck;
        }
        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
        /**
         * Copies the metadata into an upload object along with the given serial number; data
         * version, create date and file name are not copied, and the beans become a JSON array
         * string in the same format as sample_ds_data. The serializer's result is ignored, so
         * after a JSON error the string holds only the beans added before it.
         */
        public SampleDSInfo toSampleDSInfo(String serialno) throws HttpException {
            SampleDSInfo ds = new SampleDSInfo();
            ds.setSerial_no(serialno);
            ds.setVehicle_softname(this.getVehicleSoftname());
            ds.setSystem_name(this.getSysName());
            ds.setModel(this.getModel());
            ds.setYear(this.getYear());
            ds.setVin(this.getVIN());
            ds.setSoftpackage_id(this.getSoftPackageid());
            ds.setSystem_name_id(this.getSysNameID());
            JSONArray ffArray = new JSONArray();
            beansToJsonArray(ffArray, this.getArSampleDataStream());
            ds.setSimple_ds_file(ffArray.toString());
            return ds;
        }
    }
    @SuppressWarnings("unchecked")
    public static boolean beansToJsonArray(JSONArray jsArray, ArrayList arData) {
        return appendBeansToJson(jsArray, arData);
    }
    // Sample files hold Base64-encoded JSON.
    private static SampleDSFileInfo readSampleFileInfo(String filepath, String filename) {
        SampleDSFileInfo sampleInfo = new SampleDSFileInfo();
        try {
            String content = base64Decode(FileUtils2.readFile(filepath));
            if (!TextUtils.isEmpty(content)) {
                JSONObject js = new JSONObject(content);
                parseFileInfo(js, sampleInfo, filename);
            }
            return sampleInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * An empty or null filter matches everything, e.g. model "X5" with the other filters empty
     * keeps only files whose model is "X5"; a missing or unreadable directory gives an empty
     * Vector.
     */
    public static Vector<SampleDSFileInfo> listSampleFiles(String soft_packid, String model, String year, String sysnameid) {
        Vector<SampleDSFileInfo> vecInfo=new Vector<SampleDSFileInfo>();
        File sampleDir = new File(sampleDirPath);
        if (!sampleDir.isDirectory()) {
            return vecInfo;
        }
        // listFiles() returns null if the directory cannot be read.
        File[] files = sampleDir.listFiles();
        if (files == null) {
            return vecInfo;
        }
        for (File file : files) {
            // contains matches ".DAT" anywhere in the name, and the stored name drops the last
            // four characters, so "abc.DAT" becomes "abc".
            if (!file.isDirectory() && file.getName().contains(fileExtension)) {
                SampleDSFileInfo info = readSampleFileInfo(
                        file.getAbsolutePath(), file.getName().substring(0, (file.getName().length() - fileExtension.length())));
                // Files that fail to read or parse are skipped silently.
                if (info != null) {
                    if ((TextUtils.isEmpty(soft_packid) || soft_packid.equals(info.getSoftPackageid()))
                            && (TextUtils.isEmpty(model) || model.equals(info.getModel()))
                            && (TextUtils.isEmpty(year) || year.equals(info.getYear()))
                            && (TextUtils.isEmpty(sysnameid) || sysnameid
                            .equals(info.getSysNameID()))) {
                        vecInfo.add(info);
                    }
                }
            }
        }
        // Newest files first
        Collections.sort(vecInfo, new Comparator<SampleDSFileInfo>() {
            @Override
            public int compare(SampleDSFileInfo lhs,
                               SampleDSFileInfo rhs) {
                if (lhs.getCreateDate() > rhs.getCreateDate()) {
                    return -1;
                } else if (lhs.getCreateDate() == rhs.getCreateDate()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        return vecInfo;
    }
    @SuppressWarnings("unchecked")
    public static boolean saveSampleFile(SampleDSFileInfo info, String fileName) {
        JSONObject jo = new JSONObject();
        if(fillFileInfoJson(info, jo)) {
            // sampleDirPath ends with a separator, so the file lands inside the directory.
            return FileUtils2.writeStringToFile(base64Encode(jo.toString()),
                    sampleDirPath + fileName + fileExtension);
        } else {
            return false;
        }
    }
    /**
     * Appends to the given list rather than replacing it, and stamps each bean with the file-level
     * data version. A missing key leaves that bean field at its default. A JSONException, such as
     * a non-numeric "maximal", stops the loop, keeping the beans parsed so far and dropping the
     * rest.
     */
    private static void parseDataStreamBeans(JSONArray jsArray, ArrayList<BasicSampleDataStreamBean> arData, String dataVersion) {
        try {
            for (int i = 0; i < jsArray.length(); i++) {
                BasicSampleDataStreamBean bean = new BasicSampleDataStreamBean();
                bean.setDataVersion(dataVersion);
                JSONObject jb = jsArray.getJSONObject(i);
                if (jb.has("id")) {
                    bean.setId(jb.getString("id"));
                }
                if (jb.has("title")) {
                    bean.setTitle(jb.getString("title"));
                }
                if (jb.has("unit")) {
                    bean.setUnit(jb.getString("unit"));
                }
                if (jb.has("maximal")) {
                    bean.setMaximal_value(jb.getDouble("maximal"));
                }
                if (jb.has("least")) {
                    bean.setLeast_value(jb.getDouble("least"));
                }
                arData.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets the file name before any JSON access, so the name survives even when a later key fails
     * to parse; an exception stops the remaining fields.
     */
    private static void parseFileInfo(JSONObject jo, SampleDSFileInfo info, String fileName) {
        try {
            if (info == null) {
                info = new SampleDSFileInfo();
            }
            info.setFilename(fileName);
            if (jo.has("soft_package_id")) {
                info.setSoftPackageid(jo.getString("soft_package_id"));
            }
            // data_version must be read before sample_ds_data, because parseDataStreamBeans copies
            // info.getDataVersion() into every bean.
            if (jo.has("data_version")) {
                info.setDataVersion(jo.getString("data_version"));
            }
            if (jo.has("soft_name")) {
                info.setVehicleSoftname(jo.getString("soft_name"));
            }
            if (jo.has("model")) {
                info.setModel(jo.getString("model"));
            }
            if (jo.has("year")) {
                info.setYear(jo.getString("year"));
            }
            if (jo.has("vin")) {
                info.setVIN(jo.getString("vin"));
            }
            if (jo.has("sys_id")) {
                info.setmSysNameID(jo.getString("sys_id"));
            }
            if (jo.has("sys_name")) {
                info.setSysName(jo.getString("sys_name"));
            }
            if (jo.has("create_time")) {
                info.setCreateDate(jo.getLong("create_time"));
            }
            if (jo.has("sample_ds_data")) {
                parseDataStreamBeans(jo.getJSONArray("sample_ds_data"),
                        info.getArSampleDataStream(), info.getDataVersion());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @SuppressWarnings("unchecked")
    private static boolean appendBeansToJson(JSONArray jsArray, ArrayList<BasicSampleDataStreamBean> arBeans){
        try {
            for (int i = 0; i < arBeans.size(); i++) {
                BasicSampleDataStreamBean bean = arBeans.get(i);
                JSONObject jo = new JSONObject();
                jo.put("id", bean.getId());
                jo.put("title", bean.getTitle());
                jo.put("unit", bean.getUnit());
                jo.put("maximal", bean.getDbMaximalValue());
                jo.put("least", bean.getDbLeastValue());
                jsArray.put(jo);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    private static boolean fillFileInfoJson(SampleDSFileInfo info, JSONObject jo) {
        try {
            // The saved version comes from the first bean rather than the info's dataVersion
            // field, e.g. beans with version "3" store "3", and an empty list stores "0".
            jo.put("data_version", (0 == info.getArSampleDataStream().size())?
                    "0": info.getArSampleDataStream().get(0).getDataVersion());
            jo.put("soft_name", info.getVehicleSoftname());
            jo.put("soft_package_id", info.getSoftPackageid());
            jo.put("model", info.getModel());
            jo.put("year", info.getYear());
            jo.put("vin", info.getVIN());
            jo.put("sys_id", info.getSysNameID());
            jo.put("sys_name", info.getSysName());
            jo.put("create_time", info.getCreateDate());
            JSONArray jsArray = new JSONArray();
            // The serializer's result is ignored, so a partial array is still saved and this
            // method still returns true.
            appendBeansToJson(jsArray, info.getArSampleDataStream());
            jo.put("sample_ds_data", jsArray);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
