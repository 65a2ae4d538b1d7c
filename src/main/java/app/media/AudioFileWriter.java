/*
 * Streams 16-bit PCM sample bytes into a WAV or AIFF file: writeSamples appends data after a
 * zeroed header space and counts the bytes in dataSize, and finishHeader seeks back to fill in the
 * real header and closes the file. The sample rate and channel count come from the first
 * writeSamples call and are reused for the header. finishHeader must come last; calling it before
 * any samples closes the file and throws ActionException.
 */
package app.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.ranges.IntProgression;
import kotlin.text.Charsets;

public final class AudioFileWriter implements AudioSink {
    public final boolean aiff;
    public long dataSize;
    public final RandomAccessFile output;
    public int sampleRate;
    public int channelCount;

    public AudioFileWriter(File file, boolean aiff) throws IOException {
        this.aiff = aiff;
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        // Truncates any existing file so no stale bytes remain past the new data.
        randomAccessFile.setLength(0L);
        this.output = randomAccessFile;
    }

    @Override
    public final void writeSamples(byte[] data, int size, int sampleRate, int channelCount) throws IOException {
        // A zero rate marks the first call; the rate and channel values of later calls are
        // ignored.
        if (this.sampleRate == 0) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            // Reserve room for the header, which finishHeader() fills in
            this.output.write(new byte[this.aiff ? 54 : 44]);
        }
        if (this.aiff) {
            // AIFF stores 16-bit samples big-endian: swap each byte pair
            byte[] arr = Arrays.copyOf(data, size);
            v2.h_2.d("copyOf(...)", arr);
            IntProgression range = a.a_2.i0(a.a_2.k0(0, size - 1));
            int j = range.getFirst();
            int n = range.getLast();
            int r = range.getStep();
            // Skips the loop for an empty progression; otherwise steps from first to last
            // inclusive.
            if ((r > 0 && j <= n) || (r < 0 && n <= j)) {
                while (true) {
                    byte b = arr[j];
                    int i2 = j + 1;
                    arr[j] = arr[i2];
                    arr[i2] = b;
                    if (j == n) {
                        break;
                    } else {
                        j += r;
                    }
                }
            }
            this.output.write(arr, 0, size);
        } else {
            this.output.write(data, 0, size);
        }
        // The header sizes are all derived from this running byte count.
        this.dataSize += size;
    }

    @Override
    public final void finishHeader() throws ActionException, IOException {
        if (this.sampleRate == 0) {
            this.output.close();
            throw new ActionException(LocalizedStrings.format("This sound can't be read."));
        }
        // Overwrites the space reserved on the first writeSamples call.
        this.output.seek(0L);
        ByteBuffer byteBuffer = ByteBuffer.allocate(this.aiff ? 54 : 44);
        if (this.aiff) {
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
            Charset c = Charsets.UTF_8;
            byte[] bytes = "FORM".getBytes(c);
            v2.h_2.d("getBytes(...)", bytes);
            byteBuffer.put(bytes);
            // FORM size excludes its own 8-byte tag and length: 54 - 8 = 46 header bytes plus the
            // data.
            byteBuffer.putInt((int) (this.dataSize + 46));
            byte[] bytes2 = "AIFF".getBytes(c);
            v2.h_2.d("getBytes(...)", bytes2);
            byteBuffer.put(bytes2);
            byte[] bytes3 = "COMM".getBytes(c);
            v2.h_2.d("getBytes(...)", bytes3);
            byteBuffer.put(bytes3);
            // COMM body is 18 bytes: channels, frame count, bit depth and the 10-byte rate.
            byteBuffer.putInt(18);
            byteBuffer.putShort((short) this.channelCount);
            // Frame count is bytes over two bytes per sample per channel; for example 4000 bytes
            // in stereo gives 1000 frames.
            byteBuffer.putInt((int) (this.dataSize / (this.channelCount * 2)));
            byteBuffer.putShort((short) 16);
            // Sample rate as an 80-bit extended-precision float
            byte[] bArr = new byte[10];
            int i = this.sampleRate;
            if (i > 0) {
                // Exponent is 16383 plus the position of the top set bit, that is 16414 minus the
                // leading zeros, and the shift puts that bit at bit 63 of the mantissa. For 44100
                // there are 16 leading zeros, so the exponent is 16398 (0x400E) and the mantissa
                // is 0xAC44 shifted left 48 bits. A non-positive rate leaves all ten bytes zero.
                int iNumberOfLeadingZeros = Integer.numberOfLeadingZeros(i);
                int i2 = 16414 - iNumberOfLeadingZeros;
                long j = ((long) i) << (63 - (31 - iNumberOfLeadingZeros));
                bArr[0] = (byte) (i2 >> 8);
                bArr[1] = (byte) i2;
                for (int i3 = 0; i3 < 8; i3++) {
                    bArr[i3 + 2] = (byte) (j >>> (56 - (i3 * 8)));
                }
            }
            byteBuffer.put(bArr);
            byte[] bytes4 = "SSND".getBytes(Charsets.UTF_8);
            v2.h_2.d("getBytes(...)", bytes4);
            byteBuffer.put(bytes4);
            // SSND size counts the two zero words that follow plus the data.
            byteBuffer.putInt((int) (this.dataSize + 8));
            byteBuffer.putInt(0);
            byteBuffer.putInt(0);
        } else {
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            Charset c2 = Charsets.UTF_8;
            byte[] bytes5 = "RIFF".getBytes(c2);
            v2.h_2.d("getBytes(...)", bytes5);
            byteBuffer.put(bytes5);
            // RIFF size excludes its 8-byte tag and length: 44 - 8 = 36 plus the data.
            byteBuffer.putInt((int) (this.dataSize + 36));
            byte[] bytes6 = "WAVE".getBytes(c2);
            v2.h_2.d("getBytes(...)", bytes6);
            byteBuffer.put(bytes6);
            byte[] bytes7 = "fmt ".getBytes(c2);
            v2.h_2.d("getBytes(...)", bytes7);
            byteBuffer.put(bytes7);
            byteBuffer.putInt(16);
            // Format 1 is plain PCM.
            byteBuffer.putShort((short) 1);
            byteBuffer.putShort((short) this.channelCount);
            byteBuffer.putInt(this.sampleRate);
            // Byte rate and block align assume two bytes per sample; for example 48000 Hz stereo
            // gives 192000 and 4.
            byteBuffer.putInt((this.sampleRate * this.channelCount) << 1);
            byteBuffer.putShort((short) (this.channelCount << 1));
            byteBuffer.putShort((short) 16);
            byte[] bytes8 = "data".getBytes(c2);
            v2.h_2.d("getBytes(...)", bytes8);
            byteBuffer.put(bytes8);
            byteBuffer.putInt((int) this.dataSize);
        }
        this.output.write(byteBuffer.array());
        this.output.close();
    }
}
