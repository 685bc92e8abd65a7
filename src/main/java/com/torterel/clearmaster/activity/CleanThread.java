/*
 * Runs a clean off the UI thread: it posts an arc reset to the UI thread, kills background
 * processes, then sets cleanFinished so ProgressUpdateListener can end the animation.
 */
package com.torterel.clearmaster.activity;

import com.torterel.clearmaster.clean.ProcessKiller;

final class CleanThread extends Thread
{
  CleanThread(CleanClickListener listener)
  {
    this.listener = listener;
  }

  final CleanClickListener listener;
  public final void run()
  {
    this.listener.fragment.activity.runOnUiThread(new ResetProgressRunnable(this));
    ProcessKiller.cleanBackgroundProcesses(this.listener.fragment.activity);
    listener.fragment.cleanFinished = true;
  }
}
