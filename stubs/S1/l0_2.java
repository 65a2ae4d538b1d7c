/* Stand-in for media3-transformer's TransformationRequest: b is the audio MIME type, c the video MIME type. */
package S1;

public final class l0_2 {
    public final int outputHeight;
    public final String b;
    public final String c;

    public l0_2(int outputHeight, int hdrMode, String audioMimeType, String videoMimeType) {
        this.outputHeight = outputHeight;
        this.b = audioMimeType;
        this.c = videoMimeType;
    }
}
