/*
 * Runs Runnables on a thread pool and records each resulting Future under a string tag, so all
 * work for a tag can be cancelled together. getInstance and getInstanceWithPool lazily build one
 * shared pool and return views that share its executor and tag map but carry their own tag. The
 * public constructors build independent pools instead. Every submission goes through trackFuture,
 * and cancelByTag or destroyInstance walk those lists and cancel. Map access is guarded by the
 * class monitor, so all views and pools serialize on the same lock.
 */
package com.renvenix.diagnose.utils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 可取消任务池
 * 支持按标签管理和取消异步任务
 */
public class CancellableTaskPool {
    /**
     * One shared pool for the process; each getInstance call returns a view of it that keeps the
     * tag passed, so its submits are tracked under that tag.
     */
    private static CancellableTaskPool instance;
    private String tag;
    private ThreadPoolExecutor executor;
    /**
     * Keyed by tag. Each list holds weak references, so tracking alone does not keep a future
     * reachable, and an entry whose future is gone reads as null and is skipped when cancelling.
     */
    private Map<String, List<WeakReference<Future<?>>>> futuresByTag;

    public CancellableTaskPool(String tag) {
        this.tag = tag;
        executor = (ThreadPoolExecutor) ExecutorFactory.newDefaultExecutor();
        futuresByTag = new WeakHashMap();
    }

    public CancellableTaskPool(String tag, int poolSize, long keepAliveTime) {
        this.tag = tag;
        executor = (ThreadPoolExecutor) ExecutorFactory.newExecutor(poolSize, keepAliveTime);
        futuresByTag = new WeakHashMap();
    }

    /**
     * Shares the executor and map by reference, so a future tracked through one view can be
     * cancelled through any other view of the same shared pool.
     */
    private CancellableTaskPool(CancellableTaskPool shared, String tag) {
        this.tag = tag;
        executor = shared.executor;
        futuresByTag = shared.futuresByTag;
    }

    public static CancellableTaskPool getInstance(String tag) {
        if (instance == null) {
            synchronized (CancellableTaskPool.class) {
                if (instance == null) {
                    instance = new CancellableTaskPool(tag);
                }
            }
        }
        // The view keeps this tag, while poolSize and keepAliveTime apply only on first creation.
        return new CancellableTaskPool(instance, tag);
    }

    public static CancellableTaskPool getInstanceWithPool(String tag, int poolSize, long keepAliveTime) {
        if (instance == null) {
            synchronized (CancellableTaskPool.class) {
                if (instance == null) {
                    instance = new CancellableTaskPool(tag, poolSize, keepAliveTime);
                }
            }
        }
        return new CancellableTaskPool(instance, tag);
    }

    /**
     * Cancels every tracked future with interruption and clears the map, then drops the singleton
     * so the next getInstance builds a new executor and map. Views handed out earlier still point
     * at the old ones.
     */
    public static void destroyInstance() {
        synchronized (CancellableTaskPool.class) {
            if (instance != null) {
                instance.cancelAll();
            }
            instance = null;
        }
    }

    /**
     * The task runs only when the executor is a ScheduledExecutorService; otherwise it is neither
     * scheduled nor tracked.
     */
    public void scheduleDelayed(Runnable task, long delay, TimeUnit unit) {
        if (executor instanceof ScheduledExecutorService) {
            Future<?> future = ((ScheduledExecutorService) executor).schedule(task, delay, unit);
            trackFuture(future);
        }
    }

    public void scheduleRepeating(Runnable task, long initialDelay, long period, TimeUnit unit) {
        if (executor instanceof ScheduledExecutorService) {
            Future<?> future = ((ScheduledExecutorService) executor).scheduleAtFixedRate(task, initialDelay, period, unit);
            trackFuture(future);
        }
    }

    public void submit(Runnable task) {
        Future<?> future = executor.submit(task);
        trackFuture(future);
    }

    private void trackFuture(Future<?> future) {
        synchronized (CancellableTaskPool.class) {
            // With a null tag the future is submitted but never tracked, so cancelByTag cannot
            // reach it.
            if (tag != null) {
                List futureList = (List) futuresByTag.get(tag);
                if (futureList == null) {
                    futureList = new LinkedList();
                    futuresByTag.put(tag, futureList);
                }
                futureList.add(new WeakReference(future));
            }
        }
    }

    /**
     * The parameter, not the view's own tag, picks the list, so any view can cancel another tag's
     * work. The entry is removed even when no list exists, and later submits under that tag start
     * a fresh list.
     */
    public void cancelByTag(String tag, boolean mayInterruptIfRunning) {
        synchronized (CancellableTaskPool.class) {
            List futureList = (List) futuresByTag.get(tag);
            if (futureList != null) {
                Iterator iterator = futureList.iterator();
                while (iterator.hasNext()) {
                    WeakReference ref = (WeakReference) iterator.next();
                    Future future = (Future) ref.get();
                    if (future != null) {
                        future.cancel(mayInterruptIfRunning);
                    }
                }
            }
            futuresByTag.remove(tag);
        }
    }

    /**
     * Not synchronized itself; its only caller, destroyInstance, holds the class monitor while it
     * runs.
     */
    private void cancelAll() {
        Iterator tagIterator = futuresByTag.keySet().iterator();
        while (tagIterator.hasNext()) {
            String tag = (String) tagIterator.next();
            List futureList = (List) futuresByTag.get(tag);
            if (futureList != null) {
                Iterator futureIterator = futureList.iterator();
                while (futureIterator.hasNext()) {
                    WeakReference ref = (WeakReference) futureIterator.next();
                    Future future = (Future) ref.get();
                    if (future != null) {
                        future.cancel(true);
                    }
                }
            }
        }
        futuresByTag.clear();
    }
}
