/* Stand-in for media3's IcyHeaders (a type only); only dead code names it, nothing runs it. */
package metadata;

public class StreamHeaders {
}
