/*
 * Lays out the dial inside a constraints scope and hands the drawing to GaugeDrawer. When the
 * composer cannot skip, l takes the smaller bounded side of the constraints and derives a radius,
 * then the ring radii as fixed fractions of it. It attaches a pointer-input modifier built by
 * wheelSnapLauncher from those radii and the same rotation and selection states that the drawer
 * reads, so gestures and drawing share that state. The five model lists and values used as keys
 * tie gesture handling to the model's current contents.
 */
package app.media;

import android.graphics.Typeface;
import android.view.View;


import java.util.LinkedHashMap;
import java.util.Map;

public final class GaugeContent extends v2.i_2 implements u2.f_2 {
    public final MainViewModel model;
    public final l.d_2 rotationState;
    public final l.d_2 secondRotationState;
    public final E2.y_2 scope;
    public final View view;
    public final B.i0 selection;
    public final boolean compact;
    public final l.d_2 progressState;
    public final boolean dark;
    public final l.d_2 alphaState;
    public final Typeface typeface;
    public final l.d_2 fadeState;
    public final B.m0_2 style;
    public final Map icons;
    public final Typeface secondTypeface;

    public GaugeContent(MainViewModel model, l.d_2 rotationState, l.d_2 secondRotationState, J2.d_2 scope, View view,
            B.i0 selection, boolean compact, l.d_2 progressState, boolean dark, l.d_2 alphaState, Typeface typeface,
            l.d_2 fadeState, B.m0_2 style, LinkedHashMap icons, Typeface secondTypeface) {
        // The arity of 3 matches l's three parameters: the constraints scope, the composer and the
        // change flags.
        super(3);
        this.model = model;
        this.rotationState = rotationState;
        this.secondRotationState = secondRotationState;
        this.scope = scope;
        this.view = view;
        this.selection = selection;
        this.compact = compact;
        this.progressState = progressState;
        this.dark = dark;
        this.alphaState = alphaState;
        this.typeface = typeface;
        this.fadeState = fadeState;
        this.style = style;
        this.icons = icons;
        this.secondTypeface = secondTypeface;
    }

    @Override
    public final Object l(Object receiver, Object composerObject, Object flags) {
        p.s_2 constraintsScope = (p.s_2) receiver;
        B.u_2 composer = (B.u_2) composerObject;
        int changed = ((Number) flags).intValue();
        // Skip when nothing changed and the composer can reuse the previous result
        if ((((changed & 0xe) == 0 ? changed | (composer.g(constraintsScope) ? 4 : 2) : changed) & 0x5b) == 18
                && composer.z()) {
            composer.N();
        } else {
            z0.b_2 density = (z0.b_2) composer.m(androidx.compose.ui.platform.d0_2.e);
            long constraints = constraintsScope.b;
            boolean boundedWidth = z0.a_2.d(constraints);
            z0.b_2 scopeDensity = constraintsScope.a;
            // An unbounded side becomes positive infinity, so the other side decides the result.
            // If the converted sides are 400 and 600, the radius is 400 / 2 * 0.95 = 190. If both
            // sides are unbounded, the radius stays infinite.
            float radius = Math.min(
                    density.F(boundedWidth ? scopeDensity.a0(z0.a_2.f(constraints)) : Float.POSITIVE_INFINITY),
                    density.F(z0.a_2.c(constraints) ? scopeDensity.a0(z0.a_2.e(constraints)) : Float.POSITIVE_INFINITY))
                    / 2.0F * 0.95F;
            // With a radius of 190 these are 131.1, 127.3, 76 and 72.2. This leaves the format
            // band from 131.1 to 190, a small gap, and the tool band from 76 to 127.3.
            float firstRingInset = 0.69F * radius;
            float secondRingOuter = radius * 0.67F;
            float secondRingInner = radius * 0.4F;
            float hubRadius = radius * 0.38F;
            N.l_2 modifier = androidx.compose.foundation.layout.c_2.b(N.i_2.b, 1.0F);
            // Restart gesture handling whenever one of these changes
            Object[] keys = new Object[5];
            keys[0] = model.getFormatItems();
            keys[1] = model.getOtherItems();
            keys[2] = model.getPendingAction();
            keys[3] = model.getProgressMessage();
            keys[4] = model.getItems();
            // The ring boundaries handed to the launcher are the same values drawn below, so hit
            // testing matches the drawn rings.
            N.l_2 gestureModifier = modifier.d(ComposeInterop.pointerInput(keys, radius, compact, WheelSnapLauncherKt.wheelSnapLauncher(hubRadius,
                    secondRingOuter, radius, model, rotationState.real, secondRotationState.real, scope.real, view, ((screens.SelectionView) selection).real, compact)));
            // The drawer's constructor takes radius as its size and hubRadius as its thickness.
            i2.x_2.b(gestureModifier,
                    new GaugeDrawer(progressState, compact, dark, radius, model, hubRadius, alphaState, typeface,
                            fadeState, style, firstRingInset, secondRingOuter, secondRingInner, rotationState,
                            secondRotationState, icons, secondTypeface, selection),
                    composer, 0);
        }
        return h2.j_2.a;
    }
}
