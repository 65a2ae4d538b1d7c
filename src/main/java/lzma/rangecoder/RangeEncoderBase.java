package lzma.rangecoder;

import org.tukaani.xz.rangecoder.RangeCoder;

import java.io.IOException;

public abstract class RangeEncoderBase extends RangeCoder {

	public long low;

	public int range;

	/**
	 * Pending output byte that a carry may still increment.
	 */
	public byte cache;

	/**
	 * Number of pending bytes (the cache byte and the 0xFF bytes after it)
	 * held back until the carry is resolved in shiftLow.
	 */
	public long cacheSize;

	public abstract void writeByte(final int x) throws IOException;

	/**
	 * Moves the top byte of low out, writing the pending bytes once no carry can change them.
	 * 
	 * @throws IOException
	 */
	public final void shiftLow() throws IOException {
		// low holds a 33rd carry bit. Bytes can only be settled once the carry is set or the top
		// byte is below 0xFF, because only a 0xFF byte could still absorb a later carry.
		if ((int) (low >>> 32) != 0 || (low < 0xFF000000L)) {
			// a carry has been resolved or can no longer happen,
			// so the cache byte and the pending 0xFF bytes are final
			int temp = cache;
			do {
				// The carry is added to the cache byte and to every pending 0xFF. 0xFF plus a
				// carry gives 0x100, and only its low 8 bits are written.
				writeByte(temp + (int) (low >>> 32));
				temp = 0xFF;
			} while (--cacheSize != 0);
			cache = (byte) (low >>> 24);
		}
		cacheSize++;
		
		// Bits 24..31 have moved into cache or into the pending count. Keeping 24 bits and
		// shifting by 8 leaves low below 2^32 before the next add.
		this.low = (low & 0x00FFFFFF) << 8;
	}
	
	/**
	 * Writes an encoded value as one bit using the given probabilities
	 * @param probs 
	 * @param index index of the probability to use
	 * @param bit the bit
	 * @throws IOException from the underlying stream
	 */
	public final void encodeBit(final short[] probs, final int index, final int bit) throws IOException {
		final int prob = probs[index];
		// split the range in proportion to the probability of a zero bit
		final int bound = (this.range >>> 11) * prob;

		if (bit == 0) {
			this.range = bound;
			
			// a zero was seen, so its probability rises
			probs[index] = (short) (prob + ((2048 - prob) >>> 5));
		} else {
			// The mask adds bound as unsigned. bound can reach about 2^32, and sign extension
			// would subtract it instead.
			this.low += bound & 0xFFFFFFFFL;
			
			this.range -= bound;
			
			// a one was seen, so the probability of a zero drops
			probs[index] = (short) (prob - (prob >>> 5));
		}

		// The encoder renormalizes after each bit, while the decoder does it before, so both keep
		// range at or above 2^24.
		if ((this.range & 0xFF000000) == 0) {
			this.range <<= 8;
			shiftLow();
		}
	}
	
	/**
	 * Writes an encoded value as a set of bits using the given probabilities
	 * @param probs
	 * @param symbol
	 * @throws IOException 
	 */
	public final void encodeBitTree(final short[] probs, final int symbol) throws IOException {
		// m is the index of the current node in the bit tree
		int m = 1;
		// probs.length must be a power of two. With length 8 the masks are 4, 2 and 1, encoding
		// three bits.
		int mask = probs.length;
		do {
			// the bits of the symbol are taken from the most significant one down
			mask >>>= 1;
			
			// bit is the masked value, not 0 or 1; encodeBit only tests it against zero.
			final int bit = symbol & mask;
			
			encodeBit(probs, m, bit);

			m <<= 1;
			if (bit != 0) m |= 1;
		} while (mask != 1);
	}

	public int getSize() {
		throw new Error();
	}
	
	// prices indexed by probability / 16
	public static final int[] ProbabilityPrices = new int[128];
	static {
		// Each entry prices the middle of a 16-wide probability bucket in sixteenths of a bit. For
		// example, 1032 of 2048, near one half, yields i = 145 and a price of 16.
		for (int d_boost = 8; d_boost < 2048; d_boost += 16) {
			int u_boosted = d_boost;
			int i = 0;
			for (int nBoosts = 0; nBoosts < 4; ++nBoosts) {
				u_boosted = u_boosted * u_boosted;
				i <<= 1;
				while ((u_boosted & (0xFFFF << 16)) != 0) {
					i += 1;
					u_boosted >>>= 1;
				}
			}
			ProbabilityPrices[d_boost >> 4] = 161 - i;
		}
	}
	
	public static int getPrice(final int prob, final int symbol) {
		// symbol 0 looks up prob itself, symbol 1 looks up its complement
		return ProbabilityPrices[(prob ^ (-symbol & 0x7FF)) >>> 4];
	}
	
	public static int getTreePrice(final short[] probs, final int symbol) {
		int price = 0;
		// symbol must be below probs.length. With length 8 and symbol 5, m = 13 walks up through
		// nodes 6, 3 and 1, the same path encodeBitTree takes.
		int m = probs.length | symbol;
		do {
			final int bit = m & 1;
			m >>>= 1;
			
			price += getPrice(probs[m], bit);
		} while (m != 1);
		return price;
	}

}
