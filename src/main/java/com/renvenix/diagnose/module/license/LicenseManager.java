/*
 * Decides where a diagnostic package's license comes from and stores module licenses on disk under
 * PathUtils.getRootPath()/softPath. getLicense and getLicenseFromLocalOrServer read the package's
 * lx file as hex and either use it offline or fall back to retried server requests through the
 * shared LicenseDownloader. downloadDLicense skips the network when the d index file names files
 * that all exist; otherwise it fetches the modules, writes each as a file, and records their names
 * in d for the next isDLicenseComplete check. File contents move as hex strings between
 * readFileContent, the server replies and writeBytesToFile.
 */
package com.renvenix.diagnose.module.license;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import app.config2.StringUtils2;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;
import com.orhanobut.logger.Logger;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;

public class LicenseManager {
	private Context context;
	
	/**
	 * Built in the constructor with the same context and used for every server call this manager
	 * makes.
	 */
	LicenseDownloader requester;
	
	public LicenseManager(Context context) {
		this.context = context;
		requester = new LicenseDownloader(context);
	}
	
	private static LicenseManager instance;
	
	/**
	 * When useOfflinLicense is set and lx exists, the first hex byte of lx is a remaining use
	 * count. A non-zero count gives a local bean holding the rest of the hex; a zero count forces
	 * up to 3 server attempts. Without an offline lx, up to 4 server attempts are made. Retries
	 * stop at the first bean with non-null data, otherwise the last attempt's bean, possibly null,
	 * is returned.
	 */
	public LicenseNewBean getLicense(String softPath, String versionNo, String diagProductNo, boolean useOfflinLicense){
		String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
		
		LogUtils.log("asmith","path="+ softPath + " ,softPackId=" + diagProductNo);	
		LogUtils.log("asmith", "开始请求license");
		String data = readFileContent(PathUtils.getRootPath() + "/" + softPath + "/lx");
		LicenseNewBean bean = null;
		if(data != null && useOfflinLicense){
			LogUtils.log("asmith", "使用本地离线license");
			// 前两位为剩余使用次数
			int useNum = HexUtils.toInt(HexUtils.parseHex(data.substring(0, 2)));
			String lxString = data.substring(2, data.length());
			
			if(useNum == 0){
				// 使用次数为0时, 重新向服务器请求license
				for (int i = 0; i < 3; i++) {
					Log.v("asmith", "加载" + i);
					bean = getLicenseFromServer(serialNo, softPath, versionNo, diagProductNo);
					if (bean != null && bean.getData() != null) {
						break;
					}
				}
			}else{
				bean = new LicenseNewBean();
				bean.setCode(0);
				bean.useNum = useNum;
				bean.setData(lxString);
				bean.isLocal = true;
				LogUtils.log("asmith", "离线license="+ bean.getData());
			}
		}else{
			LogUtils.log("asmith", "开始请求服务器license");
			for (int i = 0; i <= 3; i++) {
				bean = getLicenseFromServer(serialNo, softPath, versionNo, diagProductNo);
				if (bean != null && bean.getData() != null) {
					break;
				}
			}
		}
		return bean;
	}

	/**
	 * Like getLicense, but an existing lx is used whole with no use-count prefix, and server
	 * attempts go through requestServerLicense with the caller's serial, Redom and
	 * versionDetailId.
	 */
	public LicenseNewBean getLicenseFromLocalOrServer(String serialno, String softPath, String versionNo, String diagProductNo, boolean useOfflinLicense, String Redom, String versionDetailId){

		LogUtils.log("asmith","path="+ softPath + " ,softPackId=" + diagProductNo);
		LogUtils.log("asmith", "开始请求license");
		String data = readFileContent(PathUtils.getRootPath() + "/" + softPath + "/lx");
		LicenseNewBean bean = null;
		if(data != null && useOfflinLicense){
			bean = new LicenseNewBean();
			bean.setCode(0);
			bean.setData(data);
			bean.isLocal = true;
			LogUtils.log("asmith", "离线license="+ bean.getData());
		}else{
			LogUtils.log("asmith", "开始请求服务器license");
			for (int i = 0; i <= 3; i++) {
				bean = requestServerLicense(serialno, Redom, versionNo, versionDetailId);
				if (bean != null && bean.getData() != null) {
					break;
				}
			}
		}
		return bean;
	}
	
