/* Stand-in for kotlin.coroutines.CoroutineContext.Element (a type only). */
package l2;

public interface g_2 {
}
