package app.media;

/** appTheme's restart lambda: draws the theme again with the changed flags it was given. */
public final class AppThemeRestart extends v2.i_2 implements u2.e {
    public final int changed;
    public final int id;
    public final MainViewModel viewModel;

    public AppThemeRestart(int changed, int id, MainViewModel viewModel) {
        super(2);
        this.changed = changed;
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object m(Object composer, Object changed) {
        ScreenKt.appTheme(this.viewModel, (B.u_2) composer, B.w.O(this.changed | 1));
        return h2.j_2.a;
    }
}
