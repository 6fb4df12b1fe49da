/*
 * One static field shared by every screen: it is null until first set, and each assignment
 * replaces the previous ad.
 */
package com.torrono.tvonlinefree.ads;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial ad that MainActivity loads on every resume and the favourites list shows
 * before a channel opens.
 */
public final class AdsHolder {
    public static InterstitialAd interstitialAd;
}
