package com.lzy.okserver;

import android.content.Intent;
import android.text.TextUtils;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.mibevik.expedition.ndk.MakeLicense;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarVersion;
import app.diag.datastream.DeviceTypeUtils;
import app.config2.FileUtils2;
import app.config2.PathUtils;
import app.config2.TaskCallback;
import app.core.link.util.BytesUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Unpacks a downloaded package into the diagnostic folders for one serial number and reports
 * progress and the outcome through a ZipListener.
 */
public class ZipDecode {
    private String tag = "xlc";
    private ZipListener listener;
    private String fileName;
    private String filePath;
    private String serialNo;
    private String versionNo;
    private String softPackageID;

    private PathUtils pathUtils;
    private MakeLicense makeLicense;

    public ZipDecode(String versionNo, String serialNo, String fileName, String filePath, String softPackageID) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.serialNo = serialNo;
        this.versionNo = versionNo;
        this.softPackageID = softPackageID;
        this.makeLicense = new MakeLicense();
        this.pathUtils = new PathUtils(BaseApplication.getContext());
    }

    /**
     * Only update types 3 and 2 are handled; any other type, or an empty file name, returns
     * without calling the listener at all.
     */
    public void unzip(ZipListener listeners, int updateType) {
        listener = listeners;
        CarIconManager carIconManager = CarIconManager.getInstance(BaseApplication.getContext());
        if (!TextUtils.isEmpty(fileName)) {
            if (3 == updateType) {
                // The path layout flag comes from the stored record for this package and selects
                // both the soft folder and the diagnostic folder, so both stay in the same layout.
                boolean isNewPath = carIconManager.getCarIcon(serialNo, softPackageID).getIsNewPath();
                String path = PathUtils.getSoftPath(serialNo, isNewPath);
                String localPath = path + File.separator + softPackageID;
                String iconIniPath = localPath + File.separator + "ICON.INI";
                MLog.d("yhx", "softPath=" + localPath);
                File localFile = new File(localPath);
                File soFile = new File(iconIniPath);//判断是否存在图标文件：ICON.INI
                // The old folder is wiped only when it holds ICON.INI; the car path is updated
                // before the delete so the manager no longer points at files that are about to
                // disappear.
                if (localFile.exists() && soFile.exists()){
                    carIconManager.deleteSoftPackage(serialNo, softPackageID);
                    FileUtils2.deleteDirectory(localPath);
                    FileUtils2.resetFolder(localPath);
                    //删除后，标识需要刷新
                    PreferenceHelper.getInstance(BaseApplication.getContext()).putBoolean("need_refresh", true);
                }
                String savePath = PathUtils.getDiagPath(serialNo, isNewPath);

                // On a 64-bit app the package goes under a "/64/" subfolder of the diagnostic
                // path.
                if (DeviceUtils.getAppBit().equals("64")) {
                    savePath = savePath + "/64/";
                }
                MLog.d(tag, "filePath: " + filePath);
                // A one-element array serves as an out parameter, so unzipWithVersions can hand
                // back the versions path while its return value carries the status text.
                String[] versionStringArr = new String[1];
                versionStringArr[0] = "";
                String result = FileUtils2.unzipWithVersions(filePath, savePath, false, new TaskCallback() {
                    @Override
                    public void error(int code, Throwable e) {
                        listener.unzipFail(e);
                    }

                    @Override
                    public void finished() {
                        listener.zipUnfinish();
                    }

                    @Override
                    public void progress(int progress, int max) {
                        listener.zipProgress(progress, max);
                    }

                    @Override
                    public void start() {
                        listener.startUnZip();
                    }
                }, versionStringArr);
                MLog.d(tag, "filePath: " + filePath + " " + "message: " + result + " " + "versionsPath: " + versionStringArr[0]);

                if ("success".equals(result)) {
                    // A successful unzip that reports no versions path is still treated as a
                    // failure, because the license path and the version record both derive from
                    // it.
                    if (!versionStringArr[0].isEmpty()) {
                        // For example, ".../X431/V10.20/ANDROID.DEV" becomes ".../X431/V10.20",
                        // and LICENSE.DAT is placed in that folder.
                        String newByPassPath = versionStringArr[0].replace(File.separator + "ANDROID.DEV", "");
                        String localIniPath = newByPassPath + File.separator + "LICENSE.DAT";
                        // The archive is deleted only after a successful unzip that produced a
                        // versions path, so a failed run leaves the archive in place.
                        FileUtils2.deleteFile(filePath);

                        List<CarVersion> carVersions = carIconManager.getCarVersions(serialNo, softPackageID);
                        if (carVersions != null && carVersions.size() > 0) {
                            for (int i = 0; i < carVersions.size(); i++) {
                                // Every stored version other than versionNo is removed from disk
                                // and from the manager, so only the newly installed version
                                // remains. The comparison ignores case.
                                if (!carVersions.get(i).getVersion().equalsIgnoreCase(versionNo)) {
                                    String version = carVersions.get(i).getVersion();
                                    String versionPath = pathUtils.getVersionPath(BaseApplication.getContext(), serialNo, softPackageID, version);
                                    FileUtils2.deleteDirectory(versionPath);
                                    MLog.e(tag, "delet file softPackageId =" + softPackageID + ", path =" + versionPath);
                                    carIconManager.deleteCarVersion(serialNo, softPackageID, versionPath, version);

                                    // When a removed folder contains the library path that is
                                    // currently loaded, a broadcast asks the running diagnosis to
                                    // exit, so it does not keep using files that were just
                                    // deleted.
                                    if (DiagnoseConstants.DIAGNOSE_LIB_PATH != null && !DiagnoseConstants.DIAGNOSE_LIB_PATH.equalsIgnoreCase("")) {
                                        if (versionPath.contains(DiagnoseConstants.DIAGNOSE_LIB_PATH)) {
                                            Intent exitAction = new Intent("com.renvenix.diagnose.exit");
                                            BaseApplication.getContext().sendBroadcast(exitAction);
                                        }
                                    }
                                }
                            }
                        }
                        // 初始化并插入最新版本信息
                        File localIni = new File(localIniPath);
                        // An empty LICENSE.DAT is created when none was unpacked; a failure here
                        // is only logged and does not stop the install.
                        if (!localIni.exists()) {
                            try {
                                localIni.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            MLog.d(tag, "insert begin");
                            // A failed insert is only logged, and unzipSucess is still reported
                            // after it.
                            carIconManager.insertCarVersion(serialNo, softPackageID, newByPassPath, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //下载完成后，标识需要刷新
                        PreferenceHelper.getInstance(BaseApplication.getContext()).putBoolean("need_refresh", true);
                        // Both timestamps receive the same instant, so the last update time and
                        // the reminder time start out equal.
                        long updateTime = System.currentTimeMillis();
                        PreferenceHelper.getInstance(BaseApplication.getContext()).putLong("update_time", updateTime);
                        PreferenceHelper.getInstance(BaseApplication.getContext()).putLong("remind_update_time", updateTime);
                        MLog.d(tag, "filePath: " + filePath);
                        listener.unzipSucess();
                    } else {
                        MLog.e(tag, "getLicensePath: isEmpty!");
                        listener.unzipFail(new Exception("getLicensePath: isEmpty!"));
                    }
                } else {
                    listener.unzipFail(new Exception());
                }
            } else if (2 == updateType) {
                String path = PathUtils.getDiagPath(serialNo, true);
                boolean success;
                // For recognised serial numbers, and for type-7 devices other than the two
                // excluded serial numbers, the file is checked by version rather than unzipped, so
                // no progress callbacks are sent.
                if (BytesUtil.checkSerialNo(BaseApplication.getContext(), serialNo)) {
                    success = BytesUtil.checkVersionFile(versionNo, filePath, path);
                } else if (DeviceTypeUtils.isType7Device() && !DeviceTypeUtils.isSn90002Or96075(serialNo)) {
                    success = BytesUtil.checkVersionFile(versionNo, filePath, path);
                } else {
                    String result = FileUtils2.unzipFile(filePath, path, false, new TaskCallback() {
                        @Override
                        public void error(int code, Throwable e) {
                            listener.unzipFail(e);
                        }

                        @Override
                        public void finished() {
                            listener.zipUnfinish();
                        }

                        @Override
                        public void progress(int progress, int max) {
                            listener.zipProgress(progress, max);
                        }

                        @Override
                        public void start() {
                            listener.startUnZip();
                        }
                    });
                    success = "success".equals(result);
                }
                // Unlike type 3, success is reported before the archive is deleted, and a failure
                // passes a null throwable.
                if (success) {
                    listener.unzipSucess();
                    FileUtils2.deleteFile(filePath);
                } else {
                    listener.unzipFail(null);
                }
            }
        }
    }

    public interface ZipListener {

        void startUnZip();

        void zipProgress(int progress, int zipFileSize);

        /**
         * Called when the unzip callback reports finished, whatever the result; success or failure
         * is reported separately afterwards.
         */
        void zipUnfinish();

        void unzipSucess();

        void unzipFail(Throwable e);

    }

}
