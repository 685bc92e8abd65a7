/*
 * Fills a native ad layout from one Audience Network NativeAd. bind() releases any different
 * binder stored in the view's tag and stores itself there. It sets the text views, loads the icon,
 * swaps the image slot for a MediaView when needed, and shows or hides the rating. It then
 * registers the root view for SDK interaction and installs an AdChoicesView. Each child view is
 * looked up by id and skipped when absent, so a layout may omit any of them.
 */
package com.nordetix.ad.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.nordetix.ad.R;

public final class FacebookNativeViewBinder implements AdViewBinder {

    private NativeAd nativeAd;

    public FacebookNativeViewBinder(NativeAd ad) {
        nativeAd = ad;
    }

    public final void bind(View view) {
        // The tag holds the last binder bound to this view; a different binder is unbound first so
        // its registration or click handling is released before this ad takes over, while
        // rebinding the same binder skips that step.
        if (view.getTag() != null) {
            // Any tag already on the view is assumed to be an AdViewBinder.
            AdViewBinder binder = (AdViewBinder) view.getTag();
            if (this != binder) {
                binder.unbind(view);
            }
        }

        view.setTag(this);
        String title = nativeAd.getAdTitle();
        String category = nativeAd.getAdSocialContext();
        String callToaction = nativeAd.getAdCallToAction();
        String description = nativeAd.getAdBody();


        // The view is forced visible on every bind, whatever visibility the host had set.
        view.setVisibility(View.VISIBLE);
        ImageView iconView = (ImageView) view.findViewById(R.id.facebook_native_ad_icon);
        View imageView = view.findViewById(R.id.facebook_native_ad_image);
        TextView titleTextView = (TextView) view.findViewById(R.id.facebook_native_ad_title);
        TextView descTextView = (TextView) view.findViewById(R.id.facebook_native_ad_desc);
        TextView socialTextView = (TextView) view.findViewById(R.id.facebook_native_ad_social);
        Button callToActionButton = (Button) view.findViewById(R.id.facebook_native_ad_btn);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.facebook_native_ad_rating);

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
            NativeAd.Image coverImage = nativeAd.getAdIcon();
            if (coverImage != null) {
                NativeAd.downloadAndDisplayImage(coverImage, iconView);
            }
        }
        if (imageView != null) {

            // setNativeAd exists only on MediaView, so a plain view in the slot is replaced;
            // NativeViewBinder does the opposite swap, which lets one layout serve both ad kinds.
            if (!(imageView instanceof MediaView)) {//FBNativeAd使用的是MediaView
                int id = imageView.getId();
                ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
                ViewGroup parent = (ViewGroup) imageView.getParent();
                int index = -1;
                // Finds the slot's position among its siblings so the replacement keeps the layout
                // order; for example, an image that is the third child gets index 2, and the
                // MediaView is inserted at 2.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i) == imageView) {
                        index = i;
                        break;
                    }
                }
                // With index -1 the view was not found in its parent, so the original stays and
                // the MediaView check below skips it.
                if (index != -1) {
                    parent.removeView(imageView);
                    MediaView newImageView = new MediaView(view.getContext());
                    // Copying the layout params and id keeps the same size and lets later
                    // findViewById calls return the new MediaView.
                    newImageView.setLayoutParams(imageLayoutParams);
                    newImageView.setId(id);
                    parent.addView(newImageView, index);
                    imageView = newImageView;
                }
            }

            if (imageView instanceof MediaView) {
                ((MediaView) imageView).setNativeAd(nativeAd);
            }
        }
        if (ratingBar != null) {
            NativeAd.Rating rate = nativeAd.getAdStarRating();
            if (rate != null) {
                ratingBar.setVisibility(View.VISIBLE);
                // Scale sets how many stars are drawn and value fills them; for example, scale 5
                // and value 4.5 show four and a half of five stars, and the int cast truncates a
                // fractional scale.
                ratingBar.setNumStars((int) rate.getScale());
                ratingBar.setRating((float) rate.getValue());
            } else {
                // With no rating the bar is removed from the layout (GONE), not just made
                // invisible.
                ratingBar.setVisibility(View.GONE);
            }
        }

        // The whole root view is registered, so a tap anywhere in it counts as an ad click for the
        // SDK.
        nativeAd.registerViewForInteraction(view);

        ViewGroup adChoicesContainer = (ViewGroup) view.findViewById(R.id.facebook_native_ad_choices_container);
        if (adChoicesContainer != null) {
            AdChoicesView adChoicesView = new AdChoicesView(view.getContext(), nativeAd);
            // Views left from an earlier bind are removed so only one AdChoices icon remains.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adChoicesView);
        }
    }

    public final void unbind(View view) {
        // Only the SDK registration is released; the tag and the filled content stay on the view.
        nativeAd.unregisterView();
    }
}
