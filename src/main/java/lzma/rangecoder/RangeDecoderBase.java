package lzma.rangecoder;

import org.tukaani.xz.rangecoder.RangeCoder;

import java.io.IOException;

public abstract class RangeDecoderBase extends RangeCoder {

	public int range = 0;

	public int code = 0;

	/**
	 * Decodes one bit with the probability at the given index and adapts that probability.
	 */
	public final int decodeBit(short[] probs, int index) throws IOException {
		// Normalizing before the split keeps range at or above 2^24, so range >>> 11 leaves enough
		// precision.
		normalize();
		
		final short prob = probs[index];
		// Probabilities are out of 2048 and move 1/32 of the way toward the seen bit. For example,
		// 1024 becomes 1056 after a zero and 992 after a one.
		int bound = (range >>> 11) * prob;
		
		int symbol;
		// unsigned comparison of code and bound
		if ((code ^ 0x80000000) < (bound ^ 0x80000000)) {
			range = bound;
			probs[index] = (short) (prob + ((2048 - prob) >>> 5));
			symbol = 0;
		}
		else {
			range -= bound;
			code -= bound;
			probs[index] = (short) (prob - (prob >>> 5));
			symbol = 1;
		}
		
		return symbol;
	}

	/**
	 * Decodes a symbol by walking the bit tree stored in probs.
	 */
	public final int decodeBitTree(short[] probs) throws IOException {
		// probs.length must be a power of two, and index 0 is never used. With length 8, three
		// bits are read, m ends in 8..15, and the result is 0..7.
		int m = 1;
		do {
			m = (m << 1) | decodeBit(probs, m);
		} while (m < probs.length);
		return m - probs.length;
	}

	public abstract void normalize() throws IOException;

}
