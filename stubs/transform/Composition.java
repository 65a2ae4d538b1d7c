/* Stand-in for media3's Composition (and its Builder); only dead code names it, nothing runs it. */
package transform;

import immutable.ItemList;
import java.util.List;

public class Composition {
    public ItemList sequences;

    public Composition buildUpon() {
        throw new UnsupportedOperationException();
    }

    public Composition setSequences(List sequences) {
        throw new UnsupportedOperationException();
    }

    public Composition build() {
        throw new UnsupportedOperationException();
    }
}
