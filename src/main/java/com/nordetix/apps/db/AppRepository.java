package com.nordetix.apps.db;

import com.nordetix.apps.model.AppInfo;

import java.util.List;

/**
 * 推荐应用的存储
 */
public interface AppRepository {

	/** Every stored app; an empty list when none. */
	List<AppInfo> queryAll();

	/** Replaces every stored app with the given ones. */
	void replaceAll(List<AppInfo> apps);
}
