/*
 * Runs Runnables on a ThreadPoolExecutor from ExecutorFactory and remembers their Futures under a
 * string tag so a group can be cancelled together. getInstance lazily builds one shared scheduler
 * and returns a fresh object sharing its executor and tag map; the public constructors build a
 * standalone executor and map instead. Each task method records its Future as a weak reference
 * under the tag, cancelByTag cancels one group, and release cancels all and drops the shared
 * instance.
 */
package app.diag.datastream;

import com.renvenix.diagnose.utils.ExecutorFactory;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    private ThreadPoolExecutor executor;
    private static TaskScheduler instance;
    private String tag;
    /**
     * Keyed by tag in a WeakHashMap, so an entry lasts only while its tag string is strongly
     * reachable elsewhere; the lists hold weak references, so a Future no one else keeps may read
     * as null when cancelling.
     */
    private Map<String, List<WeakReference<Future<?>>>> futuresByTag;

    // 使用WeakHashMap按标签存储Future对象的弱引用

    public TaskScheduler(String tag) {
        this.tag = tag;
        this.executor = (ThreadPoolExecutor) ExecutorFactory.newDefaultExecutor();
        futuresByTag = new WeakHashMap<>();
    }

    public TaskScheduler(String tag,int corePoolSize,long keepAliveTime) {
        this.tag = tag;
        this.executor = (ThreadPoolExecutor) ExecutorFactory.newExecutor(corePoolSize,keepAliveTime);
        futuresByTag = new WeakHashMap<>();
    }

    private TaskScheduler(TaskScheduler shared, String tag) {
        this.tag = tag;
        this.executor = shared.executor;
        // The same map object is shared, so tasks tracked or cancelled through any view are seen
        // by every view of that instance.
        this.futuresByTag = shared.futuresByTag;
    }

    /**
     * 添加Future到带标签的列表中
     *
     * @param future 要添加的Future对象
     */
    private void trackFuture(Future<?> future) {
        synchronized (TaskScheduler.class) {
            // With a null tag the future is not recorded, so neither cancelByTag nor release can
            // cancel it.
            if (tag != null) {
                List<WeakReference<Future<?>>> futures = futuresByTag.get(tag);
                if (futures == null) {
                    futures = new LinkedList<>();
                    futuresByTag.put(tag, futures);
                }
                futures.add(new WeakReference<Future<?>>(future));
            }
        }
    }

    /**
     * 取消所有未完成的任务
     */
    private void cancelAll() {
        for (String key : futuresByTag.keySet()) {
            List<WeakReference<Future<?>>> futures = futuresByTag.get(key);
            if (futures != null) {
                for (WeakReference<Future<?>> futureRef : futures) {
                    Future<?> future = futureRef.get();
                    if (future != null) {
                        // cancel(true) also interrupts tasks already running.
                        future.cancel(true);
                    }
                }
            }
        }
        futuresByTag.clear();
    }

    /**
     * 获取单例实例
     */
    public static TaskScheduler getInstance(String tag) {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler(tag);
                }
            }
        }
        TaskScheduler taskScheduler = instance;
        // Every getInstance call returns a view that shares the executor and tracked futures but
        // keeps its own tag, so its tasks are tracked under the tag passed here.
        return new TaskScheduler(taskScheduler, tag);
    }

    public static TaskScheduler getInstance(String tag,int corePoolSize,long keepAliveTime) {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    // corePoolSize and keepAliveTime only matter on the call that creates the
                    // shared instance; later calls reuse that executor and ignore them.
                    instance = new TaskScheduler(tag,corePoolSize,keepAliveTime);
                }
            }
        }
        TaskScheduler taskScheduler = instance;
        return new TaskScheduler(taskScheduler, tag);
    }
    /**
     * 释放资源，取消所有未完成的任务
     */
    public static void release() {
        synchronized (TaskScheduler.class) {
            if (instance != null) {
                instance.cancelAll();
            }
            // Views returned earlier still hold the old executor and the now-cleared map; the next
            // getInstance builds a new executor.
            instance = null;
        }
    }

    /**
     * 按标签取消特定组的任务
     *
     * @param tag 用于标识一组任务的标签
     */
    public void cancelByTag(String tag, boolean interrupt) {
        synchronized (TaskScheduler.class) {
            // Looks up the tag parameter, not this view's own tag, so any group in the shared map
            // can be cancelled from any view.
            List<WeakReference<Future<?>>> futures = futuresByTag.get(tag);
            if (futures != null) {
                for (WeakReference<Future<?>> futureRef : futures) {
                    Future<?> future = futureRef.get();
                    if (future != null) {
                        future.cancel(interrupt);
                    }
                }
            }
            // The entry is removed, so later submissions under the same tag start a new list.
            futuresByTag.remove(tag);
        }
    }

    /**
     * 延迟执行任务
     *
     * @param command 要执行的任务
     * @param delay   延迟时间
     * @param unit    时间单位
     */
    public void schedule2(Runnable command, long delay, TimeUnit unit) {
        // For any executor that is not a ScheduledExecutorService the call returns without running
        // or tracking the command.
        if (executor instanceof ScheduledExecutorService) {
            ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) executor;
            ScheduledFuture<?> future = scheduledExecutor.schedule(command, delay, unit);
            trackFuture(future);
        }
    }

    /**
     * 定期执行任务
     *
     * @param command      要执行的任务
     * @param initialDelay 初始延迟时间
     * @param period       执行周期
     * @param unit         时间单位
     */
    public void scheduleRepeating(Runnable command, long initialDelay, long period, TimeUnit unit) {
        if (executor instanceof ScheduledExecutorService) {
            ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) executor;
            // A fixed-rate task repeats until its future is cancelled or a run throws, so
            // cancelByTag or release is how it is stopped.
            ScheduledFuture<?> future = scheduledExecutor.scheduleAtFixedRate(command, initialDelay, period, unit);
            trackFuture(future);
        }
    }

    /**
     * 提交普通任务
     *
     * @param task 要执行的任务
     */

    public void submit(Runnable task) {
        Future<?> future = executor.submit(task);
        trackFuture(future);
    }
}
