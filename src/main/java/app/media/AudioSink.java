package app.media;

import java.io.IOException;

/** Receives 16-bit PCM and finishes the file once the last samples are in. */
public interface AudioSink {
    void writeSamples(byte[] data, int size, int sampleRate, int channelCount) throws IOException;

    void finishHeader() throws ActionException, IOException;
}