	/**
	 * deleteOnExit only schedules removal for when the JVM exits, so lx is still readable by this
	 * process until then.
	 */
	public void deleteLicenseFile(String softPath) {
		File file = new File(PathUtils.getRootPath() + "/" + softPath + "/lx");
		if (file.exists()) {
			file.deleteOnExit();
		}
	}
	
	
	/**
	 * Sends the package's LICENSE.DAT as hex, plus the character length of that hex text, to
	 * requestNewLicense. replace removes every V in versionNo, so "V1.02" becomes "1.02", and the
	 * product number is converted by LaunchUtils.convertProductNo.
	 */
	public LicenseNewBean getLicenseFromServer(String serialNo, String softPath, String versionNo, String diagProductNo){
		String dat = readFileContent(PathUtils.getRootPath() +"/"+ softPath + "/LICENSE.DAT");
		versionNo = versionNo.replace("V", "");
		String lic = LaunchUtils.convertProductNo(diagProductNo);
		LicenseNewBean bean = requester.requestNewLicense(serialNo, versionNo, lic, dat, String.valueOf(dat.length()));
		return bean;
		
	}


	
	/**
	 * A null versionNo is passed on unchanged, and downloadLicense omits Redom when it is null.
	 */
	public LicenseNewBean requestServerLicense(String serialNo,String Redom, String versionNo, String versionDetailId){
		if(null != versionNo){
			versionNo = versionNo.replace("V", "");
		}
		LicenseNewBean bean = requester.downloadLicense(serialNo, versionDetailId, versionNo ,Redom);
		return bean;
		
	}
	
	//下载dlicense
	public LicenseNewBean downloadDLicense(String softPath,String versionNo, String diagProductNo){
		// Returns a code-0 bean without any request when isDLicenseComplete finds every listed
		// module file. Otherwise it requests the modules, writes each non-empty hex value as a
		// file named by its key, and rewrites d with those names, for example "A,B,". A null reply
		// or one with no modules yields a bean with code 222.
		LogUtils.log("asmith", "开始请求Dlicense");
		Logger.d((Object)"开始请求Dlicense");
		String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
		LicenseNewBean dbean = null;
		versionNo = versionNo.replace("V", "");
		if(isDLicenseComplete(softPath)){
			LogUtils.log("asmith", "已下载过Dlicense");
			Logger.d((Object)"已下载过Dlicense");
			dbean = new LicenseNewBean();
			dbean.setCode(0);
			return dbean;
		}else{
			LogUtils.log("asmith", "下载Dlicense");
			Logger.d((Object)"下载Dlicense");
			// Serials with this prefix use requestHmlDLicense, and all other serials use
			// requestDLicense.
			if(serialNo.startsWith("98886")){
				dbean = requester.requestHmlDLicense(serialNo, versionNo , LaunchUtils.convertProductNo(diagProductNo));
			} else {
				dbean = requester.requestDLicense(serialNo, versionNo , LaunchUtils.convertProductNo(diagProductNo));
			}
			if(dbean != null && dbean.dLicense !=null && !dbean.dLicense.isEmpty()){
				Map<String, String> dLicenses = dbean.dLicense;
				String dLicnes = "";
				for(Map.Entry<String, String> entry : dLicenses.entrySet()){
					// Empty values are neither written nor named in d, but a name is recorded
					// whatever writeBytesToFile returns.
					if (!StringUtils2.isEmpty(entry.getValue())){
						writeBytesToFile(HexUtils.hexStringToBytes(entry.getValue()), PathUtils.getRootPath()+"/"+softPath, entry.getKey());
						dLicnes += entry.getKey()+",";
					}
				}
				Log.v("asmith","dLicnes下载成功="+ dLicnes);
				Logger.d((Object)("dLicnes下载成功="+ dLicnes));
				// d is the index that isDLicenseComplete reads, and String.split drops the
				// trailing comma's empty piece.
				appendStringToFile(dLicnes, PathUtils.getRootPath()+"/"+softPath +"/d");
			}else{
				dbean = new LicenseNewBean();
				dbean.setCode(222);
			}
		}
		return dbean;
	}
	
