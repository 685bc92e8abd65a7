/*
 * Ad callback for ExitAdDialog that binds an arriving ad into the dialog's container and enables
 * its buttons; every other ad event is ignored.
 */
package com.nordetix.ad.widget;

import android.widget.Button;

import com.nordetix.ad.R;
import com.nordetix.ad.adapter.AdViewBinder;
import com.nordetix.ad.adapter.NativeViewBinder;
import com.nordetix.ad.callback.AdCallback;

final class ExitAdListener implements AdCallback {
    final ExitAdDialog dialog;

    ExitAdListener(ExitAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdResult(AdViewBinder adViewBinder) {
        this.dialog.adShown = true;
        // Clearing both images first keeps a previous ad's bitmaps from lingering if the new
        // binder leaves them unset.
        this.dialog.iconView.setImageBitmap(null);
        this.dialog.imageView.setImageBitmap(null);
        adViewBinder.bind(this.dialog.adContainer);
        if (adViewBinder instanceof NativeViewBinder) {
            Button actionBtn = (Button) this.dialog.rootView
                    .findViewById(R.id.facebook_native_ad_btn);
            // Only native ads get the install label on the action button.
            actionBtn.setText(R.string.com_nordetix_ad_sdk_exit_install);
        }
        // The dialog's onClick receives these buttons' clicks only from here, after an ad has been
        // bound.
        this.dialog.rootView.findViewById(R.id.tv_exit).setOnClickListener(
                this.dialog);
        this.dialog.rootView.findViewById(R.id.tv_cancel).setOnClickListener(
                this.dialog);
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }
}
