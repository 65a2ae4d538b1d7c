/* Stand-in for androidx.compose.ui.text.font.Font: a wrapper of the real font. */
package s0;

import androidx.compose.ui.text.font.Font;

public final class D_2 {
    public final Font real;

    public D_2(Font real) {
        this.real = real;
    }

    /** The real Font behind a wrapper or a real one. */
    public static Font unwrap(Object font) {
        return font instanceof D_2 ? ((D_2) font).real : (Font) font;
    }
}
