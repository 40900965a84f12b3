/*
 * Owns a WebView and delivers connectivity events to it as JavaScript function calls, each built
 * from a function name and a JSON object of string parameters. The constructor creates the WebView
 * and registers a ConnectivityListener that calls back into sendConnectionType and sendMessage.
 */
package com.ironsource.sdk.controller;

import android.content.Context;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/** Sends connectivity changes to its WebView. */
public class SdkController {

    /**
     * Defaults to false, so no connectivity event reaches the WebView until a caller sets it.
     */
    public boolean connectivityListenerEnabled;

    String logTag = "SdkController";

    private final WebView webView;

    public SdkController(final Context context) {
        this.webView = new WebView(context);
        new ConnectivityListener(this, new JSONObject(), context);
    }

    void sendConnectionType(final String type) {
        sendMessage(createMessage("connectionTypeChanged", createParams("connectionType", type, null, null, null, null, null, null, null, false)));
    }

    void sendMessage(final String message) {
        // The message runs as a javascript: URL, for example
        // javascript:connectionTypeChanged({"connectionType":"wifi"}).
        this.webView.loadUrl("javascript:" + message);
    }

    static String createMessage(final String name, final String params) {
        return name + "(" + params + ")";
    }

    static String createParams(final String key1, final String value1, final String key2, final String value2, final String key3,
            final String value3, final String key4, final String value4, final String reserved, final boolean reservedFlag) {
        String[] pairs = {key1, value1, key2, value2, key3, value3, key4, value4};
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            // A pair is kept only when both its key and value are non-null, so all-null arguments
            // yield "{}".
            if (pairs[i] != null && pairs[i + 1] != null) {
                params.put(pairs[i], pairs[i + 1]);
            }
        }
        return new JSONObject(params).toString();
    }
}