	/**
	 * True only when d exists and every comma-separated name in it exists as a file in the package
	 * directory. A d holding only commas splits to an empty array and counts as incomplete.
	 */
	public boolean isDLicenseComplete(String path){
		Log.v("asmith", "判断Dlicense");
		Logger.d((Object)"判断Dlicense");
		path = PathUtils.getRootPath() + "/" +path;
		if(FileUtils.isFileExists(path + "/d")){
			String dNames =  FileUtils.readFile(path + "/d");
			Log.v("asmith", "Dlicense名称"+ dNames);
			Logger.d((Object)("Dlicense名称"+ dNames));
			String[] names = dNames.split(",");
			if(names != null && names.length > 0){
				for(int i =0; i< names.length ; i++){
					if(!FileUtils.isFileExists(path+"/"+ names[i])){
						Log.v("asmith", "dlcense 更新");
						Logger.d((Object)("dlcense 更新"+ dNames));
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
	
	/**
	 * Reads the whole file and returns it as a hex string. Returns null when the file is missing
	 * or reading fails, and callers take that null to mean there is no local copy. Double slashes
	 * left by joins such as root + "/" + softPath are collapsed first.
	 */
	public static String readFileContent(String fileName) {
		byte[] b;
		try {
			fileName = fileName.replace("//", "/");
			File file = new File(fileName);
			if(!file.exists()){
				return null;
			}
			FileInputStream input = new FileInputStream(file);
			ByteArrayOutputStream output = new ByteArrayOutputStream(1000);
			byte[] buffer = new byte[1000];
			int n = 0;
			while (-1 != (n = input.read(buffer))) {
				output.write(buffer, 0, n);
			}
			input.close();
			output.close();
			b = output.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
		return HexUtils.bytesToHexString(b);
	}
	
	
	
	/**
	 * Writes fileBytes as appDir/fileName only while external storage is mounted, and mkdir
	 * creates only the last directory level. The canonical-path check refuses names that resolve
	 * outside appDir, such as "../x". It returns false in that case, when storage is unmounted, or
	 * on IOException.
	 */
	public static boolean writeBytesToFile(byte[] fileBytes, String appDir, String fileName) {
	    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	        try {
	            File file = new File(appDir);
	            if (!file.exists())
	                file.mkdir();
	            File f = new File(file.getAbsolutePath() + '/'+fileName);
	            String basePath = file.getCanonicalPath() + File.separator;
	            if (!f.getCanonicalPath().startsWith(basePath)) {
	                return false;
	            }
	            // The old file is deleted first, so the seek below lands at 0 and fileBytes become
	            // the whole content.
	            if (f.exists()) {
	                f.delete();
	            }
	            f = new File(file.getAbsolutePath() + '/'+fileName);
	            RandomAccessFile raf = new RandomAccessFile(f, "rw");
	            raf.seek(f.length());
	            raf.write(fileBytes);
	            raf.close();
	            return true;
	        } catch (IOException e) {
	            e.printStackTrace();
	            return false;
	        }   
	    }
	    return false;
	}
	

	/**
	 * Writes text to fileName only while external storage is mounted, creating the file if it is
	 * absent. Returns false when storage is not mounted or an IOException occurs.
	 */
	public static boolean appendStringToFile(String text,String fileName) {
	    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	    	 try {
	 			File file = new File(fileName);
				if (!file.exists()) {
					file.createNewFile();
				}
				else {
					file.deleteOnExit();
					file.createNewFile();
				}
	
	 			FileWriter fstream = new FileWriter(file,true);
	 			BufferedWriter out = new BufferedWriter(fstream);
	 			out.write(text);
	 			out.close();
	 			return true;
	 		} catch(IOException e) {
	 	        e.printStackTrace();
	         }
	    }
		return false;
	}
}
