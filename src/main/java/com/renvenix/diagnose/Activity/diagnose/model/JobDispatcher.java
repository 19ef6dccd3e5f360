/*
 * Queues diagnostic upload jobs on one shared background job queue. Each send method reads the
 * stored serial number, stamps the job with the static timestamp, and hands the job to the
 * JobManager that is built once when the singleton is created. Callers should call updateTimestamp
 * before a batch of sends so that every packet in the batch carries the same timestamp string.
 * Until updateTimestamp is first called the timestamp is 0, so it is sent as "0". Null or empty
 * input is dropped without notice, except in sendVinListEnd, which always queues a job.
 */
package com.renvenix.diagnose.Activity.diagnose.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.renvenix.diagnose.module.diagnose.model.SoftInfoJob;
import com.renvenix.diagnose.module.diagnose.model.SoftSystemJob;
import com.renvenix.diagnose.module.diagnose.model.SoftTotalLineJob;
import com.renvenix.diagnose.module.diagnose.model.VinListEnd;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSoftEnterBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSystemInfo;
import com.renvenix.framework.cache.PreferenceHelper;
import com.google.gson.Gson;
import com.evratix.common.config.ApplicationConfig;

import java.util.ArrayList;

/**
 * 任务调度工具类
 */
public class JobDispatcher {
    /**
     * 车联网数据包类型
     */
    public static final int SOFT_TYPE_1 = 0x01;

    /**
     * SOFT_TYPE_2 through SOFT_TYPE_6 tag the five system-info jobs that sendSystemInfo queues.
     */
    public static final int SOFT_TYPE_2 = 0x02;

    public static final int SOFT_TYPE_3 = 0x03;

    public static final int SOFT_TYPE_4 = 0x04;

    public static final int SOFT_TYPE_5 = 0x05;

    public static final int SOFT_TYPE_6 = 0x06;

    public static final int SOFT_TYPE_7 = 0x07;

    public static final int SOFT_TYPE_8 = 0x08;


    /**
     * 数据包组合的时间戳
     */
    public static long timestamp;

    Gson gson;
    /**
     * Assigned once in initJobManager during construction and shared by every send method.
     */
    JobManager jobManager;

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates exactly
     * one instance lazily and thread-safely.
     */
    private static class SingletonHolder {
        public static final JobDispatcher instance = new JobDispatcher();
    }

    /**
     * On a new object jobManager is always null, so construction always builds the queue and the
     * Gson instance.
     */
    private JobDispatcher() {
        if (jobManager == null) {
            initJobManager();
            gson = new Gson();
        }
    }

    public static JobDispatcher getInstance() {
        return SingletonHolder.instance;
    }

    public void onStop() {

    }

    public void onStart() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void sendSoftInfo(BasicSoftEnterBean enterBean) {
        if (enterBean != null) {
            // The serial number is read from preferences on every call, so a changed value applies
            // to the next job queued.
            String serialNo = PreferenceHelper.getInstance(AppSettings.getContext()).getString("serialNo");
            // Concatenating with "" turns the long into text at enqueue time, for example 0
            // becomes "0".
            jobManager.addJobInBackground(new SoftInfoJob(serialNo, timestamp + "", enterBean));
        }
    }

    public void sendSystemInfo(BasicSystemInfo basicSystemInfo) {
        if (basicSystemInfo != null) {
            String serialNo = PreferenceHelper.getInstance(AppSettings.getContext()).getString("serialNo");
            // One SoftSystemJob is queued per packet type, from 2 to 6, all with the same info
            // object, serial and timestamp.
            jobManager.addJobInBackground(new SoftSystemJob(serialNo, timestamp + "", SOFT_TYPE_2, basicSystemInfo));
            jobManager.addJobInBackground(new SoftSystemJob(serialNo, timestamp + "", SOFT_TYPE_3, basicSystemInfo));
            jobManager.addJobInBackground(new SoftSystemJob(serialNo, timestamp + "", SOFT_TYPE_4, basicSystemInfo));
            jobManager.addJobInBackground(new SoftSystemJob(serialNo, timestamp + "", SOFT_TYPE_5, basicSystemInfo));
            jobManager.addJobInBackground(new SoftSystemJob(serialNo, timestamp + "", SOFT_TYPE_6, basicSystemInfo));
        }
    }

    public void sendTotalLine(ArrayList<BasicBean> basicBeen) {
        // An empty list is skipped just like null, so no job ever carries zero lines.
        if (basicBeen != null && basicBeen.size() > 0) {
            String serialNo = PreferenceHelper.getInstance(AppSettings.getContext()).getString("serialNo");
            jobManager.addJobInBackground(new SoftTotalLineJob(serialNo, timestamp + "", basicBeen));
        }
    }

    public void sendVinListEnd(String vin, String dataStream) {
        String serialNo = PreferenceHelper.getInstance(AppSettings.getContext()).getString("serialNo");
        // The VinListEnd constructor takes dataStream before vin, which is the reverse of this
        // method's parameter order.
        jobManager.addJobInBackground(new VinListEnd(serialNo, timestamp + "", dataStream, vin));
    }

    private void initJobManager() {
        // The pool keeps at least one consumer thread and grows to at most three, adding one per
        // three pending jobs, and idle extra consumers stop after 120 seconds.
        Configuration configuration = new Configuration.Builder(ApplicationConfig.context)
                .customLogger(new CustomLogger() {
                    @Override
                    public boolean isDebugEnabled() {
                        // Returning true sends the library's debug messages through d() to logcat
                        // under the tag "JOBS".
                        return true;
                    }

                    @Override
                    public void d(String text, Object... args) {
                        Log.d(LOG_TAG, String.format(text, args));
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Log.e(LOG_TAG, String.format(text, args));
                    }

                    // Verbose messages are discarded.
                    @Override
                    public void v(String text, Object... args) {

                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Log.e(LOG_TAG, String.format(text, args), t);
                    }

                    private static final String LOG_TAG = "JOBS";
                })
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120)
                .build();
        jobManager = new JobManager(configuration);
        jobManager.addCallback(new JobManagerCallback() {


            @Override
            public void onJobAdded(@NonNull Job job) {
            }

            @Override
            public void onDone(@NonNull Job job) {
                if (job instanceof VinListEnd) {
                    VinListEnd job1 = (VinListEnd) job;
                }
            }

            @Override
            public void onJobCancelled(@NonNull Job job, boolean cancelled, @Nullable Throwable throwable) {

            }

            @Override
            public void onJobRun(@NonNull Job job, int result) {

            }

            @Override
            public void onAfterJobRun(@NonNull Job job, int result) {

            }
        });
    }

    /**
     * Because timestamp is static, this changes the value for all later sends, while jobs already
     * queued keep the string they captured.
     */
    public void updateTimestamp() {
        timestamp = System.currentTimeMillis();
    }
}
