package com.torterel.clearmaster.activity;

import android.content.Intent;

final class StartHomeRunnable
  implements Runnable
{
  StartHomeRunnable(SplashThread thread)
  {
    this.thread = thread;
  }

  final SplashThread thread;
  public final void run()
  {
    this.thread.activity.startActivity(new Intent(this.thread.activity, HomeActivity.class));
    // Finishing the splash keeps Back from returning to it.
    this.thread.activity.finish();
  }
}
