// Stand-in for the AdMob mediation adapter: a marker class keying network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
