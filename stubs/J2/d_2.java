/* Stand-in for the scope that rememberCoroutineScope returns: an E2.y_2 wrapper. */
package J2;

import kotlinx.coroutines.CoroutineScope;

public class d_2 extends E2.y_2 {
    public d_2(CoroutineScope real) {
        super(real);
    }
}
