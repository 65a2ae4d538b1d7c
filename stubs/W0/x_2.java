/* Stand-in for MediaItem.DrmConfiguration (never built: the app sets no DRM scheme). */
package W0;

public final class x_2 {
    public final w builder;

    public x_2(w builder) {
        this.builder = builder;
    }
}
