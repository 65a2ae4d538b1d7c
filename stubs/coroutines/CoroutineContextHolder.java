/* Stand-in for SupervisorJob(parent). */
package coroutines;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

public final class CoroutineContextHolder {
    public final CompletableJob real;

    public CoroutineContextHolder(Object parent) {
        this.real = kotlinx.coroutines.SupervisorKt.SupervisorJob((Job) parent);
    }
}
