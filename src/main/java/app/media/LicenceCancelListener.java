/*
 * Handles cancellation of the licence dialog. While LicenceBridge reports an active trial,
 * cancelling only hides the licence page by running KHBLicence.hide() in the WebView. Otherwise
 * the activity and the activities below it in the same task are finished, which leaves the app.
 */
package app.media;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;

import runtime.Checks;

public final class LicenceCancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;
    public final WebView webView;

    public LicenceCancelListener(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Activity activity = this.activity;
        Checks.checkParam("$owner", activity);
        WebView w = this.webView;
        Checks.checkParam("$w", w);
        String str = LicenceBridge.planType;
        // Without an active trial, dismissing the dialog cannot be used to continue into the app.
        if (!LicenceBridge.isTrialActive()) {
            activity.finishAffinity();
        } else {
            w.evaluateJavascript("KHBLicence.hide()", null);
        }
    }
}
