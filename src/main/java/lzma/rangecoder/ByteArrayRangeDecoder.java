/*
 * Range decoder that reads its input bytes from a fixed 65531-byte array instead of a stream.
 */
package lzma.rangecoder;

import org.tukaani.xz.ArrayCache;
import org.tukaani.xz.CorruptedInputException;

public final class ByteArrayRangeDecoder extends RangeDecoderBase {
	
	public final byte[] buffer;

	public ByteArrayRangeDecoder(ArrayCache warnings) {
		this.buffer = new byte[65531];
		// pos starts past the last byte, so a normalize that needs a byte throws
		// CorruptedInputException unless pos is first moved back into the array.
		this.pos = this.buffer.length;
	}

	public int pos;
	
	@Override
	public final void normalize() throws CorruptedInputException {
		if ((range & 0xFF000000) == 0) {
			try {
				code = (code << 8) | (0xFF & buffer[this.pos++]);
				range <<= 8;
			} catch (ArrayIndexOutOfBoundsException e) {
				// the buffer ran out before decoding was done
				throw new CorruptedInputException();
			}
		}
	}
	
}
