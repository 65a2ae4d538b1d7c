/* Stand-in for Guava's ImmutableList; only dead code names it, nothing runs it. */
package immutable;

public class ItemList {
    public Object get(int index) {
        throw new UnsupportedOperationException();
    }

    public int size() {
        throw new UnsupportedOperationException();
    }
}
