// Stand-in for the ads SDK's settings callback holder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class SettingsCallback {
    public SettingsCallback(MobileAdsSettingManager manager, Context context) {
    }
}
