/* Stand-in for media3's EditedMediaItemSequence; only dead code names it, nothing runs it. */
package transform;

import immutable.ItemList;
import java.util.List;

public class ItemSequence {
    public ItemList items;

    public ItemSequence(List items) {
        throw new UnsupportedOperationException();
    }
}
