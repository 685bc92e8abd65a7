/*
 * Displays a loaded bitmap in an ImageView at the view's width, with a height derived from the
 * bitmap's aspect ratio.
 */
package com.nordetix.moreapp.util;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 根据图片的大小的宽度和控件大小的宽度来计算缩放图片
 * 
 */
public class BoundDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        final int width = imageAware.getWidth();// 控件大小
        // The wrapped view must be an ImageView, or this cast throws.
        final ImageView view = (ImageView) imageAware.getWrappedView(); 
        final float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();// 图片宽高比
        // A zero width means the view has not been measured yet, so sizing waits for the next
        // layout pass.
        if (width == 0) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {

                    // The listener is removed first so the resize runs only once, even though
                    // setting the layout params starts another layout.
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    final int width_ = view.getMeasuredWidth();
                    // Example: an 800x400 bitmap gives a ratio of 2.0, so a view 600 pixels wide
                    // becomes 300 high; the int cast drops any fraction.
                    final int height_ = (int) (width_ / ratio);
                    ViewGroup.LayoutParams lp_ = view.getLayoutParams();
                    lp_.width = width_;
                    lp_.height = height_;
                    view.setLayoutParams(lp_);

                }
            });

        } else {
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = (int) (width / ratio);

        }
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        imageAware.setImageBitmap(bitmap);
    }

}
