/*
 * Receives a package's size stats and stores its cache size in the shared CleanUtils.cacheSize, or
 * 0 on failure. It then releases the latch that getPackageCacheSize waits on.
 */
package com.torterel.clearmaster.clean;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

final class CacheSizeObserver extends IPackageStatsObserver.Stub
{
  CacheSizeObserver(CountDownLatch countDownLatch)
  {
    latch = countDownLatch;
  }

  private final CountDownLatch latch;

  public final void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
  {
    if (succeeded) {
      Log.e("cache", "cache size is " + pStats.cacheSize);
      CleanUtils.cacheSize = pStats.cacheSize;
    } else {
      CleanUtils.cacheSize = 0L;
    }
    // Counted down in both branches, so the waiting caller is released whenever the stats arrive.
    this.latch.countDown();
  }
}
