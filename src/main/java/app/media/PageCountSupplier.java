/*
 * Computes a sector index from a progress value and an item count. Mode 0 uses the size of the
 * view model's format items and every other mode the size of its other items; both read
 * progress.d() as a float and pass the size and that float to GeometryKt.sectorIndex.
 */
package app.media;

public final class PageCountSupplier extends v2.i_2 implements u2.a_2 {
    public final l.d_2 progress;
    public final MainViewModel pages;
    public final int mode;

    public PageCountSupplier(l.d_2 progress, MainViewModel tasks, int mode) {
        super(0);
        this.mode = mode;
	    this.progress = progress;
	    this.pages = tasks;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0: {
                float value = ((Number)this.progress.d()).floatValue();
                return geometry.GeometryKt.sectorIndex(this.pages.getFormatItems().size(), value);
            }
            default: {
                float value = ((Number)this.progress.d()).floatValue();
                return geometry.GeometryKt.sectorIndex(this.pages.getOtherItems().size(), value);
            }
        }
    }
}
