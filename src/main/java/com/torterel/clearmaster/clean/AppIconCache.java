/*
 * Loads application icons by package name without blocking the caller. loadIcon returns an icon
 * whose weak reference still holds; otherwise it starts an IconLoadThread. That thread trims the
 * map, asks the PackageManager for the icon, stores it and posts it through an IconHandler to the
 * caller's IconCallback. The icons map is shared between the caller and the loader threads.
 */
package com.torterel.clearmaster.clean;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public final class AppIconCache
{
  /**
   * Values are weak, so an entry can outlive its collected icon, in which case loadIcon loads it
   * again.
   */
  HashMap<String, WeakReference<Drawable>> icons = new HashMap<String, WeakReference<Drawable>>();
  private PackageManager packageManager;

  public AppIconCache(Context context)
  {
    // Keeps only the application-wide manager, not the passed context.
    this.packageManager = context.getApplicationContext().getPackageManager();
  }

  // Drops the oldest-iterated entries once the cache holds more than eleven icons.
  static void trimCache(AppIconCache cache) {
	    try {
	      // Example: 14 entries give 14 - 10 - 1 = 3 keys to remove, leaving 11.
	      int count = cache.icons.size() - 10 - 1;
	      int i = 0;

	      if (count > 0) {
	        String[] keys = new String[count];
	        Iterator<String> iterator = cache.icons.keySet().iterator();

	        // Keys are gathered first and removed afterwards, since removing while iterating the
	        // key set would throw ConcurrentModificationException.
	        for (i = 0; i < count; ++i) {
	          if (iterator.hasNext())
	            keys[i] = iterator.next();
	        }
	        for (String key : keys) {
	          cache.icons.remove(key);
	        }
	      }
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	  }

  public final Drawable getAppIcon(String packageName) {
	    Drawable drawable;
	    try {
	      // Yields null when the package is not installed.
	      drawable = this.packageManager.getApplicationIcon(packageName);
	    } catch (PackageManager.NameNotFoundException e) {
	      e.printStackTrace();
	      drawable = null;
	    }

	    return drawable;
	  }

  public final Drawable loadIcon(String packageName, IconCallback callback)
  {
	if (icons.containsKey(packageName)) {
	      Drawable ico = icons.get(packageName).get();
	      if (ico != null) {
	        return ico;
	      }
	    }

	    // The handler is created on the calling thread, so the callback runs there, and that
	    // thread needs a Looper.
	    IconHandler h = new IconHandler(this, callback, packageName);
	    IconLoadThread thread = new IconLoadThread(this, packageName, h);
	    thread.start();
	    // Null means the icon will arrive later through callback.onIconLoaded.
	    return null;
  }
}
