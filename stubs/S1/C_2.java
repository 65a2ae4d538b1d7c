/* Stand-in for the no-op ListenerSet.IterationFinishedEvent the Transformer builder passes. */
package S1;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;

public final class C_2 implements ListenerSet.IterationFinishedEvent<Object> {
    @Override
    public void invoke(Object listener, FlagSet flags) {}
}
