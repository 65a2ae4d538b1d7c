/* Stand-in for androidx.compose.ui.text.font.FontFamily (FontFamily(fonts)): a wrapper of the real family. */
package s0;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    public final FontFamily real;

    /** FontFamily(fonts); the elements are s0.D_2 wrappers or real Fonts. */
    public q_2(List<?> fonts) {
        List<Font> list = new ArrayList<>(fonts.size());
        for (Object font : fonts) list.add(D_2.unwrap(font));
        this.real = FontFamilyKt.FontFamily(list);
    }

    /** The real FontFamily behind a wrapper or a real one (null stays null). */
    public static FontFamily unwrap(Object family) {
        return family instanceof q_2 ? ((q_2) family).real : (FontFamily) family;
    }
}
