/* Stand-in for a media3 Transformer internal listener; only dead code names it, nothing runs it. */
package transform;

public class ExportCallback {
    public Owner owner;

    /** The object the callback belongs to; it holds the Transformer. */
    public static class Owner {
        public Object exporter;
    }
}
