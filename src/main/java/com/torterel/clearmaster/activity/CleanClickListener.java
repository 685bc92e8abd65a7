/*
 * Starts a clean when the clean button is tapped. It locks the button, resets the shared clean
 * state, launches a CleanThread and animates the arc from 1 to 40.
 */
package com.torterel.clearmaster.activity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

final class CleanClickListener
  implements View.OnClickListener
{
  CleanClickListener(HomeFragment fragment)
  {
    this.fragment = fragment;
  }

  final HomeFragment fragment;
  public final void onClick(View v)
  {
    // The button stays unclickable until AnimationEndListener re-enables it, so a second tap
    // cannot start a parallel clean.
    v.setClickable(false);
    fragment.cleanFinished = false;
    fragment.progress = 1;
    new CleanThread(this).start();
    // Drives the arc's "progress" property through its setter; ProgressUpdateListener cancels this
    // early once the clean finishes.
    fragment.animator = ObjectAnimator.ofInt(this.fragment.progressView, "progress", new int[] { 1, 40 });
    fragment.animator.setDuration(2000L);
    fragment.animator.setInterpolator(new AccelerateInterpolator());
    fragment.animator.addUpdateListener(new ProgressUpdateListener(this));
    fragment.animator.start();
  }
}
