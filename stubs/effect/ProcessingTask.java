/* Stand-in for media3's VideoFrameProcessingTask; only dead code names it, nothing runs it. */
package effect;

public interface ProcessingTask {
    void run() throws Exception;
}
