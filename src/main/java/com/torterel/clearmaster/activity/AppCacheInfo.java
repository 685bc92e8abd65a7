/*
 * Plain record of one app's cache scan result: the byte count, display label and package name.
 * CalcCacheTask fills it in and CacheAdapter shows it.
 */
package com.torterel.clearmaster.activity;

/**
 * 一个应用的缓存信息
 * 
 */
final class AppCacheInfo {
	// 文件缓存文件大小
	public long size;
	
	public String label;

	public String packageName;
	
	/**
	 * 外部类，就是CacheListActivity。
	 */
	final CacheListActivity activity;
	
	/**
	 * 创建AppCacheInfo的时候，必须有一个外部对象，就是CacheListActivity对象。
	 * @param activity
	 */
	AppCacheInfo(CacheListActivity activity){
		this.activity = activity;
	}
}
