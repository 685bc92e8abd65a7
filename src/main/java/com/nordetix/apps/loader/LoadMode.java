package com.nordetix.apps.loader;

/**
 * When AppsLoadTask asks the server for the app list.
 */
public enum LoadMode {
	/** Only when the request period has passed since the last successful request. */
	AUTO,
	/** Always. */
	FORCE
}
