/*
 * Marks the licence page as visible once it finishes loading. If a show was requested before then
 * and an activity is registered, it replays LicenceBridge.showLicence for that activity.
 */
package app.media;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LicencePageClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView webView, String str) {
        LicenceBridge.visible = true;
        // The pending request needs a registered activity. With none, the request stays pending
        // for a later page load.
        if (LicenceBridge.pendingShow) {
            Activity activity = LicenceBridge.activity;
            if (activity != null) {
                String str2 = LicenceBridge.planType;
                LicenceBridge.showLicence(activity);
            }
        }
    }
}
