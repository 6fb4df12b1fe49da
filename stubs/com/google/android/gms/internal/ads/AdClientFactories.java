// Stand-in for the ads SDK's client factory source.
package com.google.android.gms.internal.ads;

public class AdClientFactories {
    public static AdClient getDefault() {
        return new AdClient();
    }
}
