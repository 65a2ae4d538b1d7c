/*
 * Renders one of two icons in a composable slot, tinted with the stored color. caseIndex 0 gives
 * the settings icon with the localized "Settings" label, and any other index gives the close icon
 * with the "Close" label. Each icon's vector is built on first use and kept in a static field
 * (x.b_2.d or k2.a_2.b). Later renders and other instances then reuse the same object instead of
 * replaying the path calls.
 */
package app.media;

public final class IconBuilderLambda extends v2.i_2 implements u2.e {
    /**
     * 0 selects the settings icon; every other value selects the close icon.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the tint argument of z.C_2.a for whichever icon is drawn.
     */
    public final long tint;

    public IconBuilderLambda(long j, int i) {
        super(2);
        this.caseIndex = i;
        this.tint = j;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        B.u_2 composer = (B.u_2) obj;
        // Only read for the skip test below; obj2 must be a Number or the cast throws.
        int intValue = ((Number) obj2).intValue();
        h2.j_2 empty = h2.j_2.a;
        switch (this.caseIndex) {
            case 0:
                // Masking with 11 keeps bits 0, 1 and 3, so an int of 2 or 6 gives 2 and may skip,
                // while 3 gives 3 and always draws. When the test passes and composer.z() returns
                // true, only composer.N() runs and no icon is emitted.
                if ((intValue & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    X.e imageVector3 = x.b_2.d;
                    // Build the icon once and cache it
                    if (imageVector3 == null) {
                        X.d_2 builder = new X.d_2("Filled.Settings", false);
                        int i = X.A_2.a;
                        T.F_2 solidColor = new T.F_2(T.o_2.b);
                        B.b1_2 pathBuilder = new B.b1_2(1);
                        // The coordinates are fixed data. The calls must stay in this order,
                        // because the path is built up one call after another and each group ends
                        // with pathBuilder.a(), which gives two groups here.
                        pathBuilder.h(19.14f, 12.94f);
                        pathBuilder.c(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        pathBuilder.c(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        pathBuilder.g(2.03f, -1.58f);
                        pathBuilder.c(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        pathBuilder.g(-1.92f, -3.32f);
                        pathBuilder.c(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        pathBuilder.g(-2.39f, 0.96f);
                        pathBuilder.c(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        pathBuilder.f(14.4f, 2.81f);
                        pathBuilder.c(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        pathBuilder.e(-3.84f);
                        pathBuilder.c(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        pathBuilder.f(9.25f, 5.35f);
                        pathBuilder.b(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        pathBuilder.f(5.24f, 5.33f);
                        pathBuilder.c(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        pathBuilder.f(2.74f, 8.87f);
                        pathBuilder.b(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        pathBuilder.g(2.03f, 1.58f);
                        pathBuilder.b(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        pathBuilder.j(0.02f, 0.64f, 0.07f, 0.94f);
                        pathBuilder.g(-2.03f, 1.58f);
                        pathBuilder.c(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        pathBuilder.g(1.92f, 3.32f);
                        pathBuilder.c(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        pathBuilder.g(2.39f, -0.96f);
                        pathBuilder.c(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        pathBuilder.g(0.36f, 2.54f);
                        pathBuilder.c(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        pathBuilder.e(3.84f);
                        pathBuilder.c(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        pathBuilder.g(0.36f, -2.54f);
                        pathBuilder.c(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        pathBuilder.g(2.39f, 0.96f);
                        pathBuilder.c(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        pathBuilder.g(1.92f, -3.32f);
                        pathBuilder.c(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        pathBuilder.f(19.14f, 12.94f);
                        pathBuilder.a();
                        pathBuilder.h(12.0f, 15.6f);
                        pathBuilder.c(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        pathBuilder.j(1.62f, -3.6f, 3.6f, -3.6f);
                        pathBuilder.j(3.6f, 1.62f, 3.6f, 3.6f);
                        pathBuilder.i(13.98f, 15.6f, 12.0f, 15.6f);
                        pathBuilder.a();
                        // The collected path in pathBuilder.b is added with the solid fill made
                        // from T.o_2.b. The built vector is then stored in the static field before
                        // use, so the next render finds it non-null and skips all of this.
                        X.d_2.a(builder, pathBuilder.b, solidColor);
                        X.e build = builder.b();
                        x.b_2.d = build;
                        imageVector3 = build;
                    }
                    // The content description comes from LocalizedStrings.format, so the label
                    // follows its lookup rather than the builder's name string.
                    z.C_2.a(imageVector3, LocalizedStrings.format("Settings"), null, this.tint, composer, 0);
                }
                return empty;
            default:
                // This is the same skip test as the settings branch: 2 or 6 masked with 11 can
                // skip, other values always draw.
                if ((intValue & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    X.e imageVector4 = k2.a_2.b;
                    // Build the icon once and cache it
                    if (imageVector4 == null) {
                        // Built like the settings icon but with a single path group. It is cached
                        // in k2.a_2.b, separately from the settings vector, so each icon is built
                        // at most once per cache field.
                        X.d_2 builder2 = new X.d_2("Filled.Close", false);
                        int i2 = X.A_2.a;
                        T.F_2 solidColor2 = new T.F_2(T.o_2.b);
                        B.b1_2 pathBuilder2 = new B.b1_2(1);
                        pathBuilder2.h(19.0f, 6.41f);
                        pathBuilder2.f(17.59f, 5.0f);
                        pathBuilder2.f(12.0f, 10.59f);
                        pathBuilder2.f(6.41f, 5.0f);
                        pathBuilder2.f(5.0f, 6.41f);
                        pathBuilder2.f(10.59f, 12.0f);
                        pathBuilder2.f(5.0f, 17.59f);
                        pathBuilder2.f(6.41f, 19.0f);
                        pathBuilder2.f(12.0f, 13.41f);
                        pathBuilder2.f(17.59f, 19.0f);
                        pathBuilder2.f(19.0f, 17.59f);
                        pathBuilder2.f(13.41f, 12.0f);
                        pathBuilder2.a();
                        X.d_2.a(builder2, pathBuilder2.b, solidColor2);
                        X.e build2 = builder2.b();
                        k2.a_2.b = build2;
                        imageVector4 = build2;
                    }
                    // Same call shape as the settings icon; only the vector and the "Close" label
                    // differ.
                    z.C_2.a(imageVector4, LocalizedStrings.format("Close"), null, this.tint, composer, 0);
                }
                return empty;
        }
    }
}
