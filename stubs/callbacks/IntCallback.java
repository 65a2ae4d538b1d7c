/* Stand-in for an int consumer callback (media3 NetworkTypeObserver listener); only dead code names it, nothing runs it. */
package callbacks;

public interface IntCallback {
    void accept(int value);
}
