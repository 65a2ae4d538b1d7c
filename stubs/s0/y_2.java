/* Stand-in for androidx.compose.ui.text.font.FontWeight: a wrapper (FontWeight is final). */
package s0;

import androidx.compose.ui.text.font.FontWeight;

public final class y_2 {
    /* The weights of the five app fonts, in the order ScreenKt pairs them: regular, medium, semi-bold, bold, extra-bold. */
    public static final y_2 t = new y_2(FontWeight.Companion.getW400());
    public static final y_2 u = new y_2(FontWeight.Companion.getW500());
    public static final y_2 v = new y_2(FontWeight.Companion.getW600());
    public static final y_2 w = new y_2(FontWeight.Companion.getW700());
    public static final y_2 x = new y_2(FontWeight.Companion.getW800());

    public final FontWeight real;

    public y_2(FontWeight real) {
        this.real = real;
    }

    /** The real FontWeight behind a wrapper or a real one (null stays null). */
    public static Object unwrap(Object weight) {
        return weight instanceof y_2 ? ((y_2) weight).real : weight;
    }
}
