/*
 * Handles a tap on a favourite. Without a network connection it shows a toast; with one, and only
 * when the channel has a cast flag, it chooses between an interstitial ad and opening the channel.
 * With no cast session connected or connecting, a loaded ad is shown, and otherwise openChannel
 * runs at once. During a cast, a channel whose flag is false gets an advice dialog instead, and
 * one whose flag is true follows the same ad flow. InterstitialAdListener opens the channel once
 * the ad closes.
 */
package com.torrono.tvonlinefree.favorites;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.ads.AdsHolder;
import com.torrono.tvonlinefree.network.ConnectionChecker;
import com.torrono.tvonlinefree.channel.Channel;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;

import java.util.Objects;

import dmax.dialog.SpotsDialog;

final class ItemClickListener implements View.OnClickListener {

    final FavoritesAdapter adapter;
    final Channel channel;

    ItemClickListener(FavoritesAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    public final void onClick(View view) {

        new ConnectionChecker();

        if (ConnectionChecker.isConnected(adapter.context)) {

            // A channel with a null cast flag gets no response to a tap while online.
            if (channel.getCast() != null) {

                // Unboxing is safe here because the null case was excluded just above.
                final boolean freeCh = channel.getCast();
                // requireNonNull throws here if CastContext.getSharedInstance() returns null.
                int castState = Objects.requireNonNull(CastContext.getSharedInstance()).getCastState();
                // cast states: 4 = connected, 3 = connecting
                if (castState != CastState.CONNECTED && castState != CastState.CONNECTING) {

                    // Shared interstitial from AdsHolder; setting the listener below replaces any
                    // earlier one, so later ad events open this channel.
                    final InterstitialAd mInterstitialAd = AdsHolder.interstitialAd;
                    // Stored on the adapter so InterstitialAdListener can dismiss it.
                    adapter.loadingDialog = new SpotsDialog(adapter.context,
                            adapter.context.getResources().getString(R.string.messagepdad), R.style.Loading);
                    // If an ad is ready, the channel opens from onAdClosed; otherwise it opens at
                    // once.
                    if (mInterstitialAd.isLoaded()) {
                        adapter.loadingDialog.dismiss();
                        mInterstitialAd.setImmersiveMode(true);
                        mInterstitialAd.show();
                    } else {
                        adapter.loadingDialog.dismiss();

                        adapter.openChannel(channel);

                    }
                    // The listener is attached in both branches, so later events from the shared
                    // ad refer to this channel.
                    mInterstitialAd.setAdListener(new InterstitialAdListener(adapter, channel));
                } else {
                    // While casting, a channel flagged false cannot be cast, so only the advice
                    // dialog appears and nothing plays.
                    if (!freeCh) {

                        LayoutInflater inflater = LayoutInflater.from(adapter.context);
                        // Inflated with the adapter's parent for layout parameters only; the
                        // dialog hosts the view.
                        View view2 = inflater.inflate(R.layout.advice, adapter.parent, false);
                        new AlertDialog.Builder(adapter.context)
                                .setIcon(R.mipmap.ic_launcher)
                                .setTitle(R.string.app_name)
                                .setView(view2)
                                .setPositiveButton(R.string.positivebuttonloadaboutdialog, new DialogDismissListener(adapter))
                                .create()
                                .show();

                    } else {
                        // A castable channel during a cast goes through the same ad flow as the
                        // non-casting branch.
                        final InterstitialAd mInterstitialAd = AdsHolder.interstitialAd;
                        adapter.loadingDialog = new SpotsDialog(adapter.context,
                                adapter.context.getResources().getString(R.string.messagepdad), R.style.Loading);
                        if (mInterstitialAd.isLoaded()) {
                            adapter.loadingDialog.dismiss();
                            mInterstitialAd.setImmersiveMode(true);
                            mInterstitialAd.show();
                        } else {
                            adapter.loadingDialog.dismiss();

                            adapter.openChannel(channel);
                        }
                        mInterstitialAd.setAdListener(new InterstitialAdListener(adapter, channel));
                    }
                }
            }
        } else {
            // Offline taps only show a long toast; no ad or channel opens.
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.errorconnectionmessage), Toast.LENGTH_LONG).show();
        }
    }
}
