/* Stand-in for kotlin.collections.AbstractSet. */
package sets;

public abstract class BaseSet extends kotlin.collections.AbstractSet<Object> {
}
