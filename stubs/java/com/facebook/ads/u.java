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
public class u implements a_2 {

	private h listener;
	private FacebookTestFill fill;
	private boolean destroyed;
	private View registeredView;

	public u(Context context, String placementId) {
	}

	public void a(h listener) {
		this.listener = listener;
	}

	/**
	 * Loads the ad.
	 */
	public void b() {
		final FacebookTestFill answer = FacebookTestFill.current;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (destroyed) {
					return;
				}
				if (answer == null) {
					if (listener != null) {
						listener.a(u.this, new g(g.NO_FILL));
					}
				} else {
					fill = answer;
					if (listener != null) {
						listener.a(u.this);
					}
				}
			}
		});
	}

	@Override
	public void a() {
		destroyed = true;
		p();
	}

	/** The icon, or null. */
	public aa c() {
		if (fill == null || fill.iconUrl == null) {
			return null;
		}
		return new NativeAd.Image(fill.iconUrl);
	}

	/** The title. */
	public String e() {
		return fill == null ? null : fill.title;
	}

	/** The body text. */
	public String f() {
		return fill == null ? null : fill.body;
	}

	/** The call-to-action text. */
	public String g() {
		return fill == null ? null : fill.callToAction;
	}

	/** The social context text. */
	public String h() {
		return fill == null ? null : fill.social;
	}

	/** The rating, or null. */
	public ac i() {
		return fill == null ? null : fill.rating;
	}

	/**
	 * Registers the view for interaction: a tap on it or any view inside it reports a click.
	 */
	public void a(View view) {
		p();
		registeredView = view;
		setClickListener(view, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!destroyed && listener != null) {
					listener.a();
				}
			}
		});
	}

	/**
	 * Unregisters the view given to a(View).
	 */
	public void p() {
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
	public static void a(aa image, ImageView view) {
		ImageLoader.getInstance().displayImage(image.a(), view);
	}
}
