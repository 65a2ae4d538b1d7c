/*
 * Listens to every activity's lifecycle but only acts on resume. Each callback first passes its
 * activity to Checks.checkParam, and save-state also checks the bundle. onActivityResumed then
 * asks the licence page held in LicenceBridge.webView to run its recheck function, so the licence
 * is re-evaluated each time an activity comes back to the foreground.
 */
package app.media;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.webkit.WebView;

import runtime.Checks;

public final class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkParam("x", activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Checks.checkParam("x", activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.checkParam("x", activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.checkParam("x", activity);
        String str = LicenceBridge.planType;
        WebView web = LicenceBridge.webView;
        // No script runs until LicenceBridge holds a WebView. The && in the script skips the call
        // when the page defines no KHBLicence.recheck.
        if (web != null) {
            web.evaluateJavascript("KHBLicence.recheck && KHBLicence.recheck()", null);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Checks.checkParam("x", activity);
        Checks.checkParam("b", bundle);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Checks.checkParam("x", activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Checks.checkParam("x", activity);
    }
}
