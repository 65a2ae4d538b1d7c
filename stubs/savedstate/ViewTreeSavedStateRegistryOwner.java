/* Stand-in for androidx.savedstate.ViewTreeSavedStateRegistryOwner.get. */
package savedstate;

import android.view.View;

public final class ViewTreeSavedStateRegistryOwner {
    private ViewTreeSavedStateRegistryOwner() {}

    public static Object get(View view) {
        return androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(view);
    }
}
