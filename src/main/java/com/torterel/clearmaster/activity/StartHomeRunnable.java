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
    // Back during the splash has finished it: the user has left, so home does not open.
    if (this.thread.activity.isFinishing()) {
      return;
    }
    this.thread.activity.startActivity(new Intent(this.thread.activity, HomeActivity.class));
    // Finishing the splash keeps Back from returning to it.
    this.thread.activity.finish();
  }
}
