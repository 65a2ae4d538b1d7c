/* Stand-in for the ViewTreeViewModelStoreOwner.get lambdas: u is the parent view, v the owner tag. */
package androidx.lifecycle;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class F_2 {
    /** { v -> v.parent as? View } */
    public static final Function1<View, View> u = view -> {
        Object parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };
    /** { v -> v.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner } */
    public static final Function1<View, ViewModelStoreOwner> v = view -> {
        Object tag = view.getTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner);
        return tag instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) tag : null;
    };

    private F_2() {}
}
