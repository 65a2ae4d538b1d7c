/* Stand-in for Compose UI's view-translation response handler (onVirtualViewTranslationResponses); only dead code names it, nothing runs it. */
package androidx.compose.ui.platform;

import android.util.LongSparseArray;

public final class B_2 {
    private B_2() {}

    public static void a(AndroidComposeViewAccessibilityDelegateCompat delegate, LongSparseArray responses) {
        throw new UnsupportedOperationException();
    }
}
