/* Stand-in for xz-java's ArrayCache (a parameter type only). */
package compress;

public class ArrayCache extends org.tukaani.xz.ArrayCache {
}
