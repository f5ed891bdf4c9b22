/* Stand-in for Google Mobile Ads (AdMob, not served): why a full-screen ad failed to show. */
package com.google.android.gms.ads;

public class AdError {
}
