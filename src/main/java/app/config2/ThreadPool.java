package app.config2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线程池.
 */
public class ThreadPool {
    /** 当前类实例. */
    private static ThreadPool instance = null;

    /** 线程池初始化数量. */
    private static final int poolSize = 5;
    /** 线程池. */
    private ExecutorService executor = null;
    /** 定时器线程池. */
    private ScheduledExecutorService scheduledExecutor = null;

    /**
     * 构造函数.
     */
    private ThreadPool() {
        executor = Executors.newFixedThreadPool(poolSize);
        scheduledExecutor = Executors.newScheduledThreadPool(poolSize);
    }

    /**
     * 获取类实例.
     *
     * @return 类实例
     */
    public static ThreadPool getInstance() {
        if (null == instance) {
            synchronized (ThreadPool.class) {
                if (null == instance) {
                    instance = new ThreadPool();
                }
            }
        }
        return instance;
    }

    /**
     * 停止所有线程池.
     */
    public static void shutdownAll() {
        if (null != instance) {
            instance.executor.shutdown();
            instance.executor = null;

            instance.scheduledExecutor.shutdown();
            instance.scheduledExecutor = null;

            instance = null;
        }
    }

    /**
     * 线程池执行一个任务.
     *
     * @param runable
     *            任务
     */
    public void execute(Runnable runable) {
        executor.execute(runable);
    }

    /**
     * 获取普通线程池.
     * @return ExecutorService
     */
    public ExecutorService getExecutor() {
        return executor;
    }

    /**
     * 获取定时器线程池.
     * @return ScheduledExecutorService
     */
    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    /**
     * 定时执行一个任务。
     * @param runnable 任务
     * @param initialDelay 首次执行的延时时间
     * @param period 任务的执行周期
     * @param unit 时间单位
     */
    public void scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        scheduledExecutor.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }

    /**
     * 定时执行一个任务，在一个任务执行完之后延时period时间再执行下一个任务。
     * @param runnable 任务
     * @param initialDelay 首次执行的延时时间
     * @param period 任务的执行周期
     * @param unit 时间单位
     */
    public void scheduleWithFixedDelay(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        scheduledExecutor.scheduleWithFixedDelay(runnable, initialDelay, period, unit);
    }

    /**
     * 指定时间后执行一次任务
     * @param runnable 任务
     * @param delay 时间
     * @param unit 时间单位
     */
    public void scheduleOnce(Runnable runnable, long delay, TimeUnit unit) {
        scheduledExecutor.schedule(runnable, delay, unit);
    }
}
