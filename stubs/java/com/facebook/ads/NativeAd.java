// Stand-in for the Facebook Audience Network SDK: the native ad (an ad service, not rebuilt).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A load answers later on the main looper: "no fill" unless a test has set FacebookTestFill, whose
 * texts the getters then return (null before a load succeeds).
 */
public class NativeAd implements Ad {

	private AdListener listener;
	private FacebookTestFill fill;
	private boolean destroyed;
	private View registeredView;

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads the ad.
	 */
	public void loadAd() {
		final FacebookTestFill answer = FacebookTestFill.current;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (destroyed) {
					return;
				}
				if (answer == null) {
					if (listener != null) {
						listener.onError(NativeAd.this, new AdError(AdError.NO_FILL_ERROR_CODE));
					}
				} else {
					fill = answer;
					if (listener != null) {
						listener.onAdLoaded(NativeAd.this);
					}
				}
			}
		});
	}

	@Override
	public void destroy() {
		destroyed = true;
		unregisterView();
	}

	/** The icon, or null. */
	public Image getAdIcon() {
		if (fill == null || fill.iconUrl == null) {
			return null;
		}
		return new Image(fill.iconUrl);
	}

	public String getAdTitle() {
		return fill == null ? null : fill.title;
	}

	public String getAdBody() {
		return fill == null ? null : fill.body;
	}

	public String getAdCallToAction() {
		return fill == null ? null : fill.callToAction;
	}

	public String getAdSocialContext() {
		return fill == null ? null : fill.social;
	}

	/** The rating, or null. */
	public Rating getAdStarRating() {
		return fill == null ? null : fill.rating;
	}

	/**
	 * Registers the view for interaction: a tap on it or any view inside it reports a click.
	 */
	public void registerViewForInteraction(View view) {
		unregisterView();
		registeredView = view;
		setClickListener(view, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!destroyed && listener != null) {
					listener.onAdClicked(NativeAd.this);
				}
			}
		});
	}

	/**
	 * Unregisters the view given to registerViewForInteraction.
	 */
	public void unregisterView() {
		if (registeredView != null) {
			setClickListener(registeredView, null);
			registeredView = null;
		}
	}

	private static void setClickListener(View view, View.OnClickListener clickListener) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				setClickListener(((ViewGroup) view).getChildAt(i), clickListener);
			}
		}
		view.setOnClickListener(clickListener);
	}

	/**
	 * Downloads the image into the view.
	 */
	public static void downloadAndDisplayImage(Image image, ImageView view) {
		ImageLoader.getInstance().displayImage(image.getUrl(), view);
	}

	/** An image of a native ad. */
	public static class Image {

		private final String url;

		public Image(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}

	/** The rating of a native ad. */
	public static class Rating {

		private final double value;
		private final double scale;

		public Rating(double value, double scale) {
			this.value = value;
			this.scale = scale;
		}

		/** The rating, e.g. 4.5. */
		public double getValue() {
			return value;
		}

		/** The scale, e.g. 5. */
		public double getScale() {
			return scale;
		}
	}
}
