/*
 * Uploads diagnostic log files in the background whenever the service gets an intent. Each file
 * from DiagLogUtils is first sent as a multipart part. If the server replies with code 0 and data,
 * the returned URL is reported along with the login parameters stored under that file name and the
 * signed-in user's email. A file is removed only when that report returns code 0, and deleted when
 * it has no login parameters; otherwise it stays for a later run.
 */
package com.evratix.thinksnsplus.service

import android.content.Intent
import com.evratix.baseproject.utils.DiagLogUtils
import com.evratix.common.bean.LogParamsBean
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.source.newRepository.LaunchRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DiagLogIntentService : BaseIntentService("StatisticsIntentService"){

    /**
     * Created on first use and shared by both upload steps.
     */
    val mLaunchRepository: LaunchRepository by lazy { LaunchRepository() }

    private suspend fun uploadLog(): Boolean {
        var result = true
        // Files are handled one after another. An exception on one file sets the result to false
        // but the loop goes on, and a null file list returns true.
        DiagLogUtils.getInstance().allLogFiles?.forEach { file ->
            withContext<Unit>(Dispatchers.IO) {
                try {
                    val response = mLaunchRepository.uploadFilePart(buildLogPart(file),2)
                    // Any other code, or missing data, leaves the file in place.
                    if (response.code == 0 && response.data != null) {
                        val loginParams =
                            DiagLogUtils.getInstance().getLoginParams(file.name)
                        if (loginParams != null) {
                            response.data?.url?.let { url ->
                                uploadLogFiles(loginParams, url, file)
                            }
                        } else {
                            // a log without login parameters cannot be reported, so it is discarded
                            file.delete()
                        }
                    }
                } catch (e: Exception) {
                    result = false
                }
            }

        }
        return result
    }

    private suspend fun uploadLogFiles(loginParams:LogParamsBean,url:String,file: File)
    {
        // With no signed-in user nothing is reported and the file is kept.
        AppApplication.getAuthBean()?.let {
            withContext<Unit>(Dispatchers.IO) {
                try {
                    val response = mLaunchRepository.uploadLogFile2(
                                                    it.user?.email,
                                                    loginParams.device_sn,
                                                    loginParams.vin,
                                                    loginParams.car_style,
                                                    file.name,
                                                    url
                                                    )
                    if (response.code == 0) {
                        DiagLogUtils.getInstance().removeFile(file)
                    }
                } catch (e: Exception) {
                    // upload failures are ignored; the file is kept
                }
            }

        }
    }

    private fun buildLogPart(file: File): MultipartBody.Part {
        val requestFile = RequestBody.create(MediaType.get("application/otcet-stream"), file)
        // The sent name gets .txt appended, so a file named diag_01 arrives as diag_01.txt.
        return MultipartBody.Part.createFormData("files", file.name + ".txt", requestFile)
    }

    override fun onHandleIntent(intent: Intent?) {
        // Work runs in a new scope on the IO dispatcher, so this method returns without waiting
        // for the uploads.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            uploadLog()
        }
    }
}
