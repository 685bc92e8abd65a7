/*
 * Callback contract reporting whether a remote ad-config fetch succeeded.
 */
package com.nordetix.ad.loader;

import android.content.Context;

interface AdLoadListener {

    void onConfigReady(Context context);

    void onConfigFailed();
}
