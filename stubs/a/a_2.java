/* Stand-in for merged Kotlin statics: Offset packing, coerceIn, int ranges, rememberSaveable and Dialog. */
package a;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {}

    /** Offset(x, y) packed into a long. */
    public static long c(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** coerceIn */
    public static float w(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** from until to */
    public static Object k0(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
    }

    /** range step 2 */
    public static kotlin.ranges.IntProgression i0(Object range) {
        return kotlin.ranges.RangesKt.step((kotlin.ranges.IntProgression) range, 2);
    }

    /**
     * rememberSaveable(inputs, saver, key = null, init) with $changed 0 and the given $default mask
     * (4: key defaulted). A real ScrollState comes back as an m.u0_2.
     */
    public static Object Y(Object[] inputs, D2.e saver, u2.a_2 init, B.u_2 c, int mask) {
        Saver<Object, Object> realSaver = (Saver<Object, Object>) saver.real;
        Object value = RememberSaveableKt.rememberSaveable(inputs, realSaver, (String) null,
                (Function0<?>) init, c.real, 0, mask);
        c.refresh();
        if (value instanceof androidx.compose.foundation.ScrollState) {
            return new m.u0_2((androidx.compose.foundation.ScrollState) value);
        }
        return value;
    }

    /** Dialog(onDismissRequest, properties defaulted, content); implied $default mask 2. */
    public static void b(u2.a_2 onDismiss, Object properties, J.a_2 content, B.u_2 c, int changed) {
        AndroidDialog_androidKt.Dialog((Function0<kotlin.Unit>) (Function0<?>) onDismiss, null,
                (Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) J.a_2.unwrap(content), c.real, changed, 2);
        c.refresh();
    }
}
