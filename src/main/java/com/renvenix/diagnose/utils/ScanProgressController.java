/*
 * Runs one background loop on a CancellableTaskPool. While isScanning is true, the loop posts a
 * placeholder progress status to DiagnoseSession and switches the stored DiagnoseActivity to a new
 * DiagnoseProgressFragment every intervalTime milliseconds. stop and reset clear the flag, and the
 * loop sees this on its next check.
 */
package com.renvenix.diagnose.utils;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.fragment.DiagnoseProgressFragment;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

/**
 * 全系统扫描进度控制类
 * 提供设置扫描进度显示和清理的公共方法
 *
 */

public class ScanProgressController {

    // 单例实例（双重检查锁定）
    private static ScanProgressController instance;

    // 扫描状态标志
    public boolean isScanning = false;

    // 间隔时间（毫秒）
    public int intervalTime = 20 * 1000; // 20秒

    // 扫描步骤计数
    public int currentDevice = 0;

    // Activity引用（用于切换Fragment）
    private DiagnoseActivity diagnoseActivity;

    /**
     * 获取扫描进度控制器实例（线程安全的单例）
     *
     * @return ScanProgressController实例
     */
    public static synchronized ScanProgressController getInstance() {
        if (instance == null) {
            synchronized (ScanProgressController.class) {
                if (instance == null) {
                    instance = new ScanProgressController();
                }
            }
        }
        return instance;
    }

    /**
     * 开始扫描进度
     *
     * @param activity DiagnoseActivity实例
     */
    public void start(DiagnoseActivity activity) {
        // The activity is stored before the null check, so a call with null also clears the
        // reference that showProgress uses.
        this.diagnoseActivity = activity;

        // 检查activity是否为null
        if (diagnoseActivity == null) {
            return;
        }

        // Only the first start launches the loop; a second call during a scan just replaces the
        // activity that the running loop reads.
        if (!isScanning) {
            isScanning = true;
            currentDevice = 0;
            CancellableTaskPool.getInstance(ScanProgressController.class.getSimpleName()).submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each pass picks a message by step: step 0 shows the initializing text,
                        // odd steps show the system text, and even steps from 2 show the
                        // communicating text, so steps 0, 1, 2, 3 show initializing, system,
                        // communicating, system.
                        while (isScanning) {
                            // 根据当前步骤显示不同的进度消息
                            if (currentDevice == 0) {
                                showProgress(diagnoseActivity.getString(R.string.tcar_full_system_scan_initializing));
                            } else if (currentDevice % 2 != 0) {
                                showProgress(diagnoseActivity.getString(R.string.tcar_full_system_scan_system));
                            } else {
                                showProgress(diagnoseActivity.getString(R.string.tcar_full_system_scan_communicating));
                            }
                            // The default interval is 20 × 1000 = 20000 ms. The flag is checked
                            // only after this sleep, so stop can take up to one interval to end
                            // the loop.
                            Thread.sleep(intervalTime);
                            // 递增步骤
                            currentDevice++;
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during the sleep ends the loop; isScanning is not changed
                        // here.
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * 停止扫描进度
     */
    public void stop() {
        isScanning = false;
        currentDevice = 0;
    }

    /**
     * 判断是否正在扫描
     *
     * @return 扫描状态
     */
    public boolean isScanning() {
        return isScanning;
    }

    /**
     * 重置单例实例
     */
    public void reset() {
        currentDevice = 0;
        isScanning = false;
        // Dropping the instance makes the next getInstance build a fresh controller; a loop
        // started by this one keeps reading this object's flag, which is now false.
        instance = null;
    }

    /**
     * 显示进度消息
     *
     * @param msg 进度消息
     */
    private void showProgress(String msg) {
        BasicSystemStatusBean basicSystemStatusBean;
        basicSystemStatusBean = new BasicSystemStatusBean();
        basicSystemStatusBean.setSystemName(msg);
        // These are fixed values for every tick; only the system name changes between calls.
        basicSystemStatusBean.setCurrentNum(-1);
        basicSystemStatusBean.setTotleCount(100000);
        basicSystemStatusBean.setIsNew(255);
        // Add to DiagnoseSession
        DiagnoseSession.getInstance().updateStatus(
            basicSystemStatusBean);
        DiagnoseSession.getInstance().addStatus(
            basicSystemStatusBean);
        // A new fragment is created on every tick, but it is shown only when an activity is set.
        DiagnoseProgressFragment diagnoseProgressFragment = new DiagnoseProgressFragment();
        if (diagnoseActivity != null) {
            diagnoseActivity.switchFragment(diagnoseProgressFragment, null, false);
        }
    }
}
