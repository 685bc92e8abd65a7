/*
 * Receives an icon loaded in the background, or null if the package was not found, with its
 * package name.
 */
package com.torterel.clearmaster.clean;

import android.graphics.drawable.Drawable;

public abstract interface IconCallback
{
  public abstract void onIconLoaded(Drawable icon, String packageName);
}
