/* Stand-in for the SystemBarStyle detectDarkMode lambdas: r is always dark, s never. */
package androidx.activity;

import android.content.res.Resources;

public final class D_2 implements kotlin.jvm.functions.Function1<Resources, Boolean> {
    public static final D_2 r = new D_2(true);
    public static final D_2 s = new D_2(false);

    private final boolean dark;

    private D_2(boolean dark) {
        this.dark = dark;
    }

    public Object c(Resources resources) {
        return dark;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return dark;
    }
}
