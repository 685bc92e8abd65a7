package com.torterel.clearmaster.model;

/**
 * selected starts false. HistoryCleanActivity sets size to 0 for header rows and to 1 for all
 * other rows.
 */
public final class CacheEntry {
	public int size;
	public String path;
	public boolean selected;

	public CacheEntry(int size, String path) {
		this.size = size;
		this.path = path;
		this.selected = false;
	}
}
