/*
 * Lazily creates three process-wide executors, named main, send and receive, each guarded by
 * double-checked locking on a volatile field so every caller of a getter shares one instance. The
 * send and receive pools can be shut down and cleared, after which the next call to their getter
 * builds a fresh executor. A pool obtained before a release keeps pointing at the stopped
 * executor, which rejects new tasks. The main pool has no release method. Each pool is a
 * ThreadPool that forwards submit and execute straight to its ExecutorService.
 */
package app.bluetooth;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadPools {
    private static final ThreadPools INSTANCE = new ThreadPools();
    private static volatile ThreadPool mainPool;
    private static volatile ThreadPool sendPool;
    private static volatile ThreadPool receivePool;

    private ThreadPools() {
    }

    public static ThreadPool getMainPool() {
        if (mainPool == null) {
            synchronized(ThreadPool.class) {
                if (mainPool == null) {
                    mainPool = new ThreadPool(INSTANCE, 1);
                }
            }
        }

        return mainPool;
    }


    public static ThreadPool getSendPool() {
        if (sendPool == null) {
            synchronized(ThreadPools.class) {
                if (sendPool == null) {
                    sendPool = new ThreadPool(INSTANCE, 1);
                }
            }
        }

        return sendPool;
    }




    public static ThreadPool getReceivePool() {
        if (receivePool == null) {
            synchronized(ThreadPools.class) {
                if (receivePool == null) {
                    receivePool = new ThreadPool(INSTANCE, 1);
                }
            }
        }

        return receivePool;
    }


    /**
     * Stops the current send executor with shutdownNow, which interrupts running tasks and
     * discards queued ones, then clears the field so getSendPool creates a new one.
     */
    public static void releaseSendPool() {
        synchronized(ThreadPools.class) {
            if (sendPool != null) {
                sendPool.shutdown();
                sendPool = null;
            }

        }
    }

    /**
     * Same shutdown-and-clear sequence as releaseSendPool, applied to the receive pool.
     */
    public static void releaseReceivePool() {
        synchronized(ThreadPools.class) {
            if (receivePool != null) {
                receivePool.shutdown();
                receivePool = null;
            }

        }
    }



    public static class ThreadPool {
        private final ExecutorService executor;

        public ThreadPools owner;

        /**
         * A corePoolSize of 1 or less gives a single-thread executor, and larger values give a
         * fixed pool of that many threads; all three getters pass 1.
         */
        public ThreadPool(ThreadPools cthulhu, int corePoolSize) {
            this.owner = cthulhu;
            if (corePoolSize <= 1) {
                this.executor = Executors.newSingleThreadExecutor();
            } else {
                this.executor = Executors.newFixedThreadPool(corePoolSize);
            }
        }

        public <T> Future<T> submit(Callable<T> task) {
            return this.executor.submit(task);
        }

        public void execute(Runnable task) {
            this.executor.execute(task);
        }

        public void shutdown() {
            this.executor.shutdownNow();
        }
    }
}
