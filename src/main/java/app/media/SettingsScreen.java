/*
 * Draws the settings card in one of two variants chosen by the constructor. Variant 1 sets the
 * layout direction from vm.getArabic() and nests a variant 0 instance, which builds a scrollable
 * rounded column. That column holds a title, three choice groups from showChoiceGroup (language,
 * theme, calm animations), two toggles from showToggle (sounds, haptics), a licence row with a
 * button, statistics read from SharedPreferences, two notes, the version and a done button.
 * Setting values are not held here; each run of m reads them from the view model, and each control
 * writes back through SettingsChangeHandler or ScreenActions callbacks bound to that same view
 * model.
 */
package app.media;

import android.content.SharedPreferences;


import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SettingsScreen extends v2.i_2 implements u2.e {
    /**
     * 0 draws the card and 1 wraps it in a layout direction. Any other value would also take the
     * wrapping branch, but neither constructor sets one.
     */
    public final int variant;
    public final boolean darkTheme;
    public final long titleColor;
    public final MainViewModel viewModel;
    public final long textColor;

    /**
     * The parameter order picks the variant. This order, with the view model first, gives variant
     * 1, the wrapper. Both constructors take the same types, so putting the arguments in the other
     * order quietly builds the card instead.
     */
    public SettingsScreen(MainViewModel viewModel, boolean darkTheme, long titleColor, long textColor) {
        super(2);
        this.variant = 1;
        this.viewModel = viewModel;
        this.darkTheme = darkTheme;
        this.titleColor = titleColor;
        this.textColor = textColor;
    }

    /**
     * This order (flag, title colour, view model, text colour) gives variant 0, the card itself.
     * The wrapper builds its nested instance this way, so the nested screen never wraps again.
     */
    public SettingsScreen(boolean darkTheme, long titleColor, MainViewModel viewModel, long textColor) {
        super(2);
        this.variant = 0;
        this.darkTheme = darkTheme;
        this.titleColor = titleColor;
        this.viewModel = viewModel;
        this.textColor = textColor;
    }

    /**
     * Shows label above a row of chips, one per option in list order. Each option's b field is the
     * key and its n field the title, both cast to String. A chip is selected when its key equals
     * selected: a current value outside the keys selects none, duplicated keys select several, a
     * null selected throws NullPointerException, and an empty list leaves only the label.
     */
    public static final void showChoiceGroup(long color, String label, List options, String selected, u2.c_2 onSelect, B.u_2 composer, int changed) {
        composer.S(-68104295);
        s0.q_2 fontFamily = ScreenKt.fontFamily;
        z.e0_2.b(label, null, color, x.b_2.l(12), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936 | 0, 0, 130994);
        N.i_2 modifier = N.i_2.b;
        // One gap value feeds both the a_2.f call on the row modifier and the p.d_2 arrangement
        // between chips, so changing it moves both.
        float gap = 6;
        N.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(modifier, 0.0F, gap, 1);
        p.e horizontalArrangement = p.i_2.a;
        p.d_2 arrangement = new p.d_2(gap);
        composer.S(693286680);
        f0.A_2 rowLayout = p.N_2.a(arrangement, N.a_2.s, composer);
        composer.S(-1323940314);
        int compositeHash = composer.P;
        B.u0_2 localMap = composer.p();
        h0.j_2.m.getClass();
        h0.n_2 factory = h0.i_2.b;
        J.a_2 content = f0.M_2.g(paddedModifier);
        // When composer.a is not a B.e, B.w.C() runs, and if that call returns, throw null raises
        // a NullPointerException, so layout never proceeds without a B.e there.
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
        B.w.N(composer, rowLayout, h0.i_2.e);
        B.w.N(composer, localMap, h0.i_2.d);
        h0.h_2 hashSetter = h0.i_2.f;
        // The hash is written through hashSetter when composer.O is set or when the value the
        // composer holds differs from compositeHash. An equal stored hash skips the write.
        if (composer.O || !v2.h_2.a(composer.I(), Integer.valueOf(compositeHash))) {
            l3.a_2.j(compositeHash, composer, compositeHash, hashSetter);
        }
        l3.a_2.k(0, content, new B.M0(composer), composer, 2058660585);
        composer.S(-1665865800);
        Iterator it = options.iterator();
        while (it.hasNext()) {
            h2.d_2 option = (h2.d_2) it.next();
            String key = (String) option.b;
            String title = (String) option.n;
            boolean isSelected = selected.equals(key);
            composer.S(-1210067668);
            // Uses | rather than || so composer.g runs for both onSelect and key on every pass,
            // even when the first call already reports a change.
            boolean inputsChanged = composer.g(onSelect) | composer.g(key);
            Object onClick = composer.I();
            // The click action is rebuilt and stored only when an input changed or the slot still
            // holds B.n_2.a. Otherwise the ValueClickAction cached on an earlier pass is reused.
            if (inputsChanged || onClick == B.n_2.a) {
                onClick = new ValueClickAction(onSelect, 4, key);
                composer.d0(onClick);
            }
            composer.s(false);
            z.r_2.a(isSelected, (u2.a_2) onClick, J.f_2.b(composer, -1682031953, new FilterChipLabel(8, title)), null, false, null, null, null, null, null, null, null, composer, 384, 0);
        }
        l3.a_2.m(composer, false, false, true, false);
        composer.s(false);
        composer.s(false);
    }

    /**
     * Lays out one full-width row: the label, given the p.O_2.a() modifier, then z.b0_2.a with
     * checked and onCheckedChange. Unlike showChoiceGroup it takes no changed flags and passes 0
     * to z.b0_2.a.
     */
    public static final void showToggle(long color, String label, boolean checked, u2.c_2 onCheckedChange, B.u_2 composer) {
        composer.S(191251993);
        N.i_2 modifier = N.i_2.b;
        N.l_2 fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
        N.c_2 verticalAlign = N.a_2.t;
        composer.S(693286680);
        f0.A_2 rowLayout = p.N_2.a(p.i_2.a, verticalAlign, composer);
        composer.S(-1323940314);
        int compositeHash = composer.P;
        B.u0_2 localMap = composer.p();
        h0.j_2.m.getClass();
        h0.n_2 factory = h0.i_2.b;
        J.a_2 content = f0.M_2.g(fullWidth);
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
        h0.h_2 hashSetter = h0.i_2.f;
        B.w.N(composer, rowLayout, h0.i_2.e);
        B.w.N(composer, localMap, h0.i_2.d);
        if (composer.O || !v2.h_2.a(composer.I(), Integer.valueOf(compositeHash))) {
            l3.a_2.j(compositeHash, composer, compositeHash, hashSetter);
        }
        l3.a_2.k(0, content, new B.M0(composer), composer, 2058660585);
        s0.q_2 fontFamily = ScreenKt.fontFamily;
        long textSize = x.b_2.l(14);
        z.e0_2.b(label, p.O_2.a(), color, textSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130992);
        z.b0_2.a(checked, onCheckedChange, null, null, false, null, null, composer, 0);
        l3.a_2.m(composer, false, true, false, false);
        composer.s(false);
    }

    @Override
    public final Object m(final Object composerObject, final Object changedObject) {
        final B.u_2 composer = (B.u_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        h2.j_2 unit = h2.j_2.a;
        MainViewModel vm = this.viewModel;
        switch (this.variant) {
            case 0: {
                // This is the skip check. 0xB is binary 1011, so a changed value qualifies only
                // when bit 1 is set and bits 0 and 3 are clear: 2 and 6 qualify, 3 and 10 do not.
                // If composer.z() also holds, composer.N() runs and nothing is emitted.
                if ((changed & 0xB) == 2 && composer.z()) {
                    composer.N();
                    return unit;
                }

                // Modifier chain: rounded clip + background + padding
                N.i_2 modifier = N.i_2.b;
                // cornerSize feeds both the s.e.b shape used for clipping and the a_2.d call
                // wrapped around the background, so editing it changes both.
                float cornerSize = 20;
                N.l_2 clipped = x2.a_2.k(modifier, s.e.b(cornerSize));
                List colors = Palette.colors;
                // The card colour depends only on darkTheme; titleColor and textColor do not
                // affect it.
                long backgroundColor = Palette.cardBackground(this.darkTheme);
                N.l_2 modifierChained = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(clipped, backgroundColor, T.k_2.a_3), cornerSize);

                // remember scroll state
                composer.S(-1464256199);
                Object[] scrollArgs = new Object[0];
                D2.e scrollSaver = m.u0_2.x;
                composer.S(-699453458);
                // The scroll initializer m.n0_2(0) is cached in the composer slot and rebuilt only
                // when composer.e(0) reports a change or the slot holds B.n_2.a.
                boolean scrollChanged = composer.e(0);
                Object scrollValue = composer.I();
                if (scrollChanged || scrollValue == B.n_2.a) {
                    scrollValue = new m.n0_2(0);
                    composer.d0(scrollValue);
                }
                u2.a_2 scrollInit = (u2.a_2) scrollValue;
                composer.s(false);
                // a.a_2.Y receives the empty argument array, the saver m.u0_2.x and the cached
                // initializer. Its result is cast to m.u0_2 for the scroll configuration below.
                m.u0_2 scrollState = (m.u0_2) a.a_2.Y(scrollArgs, scrollSaver, scrollInit, composer, 4);
                composer.s(false);

                // Modifier chain: + scroll
                m.s0_2 scrollConfig = new m.s0_2(false, scrollState, true, null);
                N.l_2 modifierChain = modifierChained.d(new N.g_2(scrollConfig));
                composer.S(-483455358);
                p.f_2 columnArrangement = p.i_2.b;
                N.b_2 columnAlignment = N.a_2.u;
                f0.A_2 columnLayout = p.t_2.a(columnArrangement, columnAlignment, composer);
                composer.S(-1323940314);
                int compositionState = composer.P;
                B.u0_2 localProvider = composer.p();
                h0.j_2.m.getClass();
                h0.n_2 factory = h0.i_2.b;
                J.a_2 materialized = f0.M_2.g(modifierChain);
                // hasApplier is computed once here and reused for the row and licence column
                // checks further down, so composer.a is read only once per pass.
                boolean hasApplier = composer.a instanceof B.e;
                if (!hasApplier) {
                    B.w.C();
                    throw null;
                }
                composer.U();
                if (composer.O) {
                    composer.o(factory);
                } else {
                    composer.g0();
                }
                // The layoutSetter, localsSetter, hashSetter and factory fetched here are reused
                // by the nested row and licence column, which repeat the same U, o or g0, N, N and
                // hash-write sequence.
                h0.h_2 layoutSetter = h0.i_2.e;
                B.w.N(composer, columnLayout, layoutSetter);
                h0.h_2 localsSetter = h0.i_2.d;
                B.w.N(composer, localProvider, localsSetter);
                h0.h_2 hashSetter = h0.i_2.f;
                if (composer.O || !v2.h_2.a(composer.I(), Integer.valueOf(compositionState))) {
                    l3.a_2.j(compositionState, composer, compositionState, hashSetter);
                }
                l3.a_2.k(0, materialized, new B.M0(composer), composer, 2058660585);
                String topLabel = LocalizedStrings.format("Settings");
                s0.q_2 fontFamily = ScreenKt.fontFamily;
                s0.y_2 fontWeight = s0.y_2.x;
                long textSize = x.b_2.l(20);
                long titleColor = this.titleColor;
                z.e0_2.b(topLabel, null, titleColor, textSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
                i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, 12));
                String langLabel = LocalizedStrings.format("Language");
                // Keys are "en" and "ar". The current key comes only from vm.getArabic(), so any
                // non-Arabic state shows "en" as selected.
                List langOptions = i2.l_2.g0(new h2.d_2[]{new h2.d_2("en", "English"), new h2.d_2("ar", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629")});
                String langCurrent = vm.getArabic() ? "ar" : "en";
                // Each control gets its own SettingsChangeHandler, told apart by the second
                // argument: 0 language, 1 theme, 2 calm animations, 3 sounds, 4 haptics.
                SettingsChangeHandler langCallback = new SettingsChangeHandler(vm, 0);
                long textColor = this.textColor;
                // Choice groups use textColor, while the two toggles below use titleColor.
                showChoiceGroup(textColor, langLabel, langOptions, langCurrent, langCallback, composer, 48);
                String themeLabel = LocalizedStrings.format("Theme");
                h2.d_2[] themeOptions = new h2.d_2[3];
                String followPhone = LocalizedStrings.format("Follow the phone");
                themeOptions[0] = new h2.d_2("system", followPhone);
                String lightTheme = LocalizedStrings.format("Light theme");
                themeOptions[1] = new h2.d_2("light", lightTheme);
                String darkThemeLabel = LocalizedStrings.format("Dark theme");
                themeOptions[2] = new h2.d_2("dark", darkThemeLabel);
                List themeList = i2.l_2.g0(themeOptions);
                // A theme chip is marked only when vm.theme holds exactly "system", "light" or
                // "dark"; any other string leaves all three unmarked.
                String themeCurrent = (String) vm.theme.getValue();
                v2.h_2.d("<get-theme>(...)", themeCurrent);
                showChoiceGroup(textColor, themeLabel, themeList, themeCurrent, new SettingsChangeHandler(vm, 1), composer, 0);
                String animLabel = LocalizedStrings.format("Calm animations");
                h2.d_2[] animOptions = new h2.d_2[2];
                String animFollowPhone = LocalizedStrings.format("Follow the phone");
                animOptions[0] = new h2.d_2("phone", animFollowPhone);
                String animAlways = LocalizedStrings.format("Always");
                animOptions[1] = new h2.d_2("always", animAlways);
                List animList = i2.l_2.g0(animOptions);
                // In the same way, only "phone" or "always" in vm.calmMode marks an animation
                // chip.
                String animCurrent = (String) vm.calmMode.getValue();
                v2.h_2.d("<get-calmSetting>(...)", animCurrent);
                showChoiceGroup(textColor, animLabel, animList, animCurrent, new SettingsChangeHandler(vm, 2), composer, 0);
                // getSoundsEnabled is cast to Boolean and unboxed for showToggle, so a null value
                // would throw NullPointerException. The haptics toggle below works the same way.
                showToggle(titleColor, LocalizedStrings.format("Sounds"), (Boolean) vm.getSoundsEnabled(), new SettingsChangeHandler(vm, 3), composer);
                showToggle(titleColor, LocalizedStrings.format("Haptics"), (Boolean) vm.getHapticsEnabled(), new SettingsChangeHandler(vm, 4), composer);
                i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, 6));
                N.l_2 rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                N.c_2 verticalAlign = N.a_2.t;
                composer.S(693286680);
                f0.A_2 rowLayout = p.N_2.a(p.i_2.a, verticalAlign, composer);
                composer.S(-1323940314);
                int rowHash = composer.P;
                B.u0_2 rowLocals = composer.p();
                J.a_2 rowContent = f0.M_2.g(rowModifier);
                if (!hasApplier) {
                    B.w.C();
                    throw null;
                }
                composer.U();
                if (composer.O) {
                    composer.o(factory);
                } else {
                    composer.g0();
                }
                B.w.N(composer, rowLayout, layoutSetter);
                B.w.N(composer, rowLocals, localsSetter);
                if (composer.O || !v2.h_2.a(composer.I(), Integer.valueOf(rowHash))) {
                    l3.a_2.j(rowHash, composer, rowHash, hashSetter);
                }
                rowContent.l(new B.M0(composer), composer, 0);
                composer.S(2058660585);
                // The licence column takes p.O_2.a() as its modifier, the same call showToggle
                // gives its label, and the licence button follows it in the row.
                N.l_2 weightModifier = p.O_2.a();
                composer.S(-483455358);
                f0.A_2 licenceLayout = p.t_2.a(columnArrangement, columnAlignment, composer);
                composer.S(-1323940314);
                int licenceHash = composer.P;
                B.u0_2 licenceLocals = composer.p();
                J.a_2 licenceContent = f0.M_2.g(weightModifier);
                if (!hasApplier) {
                    B.w.C();
                    throw null;
                }
                composer.U();
                if (composer.O) {
                    composer.o(factory);
                } else {
                    composer.g0();
                }
                B.w.N(composer, licenceLayout, layoutSetter);
                B.w.N(composer, licenceLocals, localsSetter);
                if (composer.O || !v2.h_2.a(composer.I(), Integer.valueOf(licenceHash))) {
                    l3.a_2.j(licenceHash, composer, licenceHash, hashSetter);
                }
                l3.a_2.k(0, licenceContent, new B.M0(composer), composer, 2058660585);
                z.e0_2.b(LocalizedStrings.format("Licence"), null, titleColor, x.b_2.l(14), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                String licenceType = LicenceBridge.planType;
                boolean arabic = v2.h_2.a(LicenceBridge.language, "ar");
                // The trial text appears only when LicenceBridge.flag (the page has reported its state) is set and type is "trial".
                // Every other case shows a fixed label, chosen by whether LicenceBridge.language is
                // "ar".
                z.e0_2.b(LicenceBridge.flag && v2.h_2.a(LicenceBridge.planType, "trial") ? LicenceBridge.trialLabel()
                        : arabic ? "\u0627\u0644\u062a\u0631\u062e\u064a\u0635" : "Licence", null, textColor, x.b_2.l(12), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                // These closing calls come before the button, so ScreenActions(vm, 6) is emitted
                // after the licence column's content rather than inside it.
                composer.s(false);
                composer.s(true);
                composer.s(false);
                composer.s(false);
                z.w.f(new ScreenActions(vm, 6), null, false, null, null, null, null, null, null, ToolButtonContent.licence, composer, 805306368, 510);
                l3.a_2.m(composer, false, true, false, false);
                // sectionGap 10 is used for the space before the statistics and again for the
                // space after the XP hint.
                float sectionGap = 10;
                i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, sectionGap));
                z.e0_2.b(LocalizedStrings.format("Statistics"), null, textColor, x.b_2.l(12), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                String jobsKeyName = LocalizedStrings.format("Files done");
                app.AppPrefs statsPrefs = vm.statsStore;
                // Statistics are read straight from statsStore's SharedPreferences on every run of
                // m. The defaults are 0 for "jobs" and 0L for "saved", so a fresh install shows 0
                // and the formatted size of 0.
                int jobCount = ((SharedPreferences) statsPrefs.prefs).getInt("jobs", 0);
                String spaceKeyName = LocalizedStrings.format("Space saved");
                SharedPreferences savePrefs = (SharedPreferences) statsPrefs.prefs;
                String formatted = FileTools.formatFileSize(savePrefs.getLong("saved", 0L));
                String tricksKeyName = LocalizedStrings.format("Tricks found");
                // getStringSet gets i2.u_2.b as its default, and a null result is replaced by it
                // too, so trickCount is never taken from a null set.
                Set emptySetFallback = i2.u_2.b;
                Set trickEntries = savePrefs.getStringSet("tricks", emptySetFallback);
                if (trickEntries == null) {
                    trickEntries = emptySetFallback;
                }
                int trickCount = trickEntries.size();
                // Builds three lines. For example, jobs 3, saved text S and 5 trick entries give
                // "Files done: 3\nSpace saved: S\nTricks found: 5 / 58". The 58 is a literal, not
                // read from preferences, and each key name is localized first.
                StringBuilder temp = new StringBuilder(jobsKeyName);
                temp.append(": ");
                temp.append(jobCount);
                temp.append("\n");
                temp.append(spaceKeyName);
                temp.append(": ");
                temp.append(formatted);
                temp.append("\n");
                temp.append(tricksKeyName);
                temp.append(": ");
                temp.append(trickCount);
                temp.append(" / ");
                temp.append(58);
                String statsText = temp.toString();
                // The statistics use titleColor at size 13, while the hint line under them uses
                // textColor at size 12.
                z.e0_2.b(statsText, null, titleColor, x.b_2.l(13), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                z.e0_2.b(LocalizedStrings.format("Every new kind of conversion you find earns extra XP."), null, textColor, x.b_2.l(12), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, sectionGap));
                z.e0_2.b(LocalizedStrings.format("Everything happens on this phone. No files are uploaded."), null, textColor, x.b_2.l(12), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                // The version number is a literal passed with the "Version %@" key to
                // LocalizedStrings.format, so it has to be edited here.
                z.e0_2.b(LocalizedStrings.format("Version %@", "1.1.4"), null, textColor, x.b_2.l(12), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                i2.x_2.d(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8));
                // The done button runs ScreenActions(vm, 7) and is placed through
                // ComposeInterop.alignEnd(); the licence button above uses code 6 without
                // alignment.
                z.w.f(new ScreenActions(vm, 7), ComposeInterop.alignEnd(), false, null, null, null, null, null, null, ToolButtonContent.done, composer, 805306368, 508);
                l3.a_2.m(composer, false, true, false, false);
                return unit;
            }
            default: {
                if ((changed & 0xB) == 2 && composer.z()) {
                    composer.N();
                    return unit;
                }
                // Direction is Rtl when vm.getArabic() is true and Ltr otherwise. The variant-0
                // screen is then drawn inside it with the same flag, colours and view model.
                B.x0_2 direction = androidx.compose.ui.platform.d0_2.k.a(vm.getArabic() ? z0.j_2.Rtl : z0.j_2.Ltr);
                MainViewModel vm2 = this.viewModel;
                long textColor = this.textColor;
                B.w.a(direction, J.f_2.b(composer, 373426157, new SettingsScreen(this.darkTheme, this.titleColor, vm2, textColor)), composer, 48);
                return unit;
            }
        }
    }
}
