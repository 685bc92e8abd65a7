/*
 * Polls, on each frame of the clean animation, whether CleanThread has finished; once it has, it
 * records the arc's value, cancels the animation and starts the usage animation from there.
 */
package com.torterel.clearmaster.activity;

import android.animation.ValueAnimator;

final class ProgressUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  ProgressUpdateListener(CleanClickListener listener)
  {
    this.listener = listener;
  }

  final CleanClickListener listener;
  public final void onAnimationUpdate(ValueAnimator animation)
  {
    if (this.listener.fragment.cleanFinished)
    {
      // Saved before cancel so refreshStorageInfo resumes the arc from this value instead of
      // jumping.
      this.listener.fragment.progress = this.listener.fragment.progressView.getProgress();
      this.listener.fragment.animator.cancel();
      this.listener.fragment.refreshStorageInfo();
    }
  }
}
