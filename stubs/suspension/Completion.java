/* Stand-in for kotlin.coroutines.Continuation. */
package suspension;

public interface Completion extends kotlin.coroutines.Continuation<Object> {
}
