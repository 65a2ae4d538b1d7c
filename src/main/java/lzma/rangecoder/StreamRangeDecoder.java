/*
 * Range decoder that pulls its input one byte at a time from a DataInputStream.
 */
package lzma.rangecoder;

import org.tukaani.xz.CorruptedInputException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamRangeDecoder extends RangeDecoderBase {
	
	public final DataInputStream input;
	
	public StreamRangeDecoder(final InputStream input) throws IOException {
		this.input = new DataInputStream(input);
		
		if (this.input.readUnsignedByte() != 0) 
			// the first byte of the coded data must be zero
			throw new CorruptedInputException();
		
		// The next four bytes form the initial code, and range -1 is all ones, the full 32-bit
		// interval.
		this.code = this.input.readInt();
		this.range = -1;
	}

	@Override
	public final void normalize() throws IOException {
		if ((range & 0xFF000000) == 0) {
			// readUnsignedByte throws EOFException if the stream ends before decoding is done.
			code = (code << 8) | this.input.readUnsignedByte();
			range <<= 8;
		}
	}
	
}
