/* Stand-in for the end-of-chain marker of the persistent ordered set. */
package markers;

public final class EndMarker {
    public static final EndMarker INSTANCE = new EndMarker();

    private EndMarker() {}
}
