/*
 * Uploads the stored click statistics through LaunchRepository as background work and reports the
 * outcome to WorkManager. doWork calls uploadPoint, which builds the request map on the calling
 * dispatcher and sends it on Dispatchers.IO. A response with code 0 clears the stored clicks and
 * yields success with OUTPUT_KEY set to true. Any other outcome yields failure.
 */
package com.evratix.thinksnsplus.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.evratix.baseproject.statistics.StatisticsUtils
import com.evratix.common.utils.MLog
import com.evratix.thinksnsplus.data.source.newRepository.LaunchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatisticsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object {
        val TAG: String = "StatisticsWorker"
        val OUTPUT_KEY: String = "statistics_out_put"
    }

    /**
     * Created on first use, one per worker instance.
     */
    val mLaunchRepository: LaunchRepository by lazy { LaunchRepository() }

    override suspend fun doWork(): Result {
        val isSuccess = uploadPoint()
        return if (isSuccess) {
            MLog.d("lanvoTix", "doWork success")
            val outputData = Data.Builder()
                    .putBoolean(OUTPUT_KEY, isSuccess)
                    .build()
            Result.success(outputData)
        } else {
            MLog.d("lanvoTix", "doWork failure")
            // With Result.failure() this work stops and is not retried.
            Result.failure()
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun uploadPoint(): Boolean {
        val json = StatisticsUtils.getAllClicksJson()
        MLog.d("lanvoTix", "json $json")
        val fileMap = HashMap<String, String>()
        fileMap["content_json"] = json
        // Byte size in the platform default charset, used only to decide whether an exception
        // discards the data.
        val size = json.toByteArray().size
        // IO
        return withContext(Dispatchers.IO) {
            var result = false
            try {
                val baseJson = mLaunchRepository.reportAppStatistical(fileMap)
                // A null response or a nonzero code leaves result false and keeps the stored
                // clicks, whatever their size.
                baseJson?.let {
                    if (it.code == 0) {
                        MLog.e("lanvoTix", "Statistical   success  ")
                        StatisticsUtils.clear()
                        result = true
                    }
                }
            } catch (e: Exception) {
                MLog.e("lanvoTix", "Statistical onFailure  ")
                // When the call throws, a payload of at least 1,048,576 bytes is discarded, and a
                // smaller one stays stored.
                if (size >= 1024 * 1024) {
                    StatisticsUtils.clear()
                }
            }
            return@withContext result
        }
    }

}
