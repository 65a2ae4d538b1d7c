/* Stand-in for media3's VideoFrameProcessingTaskExecutor; only dead code names it, nothing runs it. */
package effect;

public class TaskRunner {
    public void handleException(Exception error) {
        throw new UnsupportedOperationException();
    }
}
