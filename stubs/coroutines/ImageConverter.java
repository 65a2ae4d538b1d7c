/* Stand-in for a Dispatchers field: the main dispatcher. */
package coroutines;

public final class ImageConverter {
    public static final dispatchers.CoroutineDispatcher main =
            new dispatchers.CoroutineDispatcher(kotlinx.coroutines.Dispatchers.getMain());

    private ImageConverter() {}
}
