/*
 * Holds one car-list entry: the stored columns pass through the full constructor or paired
 * accessors, and a few methods derive display values from them. Free-use state comes from
 * isFreeType together with isExpired, which compares freeUseEndTime with serverTime through
 * parseTime; getFreeUseEndTimeData cuts the end time to its date part. The shown name is built
 * lazily by getZhShowName, which calls initZHShowName once and then reuses zhShowName.
 */
package com.renvenix.diagnose.module.icon;

import android.content.Context;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A vehicle's diagnosis software as the car list shows it (greenDAO entity, table CAR_ICON): package, names, icon,
 * versions, purchase and free-use state.
 */
public class CarIcon implements Serializable {
    /**
     * Long rather than long, so an entry can carry no id (null).
     */
    private Long id;
    private String serialNo;
    private String softPackageId;
    private String psoftPackageId;
    private String relSoftPageId;
    private String softId;
    private String name;
    private String name_zh;
    private String sname;
    private String sname_zh;
    private String icon;
    private String vehiclePath;
    private String versionNo;
    private String maxversion;
    private String versionlist;
    private String versionDetailId;
    private String languageList;
    /**
     * fileSize, price and isPurchased are kept as text; X431PadDtoSoft.setFileSize(String) parses
     * such a size into bytes.
     */
    private String fileSize;
    private String downloadLink;
    private String sortKey;
    private String areaId;
    private String softType;
    private String sku;
    private String price;
    private String isPurchased;
    private boolean isDownload;
    private int isFree;
    private int isSend;
    private int hotModel;
    /**
     * isHide and top are Integer and may be null; unboxing a null from getIsHide or getTop into an
     * int throws NullPointerException.
     */
    private Integer isHide;
    private Integer top;
    private int type;
    /**
     * freeUseEndTime and serverTime are text read by isExpired and getFreeUseEndTimeData; a null
     * or unparsable value makes isExpired return false.
     */
    private String freeUseEndTime;
    private String serverTime;
    /** The package lies in the new folder layout (PathUtils isNewPath), as the server's software list says. */
    private boolean isNewPath;
    /** Not stored: the kind of entry in the car list (0: a vehicle). */
    public int itmeType;
    /** Not stored: the name shown, in the system language. */
    public String zhShowName;
    /** Not stored: ticked in the list. */
    private boolean checked;

    /**
     * Leaves every field at its default; the unstored fields are not transient, so Java
     * serialization of the entry still carries itmeType, zhShowName and checked.
     */
    public CarIcon() {
    }

    /**
     * Takes exactly the 35 stored fields in declaration order and assigns each unchanged;
     * itmeType, zhShowName and checked stay at their defaults, so the shown name is built on the
     * first getZhShowName call.
     */
    public CarIcon(Long id, String serialNo, String softPackageId, String psoftPackageId, String relSoftPageId, String softId, String name, String name_zh, String sname, String sname_zh, String icon, String vehiclePath, String versionNo, String maxversion, String versionlist, String versionDetailId, String languageList, String fileSize, String downloadLink, String sortKey, String areaId, String softType, String sku, String price, String isPurchased, boolean isDownload, int isFree, int isSend, int hotModel, Integer isHide, Integer top, int type, String freeUseEndTime, String serverTime, boolean isNewPath) {
        this.id = id;
        this.serialNo = serialNo;
        this.softPackageId = softPackageId;
        this.psoftPackageId = psoftPackageId;
        this.relSoftPageId = relSoftPageId;
        this.softId = softId;
        this.name = name;
        this.name_zh = name_zh;
        this.sname = sname;
        this.sname_zh = sname_zh;
        this.icon = icon;
        this.vehiclePath = vehiclePath;
        this.versionNo = versionNo;
        this.maxversion = maxversion;
        this.versionlist = versionlist;
        this.versionDetailId = versionDetailId;
        this.languageList = languageList;
        this.fileSize = fileSize;
        this.downloadLink = downloadLink;
        this.sortKey = sortKey;
        this.areaId = areaId;
        this.softType = softType;
        this.sku = sku;
        this.price = price;
        this.isPurchased = isPurchased;
        this.isDownload = isDownload;
        this.isFree = isFree;
        this.isSend = isSend;
        this.hotModel = hotModel;
        this.isHide = isHide;
        this.top = top;
        this.type = type;
        this.freeUseEndTime = freeUseEndTime;
        this.serverTime = serverTime;
        this.isNewPath = isNewPath;
    }

