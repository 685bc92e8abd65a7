/*
 * Holds the four basic properties of one promoted app: its id, name, package and icon URL. They
 * are set once by the constructor and only read afterwards, and the class can be passed through
 * Java serialization.
 */
package com.nordetix.apps.model;

import java.io.Serializable;

/**
 * 应用的基本属性：id、名称、包名、图标地址
 */
public class BaseAppInfo implements Serializable {

	/** 应用ID */
	private int appId;
	/** 应用名称 */
	private String appName;
	/** 包名 */
	private String appPackage;
	/** 图标URL地址 */
	private String iconUrl;

	public BaseAppInfo(int appId, String appName, String appPackage, String iconUrl) {
		this.appId = appId;
		this.appName = appName;
		this.appPackage = appPackage;
		this.iconUrl = iconUrl;
	}

	public int getAppId() { return appId; }

	public String getAppName() { return appName; }

	public String getAppPackage() { return appPackage; }

	public String getIconUrl() { return iconUrl; }
}
