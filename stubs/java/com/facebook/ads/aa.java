// Stand-in for the Facebook Audience Network SDK: an image of a native ad.
package com.facebook.ads;

public class aa {

	private final String url;

	public aa(String url) {
		this.url = url;
	}

	public String a() {
		return url;
	}
}
