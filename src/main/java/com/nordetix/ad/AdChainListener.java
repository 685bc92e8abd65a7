package com.nordetix.ad;

import com.nordetix.ad.callback.AdCallback2;

/**
 * On load or retry, loads the next node once and makes the current adapter the next adapter's
 * parent. Exceptions from loading are only printed.
 */
final class AdChainListener implements AdCallback2{
	
	final AdChain chain;
	
	public AdChainListener(AdChain chain){
		this.chain = chain;
	}
	
	@Override
	public final void onAdLoaded() {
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
	public final void onAdFailed() {
		// Only recorded; nothing in this listener reads it.
		chain.failed = true;
	}

	@Override
	public final void onAdRetry() {
		onAdLoaded();
	}

}
