/* Stand-in for Guava's ImmutableList as built by its Builder; only dead code names it, nothing runs it. */
package immutable;

public class BuiltList extends ItemList {
}
