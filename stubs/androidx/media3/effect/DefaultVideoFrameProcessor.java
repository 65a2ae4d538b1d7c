/* Stand-in for media3-effect's DefaultVideoFrameProcessor (not served): only its factory, which the Transformer stand-in ignores. */
package androidx.media3.effect;

public final class DefaultVideoFrameProcessor {
    private DefaultVideoFrameProcessor() {}

    public static final class Factory {
        public static final class Builder {
            public Factory build() {
                return new Factory();
            }
        }
    }
}
