/*
 * Posted by CleanThread so the arc is set to zero on the UI thread, where views must be changed.
 */
package com.torterel.clearmaster.activity;

final class ResetProgressRunnable
  implements Runnable
{
  ResetProgressRunnable(CleanThread thread)
  {
    this.thread = thread;
  }

  final CleanThread thread;
  public final void run()
  {
	    this.thread.listener.fragment.progressView.setProgress(0);
  }
}
