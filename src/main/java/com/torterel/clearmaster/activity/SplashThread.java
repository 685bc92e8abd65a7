package com.torterel.clearmaster.activity;

final class SplashThread extends Thread
{
  SplashThread(SplashActivity activity)
  {
    this.activity = activity;
  }

  final SplashActivity activity;
  public final void run()
  {
    try
    {
      // The splash shows for about two seconds. If the sleep is interrupted, home still opens
      // unless the splash was finished.
      Thread.sleep(2000L);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    // The activity switch is posted to the UI thread.
    this.activity.runOnUiThread(new StartHomeRunnable(this));
  }
}
