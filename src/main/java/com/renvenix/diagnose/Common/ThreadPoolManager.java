/*
 * Process-wide singleton that owns two pools of five threads each: a fixed pool for immediate
 * tasks and a scheduled pool for delayed and repeating ones. getInstance creates it lazily under a
 * class-level lock. shutdown stops both pools and drops the instance, so the next getInstance
 * builds new ones.
 */
package com.renvenix.diagnose.Common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
	private static ThreadPoolManager instance=null;
	/**
	 * Caps concurrency at five per pool; further tasks wait in the queue until a thread is free.
	 */
	private static final int poolSize = 5;
	private ExecutorService executor=null;
	private ScheduledExecutorService scheduledExecutor=null;
	private ThreadPoolManager(){
		executor=Executors.newFixedThreadPool(poolSize);
		scheduledExecutor=Executors.newScheduledThreadPool(poolSize);
	}

	public static ThreadPoolManager getInstance(){
		if(instance==null){
			synchronized (ThreadPoolManager.class)
			{
				if(instance==null){
					instance=new ThreadPoolManager();
				}
			}
		}
		return instance;
	}
	public ExecutorService getExecutor(){
		return executor;
	}
	public ScheduledExecutorService getScheduledExecutor() {
		return scheduledExecutor;
	}
	public void execute(Runnable r) {
		executor.execute(r);
	}
	public void schedule(Runnable r, long delay, TimeUnit unit) {
		scheduledExecutor.schedule(r, delay, unit);
	}
	/**
	 * At a fixed rate, run starts are period apart; with a fixed delay, the period counts from the
	 * end of one run to the start of the next.
	 */
	public void scheduleAtFixedRate(Runnable r, long delay, long period, TimeUnit unit) {
		scheduledExecutor.scheduleAtFixedRate(r, delay, period, unit);
	}
	public void scheduleWithFixedDelay(Runnable r, long delay, long period, TimeUnit unit) {
		scheduledExecutor.scheduleWithFixedDelay(r, delay, period, unit);
	}
	/**
	 * Stops new submissions while letting queued tasks finish; executors fetched earlier through
	 * the getters still point at the pools that were shut down.
	 */
	public static void shutdown() {
		if (null != instance) {
			instance.executor.shutdown();
			instance.executor = null;
			instance.scheduledExecutor.shutdown();
			instance.scheduledExecutor = null;
			instance = null;
		}
	}
}
