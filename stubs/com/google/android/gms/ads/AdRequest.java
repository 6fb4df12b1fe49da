// Stand-in for the ads SDK's ad request: keeps the network extras per adapter class.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public final Map<Class<?>, Bundle> extras = new HashMap<>();

    public static class Builder {
        private final AdRequest r = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle b) {
            r.extras.put(adapter, b);
            return this;
        }

        public AdRequest build() {
            // Returns the builder's single request, so later additions change requests already
            // built, unlike the SDK.
            return r;
        }
    }
}
