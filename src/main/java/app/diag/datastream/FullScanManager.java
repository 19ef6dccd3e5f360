/*
 * Runs a background loop that pushes a rotating status message to the diagnosis screen while a
 * full system scan is in progress. start stores the activity and submits one worker to a
 * TaskScheduler named after this class. The worker picks a string resource from step, then
 * publishes it through reportStatus and sendStatus. It sleeps intervalMillis, advances step, and
 * repeats until running is cleared. The instance from getInstance is shared, so start, stop and
 * reset all act on the same running, step and activity fields.
 */
package app.diag.datastream;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import app.diagnose.fragment.SystemScanFragment;
import app.diagnose.manager.DiagnoseManager;

public class FullScanManager {
    private static FullScanManager instance;
    public boolean running = false;
    /**
     * Pause between two status messages, 20,000 ms by default. running is checked only after each
     * sleep, so a stop can take up to this long to end the worker.
     */
    public int intervalMillis = 20 * 1000;
    public int step = 0;
    private DiagnoseActivity activity;

    /**
     * Static accessor the anonymous worker uses to reach the stored activity for getString.
     */
    public static DiagnoseActivity getActivity(FullScanManager manager) {
        return manager.activity;
    }

    public static void reportStatus(FullScanManager manager, String text) {
        manager.sendStatus(text);
    }

    public static synchronized FullScanManager getInstance() {
        if (instance == null) {
            synchronized (FullScanManager.class) {
                if (instance == null) {
                    instance = new FullScanManager();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps the text in a status bean with fixed counters (current -1, total 100000, flag 255). It
     * registers the bean with DiagnoseManager both as an added status and as the current scan
     * bean, then asks the activity to show a new SystemScanFragment.
     */
    private void sendStatus(String text) {
        BasicSystemStatusBean status = new BasicSystemStatusBean();
        status.setSystemName(text);
        status.setCurrentNum(-1);
        status.setTotleCount(100000);
        status.setIsNew(255);
        DiagnoseManager.getInstance().addSystemStatus(status);
        DiagnoseManager.getInstance().setSystemScanBean(status);
        SystemScanFragment fragment = new SystemScanFragment();
        if (activity != null){
            activity.showFragment(fragment, null, false);
        }
    }

    public boolean isRunning() {
        return running;
    }


    public void reset() {
        step = 0;
        running = false;
        // Clearing the singleton makes the next getInstance build a fresh manager, and
        // running=false lets a worker on this instance exit after its current sleep.
        instance = null;
    }

    public void start(DiagnoseActivity diagnoseActivity) {

        activity = diagnoseActivity;

        // With a null activity nothing is started and running keeps its previous value.
        if (activity == null) return;

        // Stops a second call while running from submitting a second loop.
        if (!running) {
            running = true;
            step = 0;
            // Cycles through the scan status messages until stopped or interrupted
            TaskScheduler.getInstance(FullScanManager.class.getSimpleName()).submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            if (!running) return;
                            // The sequence is step 0 initializing, odd steps system, even steps
                            // communicating; at 20 s each that gives initializing at 0 s, system
                            // at 20 s and communicating at 40 s.
                            if (step == 0) {
                                String text = getActivity(FullScanManager.this).getString(R.string.tcar_full_system_scan_initializing);
                                reportStatus(FullScanManager.this, text);
                            } else if (step % 2 != 0) {
                                String text = getActivity(FullScanManager.this).getString(R.string.tcar_full_system_scan_system);
                                reportStatus(FullScanManager.this, text);
                            } else {
                                String text = getActivity(FullScanManager.this).getString(R.string.tcar_full_system_scan_communicating);
                                reportStatus(FullScanManager.this, text);
                            }
                            Thread.sleep(intervalMillis);
                            step++;
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop but leaves running true, so start will not
                        // submit a new loop until stop or reset is called.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void stop() {
        running = false;
        step = 0;
    }

}
