/* Stand-in for profileinstaller's delayed install task; only dead code names it, nothing runs it. */
package startup;

import android.content.Context;

public class ProfileTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
