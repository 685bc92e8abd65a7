/*
 * Loads one package icon in the background. It trims the shared cache, fetches the icon, stores a
 * weak reference to it and posts it to the handler.
 */
package com.torterel.clearmaster.clean;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class IconLoadThread extends Thread
{
	IconLoadThread(AppIconCache cache,
			String packageName, Handler handler) {
		this.cache = cache;
		this.packageName = packageName;
		this.handler = handler;
	}

	final AppIconCache cache;
	private final Handler handler;
	private final String packageName;

	public final void run() {
	    try {
	      // The trim runs before the put, so it makes room before this entry is added.
	      AppIconCache.trimCache(cache);
	      Drawable icon = cache.getAppIcon(this.packageName);
	      // A null icon is stored too; loadIcon then finds a null referent and starts another
	      // load.
	      cache.icons.put(this.packageName, new WeakReference(icon));
	      // what is 0 and obj is the icon; IconHandler reads only obj.
	      Message msg = this.handler.obtainMessage(0, icon);
	      this.handler.sendMessage(msg);
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	  }
}
