package app.media;

/** A filter chip's label: its title in the app's font. */
public final class FilterChipLabel extends v2.i_2 implements u2.e {
    public final int id;
    public final Object title;

    public FilterChipLabel(int id, Object title) {
        super(2);
        this.id = id;
        this.title = title;
    }

    @Override
    public final Object m(Object composer, Object changed) {
        B.u_2 c = (B.u_2) composer;
        if ((((Number) changed).intValue() & 11) == 2 && c.z()) {
            c.N();
        } else {
            z.e0_2.b((String) this.title, null, 0L, x.b_2.l(13), null, null, ScreenKt.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    c, 1575936, 0, 130998);
        }
        return h2.j_2.a;
    }
}
