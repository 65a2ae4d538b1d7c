/* Stand-in for MediaItem.DrmConfiguration.Builder: d is the scheme, e the licence uri (both unset). */
package W0;

public final class w {
    public java.util.UUID d;
    public android.net.Uri e;
}