    public Long getId() {
        return id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSoftPackageId() {
        return softPackageId;
    }

    public void setSoftPackageId(String softPackageId) {
        this.softPackageId = softPackageId;
    }

    public String getPsoftPackageId() {
        return psoftPackageId;
    }

    public String getRelSoftPageId() {
        return relSoftPageId;
    }

    public String getSoftId() {
        return softId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setSname_zh(String sname_zh) {
        this.sname_zh = sname_zh;
    }

    public String getIcon() {
        return icon;
    }

    public String getVehiclePath() {
        return vehiclePath;
    }

    public void setVehiclePath(String vehiclePath) {
        this.vehiclePath = vehiclePath;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public String getMaxversion() {
        return maxversion;
    }

    public void setMaxversion(String maxversion) {
        this.maxversion = maxversion;
    }

    public String getVersionlist() {
        return versionlist;
    }

    public void setVersionlist(String versionlist) {
        this.versionlist = versionlist;
    }

    public String getVersionDetailId() {
        return versionDetailId;
    }

    public void setLanguageList(String languageList) {
        this.languageList = languageList;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getSoftType() {
        return softType;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(String isPurchased) {
        this.isPurchased = isPurchased;
    }

    public boolean getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getIsSend() {
        return isSend;
    }

    public int getHotModel() {
        return hotModel;
    }

    public Integer getIsHide() {
        return isHide;
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFreeUseEndTime() {
        return freeUseEndTime;
    }

    public void setFreeUseEndTime(String freeUseEndTime) {
        this.freeUseEndTime = freeUseEndTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPsoftPackageId(String psoftPackageId) {
        this.psoftPackageId = psoftPackageId;
    }

    public void setRelSoftPageId(String relSoftPageId) {
        this.relSoftPageId = relSoftPageId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public String getName_zh() {
        return name_zh;
    }

    public String getSname() {
        return sname;
    }

    public String getSname_zh() {
        return sname_zh;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public void setVersionDetailId(String versionDetailId) {
        this.versionDetailId = versionDetailId;
    }

    public String getLanguageList() {
        return languageList;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setSoftType(String softType) {
        this.softType = softType;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public void setHotModel(int hotModel) {
        this.hotModel = hotModel;
    }

    public void setIsHide(Integer isHide) {
        this.isHide = isHide;
    }

    public int getType() {
        return type;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public boolean getIsNewPath() {
        return isNewPath;
    }

    public void setIsNewPath(boolean isNewPath) {
        this.isNewPath = isNewPath;
    }

    /** The hot-model rank, for sorting the list. */
    public int isHotModel() {
        // Returns the same int as getHotModel; the is-prefix does not make it a boolean.
        return hotModel;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * getChoice and setChecked read and write the same checked flag.
     */
    public boolean getChoice() {
        return checked;
    }

    /** Free software (isFree 1): usable until its free-use end time. */
    public boolean isFreeType() {
        // Only exactly 1 counts, so 0, 2 or any other value is not free; expiry is a separate
        // question (isExpired).
        return isFree == 1;
    }

    /** The free use has ended: its end time lies before the server's time (both yyyy-MM-dd[ HH:mm:ss]). */
    public boolean isExpired() {
        // A null time makes parseTime throw NullPointerException at trim, and an unparsable one
        // throws ParseException; both land in the catch, so missing data never reads as expired.
        try {
            // Strictly earlier only, so equal instants are not expired. A 10-character end such as
            // yyyy-MM-dd parses as midnight at the start of that day, so a server time at any
            // later hour of that same day already counts as expired.
            return parseTime(freeUseEndTime) < parseTime(serverTime);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Picks the pattern by trimmed length: over 10 characters uses date and time, 10 or fewer the
     * date alone, so an empty or blank string tries the date pattern and throws ParseException. A
     * new SimpleDateFormat per call avoids sharing that non-thread-safe class; Locale.ENGLISH
     * keeps parsing the same on any device, and with no time zone set both times are read in the
     * device's default zone, which keeps the comparison consistent.
     */
    private static long parseTime(String time) throws ParseException {
        String pattern = time.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        // DateFormat.parse(String) may stop before the end of the text, so characters after a
        // matched pattern are ignored; the format is lenient by default, so out-of-range fields
        // roll over instead of failing.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(time.trim()).getTime();
    }

    /** The date of the free-use end time (yyyy-MM-dd). */
    public String getFreeUseEndTimeData() {
        // A null end time gives an empty string rather than null.
        if (freeUseEndTime == null) return "";
        // Keeps the first 10 characters when longer, so a value with a time loses its time part; a
        // value of 10 or fewer characters is returned as is, and unlike parseTime nothing is
        // trimmed first.
        return freeUseEndTime.length() > 10 ? freeUseEndTime.substring(0, 10) : freeUseEndTime;
    }

    /** Sets the name shown: the Chinese name (short one first) when the system language is Chinese, else the name. */
    public void initZHShowName(Context context) {
        // Only the first locale of the configuration's LocaleList counts, and only its language
        // code, so every Chinese region and script maps to zh.
        boolean chinese = "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // sname_zh wins when non-empty, otherwise name_zh, which may itself be null or empty.
        String zh = sname_zh != null && !sname_zh.isEmpty() ? sname_zh : name_zh;
        // Falls back to name in any non-Chinese locale or when both Chinese names are empty; name
        // itself may be null, which leaves zhShowName null.
        zhShowName = chinese && zh != null && !zh.isEmpty() ? zh : name;
    }

    public String getZhShowName(Context context) {
        // zhShowName is built once and then reused, so a later change of system language shows
        // only after initZHShowName runs again; if the result was null, each call rebuilds it.
        if (zhShowName == null) initZHShowName(context);
        return zhShowName;
    }
}
