/* Stand-in for a media3 holder of a listener (a Triple-like box); only dead code names it, nothing runs it. */
package support;

public class Holder {
    public Object third;
}
