/* Stand-in for material3 ButtonKt, IconButtonKt and MaterialThemeKt (R8-merged): Button, OutlinedButton, TextButton, IconButton, MaterialTheme. */
package z;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/*
 * The real functions take the $default mask themselves, so the placeholders in defaulted slots
 * (enabled=false, nulls) are never used (0.3). Where R8 dropped the mask, the implied one is passed.
 */
public final class w {
    private w() {}

    /** Button (mask 494: onClick, colors, content given; 510: onClick, content). */
    public static void a(Object onClick, Object modifier, boolean enabled, Object shape, a_2 colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, B.u_2 c, int changed,
            int mask) {
        ButtonKt.Button((Function0) onClick, N.l_2.unwrap(modifier), enabled, (Shape) shape,
                colors == null ? null : colors.real, (ButtonElevation) elevation, (BorderStroke) border,
                (PaddingValues) contentPadding, (MutableInteractionSource) interactionSource,
                (Function3) content(content), c.real, changed, mask);
    }

    /** OutlinedButton; R8 dropped the mask (implied 510: onClick and content given). */
    public static void d(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, B.u_2 c,
            int changed) {
        ButtonKt.OutlinedButton((Function0) onClick, null, true, null, null, null, null, null, null,
                (Function3) content(content), c.real, changed, 510);
    }

    /** TextButton (mask 510: onClick, content; 508: onClick, modifier, content). */
    public static void f(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, B.u_2 c,
            int changed, int mask) {
        ButtonKt.TextButton((Function0) onClick, N.l_2.unwrap(modifier), enabled, (Shape) shape,
                colors == null ? null : ((a_2) colors).real, (ButtonElevation) elevation, (BorderStroke) border,
                (PaddingValues) contentPadding, (MutableInteractionSource) interactionSource,
                (Function3) content(content), c.real, changed, mask);
    }

    /** IconButton; R8 dropped the mask (implied 30: onClick and content given). */
    public static void b(Object onClick, Object modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, B.u_2 c, int changed) {
        IconButtonKt.IconButton((Function0) onClick, null, true, (IconButtonColors) null, null,
                (Function2) content(content), c.real, changed, 30);
    }

    /** MaterialTheme(colorScheme, shapes, typography, content); implied mask 2 (shapes defaulted). */
    public static void c(s_2 colorScheme, Object shapes, f0_2 typography, Object content, B.u_2 c, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme.real, (Shapes) shapes, typography.real,
                (Function2) content(content), c.real, changed, 2);
    }

    /** The real content lambda behind J.a_2 or lambdas.ComposableBlock, or the lambda itself. */
    static Object content(Object content) {
        return content instanceof lambdas.ComposableBlock ? ((lambdas.ComposableBlock) content).real : J.a_2.unwrap(content);
    }
}
