/*
 * Carries everything one report or history entry needs as a single Serializable object. It holds
 * text details about the shop, customer, vehicle and test, a few int codes, and the lists of
 * systems, fault codes and data stream rows. There is no logic: each setter stores its argument as
 * given. Lists are therefore held by reference, and later changes to a caller's list show up here
 * too.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A diagnosis report or history record: the vehicle, shop and test details, the systems read (with
 * their fault codes, split into faulty and normal ones) and the data stream rows, with the PDF file
 * it is written to (PDFReportsUtils). Type: 0, 1 or 4 fault code reports, 3 readiness, 4385 a history record.
 */
public class DiagReportOrHistoryInfo implements Serializable {
    /**
     * A fixed serialVersionUID lets Java deserialize objects written before a compatible field
     * change. Without it, the computed id would differ and reading old data would throw
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Data stream rows in the order the caller supplies them; a null list is kept as null.
     */
    private ArrayList<BasicDataStreamBean> dataStreamBeenList;
    /**
     * Like most details below, the plate number is kept as free text, and no format is checked
     * here.
     */
    private String diagnoseReportPlatenumber;
    /**
     * Held as a raw JSON string that this class neither parses nor validates.
     */
    private String history_detail_json;
    private String imDataType;
    private String mileage;
    /**
     * pdfFileName and strPath are separate strings, and nothing here joins them into a full path.
     */
    private String pdfFileName;
    private String pdfText;
    /**
     * A file path string; whether the file exists is not checked.
     */
    private String reportLogoPath;
    private String strAddr;
    private String strAddressLine1;
    private String strAddressLine2;
    private String strApkVer;
    private String strCarMode;
    private String strCarVin;
    /**
     * The model year is text too, and an empty or null year is stored as given.
     */
    private String strCarYear;
    private String strCity;
    private String strComment;
    private String strCustomer;
    private String strEmail;
    private String strEngineSize;
    private String strFax;
    /**
     * Odometer reading kept as text, so units and digits are whatever the caller wrote. mileage is
     * a separate field, and the two are not kept in step.
     */
    private String strODO;
    private String strPath;
    private String strPhone;
    private String strProvince;
    private String strRemark;
    /**
     * The text repair type and the int repairType are independent; setStrRepairType changes only
     * the text.
     */
    private String strRepairType;
    /**
     * Starts at 0 after construction; setStrRepairType does not change it.
     */
    private int repairType;
    private String strSelectImagePath;
    private String strSensing;
    private String strSerialNo;
    private String strServiceFee;
    private String strShopName;
    private String strSoftVer;
    private String strTester;
    /**
     * The time is a string, not a date object, so its format depends on whoever sets it.
     */
    private String strTime;
    private String strVehicleInfo;
    /**
     * Voltage as text, so no unit conversion or range check happens here.
     */
    private String strVoltage;
    private String strZipCode;
    private String strcarType;
    /**
     * The full system list and the faulty and normal lists are three separate references. Filling
     * one does not fill or split the others, so the caller must keep them consistent.
     */
    private ArrayList<BasicSystemStatusBean> systemStateBeanList;
    private ArrayList<BasicSystemStatusBean> systemStatusListErr;
    private ArrayList<BasicSystemStatusBean> systemStatusListNormal;
    private String title;
    /**
     * Any int is accepted; the setter does not restrict it to the values listed in the class
     * comment.
     */
    private int type;
    /** 1: an all-systems report, else an OBD one (the report page titles it so). */
    private int sub_report_type;
    /**
     * Fault codes of the report, stored alongside but apart from the per-system lists above.
     */
    private ArrayList<BasicFaultCodeBean> faultCodeBeanList;
    /**
     * Defaults to false until setRemoteReport is called.
     */
    private boolean remoteReport;

