/* Stand-in for media3-transformer's VideoEncoderSettings: the requested bitrate and bitrate mode. */
package S1;

public final class B0 {
    public final int bitrate;
    public final int bitrateMode;

    public B0(int bitrate, int bitrateMode, int profile, int level, float iFrameIntervalSeconds,
            int operatingRate, int priority, boolean repeatPreviousFrame) {
        this.bitrate = bitrate;
        this.bitrateMode = bitrateMode;
    }
}
