/*
 * Builds one process-wide background job queue and turns diagnosis data into jobs on it. The
 * JobManager and Gson are created the first time getInstance is called. Each send method reads the
 * device serial number from preferences, stamps the job with the shared lastTimestamp and enqueues
 * it without blocking the caller. Call updateTimestamp before a batch of sends so the batch's jobs
 * carry one timestamp.
 */
package diagnose.job;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.renvenix.diagnose.module.diagnose.model.SoftInfoJob;
import com.renvenix.diagnose.module.diagnose.model.SoftSystemJob;
import com.renvenix.diagnose.module.diagnose.model.SoftTotalLineJob;
import com.renvenix.diagnose.module.diagnose.model.VinListEnd;
import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSoftEnterBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSystemInfo;
import com.google.gson.Gson;
import com.evratix.common.config.ApplicationConfig;

import com.birbit.android.jobqueue.JobManager;
import app.diag.datastream.AppInitializer;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;

public class JobSender {
    public JobManager jobManager;

    /**
     * Type codes handed to SoftSystemJob; sendSystemInfo enqueues one job for each of the codes 2
     * through 6.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    /**
     * Static, so every job built by any caller carries the value set by the latest updateTimestamp
     * call; before the first call it is 0 and jobs are stamped "0".
     */
    public static long lastTimestamp;

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the
     * constructor and its queue setup run a single time even if several threads call getInstance
     * together.
     */
    public static class InstanceHolder {
        public static final JobSender instance = new JobSender();

        private InstanceHolder() {
        }
    }
    public Gson gson;
    private void initJobManager() {
        // Reads ApplicationConfig.context, which must be set before the first getInstance call.
        // Runs between one and three consumer threads, with a load factor of three setting how
        // many waiting jobs each consumer takes on before another is started.
        com.birbit.android.jobqueue.config.Configuration configuration = new com.birbit.android.jobqueue.config.Configuration.Builder(ApplicationConfig.context)
                .customLogger(new com.birbit.android.jobqueue.log.CustomLogger() {
                    private final static String TAG = "JOBS";

                    @Override
                    public void d(String text, Object... args) {
                        // Fills the library's printf-style text with its arguments before writing
                        // it to Logcat under the JOBS tag.
                        Log.d(TAG, String.format(text, args));
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Log.e(TAG, String.format(text, args));
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Log.e(TAG, String.format(text, args), t);
                    }

                    // Verbose library messages are discarded.
                    @Override
                    public void v(String text, Object... args) {

                    }

                    @Override
                    public boolean isDebugEnabled() {
                        // Returning true makes the library pass its debug messages to d() above.
                        return true;
                    }
                })
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120)
                .build();
        // Every send method enqueues through this field, so it must be built before any of them
        // runs.
        jobManager = new JobManager(configuration);
        // 接收任务状态监听
        jobManager.addCallback(new com.birbit.android.jobqueue.callback.JobManagerCallback() {
            @Override
            public void onJobAdded(@NonNull Job job) {
                if (job instanceof VinListEnd) {
                    VinListEnd vinListEnd = (VinListEnd) job;
                }
            }

            @Override
            public void onJobCancelled(@NonNull Job job, boolean cancelledByUser, @Nullable Throwable throwable) {

            }

            @Override
            public void onJobRun(@NonNull Job job, int runCount) {

            }

            @Override
            public void onAfterJobRun(@NonNull Job job, int runCount) {

            }

            @Override
            public void onDone(@NonNull Job job) {

            }
        });
    }

    public static JobSender getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Replaces the stamp for all later jobs from every caller; jobs that are already queued keep
     * the value they were built with.
     */
    public void updateTimestamp() {
        lastTimestamp = System.currentTimeMillis();
    }

    public void sendVinListEnd(String vin, String softID) {
        String serialNo = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo");
        jobManager.addJobInBackground(new VinListEnd(serialNo, lastTimestamp+"",softID,vin));
    }


    /**
     * A null systemInfo enqueues nothing; otherwise five jobs share the same systemInfo object,
     * serial number and timestamp, and differ only in their type code, 2 to 6.
     */
    public void sendSystemInfo(BasicSystemInfo systemInfo) {
        if(systemInfo !=null) {
            String serialNo = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo");
            jobManager.addJobInBackground(new SoftSystemJob(serialNo, lastTimestamp + "",TYPE_TWO, systemInfo));
            jobManager.addJobInBackground(new SoftSystemJob(serialNo, lastTimestamp + "",TYPE_THREE, systemInfo));
            jobManager.addJobInBackground(new SoftSystemJob(serialNo, lastTimestamp + "",TYPE_FOUR, systemInfo));
            jobManager.addJobInBackground(new SoftSystemJob(serialNo, lastTimestamp + "",TYPE_FIVE, systemInfo));
            jobManager.addJobInBackground(new SoftSystemJob(serialNo, lastTimestamp + "",TYPE_SIX, systemInfo));
        }
    }

    /**
     * A null or empty list enqueues nothing; otherwise the whole list goes into a single
     * SoftTotalLineJob.
     */
    public void sendTotalLine(ArrayList<BasicBean> data) {
        if(data !=null && data.size()>0) {
            String serialNo = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo");
            jobManager.addJobInBackground(new SoftTotalLineJob(serialNo, lastTimestamp + "",data ));

        }
    }

    /**
     * A null info enqueues nothing.
     */
    public void sendSoftInfo(BasicSoftEnterBean info) {
        if(info !=null) {
            String serialNo = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo");
            jobManager.addJobInBackground(new SoftInfoJob(serialNo, lastTimestamp + "", info));
        }

    }


    /**
     * Runs once, through InstanceHolder, and builds the job queue and the Gson instance.
     */
    private JobSender(){
        if(jobManager ==null){
            initJobManager();
            gson = new Gson();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {

    }

    public void onDestroy() {

    }
}
