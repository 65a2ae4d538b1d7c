/* Stand-in for AndroidCompositionLocals: a LocalConfiguration, b LocalContext, f LocalView. */
package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class P_2 {
    public static final ProvidableCompositionLocal<android.content.res.Configuration> a =
            AndroidCompositionLocals_androidKt.getLocalConfiguration();
    public static final ProvidableCompositionLocal<android.content.Context> b =
            AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal<android.view.View> f =
            AndroidCompositionLocals_androidKt.getLocalView();

    private P_2() {}
}
