/* Stand-in for a dead media3 Transformer clipping function; nothing runs it. */
package common;

import transform.Composition;

public abstract class CoderBase {
    public static Composition clipComposition(Composition composition, long positionUs, long endUs, long seekValue,
            boolean first, boolean second) {
        throw new UnsupportedOperationException();
    }
}
