/* Stand-in for media3's ProgressHolder, read by the progress poller as a downloads.Download. */
package F4;

public final class n_2 extends downloads.Download {
    public n_2(boolean unused) {}
}
