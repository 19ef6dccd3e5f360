/*
 * Exposes download mission operations by forwarding each call to a mission box taken from
 * DraftBoxFragment.instance, returning the box's Flowable or Maybe unchanged. Building an instance
 * also installs the nested ErrorLogger as RxJava's global error handler. That handler logs errors
 * that reach RxJavaPlugins, labelled by the type of their underlying cause. getMissions is the
 * only method that skips the box and reads a mission store instead.
 */
package app.download.mission

import app.download.processor.MissionProcessor
import app.download.util.DownloadLogger
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.io.InterruptedIOException
import java.net.SocketException
import io.reactivex.rxjava3.core.Flowable

class MissionManager {
    /**
     * Fetched once when the manager is constructed, so every later call uses this same box.
     */
    private val missionBox = DraftBoxFragment.instance.missionBox()

    init {
        initErrorHandler()
    }

    /**
     * RxJavaPlugins holds one process-wide handler, so each new MissionManager replaces whatever
     * handler was set before.
     */
    private fun initErrorHandler() {
        RxJavaPlugins.setErrorHandler(ErrorLogger())
    }

    fun createMission(mission: DynamicCommentTopPresenter, autoStart: Boolean): Flowable<DownloadStatus> {
        return missionBox.createMission(mission, autoStart)
    }

    fun startMission(mission: DynamicCommentTopPresenter): Maybe<Any> {
        return missionBox.startMission(mission)
    }

    fun startMissions(missions: List<DynamicCommentTopPresenter>, autoStart: Boolean): Maybe<Any> {
        return missionBox.startMissions(missions, autoStart)
    }

    fun startAll(): Maybe<Any> {
        return missionBox.startAll()
    }

    fun pauseMission(mission: DynamicCommentTopPresenter): Maybe<Any> {
        return missionBox.pauseMission(mission)
    }

    fun pauseAll(): Maybe<Any> {
        return missionBox.pauseAll()
    }

    fun cancelMission(mission: DynamicCommentTopPresenter): Maybe<Any> {
        return missionBox.cancelMission(mission)
    }

    fun cancelAll(): Maybe<Any> {
        return missionBox.cancelAll()
    }

    fun deleteMission(mission: DynamicCommentTopPresenter, deleteFile: Boolean): Maybe<Any> {
        return missionBox.deleteMission(mission, deleteFile)
    }

    fun deleteAll(deleteFile: Boolean): Maybe<Any> {
        return missionBox.deleteAll(deleteFile)
    }

    fun updateMission(newMission: DynamicCommentTopPresenter): Maybe<Any> {
        return missionBox.updateMission(newMission)
    }

    fun processMission(mission: DynamicCommentTopPresenter, type: Class<out MissionProcessor>): Maybe<Any> {
        return missionBox.processMission(mission, type)
    }

    fun getMissionFile(mission: DynamicCommentTopPresenter): Maybe<File> {
        return missionBox.getMissionFile(mission)
    }

    /**
     * When there is no mission store, emits an empty list rather than completing empty, so
     * subscribers always receive a value.
     */
    fun getMissions(): Maybe<List<DynamicCommentTopPresenter>> {
        val bootstrap = DraftBoxFragment.instance
        return if (bootstrap.hasMissionStore()) bootstrap.missionStore().loadAllMissions() else Maybe.just(emptyList())
    }

    fun checkMission(mission: DynamicCommentTopPresenter): Maybe<Boolean> {
        return missionBox.checkMission(mission)
    }

    /**
     * Label logic: an UndeliverableException is unwrapped to its cause before matching, but the
     * original throwable is what gets logged.
     */
    private class ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Example: an UndeliverableException wrapping a SocketException is logged as
            // "SocketException" with the wrapper attached; an unwrapped SocketException gets the
            // same label.
            when ((throwable as? UndeliverableException)?.cause ?: throwable) {
                is InterruptedException -> {
                    DownloadLogger.logError("InterruptedException", throwable)
                }
                is InterruptedIOException -> {
                    DownloadLogger.logError("InterruptedIOException", throwable)
                }
                is SocketException -> {
                    DownloadLogger.logError("SocketException", throwable)
                }
                else -> {
                    DownloadLogger.logError("Undeliverable error", throwable)
                }
            }
        }
    }
}
