/*
 * Manages license files kept in a per-option directory under PathUtils.getRootPath(), using
 * LicenseRequester for every server call. getLicense and requestLicense either serve a local "lx"
 * file or download server data into LICENSE.DAT, then send that file back as hex to get the final
 * LicenseNewBean. fetchDLicense downloads a map of file names to hex contents, writes each entry
 * into the option directory and records the names comma-separated in a "d" file that checkDLicense
 * later checks. Static helpers do the file reading and writing; instance state is limited to the
 * context, the requester and useCount.
 */
package app.diagnose.edge;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.MLog;

import app.common.log.Logger;
import app.config2.StringUtils2;
import app.config2.DiagnoseUtils;
import app.config2.FileUtils2;
import app.config2.PathUtils;
import app.diag.datastream.DeviceTypeUtils;
import app.diag.datastream.AppInitializer;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.lang.LanguageUtils2;
import app.diagnose.util.ScannerUtils;
import com.renvenix.physics.utils.HexUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class LicenseManager {
    private Context context;

    private static LicenseManager instance;

    /**
     * Set to 4 by requestLicense when the server returns data; getLicense only logs it.
     */
    public int useCount = 0;

    /**
     * Built in the constructor from the same context; every network request in this class goes
     * through it.
     */
    public LicenseRequester licenseClient;

    public LicenseManager(Context context) {
        this.context = context;
        licenseClient = new LicenseRequester(context);
    }

    /**
     * 读取文件内容，获取16进制码
     */
    public static String readFileEncoded(String fileName) {
        try {
            // Paths are built as root + "/" + option + "/" + name, so a doubled slash can appear
            // and is collapsed first.
            fileName = fileName.replace("//", "/");
            File file = new File(fileName);
            if (!file.exists()) {
                return null;
            }
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            byte[] key = bos.toByteArray();
            String result = HexUtils.toHexString(key);
            return result;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * @param msg  写入的内容
     * @param path 文件的路径
     * @return
     * @Description:Write text file
     */
    public static boolean writeTextFile(String msg, String path) {
        //需要写入到存储卡，则需要申请WRITE_EXTERNAL_STORAGE权限
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {//SD卡已装载，并且可以进行读写
            // An existing file is deleted and recreated, so the append-mode writer starts on an
            // empty file and msg becomes its whole content; the parent directory must exist or
            // createNewFile throws and false is returned.
            File dirs = new File(path);
            try {
                if (!dirs.exists()) {
                    dirs.createNewFile();
                } else {
                    dirs.delete();
                    dirs.createNewFile();
                }
                FileWriter fw = new FileWriter(dirs, true);
                BufferedWriter bw = new BufferedWriter(fw);
                bw.write(msg);
                bw.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        } else
            return false;
    }

    public static boolean appendBytesToFile(byte[] msg, String path) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {//SD卡已装载，并且可以进行读写
            // Same delete-and-recreate as writeTextFile, so the file length is 0 when it is
            // measured and msg becomes the entire file rather than being appended to old data.
            File dirs = new File(path);
            try {
                if (!dirs.exists()) {
                    dirs.createNewFile();
                } else {
                    dirs.delete();
                    dirs.createNewFile();
                }
//                随机访问
                RandomAccessFile randomFile = new RandomAccessFile(dirs, "rw");
//                 文件长度，字节数
                long fileLength = dirs.length();
//                将写文件指针移到文件尾。
                randomFile.seek(fileLength);
                randomFile.write(msg);
                randomFile.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        } else
            return false;
    }

    public static boolean writeBytesToDir(byte[] msg, String dir, String fileName) {
        //需要写入到存储卡，则需要申请WRITE_EXTERNAL_STORAGE权限
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {//SD卡已装载，并且可以进行读写
            // mkdir creates only the last directory level, so the parent of dir must already
            // exist.
            File dirs = new File(dir);
            try {
                if (!dirs.exists()) {
                    dirs.mkdir();
                }
                File delFile = new File(dirs.getAbsolutePath() + "/" + fileName);
                // Rejects names whose canonical path leaves dir, such as "../x", before anything
                // is deleted or written.
                if (!isInsideDir(dirs, delFile)) {
                    return false;
                }
                if (delFile.exists()) {
                    delFile.delete();
                }
                File file = new File(dirs.getAbsolutePath() + "/" + fileName);
                RandomAccessFile randomFile = new RandomAccessFile(file, "rw");
                // 文件长度，字节数
                long fileLength = file.length();
//                将写文件指针移到文件尾。
                randomFile.seek(fileLength);
                randomFile.write(msg);
                randomFile.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        } else
            return false;
    }

    /**
     * The trailing separator keeps a sibling like "/root/opt2/x" from matching base "/root/opt".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * 删除本地对应的离线license(lx)
     *
     * @param option               选项option
     */
     public void deleteLocalLicense(String option) {
        // "lx" is the offline license read by getLicense and requestLicense; deleteOnExit removes
        // it only when the JVM terminates, not now.
        File licensePath = new File(PathUtils.getRootPath() + "/" + option + "/lx");
        if (licensePath.exists()) {
            licensePath.deleteOnExit();
        }
     }

    /**
     * 请求Dlicense
     *
     * @param option               选项option
     * @param showVersion
     */
    public LicenseNewBean fetchDLicense(String option, String showVersion, String softPackId) {
        MLog.e("xlc", "开始请求Dlicense");
        Logger.log("开始请求Dlicense");
        // The device serial number stored in preferences identifies the device to the server.
        String mSerialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        String dLicenceNames = "";
        // Removes every "V", e.g. "V1.02" becomes "1.02".
        showVersion = showVersion.replace("V","");
        // True only when the "d" file exists and every name it lists is present, so no request is
        // made.
        if(checkDLicense(option)){
            // 本地已下载,不需要重新下载
            LicenseNewBean licenseNewBean = new LicenseNewBean();
            MLog.e("xlc", "已下载过Dlicense");
            Logger.log("已下载过Dlicense");
            // Code 0 is returned for a local hit, the same value used for a successful local
            // license elsewhere.
            licenseNewBean.setCode(0);
            return licenseNewBean;
        }else{
            MLog.e("xlc", "下载Dlicense");
            Logger.log("下载Dlicense");
            LicenseNewBean licenseNewBean;
            // Hardware devices request from a different endpoint with the same arguments.
            if(DeviceTypeUtils.isHardwareDevice()){
                licenseNewBean = licenseClient.getHmlDLicense(mSerialNo,showVersion, ScannerUtils.mapPackageToBrand(softPackId));
            }else{
                licenseNewBean = licenseClient.getDLicense(mSerialNo,showVersion, ScannerUtils.mapPackageToBrand(softPackId));
            }
            // An empty or missing map falls through to the failure bean below.
            if(licenseNewBean != null && licenseNewBean.dLicense !=null && !licenseNewBean.dLicense.isEmpty()){
                for (Map.Entry<String, String> entry : licenseNewBean.dLicense.entrySet()) {
                    // Entries with empty values are skipped and left out of the name list.
                    if(!StringUtils2.isEmpty(entry.getValue())) {
                        byte[] dlicense = HexUtils.hexToBytes(entry.getValue());
                        writeBytesToDir(dlicense,PathUtils.getRootPath()+"/"+option,entry.getKey());
                        // Names keep a trailing comma, e.g. "a.bin,b.bin,", which split(",") in
                        // checkDLicense drops.
                        dLicenceNames += entry.getKey() + ",";
                    }
                }
                Log.v("xlc",  "dLicnes下载成功=" + dLicenceNames);
                Logger.log("dLicnes下载成功=" + dLicenceNames);
                // The name list is written only after all entries, so "d" never names a file that
                // was not written in this pass.
                writeTextFile(dLicenceNames, PathUtils.getRootPath() + "/" + option + "/d");
            }else {
                licenseNewBean = new LicenseNewBean();
                // Code 222 marks an empty or failed D-license response.
                licenseNewBean.setCode(222);
            }
            return licenseNewBean;
        }
    }

    /**
     * 连接服务器，下载本地license.dat文件
     *
     * @param fileName 本地文件路径
     * @param sn       产品Id
     * @param sv       软件版本号
     * @return
     */
    public boolean downloadLicenseFile(String fileName, String sn, String sv) {
        String mSerialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        LicenseNewBean licenseNewBean = licenseClient.getAppTcDiagLicense(mSerialNo,sn,sv);
        if (licenseNewBean != null && licenseNewBean.getData() != null && !TextUtils.isEmpty(licenseNewBean.getData())) {
            // The old file is removed before parsing, so a failed parse leaves no LICENSE.DAT
            // behind.
            FileUtils2.deleteFile(fileName);
            byte[] licenseData = ByteHexHelper.hexStringToBytes(licenseNewBean.getData());
            // The payload is two segments, each led by a 2-byte big-endian length; bytes 0x01 0x02
            // give 258.
            int licenseSingleLenght = (int) (licenseData[0] & 0xff) << 8 | (int) (licenseData[1] & 0xff);
            byte[] licenseSingle = new byte[licenseSingleLenght];
            int licenseSingleFront = 0;
            // Index of the second segment's length prefix: with a first length of 258, it is 0 + 2
            // + 258 = 260.
            int licenseSingleTail = licenseSingleFront + 2 + licenseSingleLenght;
            if (licenseSingleTail <= licenseData.length) {
                System.arraycopy(licenseData, licenseSingleFront + 2, licenseSingle, 0, licenseSingle.length);
                //将下载的licenseSingle写入同目录，文件名为GAGLIC_加后缀
                String dir = fileName.replace(File.separator+"LICENSE.DAT","");
                // The first segment is stored beside LICENSE.DAT under "GAGLIC_" plus the
                // formatted current code.
                FileUtils2.writeBytes(licenseSingle, dir, "GAGLIC_" + DiagnoseUtils.formatSuffix(AppInitializer.getCurrentCode()));
                int licenseFourSingleLenght = (int) (licenseData[licenseSingleTail] & 0xff) << 8 | (int) (licenseData[licenseSingleTail + 1] & 0xff);
                // The second segment must fit in the remaining data; its bytes become the content
                // of LICENSE.DAT.
                if (licenseSingleTail + licenseFourSingleLenght + 2 <= licenseData.length) {
                    byte[] licenseFourSingle = new byte[licenseFourSingleLenght];
                    System.arraycopy(licenseData, licenseSingleTail + 2, licenseFourSingle, 0, licenseFourSingle.length);
                    //第二段数据写入license.dat
                    return appendBytesToFile(licenseFourSingle, fileName);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public LicenseNewBean requestLicense(String mSerialNo, String option, String car, String softPackId, boolean isOpenLocal, String httpRquestRanscode, String versionSafe) {

        MLog.e("xlc", "path="+option+" ,softPackId="+softPackId);
        MLog.e("xlc", "开始请求license");
        String licenseLocal = readFileEncoded(PathUtils.getRootPath() + "/" + option + "/lx");
        // Offline mode returns the whole "lx" hex as data, unlike getLicense, which strips a
        // leading type byte.
        if ((licenseLocal != null) && isOpenLocal) { //实现离线密文
            LicenseNewBean licenseNewBean = new LicenseNewBean();
            licenseNewBean.setCode(0);
            licenseNewBean.setData(licenseLocal);
            licenseNewBean.isLocal = true;
            MLog.e("xlc", "离线license=" + licenseNewBean.getData());
            return licenseNewBean;
        }
        // 服务器请求文件与红盾密文
        String downloadPackId = TextUtils.isEmpty(softPackId) ? versionSafe : softPackId;
        // A separate manager on the application context does the download, writing the full
        // decoded response into LICENSE.DAT.
        boolean dowLicenseBol = new LicenseManager(ApplicationConfig.context).downloadLicenseData(PathUtils.getRootPath() + "/" + option + "/LICENSE.DAT",
                downloadPackId, car);
        if (dowLicenseBol) {
            // The hex file content is also stored in ApplicationConfig.licenseLocals before being
            // sent to the server.
            String mLicense = ApplicationConfig.licenseLocals = readFileEncoded(PathUtils.getRootPath() + "/" + option + "/LICENSE.DAT");
            MLog.e("xlc", "开始请求服务器license" );
            LicenseNewBean licenseNewBean = requestServerLicense(mSerialNo, httpRquestRanscode, car, softPackId,mLicense,versionSafe);
            if (licenseNewBean != null && licenseNewBean.getData() != null) {
                useCount = 4;
            }
            return licenseNewBean;
        } else {
            return null;
        }
    }

    public LicenseNewBean requestServerLicense(String mSerialNo, String httpRquestRanscode,
                                               String carversion, String softPackId,String licenseLocal,String versionSafe) {
        if (carversion != null) {
            // Strips every "V" from the car version, as in fetchDLicense.
            carversion = carversion.replace("V", "");
        }
        // For 64-bit apps "_SF" is added once to each id, e.g. "PK1" becomes "PK1_SF" while
        // "PK1_SF" stays unchanged.
        if (DeviceUtils.getAppBit().equals("64")) {
            if (!softPackId.contains("_SF")) {
                softPackId += "_SF";
            }
            if (!versionSafe.contains("_SF")) {
                versionSafe += "_SF";
            }
        }
        LicenseNewBean licenseNewBean = licenseClient.getDiag2BigLicense(mSerialNo, carversion, httpRquestRanscode, softPackId, licenseLocal, versionSafe);
      return licenseNewBean;
    }

    /**
     * 请求正常密文
     * @param optionpath  option
     * @param showVersion    showVersion
     * @param softPackageID    softPackageID
     * @param isOpenLocal       isOpenLocal
     * @param versionSafe       versionSafe
     * @return
     */
    public LicenseNewBean getLicense(String optionpath,String showVersion,String softPackageID,boolean isOpenLocal,String versionSafe){
        String mSerialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        MLog.e("xlc", "path="+optionpath+" ,softPackId="+softPackageID);
        MLog.e("xlc", "开始请求license");
        String licenseLocal = readFileEncoded(PathUtils.getRootPath() + "/" + optionpath + "/lx");
        if ((licenseLocal != null) && isOpenLocal) { //实现离线密文
            MLog.e("xlc", "使用本地离线license");
            // The first byte of "lx" (its first two hex characters) is a type; "03…" gives 3.
            int type = HexUtils.bytesToInt(HexUtils.hexToBytes(licenseLocal.substring(0,2)));
            // 是否请求新的，如果使用type=0，否则直接使用
            if(type == 0){
                Log.v("xlc", "加载" + useCount );
                return requestLicenseWithData(mSerialNo, optionpath, showVersion, softPackageID);
            }else{
                LicenseNewBean licenseNewBean = new LicenseNewBean();
                licenseNewBean.setCode(0);
                licenseNewBean.useNum = type;
                // Any other type returns the data minus its type byte, with the type as useNum.
                licenseNewBean.setData(licenseLocal.substring(2,licenseLocal.length()));
                licenseNewBean.isLocal = true;
                MLog.e("xlc", "离线license=" + licenseNewBean.getData());
                return licenseNewBean;
            }
        }
        //下载红盾文件
        MLog.e("xlc", "开始请求服务器license");
        String authFilePath = PathUtils.getRootPath() + "/" + optionpath + "/LICENSE.DAT";
        // downloadLicenseFile splits the response, writing the GAGLIC file and the second segment
        // as LICENSE.DAT, before the online request.
        boolean dowLicenseBol = new LicenseManager(ApplicationConfig.context).downloadLicenseFile(authFilePath, softPackageID, versionSafe);
        if (!dowLicenseBol) {
            return null;
        } else {
            // 服务器读取文件与红框
            return  requestLicenseWithData(mSerialNo, optionpath, showVersion, softPackageID);
        }
    }

    /**
     * 获取密文带数据
     * @param mSerialum
     * @param optionpath
     * @param showVersion
     * @param softPackageID
     * @return
     */
    public LicenseNewBean requestLicenseWithData(String mSerialum,String optionpath,String showVersion,String softPackageID){
        // The whole LICENSE.DAT goes to the server as hex along with its character count, e.g. a
        // 4-byte file sends "8".
        String data = readFileEncoded(PathUtils.getRootPath() + "/" + optionpath + "/LICENSE.DAT");
        showVersion = showVersion.replace("V","");
        LicenseNewBean licenseNewBean = licenseClient.getNewLicense(mSerialum,showVersion, ScannerUtils.mapPackageToBrand(softPackageID),data,String.valueOf(data.length()));
        return  licenseNewBean;
    }
    /**
     * 连接服务器，下载完整的license.dat文件内容
     *
     * @param fileName 本地文件路径
     * @param sn       产品Id
     * @param sv       软件版本号
     * @return
     */
    public boolean downloadLicenseData(String fileName, String sn, String sv) {
        String mSerialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        // The current language is sent with the request; the response is stored unsplit, unlike
        // downloadLicenseFile.
        LicenseNewBean licenseNewBean = licenseClient.getSmallLicense(mSerialNo,sn,sv, LanguageUtils2.getLanguage());
        if (licenseNewBean != null && licenseNewBean.getData() != null && !TextUtils.isEmpty(licenseNewBean.getData())) {
            FileUtils2.deleteFile(fileName);
            // Decoded with HexUtils here, whereas downloadLicenseFile uses ByteHexHelper.
            byte[] licenseData = HexUtils.hexToBytes(licenseNewBean.getData());
            return appendBytesToFile(licenseData, fileName);
        } else {
            return false;
        }
    }

    /**
     * 判断d License是否存在
     *
     * @param optionpath
     * @return
     */
    public boolean checkDLicense(String optionpath) {
        Log.v("xlc", "判断Dlicense" );
        Logger.log("判断Dlicense");
        String dLicenceNames = "";
        // 判断已下载的Dlicense
        if(FileUtils2.exists(PathUtils.getRootPath() + "/" + optionpath + "/d")){
            // 判断内部文件是否存在
            dLicenceNames = FileUtils2.readFile(PathUtils.getRootPath() + "/" + optionpath + "/d");
            Log.v("xlc", "Dlicense名称" + dLicenceNames);
            Logger.log("Dlicense名称" + dLicenceNames);
            // Content of only commas splits to an empty array and gives false; "a,b," gives
            // ["a","b"].
            String[] dlicenses = dLicenceNames.split(",");
            if(dlicenses != null && dlicenses.length > 0){
                for (int i = 0; i < dlicenses.length; i++) {
                    // Any listed file that is missing returns false, which makes fetchDLicense
                    // download every D-license again.
                    if(!FileUtils2.exists(PathUtils.getRootPath() + "/" + optionpath + "/" + dlicenses[i])){
                        Log.v("xlc", "dlcense 更新" );
                        Logger.log("dlcense 更新" + dLicenceNames);
                        return false;
                    }
                }
            }else{
                return false;
            }
        }else{
            return false;
        }
        return true;
    }
}
