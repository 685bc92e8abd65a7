package com.nordetix.ad;

import com.nordetix.ad.callback.AdCallback2;

/**
 * On a failure or retry, loads the next node once and makes the current adapter the next adapter's
 * parent. Exceptions from loading are only printed.
 */
final class AdChainListener implements AdCallback2{
	
	final AdChain chain;
	
	public AdChainListener(AdChain chain){
		this.chain = chain;
	}
	
	@Override
	public final void onAdFailed() {
		// Only recorded; nothing in this listener reads it.
		chain.failed = true;
		if(chain.hasNext && chain.next != null){
			try {
				if(!chain.next.isLoaded()){
					chain.next.loadAd();
					chain.next.getAd().setParent(chain.ad);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onAdLoaded() {
		// A loaded ad is this node's to show, so the chain does not go on.
	}

	@Override
	public final void onAdRetry() {
		onAdFailed();
	}

}
