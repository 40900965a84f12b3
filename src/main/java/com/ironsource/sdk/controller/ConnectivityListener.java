/*
 * Receives default-network callbacks from the Connectivity base class and forwards them to
 * SdkController, which turns them into JavaScript calls on its WebView. Each callback reads the
 * controller's connectivityListenerEnabled flag afresh, so the controller can switch forwarding on
 * or off at any time. Type changes go through sendConnectionType, while bandwidth details are
 * wrapped in a connectionInfoChanged message.
 */
package com.ironsource.sdk.controller;

import android.content.Context;

import com.ironsource.sdk.service.Connectivity;
import com.ironsource.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards device connectivity changes to the controller while it is listening for them.
 */
final class ConnectivityListener extends Connectivity.ConnectionListener {

    /**
     * The controller supplies the enable flag, the log tag and the send methods used by every
     * callback.
     */
    private SdkController controller;

    ConnectivityListener(final SdkController sdkController, final JSONObject jsonObject, final Context context) {
        super(jsonObject, context);
        this.controller = sdkController;
    }

    @Override
    public final void onDisconnected() {
        if (this.controller.connectivityListenerEnabled) {
            // A disconnect is reported as type "none".
            this.controller.sendConnectionType("none");
        }
    }

    @Override
    public final void onConnected(final String type) {
        if (this.controller.connectivityListenerEnabled) {
            // The type is "wifi", "cellular" or "other", as chosen by
            // Connectivity.onCapabilitiesChanged.
            this.controller.sendConnectionType(type);
        }
    }

    @Override
    public final void onConnectionInfoChanged(final String type, final JSONObject info) {
        // A null info object is dropped. The flag is read on every callback, so clearing it stops
        // forwarding without unregistering.
        if (info != null && this.controller.connectivityListenerEnabled) {
            try {
                // This writes connectionType into the caller's object itself, before it is
                // serialized, so the logged and sent info both carry the type.
                info.put("connectionType", type);
                Logger.i(this.controller.logTag, "device connection info changed: " + info.toString());
                // The info JSON is passed as a string value, so it arrives double-encoded, for
                // example connectionInfoChanged({"connectionInfo":"{\"downKbps\":1000,...}"}).
                this.controller.sendMessage(SdkController.createMessage("connectionInfoChanged", SdkController.createParams("connectionInfo", info.toString(), null, null, null, null, null, null, null, false)));
            }
            catch (JSONException ex) {
                // On failure nothing is sent.
                ex.printStackTrace();
            }
        }
    }
}
