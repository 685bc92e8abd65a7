/*
 * Fills the same native ad layout ids used for Audience Network ads with an AppInfo from the local
 * catalogue. bind() runs the pre-bind action, sets the text, and loads the icon and detail image
 * through Universal Image Loader. It then sets the rating, unbinds whatever binder the tag holds,
 * stores itself in the tag and makes every view in the tree call onClick. The two Runnables come
 * from CustomNativeAdapter, and a null one is skipped.
 */
package com.nordetix.ad.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nordetix.ad.R;
import com.nordetix.apps.model.AppInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class NativeViewBinder implements View.OnClickListener, AdViewBinder {

    private AppInfo appInfo;

    private Runnable clickAction;

    /**
     * Runs at the start of every bind, so binding the same binder twice logs two impressions.
     */
    private Runnable preBindAction;

    public NativeViewBinder(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public final void setClickAction(Runnable r) {
        this.clickAction = r;
    }

    public final void setPreBindAction(Runnable r) {
        this.preBindAction = r;
    }

    private void setClickListeners(View view) {
        // Recurses depth-first so the root and every descendant get this listener; without that, a
        // child that takes its own clicks, such as the button, would consume the tap.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setClickListeners(((ViewGroup) view).getChildAt(i));
            }
        }
        view.setOnClickListener(this);
    }

    public final void onClick(View v) {
        // Logs at error level under tag "AD" on every click.
        Log.e("AD", "click ad");
        if (clickAction != null) {
            clickAction.run();
        }
    }

    public final void bind(View v) {
        if (preBindAction != null) {
            preBindAction.run();
        }
        String title = appInfo.getAppName();
        String category = appInfo.getCategory();
        // The button shows the app name, the same text as the title.
        String callToaction = appInfo.getAppName();
        String description = appInfo.getDesc();


        v.setVisibility(View.VISIBLE);
        ImageView iconView = (ImageView) v.findViewById(R.id.facebook_native_ad_icon);
        View imageView = v.findViewById(R.id.facebook_native_ad_image);
        TextView titleTextView = (TextView) v.findViewById(R.id.facebook_native_ad_title);
        TextView descTextView = (TextView) v.findViewById(R.id.facebook_native_ad_desc);
        TextView socialTextView = (TextView) v.findViewById(R.id.facebook_native_ad_social);
        Button callToActionButton = (Button) v.findViewById(R.id.facebook_native_ad_btn);
        RatingBar ratingBar = (RatingBar) v.findViewById(R.id.facebook_native_ad_rating);
        View adChoicesContainer = v.findViewById(R.id.facebook_native_ad_choices_container);
        if (adChoicesContainer != null) {
            // A catalogue app has no AdChoices icon, so anything left in the container by a
            // Facebook binding is removed.
            if (adChoicesContainer instanceof ViewGroup) {
                ((ViewGroup) adChoicesContainer).removeAllViewsInLayout();
            }
        }

        if (titleTextView != null) {
            titleTextView.setText(title);
        }
        if (descTextView != null) {
            descTextView.setText(description);
        }
        if (socialTextView != null) {
            socialTextView.setText(category);
        }
        if (callToActionButton != null) {
            callToActionButton.setText(callToaction);
        }
        if (iconView != null) {
            ImageLoader.getInstance().displayImage(appInfo.getIconUrl(), iconView);
        }
        if (imageView != null) {

            // This is the reverse of FacebookNativeViewBinder's swap: a MediaView left in the slot
            // is replaced by an ImageView with the same id, layout params and position, stretched
            // with FIT_XY.
            if (!(imageView instanceof ImageView)) {//FBNativeAd使用的是MediaView
                int id = imageView.getId();
                ViewGroup parent = (ViewGroup) imageView.getParent();
                ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
                int index = -1;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i) == imageView) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    parent.removeView(imageView);
                    ImageView replaceImageView = new ImageView(v.getContext());
                    replaceImageView.setLayoutParams(imageLayoutParams);
                    replaceImageView.setId(id);
                    replaceImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    parent.addView(replaceImageView, index);
                    imageView = replaceImageView;
                }
            }

            if (imageView instanceof ImageView) {
                ImageLoader.getInstance().displayImage(appInfo.getDetailUrl(), (ImageView) imageView);
            }
        }
        if (ratingBar != null) {
            int level = appInfo.getLevel();
            ratingBar.setVisibility(View.VISIBLE);
            // The level sets both the star count and the rating, so every drawn star is full;
            // level 4 shows 4 of 4 filled stars.
            ratingBar.setNumStars(level);
            ratingBar.setRating(level);

        }

        // Unbinding runs even when the tag already holds this binder, which only clears the root's
        // click listener until setClickListeners restores it; a FacebookNativeViewBinder in the
        // tag instead unregisters its ad from the view.
        if (v.getTag() != null) {
            ((AdViewBinder) v.getTag()).unbind(v);
        }
        v.setTag(this);
        setClickListeners(v);
    }

    @Override
    public final void unbind(View view) {
        // Only the root's listener is cleared; children set by setClickListeners keep pointing at
        // this binder until another bind replaces them.
        view.setOnClickListener(null);
    }
}
