/* Stand-in for androidx.compose.ui.Modifier.Companion. */
package N;

import androidx.compose.ui.Modifier;

public final class i_2 extends l_2 {
    public static final i_2 b = new i_2();

    private i_2() {
        super(Modifier.Companion);
    }
}
