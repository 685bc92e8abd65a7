/*
 * Re-enables the home clean button when the usage arc animation started by refreshStorageInfo
 * ends, which completes a clean cycle.
 */
package com.torterel.clearmaster.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter
{
  AnimationEndListener(HomeFragment fragment)
  {
    super();
    this.fragment = fragment;
  }

  final HomeFragment fragment;
  public final void onAnimationEnd(Animator animation)
  {
    super.onAnimationEnd(animation);
    this.fragment.cleanButton.setClickable(true);
  }
}
