package app.media;

/** A tap on the language pill: switches the app to that option's language. */
public final class LanguageSwitchAction extends v2.i_2 implements u2.a_2 {
    public final int id;
    public final MainViewModel viewModel;
    public final boolean arabic;

    public LanguageSwitchAction(int id, MainViewModel viewModel, boolean arabic) {
        super(0);
        this.id = id;
        this.viewModel = viewModel;
        this.arabic = arabic;
    }

    @Override
    public final Object b() {
        this.viewModel.applyArabic(this.arabic);
        return h2.j_2.a;
    }
}
