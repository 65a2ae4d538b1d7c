package app.media;

import java.io.File;
import java.util.Comparator;

/**
 * One comparator for several sort keys chosen by mode. Each mode expects a different element type,
 * and a mismatch throws ClassCastException.
 */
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
                // The sum ranges from 0 to 765 and leaves the alpha bits out. For example,
                // 0xFF102030 gives 16 + 32 + 48 = 96.
                Integer sum = (color >> 16 & 0xff) + (color >> 8 & 0xff) + (color & 0xff);
                int color1 = ((Number) t1).intValue();
                return k2.a_2.p(sum, (color1 >> 16 & 0xff) + (color1 >> 8 & 0xff) + (color1 & 0xff));
            }
            case 1:
                return k2.a_2.p(((ByteChunk) ((h2.d_2) t).n).offset, ((ByteChunk) ((h2.d_2) t1).n).offset);
            case 2:
                return k2.a_2.p(((File) t).getPath(), ((File) t1).getPath());
            default:
                return k2.a_2.p((Integer) ((h2.d_2) t).b, (Integer) ((h2.d_2) t1).b);
        }
    }
}
