package com.renvenix.diagnose.module.icon;

import android.content.Context;

import com.renvenix.diagnose.module.bean.remote.DiagCarPathInfo;
import com.renvenix.diagnose.module.dao.CarIconDao;
import com.renvenix.diagnose.module.dao.CarVersionDao;
import com.renvenix.diagnose.module.dao.DaoManager;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.framework.cache.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The vehicles' diagnosis software (CarIcon) of the serial numbers, and their downloaded versions. */
public class CarIconManager {
    /** Area of a software whose area id is none of Europe, Asia, USA and reset. */
    public static final String DEFAULT_AREA = "OTHER";
    /** Area name of the list that shows the software of every area. */
    public static final String allAreaName = "ALL";
    private static CarIconManager instance;
    private final Context context;
    private final CarIconDao iconDao;
    private final CarVersionDao versionDao;
    /** Mode of the car list to open next (2: all software, from the repair report). */
    private int mode;
    /** Serial number and package id of the software being diagnosed. */
    private String carSerialNo, carSoftPackageId;

    private CarIconManager(Context context) {
        this.context = context;
        iconDao = DaoManager.getInstance(context).getDaoSession().getCarIconDao();
        versionDao = DaoManager.getInstance(context).getDaoSession().getCarVersionDao();
    }

    /** The context of the first call is the one kept. */
    public static synchronized CarIconManager getInstance(Context context) {
        if (instance == null) {
            instance = new CarIconManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private String currentSerialNo() {
        return PreferenceHelper.getInstance(context).getString("serialNo", "");
    }

    /** The software of the serial number with the package id, or null. */
    public CarIcon getCarIcon(String serialNo, String softPackageId) {
        List<CarIcon> icons = iconDao.queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo),
                CarIconDao.Properties.SoftPackageId.eq(softPackageId)).limit(1).list();
        return icons.isEmpty() ? null : icons.get(0);
    }

