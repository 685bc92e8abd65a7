/*
 * Enumerates the ad kinds and lazily gives each constant one AdWrapper, built over a storage class
 * chosen per constant. Enum constants are singletons, so the wrapper cached in the field is shared
 * by every adapter created for that type for the life of the process. isNative() groups the four
 * constants whose adapters hand out view binders instead of showing themselves.
 */
package com.nordetix.ad.adapter;

import com.nordetix.ad.storage.AdPreferenceStore;
import com.nordetix.ad.storage.AdWrapper;
import com.nordetix.ad.storage.CustomAdPreferenceStore;
import com.nordetix.ad.storage.CustomNativeAdPreferenceStore;
import com.nordetix.ad.storage.FacebookFullScreenPreferenceStore;
import com.nordetix.ad.storage.FbnaHomePreferenceStore;
import com.nordetix.ad.storage.FbnaSharePreferenceStore;
import com.nordetix.ad.storage.NoOpAdStore;

import java.lang.reflect.InvocationTargetException;

public enum AdType {
    INTERSTITIAL, CUSTOM_POPUP, FACEBOOK_NATIVE_HOME, FACEBOOK_NATIVE_SHARE, CUSTOM_NATIVE, FACEBOOK_FULL_SCREEN, NO_CONTROLL_CUSTOM_NATIVE;

    /**
     * Null until the first getWrapper call on this constant; reused after that.
     */
    private AdWrapper wrapper;

    /**
     * Only these four return true; INTERSTITIAL, CUSTOM_POPUP and FACEBOOK_FULL_SCREEN return
     * false.
     */
    public final boolean isNative() {
        return this == FACEBOOK_NATIVE_HOME
                || this == FACEBOOK_NATIVE_SHARE
                || this == CUSTOM_NATIVE
                || this == NO_CONTROLL_CUSTOM_NATIVE;
    }

    /**
     * Builds the wrapper through AdWrapper.create with the store class, whose reflection
     * exceptions propagate to the adapter constructors. For example, the first INTERSTITIAL call
     * builds a wrapper over AdPreferenceStore, and later calls return that same object.
     */
    public final AdWrapper getWrapper() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (wrapper == null) {
            if (this == INTERSTITIAL) {
                wrapper = AdWrapper.create(AdPreferenceStore.class);
            } else if (this == CUSTOM_POPUP) {
                wrapper = AdWrapper.create(CustomAdPreferenceStore.class);
            } else if (this == FACEBOOK_NATIVE_HOME) {
                wrapper = AdWrapper.create(FbnaHomePreferenceStore.class);
            } else if (this == FACEBOOK_NATIVE_SHARE) {
                wrapper = AdWrapper.create(FbnaSharePreferenceStore.class);
            } else if (this == CUSTOM_NATIVE) {
                wrapper = AdWrapper.create(CustomNativeAdPreferenceStore.class);
            } else if (this == FACEBOOK_FULL_SCREEN) {
                wrapper = AdWrapper.create(FacebookFullScreenPreferenceStore.class);
            } else if (this == NO_CONTROLL_CUSTOM_NATIVE) {
                // NO_CONTROLL_CUSTOM_NATIVE gets a wrapper over NoOpAdStore, so it does not share
                // a wrapper with CUSTOM_NATIVE.
                wrapper = AdWrapper.create(NoOpAdStore.class);
            }
        }
        return wrapper;
    }
}
