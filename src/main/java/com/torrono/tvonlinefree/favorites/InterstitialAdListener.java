/*
 * Reacts to the shared interstitial ad for one channel. Each event dismisses the loading dialog;
 * closing the ad or failing to load it also opens the channel, so playback follows the ad either
 * way.
 */
package com.torrono.tvonlinefree.favorites;

import com.torrono.tvonlinefree.channel.Channel;
import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {

    final FavoritesAdapter adapter;
    final Channel channel;

    InterstitialAdListener(FavoritesAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public final void onAdClosed() {
        // The dialog is dismissed before the channel opens, so the player does not start
        // underneath it.
        adapter.loadingDialog.dismiss();
        adapter.openChannel(channel);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        adapter.loadingDialog.dismiss();

        adapter.openChannel(channel);
    }

    @Override
    public final void onAdLeftApplication() {
        // Leaving the app only dismisses; no channel opens.
        adapter.loadingDialog.dismiss();
    }

    @Override
    public final void onAdOpened() {
        adapter.loadingDialog.dismiss();

    }

    @Override
    public final void onAdLoaded() {
        adapter.loadingDialog.dismiss();
    }
}
