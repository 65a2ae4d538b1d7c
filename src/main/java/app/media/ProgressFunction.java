/*
 * Compose content lambda that shows the screen with its decoration through Widgets.show. Both the
 * kind-0 branch and the default branch do the same thing. Each ORs 1 into the stored flags, passes
 * the result through StateFactory.updateFlags, and hands it to Widgets.show with the composer. The
 * second argument is read as an int and not used.
 */
package app.media;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import layout.Decoration;
import screens.Screen;
import uistate.StateFactory;
import widgets.Widgets;

public final class ProgressFunction extends Lambda implements Function2 {
    public final Screen fragment;
    public final Decoration source;
    public final int kind;
    public final int size;

    public ProgressFunction(Screen screen, Decoration decoration, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = screen;
        this.source = decoration;
        this.size = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0: {
                // The flags come from the constructor, not from the second invoke argument. The
                // same value is therefore used on every call.
                int flags = StateFactory.updateFlags(this.size | 1);
                Widgets.show(fragment, source, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = StateFactory.updateFlags(this.size | 1);
                Widgets.show(fragment, source, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
