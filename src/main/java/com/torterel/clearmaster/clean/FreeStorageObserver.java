/*
 * Observer passed to freeStorageAndNotify; it ignores the outcome.
 */
package com.torterel.clearmaster.clean;

import android.content.pm.IPackageDataObserver;

final class FreeStorageObserver extends IPackageDataObserver.Stub
{
  public final void onRemoveCompleted(String packageName, boolean succeeded)
  {
  }
}
