// Stand-in for the push service SDK: a local notification's data (nothing the app reads).
package com.google.android.gcm;

public class NotificationInfo {
}
