/*
 * Suspendable block that styles an activity window's status and navigation bars for a dark or
 * light theme. m builds a fresh instance through o with the given continuation and runs its body q
 * at once. q finds the activity and builds one style per bar from the theme flag. It then asks
 * each style whether its bar should be dark for the decor view's resources, and applies both
 * through an implementation picked by SDK level.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.D_2;
import androidx.activity.E_2;
import androidx.activity.l_2;
import androidx.activity.p_2;
import androidx.activity.q_2;

/**
 * Applies light or dark system bar styling to the host activity's window. The
 * activity is taken from the view's context, else from the fallback.
 */
public final class StatusBarStyler extends n2.i_2 implements u2.e {
    public final View view;
    public final l_2 fallbackActivity;
    public final boolean darkTheme;

    public StatusBarStyler(View view, l_2 activity, boolean theme, l2.d_2 continuation) {
        super(2, continuation);
        this.view = view;
        this.fallbackActivity = activity;
        this.darkTheme = theme;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        StatusBarStyler statusBarStyler = (StatusBarStyler) o((E2.y_2) obj, (l2.d_2) obj2);
        h2.j_2 unit = h2.j_2.a;
        statusBarStyler.q(unit);
        return unit;
    }

    @Override
    public final l2.d_2 o(Object obj, l2.d_2 continuation) {
        return new StatusBarStyler(this.view, this.fallbackActivity, this.darkTheme, continuation);
    }

    @Override
    public final Object q(Object obj) {
        Activity activity;
        V2.B_2.Q(obj);
        Context context = this.view.getContext();
        // The view's own context is used when it is an l_2; otherwise the fallback passed in is
        // used. When both are absent, nothing is styled.
        if (context instanceof l_2) {
            activity = (l_2) context;
        } else {
            activity = null;
        }
        if (activity == null) {
            activity = this.fallbackActivity;
        }
        if (activity != null) {
            E_2 statusStyle;
            E_2 navigationStyle;
            boolean z = this.darkTheme;
            D_2 lightCheck = D_2.s;
            D_2 darkCheck = D_2.r;
            // Both bars always get the same kind of style: 2 with one check when dark, 1 with the
            // other when light.
            if (z) {
                statusStyle = new E_2(2, darkCheck);
            } else {
                statusStyle = new E_2(1, lightCheck);
            }
            if (z) {
                navigationStyle = new E_2(2, darkCheck);
            } else {
                navigationStyle = new E_2(1, lightCheck);
            }
            int defaultValue = androidx.activity.m_2.a;
            View decorView = activity.getWindow().getDecorView();
            Resources resources = decorView.getResources();
            // Each style's check runs against the decor view's resources, giving the per-bar flag
            // that is handed to impl.a.
            boolean statusDark = (Boolean) statusStyle.d.c(resources);
            Resources resources1 = decorView.getResources();
            boolean navigationDark = (Boolean) navigationStyle.d.c(resources1);
            p_2 impl;
            // API level 30 and later use q_2; older releases use p_2.
            if (Build.VERSION.SDK_INT >= 30) {
                impl = new q_2();
            } else {
                impl = new p_2();
            }
            Window window = activity.getWindow();
            impl.a(statusStyle, navigationStyle, window, decorView, statusDark, navigationDark);
            Window window1 = activity.getWindow();
            // impl.b runs only after impl.a has applied both styles to the same window.
            impl.b(window1);
        }
        return h2.j_2.a;
    }
}
