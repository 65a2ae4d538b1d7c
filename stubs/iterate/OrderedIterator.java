/* Stand-in for the persistent ordered set's iterator (a constructor only; nothing runs it). */
package iterate;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class OrderedIterator implements Iterator<Object> {
    public OrderedIterator(Object first, maps.PersistentMap map) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
