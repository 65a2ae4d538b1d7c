/* Stand-in for Guava's ImmutableList.Builder; only dead code names it, nothing runs it. */
package immutable;

public class ListBuilder {
    public ListBuilder addAll(ItemList elements) {
        throw new UnsupportedOperationException();
    }

    public BuiltList build() {
        throw new UnsupportedOperationException();
    }
}
