/*
 * Sorts boxed indices into an int array by the values they point at, largest first; for values {5,
 * 9, 1} the indices order as 1, 0, 2, and an index outside the array throws.
 */
package app.media;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class IndexValueComparator implements Comparator {
    public final int[] values;

    public IndexValueComparator(int[] values) {
        this.values = values;
    }

    // Orders indices by descending value in the array
    @Override
    public final int compare(Object key, Object other) {
        return ComparisonsKt.compareValues(this.values[((Number) other).intValue()], this.values[((Number) key).intValue()]);
    }
}
