/* Stand-in for media3's TransformerInternal; only dead code names it, nothing runs it. */
package transform;

public class ExportPipeline {
    public static long timestamp;

    public void prepare() {
        throw new UnsupportedOperationException();
    }
}
