/*
 * Non-cancelable dialog that starts loading an exit ad while it is being constructed and shows
 * that ad in a layout inflated up front. ExitAdListener binds the ad into these views and sets
 * adShown. Only then does it route the exit and cancel buttons to onClick. Callers check isReady
 * before showing and receive the exit choice through an ExitClickListener. disable suppresses show
 * for good.
 */
package com.nordetix.ad.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.ad.ExitAdManager;
import com.nordetix.ad.R;
import com.nordetix.ad.exception.AdException;

public final class ExitAdDialog extends Dialog implements View.OnClickListener {

    private Context context;
    View rootView;
    View adContainer;
    RoundImageView iconView;
    ImageView imageView;
    private ExitClickListener exitListener;

    /**
     * Set by ExitAdListener once an ad is bound; isReady needs it.
     */
    protected boolean adShown;
    private ExitAdManager adManager;
    private boolean showBlocked;
    private static String TAG = "ExitAd";
    public static final int FULLSCREEN_THEME = R.style.com_nordetix_ad_sdk_exit_dialog_fullscreen;
    public static final int UNFULLSCREEN_THEME = R.style.com_nordetix_ad_sdk_exit_dialog_unfullscreen;

    public ExitAdDialog(Context context2, int theme) {
        super(context2, theme);
        this.context = context2;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Inflated here, not in onCreate, so the listener can fill these views before the dialog
        // is first shown.
        rootView = LayoutInflater.from(this.context).inflate(
                R.layout.com_nordetix_ad_sdk_exit_ad_layout, null);
        adContainer = rootView.findViewById(R.id.linear_ad_container);
        iconView = (RoundImageView) rootView
                .findViewById(R.id.facebook_native_ad_icon);
        imageView = (ImageView) rootView
                .findViewById(R.id.facebook_native_ad_image);
        try {
            // If this constructor throws, adManager stays null and isReady returns false.
            this.adManager = new ExitAdManager(this.getContext());
            adManager.setListener(new ExitAdListener(this));
            this.adManager.reload();
        } catch (AdException e) {
            e.printStackTrace();
        }
    }

    public final void disable() {
        // Nothing clears this flag, so show stays a no-op afterwards.
        this.showBlocked = true;
        if (this.adManager != null) {
            this.adManager.destroy();
        }
    }

    public final void setExitListener(ExitClickListener exitListener) {
        this.exitListener = exitListener;
    }

    public final boolean isReady() {
        return this.adShown && this.adManager != null
                && this.adManager.isAvailable();
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            Log.i(TAG, "cancel");
            this.dismiss();
        } else {
            if (v.getId() == R.id.tv_exit && this.exitListener != null) {
                this.exitListener.onExit();
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.rootView);
    }

    @Override
    public final void show() {
        if (!this.showBlocked) {
            super.show();
        }
    }
}
