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
import common.prefs.PreferenceHelper;

import java.util.ArrayList;

/**
 * Singleton that queues upload jobs, each stamped with the device serial number and lastTimestamp.
 */
public class JobSender {
    public JobManager jobManager;

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    /**
     * Shared by all sends. It stays 0 until updateTimestamp is called, so call that before
     * sending.
     */
    public static long lastTimestamp;

    /**
     * Holder idiom: the instance is created on first getInstance call, and the JVM makes that
     * creation thread-safe.
     */
    public static class InstanceHolder {
        public static final JobSender instance = new JobSender();

        private InstanceHolder() {
        }
    }
    public Gson gson;
    /**
     * Builds the job manager with a logger that writes under the tag JOBS.
     */
    private void initJobManager() {
        j.c.a.a.v.a configuration = new j.c.a.a.v.a.b_2(ApplicationConfig.context)
                .d(new j.c.a.a.y.a() {
                    private final static String TAG = "JOBS";

                    @Override
                    public void a(String text, Object... args) {
                        // Arguments are expanded with String.format, so text must be a valid
                        // format string.
                        Log.d(TAG, String.format(text, args));
                    }

                    @Override
                    public void c(String text, Object... args) {
                        Log.e(TAG, String.format(text, args));
                    }

                    @Override
                    public void d(Throwable t, String text, Object... args) {
                        Log.e(TAG, String.format(text, args), t);
                    }

                    @Override
                    public void b(String text, Object... args) {

                    }

                    @Override
                    public boolean isDebugEnabled() {
                        return true;
                    }
                })
                .k(1)
                .j(3)
                .i(3)
                .b(120)
                .a();
        jobManager = new JobManager(configuration);
        // 接收任务状态监听
        jobManager.c(new j.c.a.a.u.a() {
            @Override
            public void c(@NonNull Job job) {
                if (job instanceof VinListEnd) {
                    VinListEnd vinListEnd = (VinListEnd) job;
                }
            }

            @Override
            public void a(@NonNull Job job, boolean cancelledByUser, @Nullable Throwable throwable) {

            }

            @Override
            public void b(@NonNull Job job, int runCount) {

            }

            @Override
            public void d(@NonNull Job job, int runCount) {

            }

            @Override
            public void e(@NonNull Job job) {

            }
        });
    }

    public static JobSender getInstance() {
        return InstanceHolder.instance;
    }

    public void updateTimestamp() {
        lastTimestamp = System.currentTimeMillis();
    }

    public void sendVinListEnd(String vin, String softID) {
        // The serial number is read from preferences on each send, not cached.
        String serialNo = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo");
        jobManager.e(new VinListEnd(serialNo, lastTimestamp+"",softID,vin));
    }


    /**
     * A null argument sends nothing. Otherwise five jobs with types 2 to 6 are queued, all
     * carrying the same systemInfo and timestamp.
     */
    public void sendSystemInfo(BasicSystemInfo systemInfo) {
        if(systemInfo !=null) {
            String serialNo = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo");
            jobManager.e(new SoftSystemJob(serialNo, lastTimestamp + "",TYPE_TWO, systemInfo));
            jobManager.e(new SoftSystemJob(serialNo, lastTimestamp + "",TYPE_THREE, systemInfo));
            jobManager.e(new SoftSystemJob(serialNo, lastTimestamp + "",TYPE_FOUR, systemInfo));
            jobManager.e(new SoftSystemJob(serialNo, lastTimestamp + "",TYPE_FIVE, systemInfo));
            jobManager.e(new SoftSystemJob(serialNo, lastTimestamp + "",TYPE_SIX, systemInfo));
        }
    }

    public void sendTotalLine(ArrayList<BasicBean> data) {
        // Null or empty lists are skipped.
        if(data !=null && data.size()>0) {
            String serialNo = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo");
            jobManager.e(new SoftTotalLineJob(serialNo, lastTimestamp + "",data ));

        }
    }

    public void sendSoftInfo(BasicSoftEnterBean info) {
        // A null argument sends nothing.
        if(info !=null) {
            String serialNo = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo");
            jobManager.e(new SoftInfoJob(serialNo, lastTimestamp + "", info));
        }

    }


    private JobSender(){
        // jobManager is always null during construction, so this branch always runs.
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
