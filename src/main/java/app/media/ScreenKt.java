/*
 * Builds the app's main screen with Jetpack Compose from the state held in MainViewModel. appTheme
 * works out the dark flag, reduced motion, a color scheme and font-aware text styles, then passes
 * them on with a ScreenContentLambda. mainScreen stacks a header, a file chip or tagline, the dial
 * with dialCenter on top, statusCard and levelProgress, and then adds a crop dialog, an info
 * dialog and an error toast when the view model asks for them. The smaller functions each pick one
 * display branch from view-model state and take the same dark flag, so their colors match. All
 * text here uses the shared fontFamily field. shareFiles is a separate helper that sends result
 * uris to the system share sheet.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ScreenKt {
    // App font family built from the bundled font resources, one per weight.
    public static final s0.q_2 fontFamily;

    static {
        // Each entry pairs one bundled font resource id with one s0.y_2 weight constant. The
        // weights passed to text calls in this file (v, w and x) are all among the five listed
        // here.
        List list = Arrays.asList(new s0.D_2[]{k2.a_2.b(2131034112, s0.y_2.t), k2.a_2.b(2131034113, s0.y_2.u),
                k2.a_2.b(2131034114, s0.y_2.v), k2.a_2.b(2131034115, s0.y_2.w), k2.a_2.b(2131034116, s0.y_2.x)});
        v2.h_2.d("asList(...)", list);
        // Built once in the static initializer and shared by every text call in this class and by
        // the typography in appTheme.
        fontFamily = new s0.q_2(list);
    }

    /**
     * Draws a small pill holding one clickable label per language. The label whose flag equals
     * mainViewModel.getArabic() gets the accent fill and the T.o_2.c text color, and the other
     * label stays plain.
     */
    public static final void languageToggle(MainViewModel mainViewModel, boolean dark, B.u_2 composer, int changed) {
        composer.T(1884934747);
        N.i_2 modifier = N.i_2.b;
        // The clip is applied before the background and the border, so the fill is cut to the same
        // s.e.a() shape that the border at the next steps uses.
        N.l_2 clipped = x2.a_2.k(modifier, s.e.a());
        long surface = AppColors.surface(dark);
        A0.c_2 rectangle = T.k_2.a_3;
        N.l_2 background = androidx.compose.foundation.a_2.b(clipped, surface, rectangle);
        long outline = AppColors.outline(dark);
        s.d_2 shape = s.e.a();
        T.F_2 borderBrush = new T.F_2(outline);
        // The border is chained after the background, and the padding of 3 is added last, so the
        // labels sit 3 units inside the outline.
        N.l_2 padded = androidx.compose.foundation.layout.a_2.d(background.d(ComposeInterop.border(1f, borderBrush, shape)), 3);
        composer.S(693286680);
        f0.A_2 measurePolicy = p.N_2.a(p.i_2.a, N.a_2.s, composer);
        composer.S(-1323940314);
        int compositeKey = composer.P;
        B.u0_2 localMap = composer.p();
        h0.j_2.m.getClass();
        h0.n_2 factory = h0.i_2.b;
        J.a_2 content = f0.M_2.g(padded);
        if (!(composer.a instanceof B.e)) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        B.w.N(composer, measurePolicy, h0.i_2.e);
        B.w.N(composer, localMap, h0.i_2.d);
        h0.h_2 setCompositeKey = h0.i_2.f;
        if (composer.O || !v2.h_2.a(composer.I(), compositeKey)) {
            l3.a_2.j(compositeKey, composer, compositeKey, setCompositeKey);
        }
        l3.a_2.k(0, content, new B.M0(composer), composer, 2058660585);
        composer.S(138289114);
        // Two fixed entries. The Boolean in each is the value compared with getArabic(): false for
        // the English entry and true for the second label.
        h2.d_2[] languages = new h2.d_2[2];
        Boolean englishFlag = Boolean.FALSE;
        languages[0] = new h2.d_2(englishFlag, "English");
        Boolean arabicFlag = Boolean.TRUE;
        languages[1] = new h2.d_2(arabicFlag, "\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
        // Labels are emitted in array order, so English always comes first, whatever language is
        // active.
        for (h2.d_2 language : (List<h2.d_2>) i2.l_2.g0(languages)) {
            boolean arabic = (Boolean) language.b;
            String label = (String) language.n;
            int selected;
            // Because the two flags are opposite, exactly one entry matches for any getArabic()
            // value. For example, getArabic() true marks only the second entry as selected.
            if (mainViewModel.getArabic() == arabic) {
                selected = 1;
            } else {
                selected = 0;
            }
            // A selected entry uses T.o_2.c for its text. An unselected one falls back to the
            // theme's secondary text color for the current dark flag.
            long textColor = selected != 0 ? T.o_2.c : AppColors.textSecondary(dark);
            s0.y_2 weight = s0.y_2.v;
            long fontSize = x.b_2.l(12);
            // Each label is clipped, filled with the accent color when selected or T.o_2.f
            // otherwise, and made clickable with a LanguageSwitchAction that carries that entry's
            // flag. Padding of 10 and 5 is applied last, so the click area includes the fill.
            z.e0_2.b(label,
                    androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(x2.a_2.k(modifier,
                    s.e.a()), selected != 0 ? AppColors.accent(dark) : T.o_2.f, rectangle),
                    new LanguageSwitchAction(1, mainViewModel, arabic)), 10, 5), textColor, fontSize, null, weight, ScreenKt.fontFamily, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130960);
        }
        l3.a_2.m(composer, false, false, true, false);
        composer.s(false);
        // When a scope comes back, it is given an ActionGroupContent with the same view model,
        // dark flag and changed value. The index 0 sets this call apart from the other functions
        // that use ActionGroupContent with indexes 1 to 4.
        B.z0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActionGroupContent(mainViewModel, dark, changed, 0);
        }
    }

    /**
     * Draws the text in the middle of the dial as a centered column sized with 0.3. It picks
     * exactly one branch by priority: a running job, then an empty file list, then an opened
     * slice, then the highlighted slice.
     */
    public static final void dialCenter(MainViewModel mainViewModel, boolean dark, B.u_2 composer, int changed) {
        composer.T(1857007278);
        long primaryText = AppColors.textPrimary(dark);
        long secondaryText = AppColors.textSecondary(dark);
        N.l_2 sizeModifier = androidx.compose.foundation.layout.c_2.b(N.i_2.b, 0.3F);
        N.b_2 alignment = N.a_2.v;
        p.b_2 arrangement = p.i_2.c;
        composer.S(-483455358);
        f0.A_2 measurePolicy = p.t_2.a(arrangement, alignment, composer);
        composer.S(-1323940314);
        int compositeKey = composer.P;
        B.u0_2 localMap = composer.p();
        h0.j_2.m.getClass();
        h0.n_2 factory = h0.i_2.b;
        J.a_2 content = f0.M_2.g(sizeModifier);
        if (!(composer.a instanceof B.e)) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        B.w.N(composer, measurePolicy, h0.i_2.e);
        B.w.N(composer, localMap, h0.i_2.d);
        h0.h_2 setCompositeKey = h0.i_2.f;
        if (composer.O || !v2.h_2.a(composer.I(), compositeKey)) {
            l3.a_2.j(compositeKey, composer, compositeKey, setCompositeKey);
        }
        l3.a_2.k(0, content, new B.M0(composer), composer, 2058660585);
        // Read before the branches, although only the third branch uses it. That branch is reached
        // only when no job is running and files exist.
        DialAction openedSlice = mainViewModel.getPendingAction();
        String busy = mainViewModel.getProgressMessage();
        s0.q_2 fonts = ScreenKt.fontFamily;
        // A non-null progress message wins over every other state, even when the file list is
        // empty or a slice is open.
        if (busy != null) {
            composer.S(1383418968);
            // The progress value is a fraction scaled to a whole percent and truncated, not
            // rounded. For example, 0.456 becomes (int) 45.6 = 45, shown as "45%". A null progress
            // shows an empty string.
            Number progress = (Float) mainViewModel.progress.getValue();
            String percent;
            if (progress == null || (percent = (int) (progress.floatValue() * 100) + "%") == null) {
                percent = "";
            }
            s0.y_2 weight = s0.y_2.w;
            z.e0_2.b(percent, null, primaryText, x.b_2.l(16), null, weight, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772544, 0, 130962);
            // The second line of the busy state is the localized "Stop" in the danger color and
            // bold weight, drawn under the percentage.
            String stopLabel = LocalizedStrings.format("Stop");
            long stopColor = AppColors.danger;
            s0.y_2 bold = s0.y_2.x;
            z.e0_2.b(stopLabel, null, stopColor, x.b_2.l(18), null, bold, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772544, 0, 130962);
            composer.s(false);
        } else if (mainViewModel.getItems().isEmpty()) {
            composer.S(1383757984);
            long accent = AppColors.accent(dark);
            s0.y_2 weight = s0.y_2.w;
            z.e0_2.b("+", null, accent, x.b_2.l(34), null, weight, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772550, 0, 130962);
            // The y0.f_2(3) argument is passed only to this prompt, so it is set apart from the
            // other text calls in this column.
            z.e0_2.b(LocalizedStrings.format("Choose a file"), null, primaryText, x.b_2.l(13), null, weight, fonts, 0L, null, new y0.f_2(3), 0L, 0,
                    false, 0, 0, null, null, composer, 1772544, 0, 130450);
            composer.s(false);
        } else if (openedSlice != null) {
            composer.S(1384084693);
            String title = openedSlice.getLabel();
            s0.y_2 bold = s0.y_2.x;
            z.e0_2.b(title, null, primaryText, x.b_2.l(18), null, bold, fonts, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                    1772544, 3072, 122770);
            z.e0_2.b(LocalizedStrings.format("Back"), null, secondaryText, x.b_2.l(12), null, null, fonts, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 1575936, 0, 130994);
            composer.s(false);
        } else {
            composer.S(1384353029);
            // In the default branch no slice may be highlighted yet. The title is then an empty
            // string, while the "Go" label is still drawn.
            DialAction highlighted = mainViewModel.getPickSelected();
            String title = highlighted != null ? highlighted.getLabel() : "";
            s0.y_2 bold = s0.y_2.x;
            z.e0_2.b(title, null, primaryText, x.b_2.l(20), null, bold, fonts, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                    1772544, 3120, 120722);
            String goLabel = LocalizedStrings.format("Go");
            long accent = AppColors.accent(dark);
            s0.y_2 weight = s0.y_2.w;
            z.e0_2.b(goLabel, null, accent, x.b_2.l(14), null, weight, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772544, 0, 130962);
            composer.s(false);
        }
        composer.s(false);
        composer.s(true);
        composer.s(false);
        composer.s(false);
        B.z0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActionGroupContent(mainViewModel, dark, changed, 1);
        }
    }

    /**
     * Fills the status card under the dial. It uses the same priority idea as dialCenter with an
     * extra case: a running job first, then a finished result from getDialog(), then the
     * empty-list hint, then an opened slice, then the highlighted slice with its description.
     */
    public static final void statusCard(MainViewModel mainViewModel, boolean dark, B.u_2 composer, int changed) {
        composer.T(-1821018891);
        long primaryText = AppColors.textPrimary(dark);
        long secondaryText = AppColors.textSecondary(dark);
        // Read once up front. A result only shows when no progress message is set, so a new job
        // hides the previous result.
        ResultItem result = mainViewModel.getDialog();
        s.d_2 cardShape = s.e.b(16);
        N.i_2 modifier = N.i_2.b;
        // The card is full width, is given 96 by c_2.e, gets the surface color for the dark flag,
        // and has an inner padding of 14.
        N.l_2 cardModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(x2.a_2.k(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier,
                1.0F), 96), cardShape), AppColors.surface(dark), T.k_2.a_3), 14);
        composer.S(-483455358);
        f0.A_2 measurePolicy = p.t_2.a(p.i_2.b, N.a_2.u, composer);
        composer.S(-1323940314);
        int compositeKey = composer.P;
        B.u0_2 localMap = composer.p();
        h0.j_2.m.getClass();
        h0.n_2 factory = h0.i_2.b;
        J.a_2 content = f0.M_2.g(cardModifier);
        // The check is stored so the nested row in the last branch can reuse it instead of testing
        // composer.a again.
        boolean applierOk = composer.a instanceof B.e;
        if (!applierOk) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        h0.h_2 setMeasurePolicy = h0.i_2.e;
        B.w.N(composer, measurePolicy, setMeasurePolicy);
        h0.h_2 setLocalMap = h0.i_2.d;
        B.w.N(composer, localMap, setLocalMap);
        h0.h_2 setCompositeKey = h0.i_2.f;
        if (composer.O || !v2.h_2.a(composer.I(), compositeKey)) {
            l3.a_2.j(compositeKey, composer, compositeKey, setCompositeKey);
        }
        l3.a_2.k(0, content, new B.M0(composer), composer, 2058660585);
        String busy = mainViewModel.getProgressMessage();
        String empty = "";
        s0.q_2 fonts = ScreenKt.fontFamily;
        // The busy branch re-reads the progress message rather than reusing busy, and treats null
        // as an empty label.
        if (busy != null) {
            composer.S(-551117577);
            String busyText = mainViewModel.getProgressMessage();
            String label = busyText == null ? "" : busyText;
            s0.y_2 weight = s0.y_2.w;
            z.e0_2.b(label, null, primaryText, x.b_2.l(15), null, weight, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772544, 0, 130962);
            i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8));
            // The cancel button's click is a ScreenActions with index 4. Other indexes in this
            // file are 0 to 3 and 5, so each tap target gets its own index.
            ScreenActions onCancel = new ScreenActions(mainViewModel, 4);
            p.I_2 buttonPadding = z.b_2.a;
            long containerColor = AppColors.danger;
            // Builds the button colors by hand. Only the container color can differ from the
            // defaults: it is AppColors.danger unless danger equals the unspecified value.
            composer.S(-339300779);
            long unspecified = T.o_2.g;
            z.a_2 defaults = z.b_2.a((z.s_2) composer.m(z.u_2.a));
            long container = containerColor == unspecified ? defaults.a : containerColor;
            // These three compare unspecified with itself, so content, disabled container and
            // disabled content colors always come from defaults.
            long contentColor = unspecified != unspecified ? unspecified : defaults.b;
            long disabledContainer = unspecified != unspecified ? unspecified : defaults.c;
            long disabledContent = unspecified == unspecified ? defaults.d : unspecified;
            z.a_2 colors = new z.a_2(container, contentColor, disabledContainer, disabledContent);
            composer.s(false);
            // ToolButtonContent.stop supplies the button body, and onCancel is the click.
            z.w.a(onCancel, null, false, null, colors, null, null, null, null, ToolButtonContent.stop, composer, 805306368, 494);
            composer.s(false);
        } else if (result != null) {
            composer.S(1506255147);
            // Shifts the caller's changed bits up three places and keeps the 0x380 mask, then sets
            // 0x48. For example, changed 0x78 gives 0x3C0 & 0x380 = 0x380, then 0x3C8. The dark
            // flag moves from the second argument here to the third in resultCard.
            resultCard(mainViewModel, result, dark, composer, changed << 3 & 0x380 | 0x48);
            composer.s(false);
        } else if (mainViewModel.getItems().isEmpty()) {
            composer.S(-550661040);
            String hint = LocalizedStrings.format("Share a file to FileDial, or tap the middle to choose one.");
            s0.y_2 weight = s0.y_2.v;
            z.e0_2.b(hint, null, primaryText, x.b_2.l(14), null, weight, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772544, 0, 130962);
            i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, 4));
            // Two separately localized sentences joined with a single space, so each can be
            // translated on its own.
            z.e0_2.b(LocalizedStrings.format("Opens from Share and Open with in any app.") + " "
                    + LocalizedStrings.format("Results go to Downloads \u203a FileDial."), null, secondaryText, x.b_2.l(12), null, null, fonts, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
            composer.s(false);
        } else if (mainViewModel.getPendingAction() != null) {
            composer.S(-550206611);
            DialAction slice = mainViewModel.getPendingAction();
            v2.h_2.b(slice);
            String title = slice.getLabel();
            s0.y_2 weight = s0.y_2.w;
            z.e0_2.b(title, null, primaryText, x.b_2.l(15), null, weight, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772544, 0, 130962);
            // The choices for the current selected type become the secondary line, built with a "
            // ·  " separator and a DialOptionHandler tied to this slice and view model.
            z.e0_2.b(i2.k_2.w0(slice.choices(mainViewModel.getSelectedType()), "  \u00b7  ", null, null, new DialOptionHandler(slice, mainViewModel), 30), null, secondaryText, x.b_2.l(12),
                    null, null, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
            i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, 2));
            // Ends with the accent hint that a choice or the middle of the dial can be tapped.
            z.e0_2.b(LocalizedStrings.format("Tap a choice, or the middle to go back"), null, AppColors.accent(dark), x.b_2.l(12), null, null, fonts,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
            composer.s(false);
        } else {
            // Default branch: a row with the highlighted slice's title and the current tab name,
            // then its description and a hint line.
            composer.S(-549573932);
            DialAction highlighted = mainViewModel.getPickSelected();
            N.c_2 verticalAlignment = N.a_2.t;
            composer.S(693286680);
            f0.A_2 rowPolicy = p.N_2.a(p.i_2.a, verticalAlignment, composer);
            composer.S(-1323940314);
            int rowKey = composer.P;
            B.u0_2 rowLocals = composer.p();
            J.a_2 rowContent = f0.M_2.g(modifier);
            // Reuses the applier check from the outer column; the row needs the same applier.
            if (!applierOk) {
                B.w.C();
                throw null;
            }
            composer.U();
            if (composer.O) {
                composer.o(factory);
            } else {
                composer.g0();
            }
            B.w.N(composer, rowPolicy, setMeasurePolicy);
            B.w.N(composer, rowLocals, setLocalMap);
            if (composer.O || !v2.h_2.a(composer.I(), rowKey)) {
                l3.a_2.j(rowKey, composer, rowKey, setCompositeKey);
            }
            l3.a_2.k(0, rowContent, new B.M0(composer), composer, 2058660585);
            String title = highlighted != null ? highlighted.getLabel() : "";
            s0.y_2 weight = s0.y_2.w;
            z.e0_2.b(title, null, primaryText, x.b_2.l(15), null, weight, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772544, 0, 130962);
            i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.i(modifier, 8));
            // The tab label is "Formats" only when getTab() equals ImageFormat.FORMATS. Any other
            // tab value shows "Tools".
            z.e0_2.b(mainViewModel.getTab() == ImageFormat.FORMATS ? LocalizedStrings.format("Formats") : LocalizedStrings.format("Tools"), null, secondaryText,
                    x.b_2.l(11), null, null, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0,
                    130994);
            l3.a_2.m(composer, false, true, false, false);
            // With no highlighted slice, the description line is the empty string, so the line is
            // still laid out.
            z.e0_2.b(highlighted != null ? highlighted.getDescription(mainViewModel.getSelectedType()) : empty, null, secondaryText, x.b_2.l(13), null, null, fonts, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1575936, 0, 130994);
            i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, 2));
            // The hint depends on the highlighted slice having quality choices for the selected
            // type. With no slice, or an empty choice list, it falls back to the spin-and-tap
            // hint.
            z.e0_2.b(highlighted != null && !highlighted.choices(mainViewModel.getSelectedType()).isEmpty() ? LocalizedStrings.format("Hold a slice for quality choices")
                    : LocalizedStrings.format("Tap a slice, or spin and tap the middle."), null, AppColors.accent(dark), x.b_2.l(12), null, null, fonts,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
            composer.s(false);
        }
        composer.s(false);
        composer.s(true);
        composer.s(false);
        composer.s(false);
        B.z0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActionGroupContent(mainViewModel, dark, changed, 2);
        }
    }

    /**
     * Draws a finished result: a colored status dot with the title and any XP gain, an optional
     * note, up to two file names, an optional footer box, and a row of share, open and copy
     * buttons.
     */
    public static final void resultCard(MainViewModel mainViewModel, ResultItem resultItem, boolean dark, B.u_2 composer, int changed) {
        composer.T(-2036542143);
        // The Android Context is taken from the composition because the open and share actions
        // below need it to start activities.
        Context context = (Context) composer.m(androidx.compose.ui.platform.P_2.b);
        long primaryText = AppColors.textPrimary(dark);
        long secondaryText = AppColors.textSecondary(dark);
        int kind = resultItem.kind;
        // The status dot's color depends on resultItem.kind: 0 gives success, 1 gives warning, and
        // any other value, negative ones included, gives danger.
        long kindColor = kind != 0 ? kind != 1 ? AppColors.danger : AppColors.warning : AppColors.success;
        N.c_2 verticalAlignment = N.a_2.t;
        composer.S(693286680);
        N.i_2 modifier = N.i_2.b;
        f0.A_2 measurePolicy = p.N_2.a(p.i_2.a, verticalAlignment, composer);
        composer.S(-1323940314);
        int compositeKey = composer.P;
        B.u0_2 localMap = composer.p();
        h0.j_2.m.getClass();
        h0.n_2 factory = h0.i_2.b;
        J.a_2 content = f0.M_2.g(modifier);
        boolean applierOk = composer.a instanceof B.e;
        if (!applierOk) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        h0.h_2 setMeasurePolicy = h0.i_2.e;
        B.w.N(composer, measurePolicy, setMeasurePolicy);
        h0.h_2 setLocalMap = h0.i_2.d;
        B.w.N(composer, localMap, setLocalMap);
        h0.h_2 setCompositeKey = h0.i_2.f;
        if (composer.O || !v2.h_2.a(composer.I(), compositeKey)) {
            l3.a_2.j(compositeKey, composer, compositeKey, setCompositeKey);
        }
        l3.a_2.k(0, content, new B.M0(composer), composer, 2058660585);
        // A 10-size dot clipped to the s.e.a shape and filled with kindColor, followed by a spacer
        // of 8.
        N.l_2 dotModifier = x2.a_2.k(androidx.compose.foundation.layout.c_2.h(modifier, 10), s.e.a);
        A0.c_2 rectangle = T.k_2.a_3;
        p.o_2.a(androidx.compose.foundation.a_2.b(dotModifier, kindColor, rectangle), composer, 0);
        float spacing = 8;
        i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.i(modifier, spacing));
        s0.y_2 weight = s0.y_2.w;
        long titleSize = x.b_2.l(15);
        N.l_2 weighted = p.O_2.a();
        String title = resultItem.title;
        s0.q_2 fonts = ScreenKt.fontFamily;
        z.e0_2.b(title, weighted, primaryText, titleSize, null, weight, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0,
                130960);
        composer.S(1169471873);
        int xp = resultItem.xp;
        // The XP badge only appears for a positive gain. Zero or negative xp shows nothing.
        if (xp > 0) {
            String xpLabel = LocalizedStrings.format("+%d XP", xp);
            long xpColor = AppColors.success;
            s0.y_2 bold = s0.y_2.x;
            z.e0_2.b(xpLabel, null, xpColor, x.b_2.l(14), null, bold, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772544, 0, 130962);
        }
        l3.a_2.m(composer, false, false, true, false);
        composer.s(false);
        // The view model's result note is shown only for kind 0. Kinds 1 and above and negative
        // kinds hide it even when a note exists.
        String note = mainViewModel.getResultNote();
        if (note == null || kind != 0) {
            note = null;
        }
        composer.S(-934578075);
        if (note != null) {
            z.e0_2.b(note, null, AppColors.accent(dark), x.b_2.l(13), null, weight, fonts, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 1772544, 0, 130962);
        }
        composer.s(false);
        composer.S(-934573896);
        List names = resultItem.names;
        // File names and the saved-location line show only when the result lists at least one
        // name.
        if (!names.isEmpty()) {
            // The first two names are joined with newlines. When there are more than two, a "+ "
            // line with the count of the rest is appended. For example, 5 names show two names
            // plus fileCountLabel(3).
            z.e0_2.b(B.c_2.f(i2.k_2.w0(i2.k_2.C0(names, 2), "\n", null, null, null, 62),
                    names.size() > 2 ? B.c_2.w("\n+ ", LocalizedStrings.fileCountLabel(names.size() - 2)) : ""), null, secondaryText, x.b_2.l(12), null, null,
                    fonts, 0L, null, null, 0L, 2, false, 3, 0, null, null, composer, 1575936, 3120, 120754);
            z.e0_2.b(LocalizedStrings.format("Saved in Downloads \u203a FileDial"), null, secondaryText, x.b_2.l(11), null, null, fonts, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
        }
        composer.s(false);
        composer.S(-934561050);
        // The footer is drawn in a full-width box with the outline color as background and an
        // inner padding of 8.
        String footer = resultItem.footer;
        if (footer != null) {
            long footerSize = x.b_2.l(12);
            z.e0_2.b(footer,
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(x2.a_2.k(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.h(modifier,
                    4), 1.0F), s.e.b(spacing)), AppColors.outline(dark), rectangle), spacing), primaryText, footerSize, null, null, fonts, 0L, null, null, 0L, 2, false,
                    4, 0, null, null, composer, 1575936, 3120, 120752);
        }
        composer.s(false);
        Collection outputs = resultItem.outputs;
        // The action row exists when there are outputs or a footer. An item with neither has no
        // buttons at all.
        if (!outputs.isEmpty() || footer != null) {
            N.l_2 rowModifier = androidx.compose.foundation.layout.a_2.h(modifier, 6);
            p.d_2 spacedBy = new p.d_2(spacing);
            composer.S(693286680);
            f0.A_2 rowPolicy = p.N_2.a(spacedBy, N.a_2.s, composer);
            composer.S(-1323940314);
            int rowKey = composer.P;
            B.u0_2 rowLocals = composer.p();
            J.a_2 rowContent = f0.M_2.g(rowModifier);
            if (!applierOk) {
                B.w.C();
                throw null;
            }
            composer.U();
            if (composer.O) {
                composer.o(factory);
            } else {
                composer.g0();
            }
            B.w.N(composer, rowPolicy, setMeasurePolicy);
            B.w.N(composer, rowLocals, setLocalMap);
            if (composer.O || !v2.h_2.a(composer.I(), rowKey)) {
                l3.a_2.j(rowKey, composer, rowKey, setCompositeKey);
            }
            l3.a_2.k(0, rowContent, new B.M0(composer), composer, 2058660585);
            composer.S(1169508773);
            // Share and open both use OpenResultAction on the same context and item; index 0 is
            // share and index 1 is open.
            if (!outputs.isEmpty()) {
                z.w.a(new OpenResultAction(context, resultItem, 0), null, false, null, null, null, null, null, null, ToolButtonContent.share, composer,
                        805306368, 510);
                z.w.d(new OpenResultAction(context, resultItem, 1), null, false, null, null, null, null, null, null, ToolButtonContent.open, composer, 805306368);
            }
            composer.s(false);
            composer.S(1169517789);
            // Copy is offered only with a footer. It uses ValueClickAction index 3 with the result
            // item.
            if (footer != null) {
                z.w.d(new ValueClickAction(mainViewModel, 3, resultItem), null, false, null, null, null, null, null, null, ToolButtonContent.copy, composer, 805306368);
            }
            l3.a_2.m(composer, false, false, true, false);
            composer.s(false);
        }
        B.z0_2 scope = composer.u();
        if (scope != null) {
            // The restart object here is ActionPanelWrapper, which takes the result item as well
            // as the view model, dark flag and changed value.
            scope.d = new ActionPanelWrapper(mainViewModel, resultItem, dark, changed);
        }
    }

    /**
     * Root of the UI. It works out dark mode and reduced motion, builds the color scheme and
     * font-aware typography, and passes them with ScreenContentLambda index 2 to z.w.c.
     */
    public static final void appTheme(MainViewModel mainViewModel, B.u_2 composer, int changed) {
        v2.h_2.e("st", mainViewModel);
        composer.T(-964027423);
        // Masks Configuration.uiMode with the night bits 0x30. A value of 32, the night-yes
        // setting, means the system is in dark mode.
        int nightMode = ((Configuration) composer.m(androidx.compose.ui.platform.P_2.a)).uiMode & 0x30;
        boolean reduceMotion = false;
        boolean dark = nightMode == 32;
        String themeMode = (String) mainViewModel.theme.getValue();
        // A hash prefilter before equals. The first constant leads to the "dark" check and the
        // second to the "light" check, and equals decides the match. Any other theme value, or a
        // hash collision that fails equals, keeps the system setting.
        int hashCode = themeMode.hashCode();
        if (hashCode != 3075958) {
            if (hashCode == 102970646 && themeMode.equals("light")) {
                dark = false;
            }
        } else if (themeMode.equals("dark")) {
            dark = true;
        }
        Context context = (Context) composer.m(androidx.compose.ui.platform.P_2.b);
        composer.S(1577522432);
        // The animator scale is read only when nothing is stored yet, and the result is stored, so
        // later recompositions reuse the first reading.
        Object remembered = composer.I();
        if (remembered == B.n_2.a) {
            // System animations count as off when the animator duration scale is zero.
            Object animationsOff;
            try {
                // The setting defaults to 1.0 when it is absent, so only an explicit scale of zero
                // counts as animations off.
                animationsOff = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F;
            } catch (Throwable e1) {
                animationsOff = V2.B_2.q(e1);
            }
            Boolean fallback = Boolean.FALSE;
            // If the read threw and V2.B_2.q returned an h2.e, false is used, so a failed read
            // never turns on reduced motion.
            remembered = (Boolean) (animationsOff instanceof h2.e ? fallback : animationsOff);
            composer.d0(remembered);
        }
        boolean animationsDisabled = (Boolean) remembered;
        composer.s(false);
        // Reduced motion is on when calmMode is exactly "always" or when system animations are
        // off. Any other calmMode value defers to the system setting.
        if (v2.h_2.a((String) mainViewModel.calmMode.getValue(), "always") || animationsDisabled) {
            reduceMotion = true;
        }
        // The current View is written into the view model on every run of appTheme, so the view
        // model keeps the latest View.
        View view = mainViewModel.view = (View) composer.m(androidx.compose.ui.platform.P_2.f);
        // The activity is null when the composition's context is not an androidx activity;
        // StatusBarStyler receives it either way.
        androidx.activity.l_2 activity = context instanceof androidx.activity.l_2 ? (androidx.activity.l_2) context : null;
        // StatusBarStyler gets the view, the possibly null activity and the dark flag, and dark is
        // also passed alongside it to B.w.d.
        B.w.d(composer, dark, new StatusBarStyler(view, activity, dark, null));
        z.s_2 colorScheme;
        // The dark scheme puts the accent in both the first and the twentieth argument, uses
        // custom background and surface colors, and takes every other slot from A.a_2 tokens.
        if (dark) {
            long accent = AppColors.accent(true);
            long background = T.k_2.b(4279113254L);
            long surface = AppColors.surface(true);
            B.d1_2 colorSchemeLocal = z.u_2.a;
            long tokenI = A.a_2.i;
            long tokenS = A.a_2.s;
            long tokenJ = A.a_2.j;
            long tokenD = A.a_2.d;
            long tokenU = A.a_2.u;
            long tokenK = A.a_2.k;
            long tokenV = A.a_2.v;
            long tokenL = A.a_2.l;
            long tokenCapE = A.a_2.E;
            long tokenO = A.a_2.o;
            long tokenCapF = A.a_2.F;
            long tokenP = A.a_2.p;
            long tokenF = A.a_2.f;
            long tokenM = A.a_2.m;
            long tokenCapD = A.a_2.D;
            long tokenN = A.a_2.n;
            long tokenE = A.a_2.e;
            long tokenC = A.a_2.c;
            long tokenA = A.a_2.a;
            long tokenG = A.a_2.g;
            long tokenB = A.a_2.b;
            long tokenH = A.a_2.h;
            long tokenQ = A.a_2.q;
            long tokenR = A.a_2.r;
            long tokenT = A.a_2.t;
            long tokenW = A.a_2.w;
            long tokenX = A.a_2.x;
            long tokenY = A.a_2.y;
            long tokenZ = A.a_2.z;
            long tokenCapA = A.a_2.A_3;
            long tokenCapB = A.a_2.B;
            long tokenCapC = A.a_2.C;
            colorScheme = new z.s_2(accent, tokenI, tokenS, tokenJ, tokenD, tokenU, tokenK, tokenV, tokenL, tokenCapE, tokenO, tokenCapF, tokenP, background, tokenF, surface, tokenM, tokenCapD, tokenN, accent, tokenE, tokenC, tokenA, tokenG,
                    tokenB, tokenH, tokenQ, tokenR, tokenT, tokenW, tokenCapC, tokenX, tokenY, tokenZ, tokenCapA, tokenCapB);
        } else {
            List lightColors = AppColors.lightColors;
            // The light branch builds its scheme with z.u_2.b from three fixed colors and one
            // extra integer argument.
            colorScheme = z.u_2.b(T.k_2.b(4279592384L), T.k_2.b(4294441727L), T.k_2.b(4294967295L), -40962);
        }
        n0.u_2 styleI = A.m_2.i;
        n0.u_2 styleM = A.m_2.m;
        n0.u_2 styleN = A.m_2.n;
        n0.u_2 styleA = A.m_2.a;
        n0.u_2 styleB = A.m_2.b;
        n0.u_2 styleC = A.m_2.c;
        n0.u_2 styleJ = A.m_2.j;
        n0.u_2 styleK = A.m_2.k;
        n0.u_2 styleL = A.m_2.l;
        s0.q_2 fonts = ScreenKt.fontFamily;
        // Each of the nine base styles is copied with only the font family replaced by fontFamily.
        // The same mask is used for all nine copies.
        n0.u_2 withFontA = n0.u_2.a(styleA, 0L, null, fonts, 0L, 0L, null, null, 16777183);
        n0.u_2 withFontB = n0.u_2.a(styleB, 0L, null, fonts, 0L, 0L, null, null, 16777183);
        n0.u_2 withFontC = n0.u_2.a(styleC, 0L, null, fonts, 0L, 0L, null, null, 16777183);
        n0.u_2 withFontN = n0.u_2.a(styleN, 0L, null, fonts, 0L, 0L, null, null, 16777183);
        n0.u_2 withFontM = n0.u_2.a(styleM, 0L, null, fonts, 0L, 0L, null, null, 16777183);
        n0.u_2 withFontJ = n0.u_2.a(styleJ, 0L, null, fonts, 0L, 0L, null, null, 16777183);
        n0.u_2 withFontK = n0.u_2.a(styleK, 0L, null, fonts, 0L, 0L, null, null, 16777183);
        n0.u_2 withFontL = n0.u_2.a(styleL, 0L, null, fonts, 0L, 0L, null, null, 16777183);
        n0.u_2 withFontI = n0.u_2.a(styleI, 0L, null, fonts, 0L, 0L, null, null, 16777183);
        // The typography receives the nine copied styles in a different order from how they were
        // declared, plus 287. The content lambda receives the resolved dark and reduceMotion
        // values.
        z.w.c(colorScheme, null, new z.f0_2(withFontI, withFontM, withFontN, withFontA, withFontB, withFontC, withFontJ, withFontK, withFontL, 287),
                J.f_2.b(composer, 1098768269, new ScreenContentLambda(mainViewModel, dark, reduceMotion, 2)), composer, 3072);
        B.z0_2 scope = composer.u();
        if (scope != null) {
            // AppThemeRestart takes changed, 2 and the view model; appTheme has no dark argument
            // to pass because it works dark out itself.
            scope.d = new AppThemeRestart(changed, 2, mainViewModel);
        }
    }

    /**
     * Passes ScreenActions index 5 and a SettingsScreen body, built with the resolved primary and
     * secondary text colors, to a.a_2.b. mainScreen calls this only while busy is true.
     */
    public static final void infoDialog(MainViewModel mainViewModel, boolean dark, B.u_2 composer, int changed) {
        composer.T(-354940060);
        long primaryText = AppColors.textPrimary(dark);
        long secondaryText = AppColors.textSecondary(dark);
        a.a_2.b(new ScreenActions(mainViewModel, 5), null, J.f_2.b(composer, -816315219, new SettingsScreen(mainViewModel, dark, primaryText, secondaryText)), composer, 384);
        B.z0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActionGroupContent(mainViewModel, dark, changed, 3);
        }
    }

    /**
     * Draws a header row with "Level n · name" and the XP total, then a full-width track of height
     * 6 with a gradient bar showing progress through the current level.
     */
    public static final void levelProgress(MainViewModel mainViewModel, boolean dark, B.u_2 composer, int changed) {
        composer.T(-1825297416);
        // The level comes from the current XP through LevelsKt.levelForXp; the bar below reads the
        // XP again and recomputes the same level.
        int level = LevelsKt.levelForXp(mainViewModel.xp.getIntValue());
        N.i_2 modifier = N.i_2.b;
        N.l_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
        composer.S(-483455358);
        f0.A_2 columnPolicy = p.t_2.a(p.i_2.b, N.a_2.u, composer);
        composer.S(-1323940314);
        int columnKey = composer.P;
        B.u0_2 columnLocals = composer.p();
        h0.j_2.m.getClass();
        h0.n_2 factory = h0.i_2.b;
        J.a_2 columnContent = f0.M_2.g(fillWidth);
        boolean applierOk = composer.a instanceof B.e;
        if (!applierOk) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        h0.h_2 setMeasurePolicy = h0.i_2.e;
        B.w.N(composer, columnPolicy, setMeasurePolicy);
        h0.h_2 setLocalMap = h0.i_2.d;
        B.w.N(composer, columnLocals, setLocalMap);
        h0.h_2 setCompositeKey = h0.i_2.f;
        if (composer.O || !v2.h_2.a(composer.I(), columnKey)) {
            l3.a_2.j(columnKey, composer, columnKey, setCompositeKey);
        }
        l3.a_2.k(0, columnContent, new B.M0(composer), composer, 2058660585);
        N.c_2 verticalAlignment = N.a_2.t;
        composer.S(693286680);
        f0.A_2 rowPolicy = p.N_2.a(p.i_2.a, verticalAlignment, composer);
        composer.S(-1323940314);
        int rowKey = composer.P;
        B.u0_2 rowLocals = composer.p();
        J.a_2 rowContent = f0.M_2.g(modifier);
        if (!applierOk) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        B.w.N(composer, rowPolicy, setMeasurePolicy);
        B.w.N(composer, rowLocals, setLocalMap);
        if (composer.O || !v2.h_2.a(composer.I(), rowKey)) {
            l3.a_2.j(rowKey, composer, rowKey, setCompositeKey);
        }
        l3.a_2.k(0, rowContent, new B.M0(composer), composer, 2058660585);
        String levelLabel = LocalizedStrings.format("Level %d \u00b7 %@", level, LevelsKt.levelName(level));
        long labelColor = AppColors.textPrimary(dark);
        s0.y_2 weight = s0.y_2.w;
        long fontSize = x.b_2.l(12);
        // The level label takes the weighted modifier, so the XP total on its right keeps its
        // natural width.
        N.l_2 weighted = p.O_2.a();
        s0.q_2 fonts = ScreenKt.fontFamily;
        z.e0_2.b(levelLabel, weighted, labelColor, fontSize, null, weight, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130960);
        int xp = mainViewModel.xp.getIntValue();
        z.e0_2.b(xp + " " + LocalizedStrings.format("XP"), null, AppColors.textSecondary(dark), x.b_2.l(12), null, null, fonts, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 1575936, 0, 130994);
        l3.a_2.m(composer, false, true, false, false);
        i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, 4));
        // The track is full width and 6 tall, clipped with radius 3 and filled with the outline
        // color. The bar is drawn inside it.
        N.l_2 trackSize = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), 6);
        float radius = 3;
        N.l_2 track = androidx.compose.foundation.a_2.b(x2.a_2.k(trackSize, s.e.b(radius)), AppColors.outline(dark), T.k_2.a_3);
        composer.S(733328855);
        f0.A_2 boxPolicy = p.o_2.c(N.a_2.b, false, composer);
        composer.S(-1323940314);
        int boxKey = composer.P;
        B.u0_2 boxLocals = composer.p();
        J.a_2 boxContent = f0.M_2.g(track);
        if (!applierOk) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        B.w.N(composer, boxPolicy, setMeasurePolicy);
        B.w.N(composer, boxLocals, setLocalMap);
        if (composer.O || !v2.h_2.a(composer.I(), boxKey)) {
            l3.a_2.j(boxKey, composer, boxKey, setCompositeKey);
        }
        l3.a_2.k(0, boxContent, new B.M0(composer), composer, 2058660585);
        // Fraction of the way from the current level's threshold (60 * n^2) to the next one.
        int points = xp;
        // Level n starts at 60·(n−1)² XP and ends at 60·n² XP. For level 3 the start is 240, the
        // end is 540 and the span is 300, so 390 XP gives (390−240)/300 = 0.5.
        int currentLevel = LevelsKt.levelForXp(points);
        int previousLevel = currentLevel - 1;
        int levelStart = previousLevel * 60 * previousLevel;
        // Math.max keeps the divisor at least 1. For any level of one or more the span is
        // 60·(2n−1), so the guard only matters when the span is not positive. The fraction then
        // goes to a.a_2.w with 0.02 and 1.0.
        N.l_2 bar = x2.a_2.k(androidx.compose.foundation.layout.c_2.c(modifier,
                a.a_2.w((float) (points - levelStart) / Math.max(1, currentLevel * 60 * currentLevel - levelStart), 0.02F, 1.0F))
                .d(androidx.compose.foundation.layout.c_2.b), s.e.b(radius));
        long startColor = AppColors.accent(dark);
        T.o_2 start = new T.o_2(startColor);
        // The bar's gradient runs from the accent color to a second color chosen by the dark flag.
        long endColor = T.k_2.b(dark ? 4283421125L : 4278221163L);
        p.o_2.a(androidx.compose.foundation.a_2.a(bar, A0.c_2.o(i2.l_2.g0(new T.o_2[]{start, new T.o_2(endColor)}))), composer, 0);
        composer.s(false);
        l3.a_2.m(composer, true, false, false, false);
        composer.s(true);
        composer.s(false);
        composer.s(false);
        B.z0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActionGroupContent(mainViewModel, dark, changed, 4);
        }
    }

    /**
     * Lays out the whole screen: a gradient backdrop, a column with the header, file chip or
     * tagline, dial, status card and level bar, then dialogs and a toast layered over it in the
     * same root box.
     */
    public static final void mainScreen(MainViewModel mainViewModel, boolean dark, boolean reduceMotion, B.u_2 composer, int changed) {
        composer.T(1540050911);
        long primaryText = AppColors.textPrimary(dark);
        long secondaryText = AppColors.textSecondary(dark);
        N.i_2 modifier = N.i_2.b;
        N.l_2 fillSize = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
        List gradient;
        // Two stop colors are picked for each theme. The dark pair matches the background used in
        // appTheme's dark scheme.
        if (dark) {
            T.o_2[] colors = new T.o_2[2];
            long topColor = T.k_2.b(4279113254L);
            colors[0] = new T.o_2(topColor);
            long bottomColor = T.k_2.b(4278651668L);
            colors[1] = new T.o_2(bottomColor);
            gradient = i2.l_2.g0(colors);
        } else {
            T.o_2[] colors = new T.o_2[2];
            long topColor = T.k_2.b(4294441727L);
            colors[0] = new T.o_2(topColor);
            long bottomColor = T.k_2.b(4293324279L);
            colors[1] = new T.o_2(bottomColor);
            gradient = i2.l_2.g0(colors);
        }
        long gradientStart = a.a_2.c(0.0F, 0.0F);
        // A start at y 0 and an end at y positive infinity make the gradient vertical and stretch
        // it over the full height of the area drawn.
        long gradientEnd = a.a_2.c(0.0F, Float.POSITIVE_INFINITY);
        N.l_2 backdrop = androidx.compose.foundation.a_2.a(fillSize, new T.u_2(gradient, gradientStart, gradientEnd, 0));
        composer.S(733328855);
        f0.A_2 rootPolicy = p.o_2.c(N.a_2.b, false, composer);
        composer.S(-1323940314);
        int rootKey = composer.P;
        B.u0_2 rootLocals = composer.p();
        h0.j_2.m.getClass();
        h0.n_2 factory = h0.i_2.b;
        J.a_2 rootContent = f0.M_2.g(backdrop);
        B.e applier = composer.a;
        if (!(applier instanceof B.e)) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        h0.h_2 setMeasurePolicy = h0.i_2.e;
        B.w.N(composer, rootPolicy, setMeasurePolicy);
        h0.h_2 setLocalMap = h0.i_2.d;
        B.w.N(composer, rootLocals, setLocalMap);
        h0.h_2 setCompositeKey = h0.i_2.f;
        if (composer.O || !v2.h_2.a(composer.I(), rootKey)) {
            l3.a_2.j(rootKey, composer, rootKey, setCompositeKey);
        }
        l3.a_2.k(0, rootContent, new B.M0(composer), composer, 2058660585);
        N.l_2 contentSize = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
        p.Y_2 insets = new p.Y_2(3);
        // The content column fills the screen, takes insets from p.Y_2(3), and has 16 of
        // horizontal padding.
        N.l_2 columnModifier = androidx.compose.foundation.layout.a_2.f(contentSize.d(new N.g_2(insets)), 16, 0.0F, 2);
        N.b_2 centerHorizontally = N.a_2.v;
        composer.S(-483455358);
        p.f_2 topArrangement = p.i_2.b;
        f0.A_2 columnPolicy = p.t_2.a(topArrangement, centerHorizontally, composer);
        composer.S(-1323940314);
        int columnKey = composer.P;
        B.u0_2 columnLocals = composer.p();
        J.a_2 columnContent = f0.M_2.g(columnModifier);
        if (!(applier instanceof B.e)) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        B.w.N(composer, columnPolicy, setMeasurePolicy);
        B.w.N(composer, columnLocals, setLocalMap);
        if (composer.O || !v2.h_2.a(composer.I(), columnKey)) {
            l3.a_2.j(columnKey, composer, columnKey, setCompositeKey);
        }
        l3.a_2.k(0, columnContent, new B.M0(composer), composer, 2058660585);
        N.l_2 headerWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
        float padding = 8;
        N.l_2 headerModifier = androidx.compose.foundation.layout.a_2.h(headerWidth, padding);
        N.c_2 centerVertically = N.a_2.t;
        composer.S(693286680);
        p.e startArrangement = p.i_2.a;
        f0.A_2 headerPolicy = p.N_2.a(startArrangement, centerVertically, composer);
        composer.S(-1323940314);
        int headerKey = composer.P;
        B.u0_2 headerLocals = composer.p();
        J.a_2 headerContent = f0.M_2.g(headerModifier);
        if (!(applier instanceof B.e)) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        B.w.N(composer, headerPolicy, setMeasurePolicy);
        B.w.N(composer, headerLocals, setLocalMap);
        if (composer.O || !v2.h_2.a(composer.I(), headerKey)) {
            l3.a_2.j(headerKey, composer, headerKey, setCompositeKey);
        }
        l3.a_2.k(0, headerContent, new B.M0(composer), composer, 2058660585);
        s0.y_2 bold = s0.y_2.x;
        long titleSize = x.b_2.l(18);
        N.l_2 weighted = p.O_2.a();
        s0.q_2 fonts = ScreenKt.fontFamily;
        // The title is the weighted child, so the language toggle and the settings button are
        // pushed to the row's right end.
        z.e0_2.b("Example FileDial", weighted, primaryText, titleSize, null, bold, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                1772550, 0, 130960);
        // Keeps only the 0x70 bits of changed and sets 8. For example, changed 0x35 gives 0x38.
        // This one value is passed to every child function called below.
        int childChanged = changed & 0x70 | 8;
        languageToggle(mainViewModel, dark, composer, childChanged);
        float gap = 6;
        i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.i(modifier, gap));
        // Header button with ScreenActions index 0; its icon is an IconBuilderLambda with variant
        // 0 in the secondary color.
        z.w.b(new ScreenActions(mainViewModel, 0), null, false, null, null, J.f_2.b(composer, -1652099326, new IconBuilderLambda(secondaryText, 0)), composer, 196608);
        l3.a_2.m(composer, false, true, false, false);
        TrialLine.show(androidx.compose.foundation.layout.a_2.h(modifier, 2), fonts, composer, 54);
        // With files, the chip shows what is loaded; without them, a centered tagline takes its
        // place.
        boolean hasFiles = !mainViewModel.getItems().isEmpty();
        A0.c_2 rectangle = T.k_2.a_3;
        if (hasFiles) {
            composer.S(1652694989);
            N.l_2 chipWidth = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), gap);
            float chipPadding = 14;
            // The whole chip is clickable with ScreenActions index 1, after clipping and filling
            // with the surface color, and then padded 14, 8, 4 and 8 inside.
            N.l_2 chipModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(x2.a_2.k(chipWidth,
                    s.e.b(chipPadding)), AppColors.surface(dark), rectangle), new ScreenActions(mainViewModel, 1)), chipPadding, padding, 4, padding);
            composer.S(693286680);
            f0.A_2 chipPolicy = p.N_2.a(startArrangement, centerVertically, composer);
            composer.S(-1323940314);
            int chipKey = composer.P;
            B.u0_2 chipLocals = composer.p();
            J.a_2 chipContent = f0.M_2.g(chipModifier);
            if (!(applier instanceof B.e)) {
                B.w.C();
                throw null;
            }
            composer.U();
            if (composer.O) {
                composer.o(factory);
            } else {
                composer.g0();
            }
            B.w.N(composer, chipPolicy, setMeasurePolicy);
            B.w.N(composer, chipLocals, setLocalMap);
            if (composer.O || !v2.h_2.a(composer.I(), chipKey)) {
                l3.a_2.j(chipKey, composer, chipKey, setCompositeKey);
            }
            chipContent.l(new B.M0(composer), composer, 0);
            composer.S(2058660585);
            N.l_2 textWeight = p.O_2.a();
            composer.S(-483455358);
            f0.A_2 textPolicy = p.t_2.a(topArrangement, N.a_2.u, composer);
            composer.S(-1323940314);
            int textKey = composer.P;
            B.u0_2 textLocals = composer.p();
            J.a_2 textContent = f0.M_2.g(textWeight);
            if (!(applier instanceof B.e)) {
                B.w.C();
                throw null;
            }
            composer.U();
            if (composer.O) {
                composer.o(factory);
            } else {
                composer.g0();
            }
            B.w.N(composer, textPolicy, setMeasurePolicy);
            B.w.N(composer, textLocals, setLocalMap);
            if (composer.O || !v2.h_2.a(composer.I(), textKey)) {
                l3.a_2.j(textKey, composer, textKey, setCompositeKey);
            }
            l3.a_2.k(0, textContent, new B.M0(composer), composer, 2058660585);
            // One item shows that item's own name, and any other count shows fileCountLabel of the
            // size. For example, 3 items show fileCountLabel(3).
            String fileLabel = mainViewModel.getItems().size() == 1 ? ((ConversionRequest) mainViewModel.getItems().get(0)).name : LocalizedStrings.fileCountLabel(mainViewModel.getItems().size());
            s0.y_2 weight = s0.y_2.w;
            z.e0_2.b(fileLabel, null, primaryText, x.b_2.l(15), null, weight, fonts, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                    1772544, 3120, 120722);
            // The summary line under the name comes from the view model and is in the secondary
            // color.
            z.e0_2.b(mainViewModel.getSummary(), null, secondaryText, x.b_2.l(12), null, null, fonts, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    composer, 1575936, 3072, 122802);
            composer.s(false);
            composer.s(true);
            composer.s(false);
            composer.s(false);
            // A second button, ScreenActions index 2, sits at the chip's end with icon variant 1.
            z.w.b(new ScreenActions(mainViewModel, 2), null, false, null, null, J.f_2.b(composer, -1405370553, new IconBuilderLambda(secondaryText, 1)), composer, 196608);
            l3.a_2.m(composer, false, true, false, false);
            composer.s(false);
        } else {
            composer.S(1653523743);
            String tagline = LocalizedStrings.format("Spin, flick, tap: every file in the format you need.");
            long taglineSize = x.b_2.l(13);
            z.e0_2.b(tagline, androidx.compose.foundation.layout.a_2.h(modifier, padding), secondaryText, taglineSize, null, null, fonts, 0L, null,
                    new y0.f_2(3), 0L, 0, false, 0, 0, null, null, composer, 1575984, 0, 130480);
            composer.s(false);
        }
        // The dial area is full width and given the column's spare height by p.u_2.a, with
        // vertical padding of 8, and centers its content.
        N.l_2 dialArea = androidx.compose.foundation.layout.a_2.f(p.u_2.a(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)),
                0.0F, padding, 1);
        N.d_2 center = N.a_2.r;
        composer.S(733328855);
        f0.A_2 dialPolicy = p.o_2.c(center, false, composer);
        composer.S(-1323940314);
        int dialKey = composer.P;
        B.u0_2 dialLocals = composer.p();
        J.a_2 dialContent = f0.M_2.g(dialArea);
        if (!(applier instanceof B.e)) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        B.w.N(composer, dialPolicy, setMeasurePolicy);
        B.w.N(composer, dialLocals, setLocalMap);
        if (composer.O || !v2.h_2.a(composer.I(), dialKey)) {
            l3.a_2.j(dialKey, composer, dialKey, setCompositeKey);
        }
        dialContent.l(new B.M0(composer), composer, 0);
        composer.S(2058660585);
        // An inner centered box with the 1.0 size argument from c_2.b. It holds the dial wheel and
        // the center text over it.
        N.l_2 squareModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.a(), 1.0F);
        composer.S(733328855);
        f0.A_2 squarePolicy = p.o_2.c(center, false, composer);
        composer.S(-1323940314);
        int squareKey = composer.P;
        B.u0_2 squareLocals = composer.p();
        J.a_2 squareContent = f0.M_2.g(squareModifier);
        if (!(applier instanceof B.e)) {
            B.w.C();
            throw null;
        }
        composer.U();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.g0();
        }
        B.w.N(composer, squarePolicy, setMeasurePolicy);
        B.w.N(composer, squareLocals, setLocalMap);
        if (composer.O || !v2.h_2.a(composer.I(), squareKey)) {
            l3.a_2.j(squareKey, composer, squareKey, setCompositeKey);
        }
        l3.a_2.k(0, squareContent, new B.M0(composer), composer, 2058660585);
        // The dial is always laid out left-to-right, whatever the app language.
        B.w.a(androidx.compose.ui.platform.d0_2.k.a(z0.j_2.Ltr), J.f_2.b(composer, -1321682537, new ScreenContentLambda(mainViewModel, dark, reduceMotion, 0)), composer,
                48);
        // Emitted after the wheel in the same centered box, so the center text is drawn on top of
        // the wheel in the middle.
        dialCenter(mainViewModel, dark, composer, childChanged);
        l3.a_2.m(composer, false, true, false, false);
        l3.a_2.m(composer, false, true, false, false);
        // The status card and level bar come after the dial, spaced by 8, with a final gap of 10
        // at the bottom.
        statusCard(mainViewModel, dark, composer, childChanged);
        i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, padding));
        levelProgress(mainViewModel, dark, composer, childChanged);
        i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, 10));
        composer.s(false);
        composer.s(true);
        composer.s(false);
        composer.s(false);
        // When a crop action is pending, the dialog is built from the first item's file. This
        // needs the item list to be non-empty whenever getCropAction() returns non-null.
        DialAction pendingChoice = mainViewModel.getCropAction();
        composer.S(-249653752);
        if (pendingChoice != null) {
            // ScreenActions index 3 and a DialOptionHandler holding the view model and the pending
            // crop action are handed to screens.Errors.show.
            screens.Errors.show(((ConversionRequest) mainViewModel.getItems().get(0)).file, dark, new ScreenActions(mainViewModel, 3), new DialOptionHandler(mainViewModel, pendingChoice), composer, childChanged);
        }
        composer.s(false);
        composer.S(-249649327);
        // The info dialog is composed only while busy holds true. It is added after the main
        // column, so it comes later in the root box.
        if (mainViewModel.busy.getValue()) {
            infoDialog(mainViewModel, dark, composer, childChanged);
        }
        composer.s(false);
        // A non-null lastError is drawn last in the root box: a full-size box with the overlay
        // color and padding of 24, with the message centered in T.o_2.c at size 13.
        String toast = mainViewModel.lastError.getValue();
        composer.S(-249646982);
        if (toast != null) {
            N.l_2 overlay = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(modifier,
                    1.0F), T.k_2.b(3993438996L), rectangle), 24);
            composer.S(733328855);
            f0.A_2 overlayPolicy = p.o_2.c(center, false, composer);
            composer.S(-1323940314);
            int overlayKey = composer.P;
            B.u0_2 overlayLocals = composer.p();
            J.a_2 overlayContent = f0.M_2.g(overlay);
            if (!(applier instanceof B.e)) {
                B.w.C();
                throw null;
            }
            composer.U();
            if (composer.O) {
                composer.o(factory);
            } else {
                composer.g0();
            }
            B.w.N(composer, overlayPolicy, setMeasurePolicy);
            B.w.N(composer, overlayLocals, setLocalMap);
            if (composer.O || !v2.h_2.a(composer.I(), overlayKey)) {
                l3.a_2.j(overlayKey, composer, overlayKey, setCompositeKey);
            }
            l3.a_2.k(0, overlayContent, new B.M0(composer), composer, 2058660585);
            z.e0_2.b(toast, null, T.o_2.c, x.b_2.l(13), null, null, fonts, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1576320, 0, 130994);
            l3.a_2.m(composer, false, true, false, false);
        }
        l3.a_2.m(composer, false, false, true, false);
        composer.s(false);
        B.z0_2 scope = composer.u();
        if (scope != null) {
            // ActionPanelContent receives all three flags plus changed, so a restart rebuilds the
            // screen with the same dark and reduceMotion values.
            scope.d = new ActionPanelContent(mainViewModel, dark, reduceMotion, changed);
        }
    }

    // Opens the system share sheet for the given uris, using one MIME type when they all share it.
    public static final void shareFiles(Context context, List list) {
        ArrayList types = new ArrayList<>(i2.m_2.k0(list));
        Iterator iterator = list.iterator();
        String type;
        while (true) {
            boolean hasNext = iterator.hasNext();
            type = "*/*";
            if (!hasNext) {
                break;
            }
            Uri uri = (Uri) iterator.next();
            String resolved = context.getContentResolver().getType(uri);
            if (resolved != null) {
                type = resolved;
            }
            types.add(type);
        }
        Set distinctTypes = i2.k_2.I0(types);
        Intent intent;
        // A single uri is sent with SEND and one stream extra. Every other count, including an
        // empty list, uses SEND_MULTIPLE with a copied ArrayList.
        if (list.size() == 1) {
            intent = new Intent("android.intent.action.SEND")
                    .putExtra("android.intent.extra.STREAM", (Parcelable) list.get(0));
        } else {
            intent = new Intent("android.intent.action.SEND_MULTIPLE")
                    .putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(list));
        }
        v2.h_2.b(intent);
        intent.setType(distinctTypes.size() == 1 ? (String) i2.k_2.p0((Iterable) distinctTypes) : type);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the shared
        // content uris.
        intent.addFlags(1);
        try {
            // The chooser has no title and adds FLAG_ACTIVITY_NEW_TASK, so it can be started from
            // a context that is not an activity. Failures from starting it are caught here and
            // handed to V2.B_2.q.
            context.startActivity(Intent.createChooser(intent, null).addFlags(268435456));
        } catch (Throwable e1) {
            V2.B_2.q(e1);
        }
    }
}