    /**
     * Each getter returns the stored object itself, so a list obtained here can be changed in
     * place.
     */
    public ArrayList<BasicDataStreamBean> getDataStreamBeenList() { return dataStreamBeenList; }
    public void setDataStreamBeenList(ArrayList<BasicDataStreamBean> dataStreamBeenList) { this.dataStreamBeenList = dataStreamBeenList; }
    public String getDiagnoseReportPlatenumber() { return diagnoseReportPlatenumber; }
    public void setDiagnoseReportPlatenumber(String diagnoseReportPlatenumber) { this.diagnoseReportPlatenumber = diagnoseReportPlatenumber; }
    public String getHistory_detail_json() { return history_detail_json; }
    public void setHistory_detail_json(String history_detail_json) { this.history_detail_json = history_detail_json; }
    public String getImDataType() { return imDataType; }
    public void setImDataType(String imDataType) { this.imDataType = imDataType; }
    public String getMileage() { return mileage; }
    public void setMileage(String mileage) { this.mileage = mileage; }
    public String getPdfFileName() { return pdfFileName; }
    public void setPdfFileName(String pdfFileName) { this.pdfFileName = pdfFileName; }
    public String getPdfText() { return pdfText; }
    public void setPdfText(String pdfText) { this.pdfText = pdfText; }
    public String getReportLogoPath() { return reportLogoPath; }
    public void setReportLogoPath(String reportLogoPath) { this.reportLogoPath = reportLogoPath; }
    public String getStrAddr() { return strAddr; }
    public void setStrAddr(String strAddr) { this.strAddr = strAddr; }
    public String getStrAddressLine1() { return strAddressLine1; }
    public void setStrAddressLine1(String strAddressLine1) { this.strAddressLine1 = strAddressLine1; }
    public String getStrAddressLine2() { return strAddressLine2; }
    public void setStrAddressLine2(String strAddressLine2) { this.strAddressLine2 = strAddressLine2; }
    public String getStrApkVer() { return strApkVer; }
    public void setStrApkVer(String strApkVer) { this.strApkVer = strApkVer; }
    public String getStrCarMode() { return strCarMode; }
    public void setStrCarMode(String strCarMode) { this.strCarMode = strCarMode; }
    public String getStrCarVin() { return strCarVin; }
    public void setStrCarVin(String strCarVin) { this.strCarVin = strCarVin; }
    public String getStrCarYear() { return strCarYear; }
    public void setStrCarYear(String strCarYear) { this.strCarYear = strCarYear; }
    public String getStrCity() { return strCity; }
    public void setStrCity(String strCity) { this.strCity = strCity; }
    public String getStrComment() { return strComment; }
    public void setStrComment(String strComment) { this.strComment = strComment; }
    public String getStrCustomer() { return strCustomer; }
    public void setStrCustomer(String strCustomer) { this.strCustomer = strCustomer; }
    public String getStrEmail() { return strEmail; }
    public void setStrEmail(String strEmail) { this.strEmail = strEmail; }
    public String getStrEngineSize() { return strEngineSize; }
    public void setStrEngineSize(String strEngineSize) { this.strEngineSize = strEngineSize; }
    public String getStrFax() { return strFax; }
    public void setStrFax(String strFax) { this.strFax = strFax; }
    public String getStrODO() { return strODO; }
    public void setStrODO(String strODO) { this.strODO = strODO; }
    public String getStrPath() { return strPath; }
    public void setStrPath(String strPath) { this.strPath = strPath; }
    public String getStrPhone() { return strPhone; }
    public void setStrPhone(String strPhone) { this.strPhone = strPhone; }
    public String getStrProvince() { return strProvince; }
    public void setStrProvince(String strProvince) { this.strProvince = strProvince; }
    public String getStrRemark() { return strRemark; }
    public void setStrRemark(String strRemark) { this.strRemark = strRemark; }
    public String getStrRepairType() { return strRepairType; }
    public int getRepairType() { return repairType; }
    public void setStrRepairType(String strRepairType) { this.strRepairType = strRepairType; }
    public String getStrSelectImagePath() { return strSelectImagePath; }
    public void setStrSelectImagePath(String strSelectImagePath) { this.strSelectImagePath = strSelectImagePath; }
    public String getStrSensing() { return strSensing; }
    public void setStrSensing(String strSensing) { this.strSensing = strSensing; }
    public String getStrSerialNo() { return strSerialNo; }
    public void setStrSerialNo(String strSerialNo) { this.strSerialNo = strSerialNo; }
    public String getStrServiceFee() { return strServiceFee; }
    public void setStrServiceFee(String strServiceFee) { this.strServiceFee = strServiceFee; }
    public String getStrShopName() { return strShopName; }
    public void setStrShopName(String strShopName) { this.strShopName = strShopName; }
    public String getStrSoftVer() { return strSoftVer; }
    public void setStrSoftVer(String strSoftVer) { this.strSoftVer = strSoftVer; }
    public String getStrTester() { return strTester; }
    public void setStrTester(String strTester) { this.strTester = strTester; }
    public String getStrTime() { return strTime; }
    public void setStrTime(String strTime) { this.strTime = strTime; }
    public String getStrVehicleInfo() { return strVehicleInfo; }
    public void setStrVehicleInfo(String strVehicleInfo) { this.strVehicleInfo = strVehicleInfo; }
    public String getStrVoltage() { return strVoltage; }
    public void setStrVoltage(String strVoltage) { this.strVoltage = strVoltage; }
    public String getStrZipCode() { return strZipCode; }
    public void setStrZipCode(String strZipCode) { this.strZipCode = strZipCode; }
    public String getStrcarType() { return strcarType; }
    public void setStrcarType(String strcarType) { this.strcarType = strcarType; }
    public ArrayList<BasicSystemStatusBean> getSystemStateBeanList() { return systemStateBeanList; }
    public void setSystemStateBeanList(ArrayList<BasicSystemStatusBean> systemStateBeanList) { this.systemStateBeanList = systemStateBeanList; }
    public ArrayList<BasicSystemStatusBean> getSystemStatusListErr() { return systemStatusListErr; }
    public void setSystemStatusListErr(ArrayList<BasicSystemStatusBean> systemStatusListErr) { this.systemStatusListErr = systemStatusListErr; }
    public ArrayList<BasicSystemStatusBean> getSystemStatusListNormal() { return systemStatusListNormal; }
    public void setSystemStatusListNormal(ArrayList<BasicSystemStatusBean> systemStatusListNormal) { this.systemStatusListNormal = systemStatusListNormal; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSub_report_type() { return sub_report_type; }
    public void setSub_report_type(int sub_report_type) { this.sub_report_type = sub_report_type; }
    /**
     * Stores the given list by reference, like the other list setters.
     */
    public void setFaultCodeBeanList(ArrayList<BasicFaultCodeBean> faultCodeBeanList) { this.faultCodeBeanList = faultCodeBeanList; }
    public void setRemoteReport(boolean remoteReport) { this.remoteReport = remoteReport; }
}
