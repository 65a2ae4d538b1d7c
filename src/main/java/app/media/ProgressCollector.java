/*
 * Receives integer values and stores each one in the view model: as the format index when
 * switchingField is 0, and as the other index for any other value. After storing, it reads
 * progress as a float and calls Feedback.pulse on the view when that float exceeds 0.9.
 */
package app.media;

import android.view.View;

public final class ProgressCollector implements H2.f_2 {
    public final l.d_2 progress;
    public final MainViewModel viewModel;
    public final View view;
    public final int switchingField;

    public ProgressCollector(MainViewModel viewModel, l.d_2 progress, View view, int switchingField) {
        this.switchingField = switchingField;
	    this.viewModel = viewModel;
	    this.progress = progress;
	    this.view = view;
    }

    @Override
    public final Object i(Object object, l2.d_2 continuation) {
        switch (this.switchingField) {
            case 0: {
                int current = ((Number)object).intValue();
                this.viewModel.setFormatIndex(current);
                float total = ((Number)this.progress.d()).floatValue();
                // The comparison is strict: a progress of 0.95 pulses, but exactly 0.9 does not.
                if (total > 0.9f) {
                    boolean before = Feedback.enabled;
                    Feedback.pulse(this.view);
                }
                return h2.j_2.a;
            }
            default: {
                int current = ((Number)object).intValue();
                this.viewModel.setOtherIndex(current);
                float total = ((Number)this.progress.d()).floatValue();
                if (total > 0.9f) {
                    boolean before = Feedback.enabled;
                    Feedback.pulse(this.view);
                }
                return h2.j_2.a;
            }
        }
    }
}
