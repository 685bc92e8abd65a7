/*
 * Holds one recommended app's data on top of the id, name, package and icon URL in BaseAppInfo, as
 * loaded from and saved to the apps table. Two instances are equal when their app ids match,
 * whatever their other fields.
 */
package com.nordetix.apps.model;

/**
 * 安卓应用包含属性
 */
public final class AppInfo extends BaseAppInfo{

    /** 详情图片URL地址 */
    private String detailUrl;
    /** 评分 */
    private int level;
    /** 描述 */
    private String desc;
    /** 价格 */
    private String price;
    /** 评论数 */
	private int commentCount;
    /** 应用类别 */
    private String category;
    /** 状态 */
    private int state;
	/** 下载地址 */
	private String downloadUrl;

	/**
	 * The argument order is not the field order: the description comes sixth and the category
	 * tenth. AppDao passes its values in exactly this order.
	 */
	public AppInfo(int appId, String appName, String appPackage, String iconUrl,
			String detailUrl, String appDesc, int level, String price,
			int commentCount, String category, int state, String downloadUrl) {
		super(appId, appName, appPackage,  iconUrl);
		this.detailUrl = detailUrl;
		this.level = level;
		this.price = price;
		this.desc = appDesc;
		this.category = category;
		this.commentCount = commentCount;
		this.state = state;
		this.downloadUrl = downloadUrl;
	}

	public String getDetailUrl(){ return detailUrl; }

    public int getLevel() { return level; }

    public String getDesc() { return desc; }

    public String getPrice() { return price; }

    public int getCommentCount() { return commentCount; }

	/**
	 * Compares app ids only. This is what lets AppListLoader's removeAll take installed apps out
	 * of the list by id.
	 */
	@Override
	public boolean equals(Object object) {
		return object != null &&
				object instanceof AppInfo &&
				((AppInfo)object).getAppId() == getAppId();

	}

	public String getCategory(){
		return category;
	}

	public int getState() { return state; }

	public String getDownloadUrl(){
		return downloadUrl;
	}
}
