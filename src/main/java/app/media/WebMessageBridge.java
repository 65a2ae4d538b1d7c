/*
 * Exposes post to JavaScript in a WebView. Each call parses a JSON string. Text that fails to
 * parse is dropped. Messages with a state key go to LicenceBridge's main handler as a
 * TaskRunnable. Other messages need an m object, which is run with the id on a new background
 * thread through DispatchRunnable.
 */
package app.media;

import android.webkit.JavascriptInterface;

import app.dispatch.DispatchRunnable;

import org.json.JSONObject;

import runtime.Checks;
import tracking.TaskRunnable;

public final class WebMessageBridge {
    @JavascriptInterface
    public final void post(String str) {
        JSONObject json;
        Checks.checkParam("s", str);
        try {
            json = new JSONObject(str);
        } catch (Exception unused) {
            // Any parse exception ends the call silently, and nothing is reported back to the
            // page.
            return;
        }
        if (json.has("state")) {
            LicenceBridge.mainHandler.post(new TaskRunnable(18, json));
            return;
        }
        // optString gives an empty string when id is missing. Only the m object is required.
        String id = json.optString("id");
        JSONObject payload = json.optJSONObject("m");
        if (payload == null) {
            return;
        }
        final DispatchRunnable r = new DispatchRunnable(payload, 21, id);
        // A new thread is started for each message, so dispatch work does not run on the thread
        // that delivers JavaScript calls.
        new Thread(r).start();
    }
}
