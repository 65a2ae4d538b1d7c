/*
 * Holds one instance per button label, told apart only by variant. l switches on variant, casts
 * its three arguments and either passes the localized label with ScreenKt.fontFamily to z.e0_2.b
 * or calls composer.N() instead. The variants fall into three groups by the receiver name checked
 * and by the arguments they set.
 */
package app.media;

/**
 * Button labels for the shared tool controls, one instance per label.
 */
public final class ToolButtons extends v2.i_2 implements u2.f_2 {
    /**
     * Values 0 to 7 select Cancel, Crop, Stop, Share, Open, Copy, Licence and Done; any other
     * value falls to the default branch and also shows Done.
     */
    public final int variant;

    /**
     * All eight instances pass 3 as the first constructor argument; only variant changes.
     */
    public static final ToolButtons cancelButton = new ToolButtons(3, 0);
    public static final ToolButtons cropButton = new ToolButtons(3, 1);
    public static final ToolButtons stopButton = new ToolButtons(3, 2);
    public static final ToolButtons shareButton = new ToolButtons(3, 3);
    public static final ToolButtons openButton = new ToolButtons(3, 4);
    public static final ToolButtons copyButton = new ToolButtons(3, 5);
    public static final ToolButtons licenceButton = new ToolButtons(3, 6);
    public static final ToolButtons doneButton = new ToolButtons(3, 7);

    public ToolButtons(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object l(Object receiver, Object composerArg, Object changedArg) {
        // Each branch repeats the same casts, so composerArg must be a B.u_2 and changedArg a
        // Number, or the cast fails before any text is emitted.
        switch (this.variant) {
            case 0: {
                p.O_2 scope = (p.O_2) receiver;
                B.u_2 composer = (B.u_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                v2.h_2.e("$this$OutlinedButton", scope);
                // The label is emitted unless changed masked with 0x51 equals 16 and composer.z()
                // returns true, in which case composer.N() runs instead. Example: changed 17 masks
                // to 17 and always emits; changed 16 masks to 16 and depends on composer.z().
                if ((changed & 0x51) != 16 || !composer.z()) {
                    // Only variant 0 passes T.o_2.c as the third argument, and it passes null
                    // where the Button and TextButton variants pass s0.y_2.w; its trailing integer
                    // arguments also differ from all the others.
                    z.e0_2.b(LocalizedStrings.format("Cancel"), null, T.o_2.c, 0L, null, null, ScreenKt.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573248, 0, 131002);
                } else {
                    composer.N();
                }
                // Every branch returns h2.j_2.a, whether or not text was emitted.
                return h2.j_2.a;
            }
            case 1: {
                p.O_2 scope = (p.O_2) receiver;
                B.u_2 composer = (B.u_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                v2.h_2.e("$this$Button", scope);
                if ((changed & 0x51) != 16 || !composer.z()) {
                    // Variants 1, 2, 3, 6 and 7 share this argument set, with s0.y_2.w sixth and
                    // the same trailing integers; only the text changes.
                    z.e0_2.b(LocalizedStrings.format("Crop"), null, 0L, 0L, null, s0.y_2.w, ScreenKt.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769472, 0, 130974);
                } else {
                    composer.N();
                }
                return h2.j_2.a;
            }
            case 2: {
                p.O_2 scope = (p.O_2) receiver;
                B.u_2 composer = (B.u_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                v2.h_2.e("$this$Button", scope);
                if ((changed & 0x51) != 16 || !composer.z()) {
                    z.e0_2.b(LocalizedStrings.format("Stop"), null, 0L, 0L, null, s0.y_2.w, ScreenKt.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769472, 0, 130974);
                } else {
                    composer.N();
                }
                return h2.j_2.a;
            }
            case 3: {
                p.O_2 scope = (p.O_2) receiver;
                B.u_2 composer = (B.u_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                v2.h_2.e("$this$Button", scope);
                if ((changed & 0x51) != 16 || !composer.z()) {
                    z.e0_2.b(LocalizedStrings.format("Share"), null, 0L, 0L, null, s0.y_2.w, ScreenKt.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769472, 0, 130974);
                } else {
                    composer.N();
                }
                return h2.j_2.a;
            }
            case 4: {
                p.O_2 scope = (p.O_2) receiver;
                B.u_2 composer = (B.u_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                v2.h_2.e("$this$OutlinedButton", scope);
                if ((changed & 0x51) != 16 || !composer.z()) {
                    // Variants 4 and 5 pass null where the Button variants pass s0.y_2.w, and
                    // share their own trailing integers.
                    z.e0_2.b(LocalizedStrings.format("Open"), null, 0L, 0L, null, null, ScreenKt.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 131006);
                } else {
                    composer.N();
                }
                return h2.j_2.a;
            }
            case 5: {
                p.O_2 scope = (p.O_2) receiver;
                B.u_2 composer = (B.u_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                v2.h_2.e("$this$OutlinedButton", scope);
                if ((changed & 0x51) != 16 || !composer.z()) {
                    z.e0_2.b(LocalizedStrings.format("Copy"), null, 0L, 0L, null, null, ScreenKt.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 131006);
                } else {
                    composer.N();
                }
                return h2.j_2.a;
            }
            case 6: {
                p.O_2 scope = (p.O_2) receiver;
                B.u_2 composer = (B.u_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                v2.h_2.e("$this$TextButton", scope);
                if ((changed & 0x51) != 16 || !composer.z()) {
                    // The ellipsis is appended to whatever LocalizedStrings.format returns, so it
                    // is not part of the looked-up text.
                    z.e0_2.b(LocalizedStrings.format("Licence").concat("…"), null, 0L, 0L, null, s0.y_2.w, ScreenKt.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769472, 0, 130974);
                } else {
                    composer.N();
                }
                return h2.j_2.a;
            }
            default: {
                p.O_2 scope = (p.O_2) receiver;
                B.u_2 composer = (B.u_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                v2.h_2.e("$this$TextButton", scope);
                if ((changed & 0x51) != 16 || !composer.z()) {
                    z.e0_2.b(LocalizedStrings.format("Done"), null, 0L, 0L, null, s0.y_2.w, ScreenKt.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769472, 0, 130974);
                } else {
                    composer.N();
                }
                return h2.j_2.a;
            }
        }
    }
}
