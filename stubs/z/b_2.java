/* Stand-in for androidx.compose.material3.ButtonDefaults (ContentPadding, the default colours of a scheme). */
package z;

import androidx.compose.material3.ButtonDefaults;

public final class b_2 {
    /**
     * ContentPadding, the real PaddingValues. ScreenKt:270 types it as p.I_2; typed Object until
     * that class exists.
     */
    public static final p.I_2 a = new p.I_2(ButtonDefaults.INSTANCE.getContentPadding());

    private b_2() {}

    /** getDefaultButtonColors(colorScheme) (internal, callable from Java). */
    public static a_2 a(s_2 colorScheme) {
        return new a_2(ButtonDefaults.INSTANCE.getDefaultButtonColors$material3_release(colorScheme.real));
    }
}
