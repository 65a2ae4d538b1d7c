/*
 * Stand-in for androidx.activity.SystemBarStyle with transparent scrims: E_2(2, D_2.r) is
 * SystemBarStyle.dark(TRANSPARENT), E_2(1, D_2.s) SystemBarStyle.light(TRANSPARENT, TRANSPARENT).
 */
package androidx.activity;

import android.graphics.Color;

public final class E_2 {
    public final int mode;
    public final D_2 d;
    public final int scrim = Color.TRANSPARENT;

    public E_2(int mode, D_2 detectDarkMode) {
        this.mode = mode;
        this.d = detectDarkMode;
    }
}
