/* Stand-in for media3-effect's Presentation factory: d(width, height) is a video effect that fits the frames into width x height. */
package d1;

public final class W {
    public final int width;
    public final int height;

    private W(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static Object d(int width, int height) {
        return new W(width, height);
    }
}
