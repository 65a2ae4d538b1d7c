/*
 * Bundles a byte array with an offset and a length; the constructor takes the offset first.
 */
package app.media;

public final class ByteChunk {
    public final byte[] data;
    public final long offset;
    public final int length;

    public ByteChunk(long j, byte[] barr, int i) {
        this.data = barr;
        this.offset = j;
        this.length = i;
    }
}
