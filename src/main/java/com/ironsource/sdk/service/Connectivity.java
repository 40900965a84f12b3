/*
 * Adapts Android's default-network callback into three abstract hooks for subclasses. Losing the
 * network maps to onDisconnected. Each capabilities change maps to onConnected, followed by
 * onConnectionInfoChanged with a bandwidth object.
 */
package com.ironsource.sdk.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import java.util.Map;

import org.json.JSONObject;

public class Connectivity {

    public abstract static class ConnectionListener extends ConnectivityManager.NetworkCallback {

        public ConnectionListener(final JSONObject jsonObject, final Context context) {
            // Callbacks are posted to the main looper, so subclasses run on the UI thread, where
            // WebView calls are made.
            context.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(this, new Handler(context.getMainLooper()));
        }

        public abstract void onDisconnected();

        public abstract void onConnected(String type);

        public abstract void onConnectionInfoChanged(String type, JSONObject info);

        @Override
        public void onLost(final Network network) {
            onDisconnected();
        }

        @Override
        public void onCapabilitiesChanged(final Network network, final NetworkCapabilities capabilities) {
            // Wi-Fi is checked before cellular, so a network with both transports reports "wifi";
            // any other network reports "other".
            String type = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
            // This fires on every capabilities change, so the same type may be reported
            // repeatedly.
            onConnected(type);
            onConnectionInfoChanged(type, new JSONObject(Map.of("downKbps", capabilities.getLinkDownstreamBandwidthKbps(),
                    "upKbps", capabilities.getLinkUpstreamBandwidthKbps())));
        }
    }
}
