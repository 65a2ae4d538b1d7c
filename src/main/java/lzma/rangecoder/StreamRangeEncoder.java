/*
 * Range encoder that sends each output byte straight to an OutputStream, starting from the same
 * state as ByteArrayRangeEncoder.reset.
 */
package lzma.rangecoder;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamRangeEncoder extends RangeEncoderBase {

	public final OutputStream out;
	
	public StreamRangeEncoder(final OutputStream out) {
		this.out = out;
		this.low = 0;
	    this.range = 0xffffffff;
	    this.cache = 0;
	    this.cacheSize = 1;
	}
	
	@Override
	public final void writeByte(final int x) throws IOException {
		this.out.write(x);
	}

}
