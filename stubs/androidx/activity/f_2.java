/* Stand-in for ComponentActivity's back-invoker LifecycleEventObserver (dead DR case 5). */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ignores all events; ComponentActivity's observer acts on ON_CREATE.
 */
public final class f_2 implements LifecycleEventObserver {
    public final B_2 dispatcher;
    public final l_2 activity;

    public f_2(B_2 dispatcher, l_2 activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
