/*
 * Default uncaught-exception handler that logs crashes on threads whose name starts with AdWorker
 * and passes all others to the handler it replaced.
 */
package com.torterel.clearmaster;

import android.util.Log;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private final Thread.UncaughtExceptionHandler defaultHandler;
	final CacheClearApplication application;

	CrashHandler(CacheClearApplication app, Thread.UncaughtExceptionHandler defaultHandler) {
		this.application = app;
		this.defaultHandler = defaultHandler;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable throwable) {
		// Failures on ad worker threads are only logged instead of crashing the app.
		if (thread.getName().startsWith("AdWorker")) {
			Log.w("ADMOB", "AdWorker thread thrown an exception.", throwable);
		} else {
			if (this.defaultHandler != null) {
				this.defaultHandler.uncaughtException(thread, throwable);
			} else {
				// With no previous handler to forward to, the throwable is rethrown wrapped in a
				// RuntimeException.
				throw new RuntimeException("No default uncaught exception handler.", throwable);
			}
		}
	}
}
