/* Stand-in for xz-java's CorruptedInputException. */
package compress;

public class CorruptInputException extends org.tukaani.xz.CorruptedInputException {
}
