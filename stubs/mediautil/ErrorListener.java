/* Stand-in for media3's Transformer error listener; only dead code names it, nothing runs it. */
package mediautil;

import transform.TransformException;

public interface ErrorListener {
    void onError(TransformException error);
}
