/* Stand-in for kotlin.coroutines.CoroutineContext.Key (a type only). */
package l2;

public interface h_2 {
}
