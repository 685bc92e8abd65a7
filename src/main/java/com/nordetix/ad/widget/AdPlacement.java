/*
 * Picks which networks are tried. FBNATIVE_AND_ADMOBBANNER skips the Facebook banner in
 * FallbackAdLoader and skips AdMob on native errors.
 */
package com.nordetix.ad.widget;

public enum AdPlacement {
	ALL,
	FBNATIVE_AND_ADMOBBANNER
}
