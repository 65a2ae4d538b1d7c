/* Stand-in for media3's Size; only dead code names it, nothing runs it. */
package mediautil;

public class Size {
    public int width;
    public int height;
}