    /** The software with the package id, else the one with the other package id or name. */
    public CarIcon getCarIcon(String serialNo, String softPackageId, String other) {
        CarIcon icon = getCarIcon(serialNo, softPackageId);
        if (icon != null) return icon;
        List<CarIcon> icons = iconDao.queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo),
                iconDao.queryBuilder().or(CarIconDao.Properties.SoftPackageId.eq(other), CarIconDao.Properties.Name.eq(other))).limit(1).list();
        return icons.isEmpty() ? null : icons.get(0);
    }

    /** The folder of the installed software (ending with a separator), or "" when it is not installed. */
    public String getConfigDir(String serialNo, String softPackageId) {
        CarIcon icon = getCarIcon(serialNo, softPackageId);
        return icon == null || icon.getVehiclePath() == null || icon.getVehiclePath().isEmpty()
                ? "" : icon.getVehiclePath() + File.separator;
    }

    /** Where the installed software's diagnosis library lies (a remote session runs it), or null. */
    public DiagCarPathInfo getCarPathInfo(String serialNo, String softPackageId) {
        String dir = getConfigDir(serialNo, softPackageId);
        return dir.isEmpty() ? null : new DiagCarPathInfo(dir);
    }

    /** The software of the current serial number with the package id, or null. */
    public CarIcon getCarIcon(String softPackageId) {
        return getCarIcon(currentSerialNo(), softPackageId);
    }

    /** Stores the software: a new row, or the row of its id replaced. */
    public void updateCarIcon(CarIcon icon) {
        iconDao.insertOrReplace(icon);
    }

    public void insertIcon(CarIcon icon) {
        iconDao.insert(icon);
    }

    /**
     * Stores the server's software list of the serial number: a known software keeps its download state and
     * installed version and gets the newest version (maxversion); a new one is added, not downloaded.
     */
    public void saveSoftList(List<X431PadDtoSoft> softs, String serialNo) {
        for (X431PadDtoSoft soft : softs) {
            CarIcon icon = getCarIcon(serialNo, soft.getSoftPackageID());
            if (icon == null) {
                icon = new CarIcon();
                icon.setSerialNo(serialNo);
                icon.setSoftPackageId(soft.getSoftPackageID());
                icon.setVersionNo(soft.getVersionNo());
                icon.setIsDownload(false);
                icon.setVehiclePath("");
            }
            icon.setName(soft.getSoftName() == null || soft.getSoftName().isEmpty() ? soft.getSoftPackageID() : soft.getSoftName());
            icon.setName_zh(soft.getSoftName());
            icon.setIcon(soft.getUrl());
            icon.setAreaId(soft.getSoftApplicableArea());
            icon.setSoftId(soft.getSoftId());
            icon.setRelSoftPageId(soft.getSoftPackageID());
            icon.setIsPurchased(String.valueOf(soft.getPurchased()));
            icon.setIsFree(soft.getIsFree());
            icon.setIsSend(soft.getIsSend());
            icon.setHotModel(soft.getHotModel());
            icon.setPrice(String.valueOf(soft.getPrice()));
            icon.setSku(soft.getSku());
            icon.setSoftType(String.valueOf(soft.getSoft_type()));
            icon.setMaxversion(soft.getVersionNo());
            icon.setVersionDetailId(soft.getVersionDetailId());
            icon.setDownloadLink(soft.getDownloadLink());
            icon.setFileSize(String.valueOf(soft.getFileSize()));
            icon.setFreeUseEndTime(soft.getFreeUseEndTime());
            icon.setServerTime(soft.getServerCurrentTime());
            icon.setIsNewPath(soft.getIsNewPath());
            updateCarIcon(icon);
        }
    }

    /** All software of the serial number. */
    public List<CarIcon> queryCarIcons(String serialNo) {
        return iconDao.queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo)).list();
    }

    /** The software of the serial number of the type. */
    public List<CarIcon> queryCarIcons(String serialNo, int type) {
        return iconDao.queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo),
                CarIconDao.Properties.Type.eq(type)).list();
    }

    public List<CarIcon> queryCarIconsByPackage(String softPackageId, String serialNo) {
        return iconDao.queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo),
                CarIconDao.Properties.SoftPackageId.eq(softPackageId)).list();
    }

    /** The software of the serial number that was bought (isPurchased "1"). */
    public List<CarIcon> getPurchasedCarIcons(String serialNo) {
        return iconDao.queryBuilder().where(CarIconDao.Properties.SerialNo.eq(serialNo),
                CarIconDao.Properties.IsPurchased.eq("1")).list();
    }

    /** True when some software of the current serial number was bought. */
    public boolean hasPurchasedCar() {
        return !getPurchasedCarIcons(currentSerialNo()).isEmpty();
    }

    /** True when the list holds the software with the package id. */
    public boolean containsCarIcon(List<CarIcon> icons, String softPackageId) {
        if (icons == null) return false;
        for (CarIcon icon : icons) {
            if (softPackageId != null && softPackageId.equals(icon.getSoftPackageId())) return true;
        }
        return false;
    }

    /** The downloaded versions of the software of the serial number. */
    public List<CarVersion> getCarVersions(String serialNo, String softPackageId) {
        return versionDao.queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo),
                CarVersionDao.Properties.SoftPackageId.eq(softPackageId)).list();
    }

    /** Records the version whose folder is versionPath (the folder is named after the version). */
    public void insertCarVersion(String serialNo, String softPackageId, String versionPath, String language) {
        versionDao.insert(new CarVersion(null, serialNo, softPackageId, new File(versionPath).getName(), language));
    }

    /** Removes the record of the version; its folder (versionPath) is deleted by the caller. */
    public void deleteCarVersion(String serialNo, String softPackageId, String versionPath, String version) {
        versionDao.queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo),
                CarVersionDao.Properties.SoftPackageId.eq(softPackageId), CarVersionDao.Properties.Version.eq(version))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        versionDao.detachAll();
    }

    /** The versions as list items: version number and language; null when none is downloaded (the callers' test). */
    public ArrayList<CarVersionInfo> toCarVersionInfoList(List<CarVersion> versions) {
        ArrayList<CarVersionInfo> infos = new ArrayList<>();
        if (versions == null || versions.isEmpty()) return null;
        for (CarVersion version : versions) {
            CarVersionInfo info = new CarVersionInfo();
            info.setVersion(version.getVersion());
            info.setLanguage(version.getLanguage());
            infos.add(info);
        }
        return infos;
    }

    /** The newest version of the software in the language, or null. */
    public String queryVersion(String serialNo, String softPackageId, String language) {
        List<CarVersion> versions = versionDao.queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo),
                CarVersionDao.Properties.SoftPackageId.eq(softPackageId), CarVersionDao.Properties.Language.eq(language))
                .orderDesc(CarVersionDao.Properties.Version).limit(1).list();
        return versions.isEmpty() ? null : versions.get(0).getVersion();
    }

    /** Version and language of the newest version of the software ("" when none). */
    public String[] getSoftVersionInfo(String serialNo, String softPackageId) {
        List<CarVersion> versions = versionDao.queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo),
                CarVersionDao.Properties.SoftPackageId.eq(softPackageId)).orderDesc(CarVersionDao.Properties.Version).limit(1).list();
        return versions.isEmpty() ? new String[]{"", ""} : new String[]{versions.get(0).getVersion(), versions.get(0).getLanguage()};
    }

    /** Forgets the downloaded versions of the software and marks it not downloaded; its files are deleted by the caller. */
    public void deleteSoftPackage(String serialNo, String softPackageId) {
        versionDao.queryBuilder().where(CarVersionDao.Properties.SerialNo.eq(serialNo),
                CarVersionDao.Properties.SoftPackageId.eq(softPackageId)).buildDelete().executeDeleteWithoutDetachingEntities();
        versionDao.detachAll();
        CarIcon icon = getCarIcon(serialNo, softPackageId);
        if (icon != null) {
            icon.setIsDownload(false);
            icon.setVehiclePath("");
            updateCarIcon(icon);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCarInfo(String serialNo, String softPackageId) {
        carSerialNo = serialNo;
        carSoftPackageId = softPackageId;
    }

    /**
     * Records the versions unpacked in a package folder of the serial number (Diagnostic/Vehicles/PKG/VERSION)
     * and marks its software downloaded at that folder.
     */
    public void installIcons(String softPath, String serialNo) {
        File softDir = new File(softPath);
        File[] versionDirs = softDir.listFiles(File::isDirectory);
        if (versionDirs == null || versionDirs.length == 0) return;
        String softPackageId = softDir.getName();
        List<CarVersion> known = getCarVersions(serialNo, softPackageId);
        for (File versionDir : versionDirs) {
            boolean recorded = false;
            for (CarVersion version : known) recorded |= versionDir.getName().equalsIgnoreCase(version.getVersion());
            if (!recorded) insertCarVersion(serialNo, softPackageId, versionDir.getPath(), null);
        }
        CarIcon icon = getCarIcon(serialNo, softPackageId);
        if (icon != null) {
            icon.setIsDownload(true);
            icon.setVehiclePath(softPath);
            updateCarIcon(icon);
        }
    }

    /** Records the unpacked versions of one software of the serial number. */
    public void loadIcon(String serialNo, String softPackageId) {
        installIcons(app.config2.PathUtils.getSoftPath(serialNo, true) + File.separator + softPackageId, serialNo);
    }

    /** Records the unpacked versions of every software of the current serial number. */
    public void loadIcons() {
        loadCarIcons(currentSerialNo(), false);
    }

    /** Records the unpacked versions of every software of the serial number (installIcons skips the ones recorded, whatever the flag). */
    public void loadCarIcons(String serialNo, boolean reload) {
        File[] softDirs = new File(app.config2.PathUtils.getSoftPath(serialNo, true)).listFiles(File::isDirectory);
        if (softDirs == null) return;
        for (File softDir : softDirs) installIcons(softDir.getPath(), serialNo);
    }
}
