/*
 * Builds and drives a fallback chain of full-screen ads as a doubly linked list of nodes, each
 * owning an AdController for one AdType. create links the nodes, and loadAd creates each node's
 * adapter from the head down and hands it to that node's controller. A failure or retry on one
 * node loads the next node through AdChainListener. showAll records a show on every node from here
 * to the tail, and release tears down the whole list from any node.
 */
package com.nordetix.ad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.nordetix.ad.adapter.AdAdapter;
import com.nordetix.ad.adapter.AdMobInterstitialAdapter;
import com.nordetix.ad.adapter.AdType;
import com.nordetix.ad.adapter.CustomNativeAdapter;
import com.nordetix.ad.adapter.CustomPopupAdapter;
import com.nordetix.ad.adapter.FacebookFullScreenAdapter;
import com.nordetix.ad.adapter.FacebookNativeAdapter;
import com.nordetix.ad.callback.AdCallback2;
import com.nordetix.moreapp.util.RCAppUtils;

import java.lang.reflect.InvocationTargetException;

public final class AdChain {
	private AdController controller;
	AdChain next;
	private AdType type;
	private AdChain previous;
	private boolean released = false;
	/**
	 * Set only by setNext; AdChainListener checks it together with next before loading the
	 * following node.
	 */
	boolean hasNext = false;
	/**
	 * True once loadAd has started on this node, so previous-first recursion and failure handling
	 * never load a node twice.
	 */
	private boolean loaded = false;
	AdAdapter ad;
	private Context context;
	/**
	 * Set by AdChainListener when this node's ad fails or asks for a retry.
	 */
	boolean failed = false;

	private AdChain(Context context, AdType adType)
			throws PackageManager.NameNotFoundException {
		this.context = context;
		this.type = adType;
		// The controller starts its loader when it is built, so each node begins fetching its
		// config at creation, before loadAd is called.
		controller = new AdController(context, adType);
	}

	/**
	 * Returns the head node, never null, because the custom popup node is always built and ends
	 * the chain; with only the AdMob key set, for example, the chain is interstitial then popup,
	 * and the interstitial node is returned.
	 */
	public static AdChain create(Context context, AdCallback2 face,
			AdCallback2 amb, AdCallback2 popup) throws PackageManager.NameNotFoundException {
		AdChain headChain = null, interstitialChain = null;
		if (hasMetaKey(context, R.string.facebook_key_interstitial)) {
			headChain = new AdChain(context, AdType.FACEBOOK_FULL_SCREEN);
			headChain.addListener(face);
		}
		if (hasMetaKey(context, R.string.admob_key_interstitial)) {
			interstitialChain = new AdChain(context, AdType.INTERSTITIAL);
			interstitialChain.addListener(amb);
		}
			AdChain popupChain = new AdChain(context, AdType.CUSTOM_POPUP);
			popupChain.addListener(popup);
			// facebook -> admob -> popup, skipping the ones without a key
			if(headChain != null){
				if(interstitialChain != null){
					headChain.setNext(interstitialChain);
					interstitialChain.setNext(popupChain);
				} else {
					headChain.setNext(popupChain);
				}
			} else if(interstitialChain != null){
				interstitialChain.setNext(popupChain);
				headChain = interstitialChain;
			} else {
				headChain = popupChain;
			}
		return headChain;
	}

	private void addListener(AdCallback2 listener) {
		if(controller != null){
			controller.addListener(listener);
		}
	}

	/**
	 * True when RCAppUtils.getMetaDataString returns a non-empty string for the resource's text.
	 */
	private static boolean hasMetaKey(Context context, int res) {
		return !TextUtils.isEmpty(RCAppUtils.getMetaDataString(context,
				context.getString(res)));
	}

	/**
	 * Links both ways, so loadAd can reach earlier nodes through previous and release can walk in
	 * either direction.
	 */
	private void setNext(AdChain next0) {
		hasNext = true;
		next = next0;
		next0.previous = this;
	}

	private synchronized boolean isReleased() {
		return released;
	}

	public final void loadAd() throws IllegalAccessException,
			InstantiationException, NoSuchMethodException,
			InvocationTargetException {
		if (!loaded) {
			// Set first, so that a retry inside setAd, which loads the next node, does not load
			// this one again through the next node's previous.
			loaded = true;
			// Earlier nodes load first: calling loadAd on the popup of a three-node chain recurses
			// to the interstitial and then to the Facebook node, so adapters are created head
			// first.
			if (previous != null && !previous.loaded) {
				previous.loadAd();
			}
			// Registered before setAd, so a retry or failure raised while the controller handles
			// the new adapter already reaches this node's chain listener.
			addListener(new AdChainListener(this));
			// Types not listed here leave ad null, and then no adapter is handed to the
			// controller.
			switch (type) {
			case INTERSTITIAL:
				ad = new AdMobInterstitialAdapter(context);
				break;
			case CUSTOM_POPUP:
				ad = new CustomPopupAdapter(context);
				break;
			case FACEBOOK_NATIVE_HOME:
			case FACEBOOK_NATIVE_SHARE:
				ad = new FacebookNativeAdapter(context, type);
				break;
			case CUSTOM_NATIVE:
			case NO_CONTROLL_CUSTOM_NATIVE:
				ad = new CustomNativeAdapter(context, type);
				break;
			case FACEBOOK_FULL_SCREEN:
				ad = new FacebookFullScreenAdapter(context);
			default:
				break;
			}
			if (ad != null) {
				controller.setAd(ad);
			}
		}
	}

	/**
	 * Walks from this node to the tail, not back toward the head; each controller counts this show
	 * event at most once.
	 */
	public final void showAll() {
		AdChain current = this;
		do {
			if (current.controller != null) {
				current.controller.recordShow();
			}
			if(current.next == null){
				break;
			}
			current = current.next;
		} while (true);
	}

	/**
	 * released is set before the neighbours are visited, so when a neighbour's release recurses
	 * back here the isReleased check stops it; calling this on any node destroys every controller
	 * once and unlinks the list.
	 */
	public final synchronized void release() {
		if (!released) {
			released = true;
			if (controller != null) {
				controller.destroy();
				controller = null;
			}
		}
		if (next != null && !next.isReleased()) {
			next.release();
		}
		if (previous != null && !previous.isReleased()) {
			previous.release();
		}
		 next = null;
		 previous = null;
		 context = null;
	}

	public final boolean isLoaded(){
		return loaded;
	}

	public final AdAdapter getAd() {
		return ad;
	}
}
