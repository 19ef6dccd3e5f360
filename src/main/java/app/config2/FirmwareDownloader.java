/*
 * Downloads firmware and configuration packages over HTTP for a device serial and reports each
 * stage to one optional DownloadListener. startUpdateCheck, or checkUpdate, picks the path. A
 * given random code takes the APK firmware download. Otherwise isType7Device takes the config
 * binary, the isSn90002Or96075 group takes a TPMS lookup, and any other device queries the latest
 * package list and feeds the match into downloadSoftPackage. Package and TPMS downloads are
 * unpacked by ZipDecode once saved. Each stage is reported as a new Progress whose status is set
 * to a fixed number, and every callback skips reporting when listener is null.
 */
package app.config2;

import android.text.TextUtils;

import com.renvenix.framework.network.http.HttpException;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.ZipDecode;
import com.lzy.okserver.download.DownloadListener;
import app.di.component.BaseSubscriber;
import com.evratix.baseproject.network.remote.DiagClient;
import com.evratix.common.bean.BaseResultV2;
import com.evratix.common.bean.LatestPublicSoftsResponse;
import com.evratix.common.bean.TpmsDownloadBinBean;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.utils.MLog;

import app.dao.ConfigStore;
import app.diag.datastream.AppInitializer;
import app.diag.datastream.DeviceTypeUtils;
import lib.core.link.FileOperationUtil;
import app.printer2.SignUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.common.settings.UrlConstants;
import diag.soft.remote.SoftUpdateClient;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FirmwareDownloader {

	/**
	 * Receives every stage report. When it is null, downloads still run but nothing is reported.
	 * Callbacks read this field at call time, so a listener assigned after a download starts gets
	 * its later events.
	 */
	public DownloadListener listener;
	/**
	 * Records the last flag passed to startUpdateCheck. The update decision itself reads the
	 * method parameter, not this field.
	 */
	public boolean forceUpdate;

	/**
	 * Created once per instance with the application context. Only the latest-version query in
	 * startUpdateCheck uses it.
	 */
	public SoftUpdateClient softRepository = new SoftUpdateClient(AppInitializer.getAppContext());
	
	public FirmwareDownloader(DownloadListener listener){
		this.listener = listener;
	}
	/**
	 * Leaves listener null, so downloads run silently until listener is assigned.
	 */
	public FirmwareDownloader(){
	}
  
	/**
	 * 开始下载配置文件 DOWNLOAD.bin
	 */
	public void downloadConfigBin(String serialNo) {
		// These fields travel as one JSON body built by Gson, not as form parameters.
		Map<String,String> params = new HashMap<>();
		// The signed text is the fixed code TC00001 followed by the serial; for serial 123 it is
		// TC00001123. The same code goes in the tc field, so the two must change together.
		params.put("sign",SignUtils.sign("TC00001"+serialNo));
		params.put("sn",serialNo);
		params.put("tc","TC00001");
		// Milliseconds since the epoch, sent as text.
		params.put("timeStamp",String.valueOf(System.currentTimeMillis()));
		//构建文件保存的文件夹
		String snDirectory =  PathUtils.getSnDirectory(serialNo, true);
		// No separator is inserted before Diagnostic, so the directory from getSnDirectory must
		// already end with one.
		String savePath = snDirectory + "Diagnostic" + File.separator + "Configure" + File.separator + "Download";
		RequestBody requestBody = RequestBody.create(HttpParams.MEDIA_TYPE_JSON, new Gson().toJson(params));
		//网络请求
		PostRequest<File> request = OkGo.<File>post("http://cloud.vendor-a.example:9090/api/api/device/downLoadPublicSoftBin")
				.upRequestBody(requestBody)
				.retryCount(3);
		// The response body is written as DOWNLOAD.bin in that folder. The callbacks below
		// translate OkGo events into listener calls.
		request.execute(new FileCallback(savePath,"DOWNLOAD.bin") {
			@Override
			public void downloadProgress(Progress progress) {
				super.downloadProgress(progress);
				if (listener != null) {
					// OkGo's own Progress is passed through unchanged; only the other events build
					// a fresh one.
					listener.onProgress(progress);
				}
			}
			@Override
			public void onError(Response<File> response) {
				super.onError(response);
				if (listener != null){
					// The fresh Progress carries only status 4. No URL, size or exception from the
					// response reaches the listener.
					Progress progress = new Progress();
					progress.status = 4;
					listener.onError(progress);
				}
			}

			@Override
			public void onStart(Request<File, ? extends Request> request) {
				super.onStart(request);
				if (listener != null){
					Progress progress = new Progress();
					progress.status = 1;
					listener.onStart(progress);
				}
			}
			@Override
			public void onSuccess(Response<File> response) {
				// The body is the saved file. A null body ends the callback with no listener call
				// at all.
				File fixfileDir =  response.body();
				if (fixfileDir != null){
					// Status 5 goes out through onError before onFinish delivers the file with
					// status 8, so a listener must check status rather than treat every onError as
					// a failure.
					if (listener != null){
						Progress progress = new Progress();
						progress.status = 5;
						listener.onError(progress);
					}
					if (listener != null){
						Progress progress = new Progress();
						progress.status = 8;
						listener.onFinish(fixfileDir, progress);
					}
				}
			}
		});
	}
	/**
	 * Same flow as downloadConfigBin, but as a GET with the random code and serial concatenated
	 * into the query string. It saves under the same folder and DOWNLOAD.bin name, so both methods
	 * write the same file.
	 */
	public void downloadApkFirmware(String serialNo,String randomCode) {
		String url= "https://apicloud.vendor-a.example/api/api/softInfo/getApkFirmware?random="+randomCode+"&sn="+serialNo;
		//构建文件保存的文件夹
		String savePath =  PathUtils.getSnDirectory(serialNo, true) + "Diagnostic" + File.separator + "Configure" + File.separator + "Download";
		//网络请求
		GetRequest<File> request = OkGo.<File>get(url).retryCount(3);//接口调用
		// Callbacks mirror downloadConfigBin: status 1 on start, 4 on error, then 5 and 8 on
		// success.
		request.execute(new FileCallback(savePath,"DOWNLOAD.bin") {
			@Override
			public void downloadProgress(Progress progress) {
				super.downloadProgress(progress);
				if (listener != null) {
					listener.onProgress(progress);
				}
			}
			@Override
			public void onError(Response<File> response) {
				super.onError(response);
				if (listener != null){
					Progress progress = new Progress();
					progress.status = 4;
					listener.onError(progress);
				}
			}

			@Override
			public void onStart(Request<File, ? extends Request> request) {
				super.onStart(request);
				if (listener != null){
					Progress progress = new Progress();
					progress.status = 1;
					listener.onStart(progress);
				}
			}
			@Override
			public void onSuccess(Response<File> response) {
				File fixfileDir =  response.body();
				if (fixfileDir != null){
					if (listener != null){
						Progress progress = new Progress();
						progress.status = 5;
						listener.onError(progress);
					}
					if (listener != null){
						Progress progress = new Progress();
						progress.status = 8;
						listener.onFinish(fixfileDir, progress);
					}

				}
			}
		});
	}
	/**
	 * 按 versionDetailId 下载软件包并解压
	 */
	public void downloadSoftPackage(LatestPublicSoftsResponse.SoftListBean.SoftBean softBean,String serialNo){
		// Sent as query parameters on a GET, next to the two signed headers below.
		Map<String,String>params = new HashMap<>();
		params.put("serialNo",serialNo);
		params.put("versionDetailId",softBean.getVersionDetailId());
		// The user id is sent openly as header cc, while the token appears only inside the
		// signature.
		String userId = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("user_id");
		String token = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("token");
		// Serial, versionDetailId and token are joined with no separator. Serial 123, id 45 and
		// token abc give the signed text 12345abc.
		String sign = serialNo+softBean.getVersionDetailId()+token;
		String url = "https://apicloud.vendor-a.example/api/api/zyOnline/downloadPublicSoftWsNew";
		String serialNo9009 = PreferenceHelper.getInstance(ApplicationConfig.context).getString("SyteVexSerialNo","");
		// A serial equal to the one stored under SyteVexSerialNo, or one starting with 90002 or
		// 96075, switches to the alternate URL. All other serials keep the default.
		if(serialNo.equals(serialNo9009) || serialNo.startsWith("90002") || serialNo.startsWith("96075")){
			url = "http://usdlcenter.vendor-b.example/public/downloadPublicSoftWs.action";
		}
		// Headers and parameters are the same whichever URL was chosen, with at most three
		// retries.
		GetRequest<File> request =  OkGo.<File>get(url)
				.headers("sign", SignUtils.signHeader(sign))
				.headers("cc",userId)
				.params(params,true).retryCount(3);
		//构建文件保存的文件夹
		request.execute(new FileCallback(MLog.mContext.getExternalFilesDir("download").getAbsolutePath(),"firmwareFixFile") {
			@Override
			public void downloadProgress(Progress progress) {
				super.downloadProgress(progress);
				if (listener != null) {
					listener.onProgress(progress);
				}
			}
			@Override
			public void onSuccess(Response<File> response) {
				// The saved file is the archive to unpack. It is named firmwareFixFile in the
				// app's external download folder.
				File fixfileDir =  response.body();
				if (fixfileDir != null){
					if (listener != null){
						Progress progress = new Progress();
						progress.status = 5;
						listener.onError(progress);
					}
					// ZipDecode gets the package version, the serial, the archive's name and path,
					// and an empty string. Unzip stages map to statuses: start 6 via startUnZip,
					// each step 7 via startProgress with step and count, failure 9 via onError,
					// and success 8 via onFinish with the downloaded archive rather than the
					// unpacked contents.
					new ZipDecode(softBean.getVersionNo(),serialNo,fixfileDir.getName(),fixfileDir.getPath(),"").unzip(new ZipDecode.ZipListener(){
						@Override
						public void zipProgress(int step, int count) {
							if (listener != null){
								Progress progress = new Progress();
								progress.status = 7;
								listener.startProgress(progress,step,count);
							}
						}
						@Override
						public void unzipFail(Throwable errorMsg) {
							if (listener != null){
								Progress progress = new Progress();
								progress.status = 9;
								listener.onError(progress);
							}
						}
						@Override
						public void unzipSucess() {
							if (listener != null){
								Progress progress = new Progress();
								progress.status = 8;
								listener.onFinish(fixfileDir, progress);
							}
						}
						@Override
						public void zipUnfinish() {
						}

						@Override
						public void startUnZip() {
							if (listener != null){
								Progress progress = new Progress();
								progress.status = 6;
								listener.startUnZip(progress);
							}
						}
					},2);
				}
			}
			@Override
			public void onError(Response<File> response) {
				super.onError(response);
				// A download failure reports status 4, and no unzip is attempted.
				if (listener != null){
					Progress progress = new Progress();
					progress.status = 4;
					listener.onError(progress);
				}
			}
			@Override
			public void onStart(Request<File, ? extends Request> request) {
				super.onStart(request);
				if (listener != null){
					Progress progress = new Progress();
					progress.status = 1;
					listener.onStart(progress);
				}
			}
		});
	}

	/**
	 * Same download-then-unzip flow as downloadSoftPackage, but unsigned, from one fixed URL, and
	 * with the version taken from getVersionNO. It writes the same firmwareFixFile name in the
	 * same folder.
	 */
	public void downloadTpmsBin(TpmsDownloadBinBean tpmsDownloadBinBean,String serialNo){
		Map<String,String>params = new HashMap<>();
		params.put("serialNo",serialNo);
		params.put("versionDetailId",tpmsDownloadBinBean.getVersionDetailId());
		String url = "http://link.api.vendor-c.example/SmartLink/Device/point_down";
		GetRequest<File> request =  OkGo.<File>get(url)
				.params(params,true).retryCount(3);
		request.execute(new FileCallback(MLog.mContext.getExternalFilesDir("download").getAbsolutePath(),"firmwareFixFile") {
			@Override
			public void downloadProgress(Progress progress) {
				super.downloadProgress(progress);
				if (listener != null) {
					listener.onProgress(progress);
				}
			}
			@Override
			public void onSuccess(Response<File> response) {
				File fixfileDir =  response.body();
				if (fixfileDir != null){
					if (listener != null){
						Progress progress = new Progress();
						progress.status = 5;
						listener.onError(progress);
					}
					// Unzip callbacks report the same statuses as in downloadSoftPackage.
					new ZipDecode(tpmsDownloadBinBean.getVersionNO(),serialNo,fixfileDir.getName(),fixfileDir.getPath(),"").unzip(new ZipDecode.ZipListener(){
						@Override
						public void zipProgress(int step, int count) {
							if (listener != null){
								Progress progress = new Progress();
								progress.status = 7;
								listener.startProgress(progress,step,count);
							}
						}
						@Override
						public void unzipFail(Throwable errorMsg) {
							if (listener != null){
								Progress progress = new Progress();
								progress.status = 9;
								listener.onError(progress);
							}
						}
						@Override
						public void unzipSucess() {
							if (listener != null){
								Progress progress = new Progress();
								progress.status = 8;
								listener.onFinish(fixfileDir, progress);
							}
						}
						@Override
						public void zipUnfinish() {
						}

						@Override
						public void startUnZip() {
							if (listener != null){
								Progress progress = new Progress();
								progress.status = 6;
								listener.startUnZip(progress);
							}
						}
					},2);
				}
			}
			@Override
			public void onError(Response<File> response) {
				super.onError(response);
				if (listener != null){
					Progress progress = new Progress();
					progress.status = 4;
					listener.onError(progress);
				}
			}
			@Override
			public void onStart(Request<File, ? extends Request> request) {
				super.onStart(request);
				if (listener != null){
					Progress progress = new Progress();
					progress.status = 1;
					listener.onStart(progress);
				}
			}
		});
	}

	/**
	 * Passing null as the random code makes startUpdateCheck skip the APK branch, because
	 * TextUtils.isEmpty(null) is true.
	 */
	public void checkUpdate(String serialNo,boolean forceUpdate) {
		startUpdateCheck(serialNo, forceUpdate,null);
	}
	/**
	 * The order of checks matters. A non-empty random code takes the APK path and returns, but
	 * only for serials outside the isSn90002Or96075 group; such serials fall through to TPMS even
	 * with a code. Then isType7Device picks the config binary, and all remaining devices query the
	 * server.
	 */
	public void startUpdateCheck(final String serialNo, final boolean forceUpdate,String randomCode) {
		this.forceUpdate = forceUpdate;
		if(!TextUtils.isEmpty(randomCode) && !DeviceTypeUtils.isSn90002Or96075(serialNo)){
			downloadApkFirmware(serialNo,randomCode);
			return;
		}
		if (DeviceTypeUtils.isType7Device() && !DeviceTypeUtils.isSn90002Or96075(serialNo)) {
			//下载Config
			downloadConfigBin(serialNo);
		} else if(DeviceTypeUtils.isSn90002Or96075(serialNo)){
			//下载TPMS
			downloadTpmsSoft(serialNo);
		}
		else {
			// checkVersionForEzdiag
			Observable.fromCallable(new Callable<LatestPublicSoftsResponse>() {
				@Override
				public LatestPublicSoftsResponse call() throws Exception {
					// A blocking query, run on an io thread because of the subscribeOn below.
					return softRepository.queryLatestPublicSoftsForEzDiag(
							serialNo,"1001","1001"); //EzDiag
				}
			}).map(new Function<LatestPublicSoftsResponse, LatestPublicSoftsResponse.SoftListBean.SoftBean>() {
						@Override
						public LatestPublicSoftsResponse.SoftListBean.SoftBean apply(LatestPublicSoftsResponse response)
								throws Throwable {
							//过滤软件,要判断是 TPMS 的还是CAN的
							//Think_G1_Firmware 90002 Tpms Firmware  Tpms
							// DOWNLOAD：普通Can车
							String downLoadStartName = "DOWNLOAD";
							// The wanted package ID prefix depends on the serial: 90002… looks for
							// THINK_G1_FIRMWARE, 96075… for DOWNLOADBIN_TC_TSGUN, and any other
							// serial for DOWNLOAD.
							if(serialNo.startsWith("90002")){
								//tpms
								downLoadStartName = "THINK_G1_FIRMWARE";
							}
							if(serialNo.startsWith("96075")){
								//电子枪
								downLoadStartName = "DOWNLOADBIN_TC_TSGUN";
							}
							// Only a response with code "0" is searched, and the first package
							// whose ID starts with the prefix wins. For serial 90002X and the list
							// [DOWNLOAD_A, THINK_G1_FIRMWARE_B] it returns THINK_G1_FIRMWARE_B.
							// Every other outcome returns null.
							if (response != null && response.getCode().equals("0")) {
								List<LatestPublicSoftsResponse.SoftListBean.SoftBean> softBeanList = response.getSoftList().getSoft();
								LatestPublicSoftsResponse.SoftListBean.SoftBean mSoftBean = null;
								if(softBeanList != null){
									if(softBeanList.size() >0){
										for(int i = 0 ; i < softBeanList.size(); i ++){
											LatestPublicSoftsResponse.SoftListBean.SoftBean softBean = softBeanList.get(i);
											if(softBean.getSoftPackageID().startsWith(downLoadStartName)){
												mSoftBean = softBean;
												return mSoftBean;
											}
										}
									}
								}
							}
							return null;
						}
					})
					// 使用重点IO线程池来处理下耗时操作 避免阻塞在IO线程导致其他任务不能执行
					.subscribeOn(Schedulers.io())
					// 切换到主线程-给View层使用
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<LatestPublicSoftsResponse.SoftListBean.SoftBean>() {
						@Override
						public void accept(LatestPublicSoftsResponse.SoftListBean.SoftBean carIcons)  {
							// 处理服务器返回的值
							if (carIcons != null) {
								// Runs on the main thread. The stored DOWNLOAD_CONFIG_KEY entry is
								// removed before any version check, even when no download follows.
								try {
									ConfigStore.getInstance(AppInitializer.getAppContext()).remove(UrlConstants.DOWNLOAD_CONFIG_KEY);
								} catch (HttpException e) {
									e.printStackTrace();
								}
								// The installed version is read from this serial's bin file under
								// the root path.
								String oldVersion = FileOperationUtil.getInstance(PathUtils.getRootPath()).readBinVersion(serialNo);
								//新版本
								String newVersion =carIcons.getVersionNo();

								// A forced update always downloads. Otherwise an empty installed
								// version downloads, and a non-empty one downloads only when
								// isNewVersion(new, old) holds. With old empty, any new version is
								// fetched.
								if (forceUpdate) {
									//直接强制下载
									downloadSoftPackage(carIcons,serialNo);
								} else {
									if (!TextUtils.isEmpty(oldVersion)) {
										if (StringUtils2.isNewVersion(newVersion, oldVersion)) {
											downloadSoftPackage(carIcons,serialNo);
										}
									} else {
										downloadSoftPackage(carIcons,serialNo);
									}
								}
							}

						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable)  {
							// Errors from the query or the mapping arrive here on the main thread
							// and report status 4.
							throwable.printStackTrace();
							if (listener != null){
								Progress progress = new Progress();
								progress.status = 4;
								listener.onError(progress);
							}
						}
					});
		}
	}

	public void downloadTpmsSoft(String serialNo){
		// Unlike the version query, no observeOn is applied to this chain.
		HttpClientModule.getRetrofit().create(DiagClient.class)
				.getTpmsSoft(serialNo)
				.subscribeOn(Schedulers.io())
				.subscribe(new BaseSubscriber<BaseResultV2<TpmsDownloadBinBean>>(){
					@Override
					public void onSuccess(BaseResultV2<TpmsDownloadBinBean> data) {
						// Hands the returned bean to downloadTpmsBin, which reads its version
						// detail id and version number.
						downloadTpmsBin(data.getData(),serialNo);
					}
					@Override
					public void onException(Throwable e) {
						super.onException(e);
						// Exceptions and server failures both report status 4; the message and
						// code are not passed on.
						if (listener != null){
							Progress progress = new Progress();
							progress.status = 4;
							listener.onError(progress);
						}
					}
					@Override
					public void onFailure(String message, int code) {
						super.onFailure(message, code);
						if (listener != null){
							Progress progress = new Progress();
							progress.status = 4;
							listener.onError(progress);
						}
					}
				});
	}

}
