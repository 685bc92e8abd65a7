/*
 * Reads a single int, ad_property, from the private exit_ad_properties preferences file, falling
 * back to 1 when the key is absent.
 */
package com.nordetix.ad.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>Description:
 * <ul>
 * 读取退出广告属性
 * </ul>
 * </p>
 */
public final class ExitAdPropertyReader {
    public static int getExitAdProperty(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("exit_ad_properties", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("ad_property", 1);
    }
}
