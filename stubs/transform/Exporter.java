/* Stand-in for media3's Transformer; only dead code names it, nothing runs it. */
package transform;

import mediautil.StateHolder;

public class Exporter {
    public Composition composition;
    public Object listener;
    public Object pendingResult;
    public PendingSeek pendingSeek;
    public ExportPipeline pipeline;
    public StateHolder progress;
    public int state;

    public void start(Composition composition, ExportPipeline pipeline, Object listener, long offsetUs) {
        throw new UnsupportedOperationException();
    }

    public static void finish(Exporter exporter) {
        throw new UnsupportedOperationException();
    }
}
