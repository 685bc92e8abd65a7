package com.torterel.clearmaster.model;

/**
 * selected starts false. HistoryCleanActivity sets type to 0 for header rows and to 1 for all
 * other rows.
 */
public final class CacheEntry {
	public int type;
	public String title;
	public boolean selected;

	public CacheEntry(int type, String title) {
		this.type = type;
		this.title = title;
		this.selected = false;
	}
}
