/* Stand-in for kotlin.coroutines.Continuation. */
package coroutines;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
