// Stand-in for the Google Mobile Ads SDK's VideoController: the app only passes one from a
// formats.UnifiedNativeAd to a mediation.UnifiedNativeAdMapper and calls none of its members.
package com.google.android.gms.ads;

public class VideoController {
}
