/*
 * Uploads locally stored diagnostic log files as a background WorkManager job. doWork calls
 * uploadLog, which sends each file from DiagLogUtils as a multipart part. The returned URL and the
 * file's saved login parameters go to uploadLogFiles, which registers the log against the
 * signed-in user's email and removes the local file once the server answers with code 0. Only an
 * exception thrown while sending a part makes the job report failure.
 */
package com.evratix.thinksnsplus.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.evratix.baseproject.utils.DiagLogUtils
import com.evratix.common.bean.LogParamsBean
import com.evratix.common.utils.MLog
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.source.newRepository.LaunchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * @Description 诊断仪日志上报任务
 */
class DiagUtilWoker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Created on first access and reused for every file in this run.
     */
    val mLaunchRepository: LaunchRepository by lazy { LaunchRepository() }

    private fun toMultipartPart(file: File): MultipartBody.Part {
        val reqFile: RequestBody = RequestBody.create(MediaType.get("application/otcet-stream"), file)
        // The form field is always "files", and ".txt" is appended to the file's name, so "a.log"
        // is sent as "a.log.txt".
        return MultipartBody.Part.createFormData("files", "${file.name}.txt", reqFile)
    }

    /**
     * 上传文件
     */
    private suspend fun uploadLog(): Boolean {
        // Only an exception turns this false; a non-zero response code leaves it true and keeps
        // the file for a later run.
        var success = true
        // A null file list counts as success, so the job still finishes successfully.
        val listFiles = DiagLogUtils.getInstance().getAllLogFiles() ?: return true
        for (file in listFiles) {
            withContext(Dispatchers.IO) {
                try {
                    val fileUrl = mLaunchRepository.uploadFilePart(toMultipartPart(file), 2)
                    if (fileUrl.code == 0 && fileUrl?.data != null) {
                        DiagLogUtils.getInstance().getLoginParams(file.name)?.apply {
                            fileUrl.data?.url?.let {
                                uploadLogFiles(this, it, file)
                            }
                        }?:kotlin.run {
                            // Runs only when getLoginParams returns null, because apply returns
                            // its non-null receiver; such files are deleted after their upload.
                            file.delete()
                        }
                    }
                } catch (e: Exception) {
                    success = false
                }
            }
        }
        return success
    }

    private suspend fun uploadLogFiles(loginParams: LogParamsBean, fileUrl: String, file: File) {
        val currentUser = AppApplication.getAuthBean()
        // Without a signed-in user nothing is registered and the file stays on disk.
        if (currentUser != null) {
            withContext(Dispatchers.IO) {
                try {
                    val uploadLogFileResult = mLaunchRepository.uploadLogFile2(
                        currentUser.user?.email,
                        loginParams.device_sn,
                        loginParams.vin,
                        loginParams.car_style,
                        file?.name,
                        fileUrl
                    )
                    // Exceptions here are swallowed, so they never change uploadLog's result.
                    if (uploadLogFileResult.code == 0) {
                        // 删除本地文件
                        DiagLogUtils.getInstance().removeFile(file)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override suspend fun doWork(): Result {
        return if (uploadLog()) {
            MLog.d("lanvoTix", "doWork success")
            Result.success(Data.Builder().putBoolean(OUTPUT_KEY, true).build())
        } else {
            MLog.d("lanvoTix", "doWork failure")
            Result.failure()
        }
    }

    companion object {
        // 任务定义
        val TAG = "DiagLogWorker"
        val OUTPUT_KEY = "diag_log_out_put"
    }
}
