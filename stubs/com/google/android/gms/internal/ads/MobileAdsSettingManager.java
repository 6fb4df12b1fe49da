// Stand-in for the ads SDK's process-wide settings manager.
package com.google.android.gms.internal.ads;

public class MobileAdsSettingManager {
    public static final Object lock = new Object();
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();
    public AdClient client;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }
}
