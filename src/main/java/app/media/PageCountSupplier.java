package app.media;

/**
 * Mode 0 reads primaryList, any other mode secondaryList. Each b() call combines that list's size
 * with the current progress value.
 */
public final class PageCountSupplier extends v2.i_2 implements u2.a_2 {
    public final l.d_2 progress;
    public final AppViewModel pages;
    public final int mode;

    public PageCountSupplier(l.d_2 progress, AppViewModel tasks, int mode) {
        this.mode = mode;
	    this.progress = progress;
	    this.pages = tasks;
        super(0);
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0: {
                float value = ((Number)this.progress.d()).floatValue();
                return V2.B_2.P(this.pages.primaryList().size(), value);
            }
            default: {
                float value = ((Number)this.progress.d()).floatValue();
                return V2.B_2.P(this.pages.secondaryList().size(), value);
            }
        }
    }
}
