// Stand-in for the push service SDK: registration (only logged, no server) and the app's operation.
package com.google.android.gcm;

import android.content.Context;
import android.util.Log;

public final class ServerUtilities {

	private static final String TAG = "ServerUtilities";

	private static RCGcmInappOperation operation;

	private ServerUtilities() {
	}

	public static void register(Context context) {
		Log.i(TAG, "register " + context.getPackageName());
	}

	public static void setRCGcmOperation(RCGcmInappOperation op) {
		operation = op;
	}

	public static RCGcmInappOperation getRCGcmOperation() {
		return operation;
	}
}
