/* Stand-in for two dead library internals: xz-java's range-coder base class (a supertype only) and a media3 Transformer clipping function; nothing runs either. */
package common;

import transform.Composition;

public abstract class CoderBase {
    public static Composition clipComposition(Composition composition, long positionUs, long endUs, long seekValue,
            boolean first, boolean second) {
        throw new UnsupportedOperationException();
    }
}
