/*
 * Delivers an icon from IconLoadThread to the IconCallback on the thread that created this
 * handler. It tags the icon with the package name the handler was built for.
 */
package com.torterel.clearmaster.clean;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class IconHandler extends Handler
{
  private final IconCallback callback;
  private final String packageName;

	IconHandler(AppIconCache cache, IconCallback callback,
			String packageName) {
		this.cache = cache;
		this.callback = callback;
		this.packageName = packageName;
	}

	final AppIconCache cache;

  public final void handleMessage(Message msg)
  {
    // msg.obj is the Drawable from getAppIcon, possibly null.
    this.callback.onIconLoaded((Drawable)msg.obj, this.packageName);
  }
}
