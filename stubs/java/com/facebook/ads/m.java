// Stand-in for the Facebook Audience Network SDK: the full-screen ad (an ad service, not rebuilt).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A load answers later on the main looper: "no fill" unless a test has set FacebookTestFill.
 * Showing a loaded ad reports it shown, then closed; showing an unloaded one does nothing.
 */
public class m implements a_2 {

	private t listener;
	private boolean loaded;
	private boolean destroyed;

	public m(Context context, String placementId) {
	}

	public void a(t listener) {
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
						listener.a(m.this, new g(g.NO_FILL));
					}
				} else {
					loaded = true;
					if (listener != null) {
						listener.a(m.this);
					}
				}
			}
		});
	}

	/** Whether a loaded ad waits to be shown. */
	public boolean c() {
		return loaded;
	}

	/**
	 * Shows the loaded ad.
	 */
	public void d() {
		if (!loaded) {
			return;
		}
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (destroyed || listener == null) {
					return;
				}
				listener.b();
				listener.c();
			}
		});
	}

	@Override
	public void a() {
		destroyed = true;
		loaded = false;
	}
}
