/*
 * Checks the update server for the newest public firmware that matches a device serial number,
 * then downloads and unzips it when a forced update is asked for or it is newer than the locally
 * recorded version. checkUpdate runs the query and package selection on an I/O thread, then hands
 * the chosen package to a main-thread subscriber. That subscriber reads the download host and
 * local version, then calls downloadFirmware. downloadFirmware depends on downloadHost having been
 * set by that subscriber, so calling it alone on a fresh instance does nothing. Download and unzip
 * events go to the optional DownloadListener, mostly as a new Progress carrying a status code.
 */
package com.renvenix.diagnose.Common;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestPublicSoftsResponse;
import com.renvenix.diagnose.module.upgrade.service.UpgradeService;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import app.printer2.SignUtils;
import lib.core.link.FileOperationUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.ZipDecode;
import com.lzy.okserver.download.DownloadListener;
import com.evratix.common.config.ApplicationConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FirmwareUpdater {

    /**
     * Set by each checkUpdate call and read later in the main-thread subscriber, so overlapping
     * calls on one instance share whichever value was set last.
     */
    boolean force;

    UpgradeService upgradeService;

    /**
     * Optional; every callback checks it for null before use, so with a null listener the update
     * runs without reporting anything.
     */
    DownloadListener listener;

    /** The firmware download server (the configured FIRMWARE_DOWNLOAD_KEY address). */
    String downloadHost = "";

    /**
     * Leaves the listener null, so updates run without progress or error callbacks.
     */
    public FirmwareUpdater() {

        upgradeService = new UpgradeService(AppSettings.getContext());
    }

    public FirmwareUpdater(DownloadListener listener) {
        upgradeService = new UpgradeService(AppSettings.getContext());
        this.listener = listener;
    }

    /**
     * Starts the asynchronous check and returns at once; results arrive only through the listener.
     * A query or selection that throws reaches the error callback, but a nonzero response code or
     * no matching package ends the chain with null and no callback at all.
     */
    public void checkUpdate(final String serialNo, final boolean force) {
        this.force = force;

        // Runs on Schedulers.io() because subscribeOn applies to the whole upstream chain,
        // including the following map step.
        Observable.fromCallable(new Callable(){
            public LatestPublicSoftsResponse queryLatest() throws Exception {
                return upgradeService.queryLatestPublicSofts(serialNo, "1001", "1001");
            }

            @Override
            public Object call() throws Exception {
                return queryLatest();
            }
        }).map(new Func1(){
            public X431PadDtoSoft selectSoft(LatestPublicSoftsResponse paramLatestPublicSoftsResponse) {
                if (paramLatestPublicSoftsResponse == null || paramLatestPublicSoftsResponse.getCode() != 0) {
                    return null;
                }
                // Picks the package ID prefix from the serial: for example 90002123 looks for
                // THINK_G1_FIRMWARE, 96075123 for DOWNLOADBIN_TC_TSGUN, and 12345 for DOWNLOAD.
                String prefix = "DOWNLOAD";
                if (serialNo.startsWith("90002")) {
                    prefix = "THINK_G1_FIRMWARE";
                } else if (serialNo.startsWith("96075")) {
                    prefix = "DOWNLOADBIN_TC_TSGUN";
                }
                List<X431PadDtoSoft> softList = paramLatestPublicSoftsResponse.getX431PadSoftList();
                if (softList != null && softList.size() > 0) {
                    // Returns the first match in list order; with the default prefix, an ID
                    // beginning DOWNLOADBIN_TC_TSGUN also matches because it starts with DOWNLOAD.
                    for (int i = 0; i < softList.size(); i++) {
                        X431PadDtoSoft soft = softList.get(i);
                        String softPackageId = soft.getSoftPackageID();
                        if (softPackageId.startsWith(prefix)) {
                            return soft;
                        }
                    }
                }
                return null;
            }

            @Override
            public Object call(Object o) {
                return selectSoft((LatestPublicSoftsResponse)o);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onSoftLoaded((X431PadDtoSoft)o);
            }

            // Runs on the Android main thread because of observeOn. downloadHost has to be filled
            // here before downloadFirmware is called, since that method returns early while it is
            // null or empty.
            public void onSoftLoaded(X431PadDtoSoft paramX431PadDtoSoft) {
                if (paramX431PadDtoSoft == null)
                    return;

                try {
                    // If the lookup throws, downloadHost keeps its previous value, initially
                    // empty, so the following download call does nothing.
                    downloadHost = upgradeService.getConfigValue(ConfigKeys.FIRMWARE_DOWNLOAD_KEY);
                } catch (HttpException errorhttpexception) {
                    errorhttpexception.printStackTrace();
                }
                String localVersion = FileOperationUtil.getInstance(PathUtils.getRootPath()).readBinVersion(serialNo);

                String newVer = paramX431PadDtoSoft.getVersionNo();
                // A forced update always downloads, and a missing local version downloads.
                // Otherwise only a newer server version downloads; an equal or older one leaves
                // without any callback.
                if (force) {
                    downloadFirmware(paramX431PadDtoSoft, serialNo);
                    return;
                } else if (localVersion == null){
                    downloadFirmware(paramX431PadDtoSoft, serialNo);
                    return;
                } else {
                    // compare versions part by part as numbers, without the "V" prefix
                    if (StringUtils2.isNewVersion(newVer, localVersion)) {
                        downloadFirmware(paramX431PadDtoSoft, serialNo);
                        return;
                    }
                }
            }

        }, new Action1() {
            @Override
            public void call(Object o) {
                onLoadError((Throwable) o);
            }

            // Reached when the query or package selection throws; the listener gets status 4, the
            // same status the download error path sends.
            public void onLoadError(Throwable paramThrowable) {
                if (listener != null) {
                    Progress progress = new Progress();
                    progress.status = 4;
                    listener.onError(progress);
                }
            }

        });
    }

    /**
     * Requests the package from downloadHost, saves it, then unzips it, forwarding each stage to
     * the listener. It is public but relies on downloadHost having been set by the checkUpdate
     * subscriber.
     */
    public void downloadFirmware(final X431PadDtoSoft soft, final String serialNo) {
        // Without a configured download server there is nothing to fetch.
        if (downloadHost == null || downloadHost.isEmpty()) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("serialNo", serialNo);
        params.put("versionDetailId", soft.getVersionDetailId());

        String clintid = PreferenceHelper.getInstance(AppSettings.getContext()).getString("user_id");
        String accessToken = PreferenceHelper.getInstance(AppSettings.getContext()).getString("token");

        // Serial, version detail ID and access token are joined with no separator; for example
        // serial A1, ID 7 and token t give the text A17t to sign.
        String signText = serialNo + soft.getVersionDetailId() + accessToken;
        String sign = SignUtils.sign(signText);

        String syteVexSerialNo = PreferenceHelper.getInstance(ApplicationConfig.context).getString("SyteVexSerialNo","") ;
        // TPMS gun and the 90002/96075 devices use the older download action
        String url = serialNo.equals(syteVexSerialNo) || serialNo.startsWith("90002") || serialNo.startsWith("96075") ?
                downloadHost + "/public/downloadPublicSoftWs.action" :
                downloadHost + "/public/downloadPublicSoftWsNew.action";

        // The signature travels in the sign header and the stored user ID in the cc header; failed
        // attempts are retried up to three times before onError is reached.
        OkGo.<File> get(url)
                .headers("sign", sign).headers("cc", clintid)
                .params(params, true)
                .retryCount(3)
                .execute(new FileCallback(AppSettings.getContext().getExternalFilesDir("download").getAbsolutePath(), "firmwareFixFile") {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        if (listener != null) {
                            Progress progress = new Progress();
                            progress.status = 1;
                            listener.onStart(progress);
                        }
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The file is saved in the app's external download directory under the
                        // fixed name firmwareFixFile, and unzipping starts only when a file body
                        // arrived.
                        final File file = response.body();
                        if (file != null) {
                            if (listener != null) {
                                Progress progress = new Progress();
                                progress.status = 5;
                                listener.onError(progress);
                            }
                            ZipDecode decode = new ZipDecode(soft.getVersionNo(),
                                    serialNo,
                                    file.getName(),
                                    file.getPath(),
                                    "");
                            decode.unzip(new ZipDecode.ZipListener() {
                                             @Override
                                             public void startUnZip() {
                                                 if (listener != null) {
                                                     Progress progress = new Progress();
                                                     progress.status = 6;
                                                     listener.startUnZip(progress);
                                                 }
                                             }

                                             @Override
                                             public void unzipSucess() {
                                                 if (listener != null) {
                                                     Progress progress = new Progress();
                                                     progress.status = 8;
                                                     listener.onFinish(file, progress);
                                                 }
                                             }

                                             @Override
                                             public void zipProgress(int progress, int max) {
                                                 if (listener != null) {
                                                     Progress p = new Progress();
                                                     p.status = 7;
                                                     listener.startProgress(p, progress, max);
                                                 }
                                             }

                                             @Override
                                             public void unzipFail(Throwable ex) {
                                                 if (listener != null) {
                                                     Progress p = new Progress();
                                                     p.status = 9;
                                                     listener.onError(p);
                                                 }
                                             }

                                             @Override
                                             public void zipUnfinish() {
                                             }
                                         }
                                    , 2);
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Unlike the other callbacks, this forwards OkGo's own Progress object
                        // unchanged, so the listener sees its live fields.
                        super.downloadProgress(progress);
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Reports any download failure as status 4, matching the query error path.
                        super.onError(response);
                        if (listener != null) {
                            Progress progress = new Progress();
                            progress.status = 4;
                            listener.onError(progress);
                        }
                    }
                });

    }
}
