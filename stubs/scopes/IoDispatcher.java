/* Stand-in for the activity scope's dispatcher: Dispatchers.Main. */
package scopes;

public final class IoDispatcher {
    public static final dispatchers.CoroutineDispatcher dispatcher =
            new dispatchers.CoroutineDispatcher(kotlinx.coroutines.Dispatchers.getMain());

    private IoDispatcher() {}
}
