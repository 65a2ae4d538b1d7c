/* Stand-in for kotlin.collections.CollectionsKt (the members the app calls, under their obfuscated names). */
package i2;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class k_2 {
    private k_2() {}

    /** plus */
    public static <T> List<T> A0(Collection<? extends T> first, Iterable<? extends T> second) {
        return kotlin.collections.CollectionsKt.plus((Collection<T>) first, (Iterable<T>) second);
    }

    /** take */
    public static <T> List<T> C0(Iterable<? extends T> items, int count) {
        return kotlin.collections.CollectionsKt.take((Iterable<T>) items, count);
    }

    /** toMutableList */
    public static <T> List<T> G0(Collection<? extends T> items) {
        return kotlin.collections.CollectionsKt.toMutableList((Collection<T>) items);
    }

    /** toSet */
    public static <T> Set<T> I0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toSet((Iterable<T>) items);
    }

    /** first */
    public static <T> T p0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.first((Iterable<T>) items);
    }

    /** first */
    public static <T> T q0(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.first((List<T>) items);
    }

    /** getOrNull */
    public static <T> T t0(List<? extends T> items, int index) {
        return kotlin.collections.CollectionsKt.getOrNull((List<T>) items, index);
    }

    /** joinToString with the defaulted arguments left out. */
    public static String w0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        // The mask is ignored: only a null prefix or postfix falls back to empty, while a
        // defaulted separator is passed on as given rather than becoming the library's comma and
        // space.
        return kotlin.collections.CollectionsKt.joinToString((Iterable<Object>) items, separator,
                prefix != null ? prefix : "", postfix != null ? postfix : "", -1, "...",
                (kotlin.jvm.functions.Function1<Object, CharSequence>) transform);
    }
}
