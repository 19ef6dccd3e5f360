/*
 * Builds file names for downloaded software and icons, and reads the versions that are already
 * installed. The static name builders join the package id, the version with dots turned into
 * underscores, and a language or serial suffix. The instance methods read the version of an
 * installed Android package, look up a diagnostic software version in the CarIconManager store
 * with a fallback language code, and read the firmware version from a DOWNLOAD.ini properties file
 * under the serial number directory kept in preferences. The app and firmware readers return null
 * when the package or file is missing.
 */
package app.diagnose.software;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.common.utils.MLog;

import app.config2.PathUtils;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import app.util.sparse.LanguageCode;
import app.printer2.lang.LanguageUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class SoftwareVersionHelper {
    private String tag = SoftwareVersionHelper.class.getSimpleName();
    private Context context;
    private CarIconManager carIconDb;

    public static final String UPGRADE_FLAG_KEY = "tcar_software_has_upgrade";

    public SoftwareVersionHelper(Context ctx) {
        context = ctx;
        carIconDb = CarIconManager.getInstance(ctx);
    }

    /**
     * For example, package A, version V1.02, a language code xx and type 2 give A_V1_02_xx.zip.
     * Type 1 adds .apk, types 2 and 3 add .zip, and any other type gets no extension.
     */
    public static String getSoftFileName(X431PadDtoSoft x431PadDtoSoft) {//软件名称
        String verNo = x431PadDtoSoft.getVersionNo().replace(".", "_");
        // [软件ID_版本号_语言ID.后缀名]
        String fileName =  x431PadDtoSoft.getSoftPackageID() + "_" + verNo
                + "_" + LanguageUtils2.toLanguageCode(x431PadDtoSoft.getLanId());
        StringBuilder fileNameBuilder = new StringBuilder(fileName);
        if(x431PadDtoSoft.getType() == 1){
            fileNameBuilder.append(".apk");
        } else if(x431PadDtoSoft.getType() == 2){
            fileNameBuilder.append(".zip");
        }else if(x431PadDtoSoft.getType() == 3){
            fileNameBuilder.append(".zip");
        }
        return fileNameBuilder.toString();
    }

    /**
     * Icons carry the serial number and always the LanguageCode.EN suffix; for example, package B,
     * version V2.0 and serial S give B_V2_0_S_ followed by the EN value, then .zip.
     */
    public static String getCarIconFileName(CarIcon carIcon) {
        String verNo = carIcon.getVersionNo().replace(".", "_");
        String fileName = carIcon.getSoftPackageId() + "_" + verNo
                + "_" + carIcon.getSerialNo() + "_" + LanguageCode.EN;
        StringBuilder fileNameBuilder = new StringBuilder(fileName);
        // 图标均为zip文件的类型
        fileNameBuilder.append(".zip");
        return fileNameBuilder.toString();
    }

    /**
     * A V is prefixed when versionName does not start with V or v, so 1.2 becomes V1.2 and v1.2 is
     * kept as it is. The method returns null when the package is not installed.
     */
    public String getAppVersion(String runningApkName) {
        String verLocal = null;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(runningApkName, 0);
            StringBuffer version = new StringBuffer(info.versionName);
            if (version.charAt(0) != 'V' && version.charAt(0) != 'v') {
                version.insert(0, 'V');
            }
            verLocal = version.toString();
            MLog.d(tag, "getAPPVersion packageName: " + runningApkName + " verLocal：" + verLocal);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return verLocal;
    }

    /**
     * The primary language code is tried first, and the alternative code only when that result is
     * null or empty. The placeholder V00.00, in any case, is reported as an empty string.
     */
    public String queryDiagSoftVersion(String serialNo, String softPackageId, String lanId) {
        MLog.d(tag, "getDiagSoftVersion enter,softId=" + softPackageId + ",lanId=" + lanId);
        String versionNo = null;
        String transLanId = LanguageUtils2
                .toLanguageCode(lanId);
        versionNo = carIconDb.queryVersion(serialNo, softPackageId, transLanId);
        if (TextUtils.isEmpty(versionNo)) {
            transLanId = LanguageUtils2
                    .toAltLanguageCode(lanId);
            versionNo = carIconDb.queryVersion(serialNo, softPackageId, transLanId);
        }
        //本地数据库默认为V00.00
        if (!TextUtils.isEmpty(versionNo) && versionNo.compareToIgnoreCase("V00.00") == 0)
            return "";
        return versionNo;
    }

    public String getFirmwareVersion() {
        // The path is the serial number directory from preferences plus the fixed DOWNLOAD.ini
        // location. A missing file, a failed open or load, or an absent Version key gives null,
        // and the stream is closed before returning wherever it was opened.
        String versionIniFileName = PathUtils.getSnDirectory(PreferenceHelper.getInstance(context).getString("serialNo"), true) +
                "Diagnostic/Configure/Download/DOWNLOAD.ini";
        String verLocal = null;
        File file = new File(versionIniFileName);
        if (!file.isFile()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            return null;
        }
        Properties prop = new Properties();
        try {
            prop.load(fis);
        } catch (IOException e1) {
            e1.printStackTrace();
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        // A file without a Version key returns null after the stream is closed.
        Object verValue = prop.get("Version");
        if (verValue == null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        verLocal = verValue.toString();

        StringBuffer version = new StringBuffer(verLocal);
        // The length check lets an empty Version value pass through as an empty string; otherwise
        // a V is prefixed, so 10.05 becomes V10.05.
        if (version.length() > 0 && version.charAt(0) != 'V'
                && version.charAt(0) != 'v') {
            version.insert(0, 'V');
        }

        verLocal = version.toString();
        Log.d(tag, "getFirmwareVersion: " + verLocal);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return verLocal;
    }

    // maps a soft bean state to its display state
    public int mapBeanState(int state) {
        switch (state) {
            case 4:
                return 1;
            case 5:
                return 2;
            case 1:
            case 2:
            case 6:
                return 3;
            default:
                return 4;
        }
    }
}
