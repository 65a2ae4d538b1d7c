/* Stand-in for kotlin.coroutines.CoroutineContext (a type only). */
package l2;

public interface i_2 {
}
