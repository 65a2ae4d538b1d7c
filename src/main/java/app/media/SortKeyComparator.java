/*
 * Compares values by one of four keys chosen by mode at construction: summed color channels, chunk
 * offset, file path or a boxed Integer.
 */
package app.media;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator implements Comparator {
    public final int mode;

    public SortKeyComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object t, Object t1) {
        switch (this.mode) {
            case 0: {
                // Colors by the sum of their red, green and blue components
                int color = ((Number) t).intValue();
                // Ignores the alpha bits above bit 23; for example 0x102030 sums to 16 + 32 + 48 =
                // 96.
                Integer sum = (color >> 16 & 0xff) + (color >> 8 & 0xff) + (color & 0xff);
                int color1 = ((Number) t1).intValue();
                return ComparisonsKt.compareValues(sum, (color1 >> 16 & 0xff) + (color1 >> 8 & 0xff) + (color1 & 0xff));
            }
            case 1:
                // Casts each argument to h2.d_2 and orders by the offset of the ByteChunk held in
                // its n field.
                return ComparisonsKt.compareValues(((ByteChunk) ((h2.d_2) t).n).offset, ((ByteChunk) ((h2.d_2) t1).n).offset);
            case 2:
                // Paths compare as strings, character by character.
                return ComparisonsKt.compareValues(((File) t).getPath(), ((File) t1).getPath());
            default:
                return ComparisonsKt.compareValues((Integer) ((h2.d_2) t).b, (Integer) ((h2.d_2) t1).b);
        }
    }
}
