/*
 * Stand-in for androidx.activity.ComponentActivity: MainActivity extends it, so instanceof checks
 * on the real activity hold. b_3 stands for the lifecycle the (dead) back-invoker is added to.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleObserver;

public abstract class l_2 extends ComponentActivity {
    public static int H;

    public final Observers b_3 = new Observers();

    /** addObserver on this activity's lifecycle. */
    public final class Observers {
        public void a(Object observer) {
            getLifecycle().addObserver((LifecycleObserver) observer);
        }
    }
}
