/*
 * Range encoder that writes into a fixed 65536-byte array; reset clears the coder state and
 * rewinds pos, and flush pushes out the pending bytes and returns the byte count.
 */
package lzma.rangecoder;

import org.tukaani.xz.ArrayCache;

import java.io.IOException;

public final class ByteArrayRangeEncoder extends RangeEncoderBase {
	
	public final byte[] buffer = new byte[65536];

	public ByteArrayRangeEncoder(ArrayCache warnings) {
		reset();
	}

	public int pos;

	@Override
	public final int getSize() {
		// The bytes already written, plus the cacheSize pending bytes, plus 4 more that flush will
		// add.
		return this.pos + (int) cacheSize + 4;
	}

	@Override
	public final void writeByte(final int x) {
		// There is no bounds check, so writing past 65536 bytes throws
		// ArrayIndexOutOfBoundsException.
		this.buffer[this.pos++] = (byte) x;
	}
	
	public final int flush() {
		try {
			// Five shifts push out the pending bytes and all of low; writeByte here throws no
			// IOException.
			for (int i = 0; i < 5; i += 1)
				shiftLow();
		} catch (IOException x) {
			throw new Error();
		}
		return this.pos;
	}
	
	public final void reset() {
		this.low = 0;
	    this.range = 0xffffffff;
	    this.cache = 0;
	    this.cacheSize = 1;
	    this.pos = 0;
	}

}
