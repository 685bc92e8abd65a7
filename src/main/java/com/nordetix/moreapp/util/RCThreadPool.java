package com.nordetix.moreapp.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared worker threads for small background jobs such as click reports.
 */
public class RCThreadPool {

	private static RCThreadPool instance;

	private ExecutorService executor = Executors.newFixedThreadPool(3);

	public static synchronized RCThreadPool getInstance() {
		if (instance == null) {
			instance = new RCThreadPool();
		}
		return instance;
	}

	public void addTask(Runnable task) {
		executor.execute(task);
	}
}
