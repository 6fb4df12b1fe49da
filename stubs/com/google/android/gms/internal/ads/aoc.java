// Stand-in for the ads SDK's client: records that ads were set up and the app id.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.b.b;

public class aoc {
    public boolean initialized;
    public String appId;

    public static aoc a(Context context, boolean b, aoh factory) {
        return new aoc();
    }

    public void a() throws RemoteException {
        initialized = true;
    }

    public void a(String id, b wrapper) throws RemoteException {
        appId = id;
    }
}
