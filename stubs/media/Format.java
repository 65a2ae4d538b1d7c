/* Stand-in for media3's Format (a type only); only dead code names it, nothing runs it. */
package media;

public class Format {
}
