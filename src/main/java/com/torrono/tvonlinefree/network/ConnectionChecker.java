/*
 * Reads the active network from ConnectivityManager; when there is no active network, both checks
 * return false. isConnected needs an active network that reports itself connected.
 */
package com.torrono.tvonlinefree.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectionChecker {

    public static boolean isConnected(Context context) {
        NetworkInfo network = activeNetwork(context);
        return network != null && network.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo network = activeNetwork(context);
        // Only the network's type is checked here, not whether it is connected.
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
    }
}
