package com.renvenix.diagnose.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Makes the thread pools of the task pools: poolSize threads that may time out after keepAliveTime seconds idle. */
public class ExecutorFactory {

    public static ExecutorService newDefaultExecutor() {
        return newExecutor(5, 60);
    }

    public static ExecutorService newExecutor(int poolSize, long keepAliveTime) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, keepAliveTime,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
