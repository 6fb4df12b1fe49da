// Stand-in for the ads SDK's client: records that ads were set up and the app id.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public class AdClient {
    public boolean initialized;
    public String appId;

    public static AdClient create(Context context, boolean b, AdClientCreator creator) {
        return new AdClient();
    }

    public void initialize() throws RemoteException {
        initialized = true;
    }

    public void setAppId(String id, IObjectWrapper settingsCallback) throws RemoteException {
        appId = id;
    }
}
