/*
 * Schedules two one-time background jobs, StatisticsWorker and DiagUtilWoker, and logs how their
 * state changes. Each enqueue method follows the same path: it builds a request tagged with the
 * worker's tag and the shared constraints, enqueues it as unique work, then attaches that worker's
 * singleton observer to the tag's LiveData for the given lifecycle owner. Only the first WorkInfo
 * in each update is examined, and every state message goes out through MLog.e.
 */
package app.lanvotix

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evratix.common.config.ApplicationConfig
import com.evratix.common.utils.MLog
import com.evratix.thinksnsplus.work.DiagUtilWoker
import com.evratix.thinksnsplus.work.StatisticsWorker

class LanvoTixWorkScheduler {

    /**
     * Both requests share these constraints, so WorkManager holds either job until a network
     * connection is available.
     */
    val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    /**
     * A singleton object, so the same observer instance is passed to observe on every call of
     * enqueueStatisticsWork.
     */
    object StatisticsWorkObserver : Observer<List<WorkInfo>> {
        override fun onChanged(workInfos: List<WorkInfo>) {
            MLog.e("lanvoTix", "Work")
            if (workInfos.isNotEmpty()){
                // Only the first entry is inspected, so any other WorkInfo carrying the same tag
                // is ignored; FAILED falls into the else branch and logs nothing.
                val workInfo = workInfos[0]
                when(workInfo.state){
                    WorkInfo.State.SUCCEEDED-> MLog.e("lanvoTix", "Work SUCCEEDED")
                    WorkInfo.State.BLOCKED-> MLog.e("lanvoTix", "Work BLOCKED")
                    WorkInfo.State.ENQUEUED-> MLog.e("lanvoTix", "Work ENQUEUED")
                    WorkInfo.State.RUNNING-> MLog.e("lanvoTix", "Work RUNNING")
                    WorkInfo.State.CANCELLED-> MLog.e("lanvoTix", "Work CANCELLED")
                    else -> {}
                }
            }else{
                // Reached when the tag matches no work at all.
                MLog.e("lanvoTix", "Work info null")
            }
        }
    }
    /**
     * The LifecycleOwner bounds the observation: LiveData delivers updates only while it is active
     * and removes the observer when it is destroyed.
     */
    fun enqueueStatisticsWork(observer: LifecycleOwner){
        val workRequest = OneTimeWorkRequest
                .Builder(StatisticsWorker::class.java)
                .addTag(StatisticsWorker.tag)
                .setConstraints(constraints)
                .build()

        // Runs the request as unique work under the tag, replacing any pending one
        WorkManager.getInstance(ApplicationConfig.context)
                .beginUniqueWork(StatisticsWorker.tag,
                        ExistingWorkPolicy.REPLACE, workRequest)
                .enqueue()

        // Observes by tag rather than by unique work name, so the list can include any work tagged
        // the same way; LiveData delivers the current list first, then each change.
        WorkManager.getInstance(ApplicationConfig.context)
                .getWorkInfosByTagLiveData(StatisticsWorker.tag)
                .observe(observer,StatisticsWorkObserver)

    }
    object DiagUtilWorkObserver : Observer<List<WorkInfo>> {
        override fun onChanged(workInfos: List<WorkInfo>) {
            MLog.e("diaglog", "Work")
            if (workInfos.isNotEmpty()){
                val workInfo = workInfos[0]
                when(workInfo.state){
                    WorkInfo.State.SUCCEEDED-> MLog.e("diaglog", "Work SUCCEEDED")
                    WorkInfo.State.BLOCKED-> MLog.e("diaglog", "Work BLOCKED")
                    WorkInfo.State.ENQUEUED-> MLog.e("diaglog", "Work ENQUEUED")
                    WorkInfo.State.RUNNING-> MLog.e("diaglog", "Work RUNNING")
                    WorkInfo.State.CANCELLED-> MLog.e("diaglog", "Work CANCELLED")
                    else -> {}
                }
            }else{
                MLog.e("diaglog", "Work info null")
            }
        }
    }

    /**
     * Same flow as enqueueStatisticsWork, using DiagUtilWoker's tag as both the unique work name
     * and the observed tag.
     */
    fun enqueueDiagUtilWork(observer: LifecycleOwner){
        val workRequest = OneTimeWorkRequest
                .Builder(DiagUtilWoker::class.java)
                .addTag(DiagUtilWoker.tag)
                .setConstraints(constraints)
                .build()

        // Runs the request as unique work under the tag, replacing any pending one
        WorkManager.getInstance(ApplicationConfig.context)
                .beginUniqueWork(DiagUtilWoker.tag,
                        ExistingWorkPolicy.REPLACE, workRequest)
                .enqueue()

        WorkManager.getInstance(ApplicationConfig.context)
                .getWorkInfosByTagLiveData(DiagUtilWoker.tag)
                .observe(observer,DiagUtilWorkObserver)

    }

}
