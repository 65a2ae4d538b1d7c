/* Stand-in for kotlinx.coroutines.CoroutineScope; a type only, named by the dead DemoCacheLoader. */
package async;

public interface Scope extends kotlinx.coroutines.CoroutineScope {
}
