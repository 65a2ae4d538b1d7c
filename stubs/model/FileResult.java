/* Stand-in for kotlin.Pair as the translation table holds its entries. */
package model;

public final class FileResult {
    public final Object first;
    public final Object second;

    public FileResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
