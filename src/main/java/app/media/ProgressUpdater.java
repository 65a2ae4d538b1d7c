/*
 * Runnable that posts a progress fraction to a MainViewModel, tagged with the run id it was
 * created for.
 */
package app.media;

import androidx.core.math.MathUtils;
import runtime.Checks;

public final class ProgressUpdater implements Runnable {
    public final int runId;
    public final MainViewModel viewModel;
    public final float value;

    public ProgressUpdater(int i, MainViewModel jobViewModel, float f) {
        this.runId = i;
        this.viewModel = jobViewModel;
        this.value = f;
    }

    @Override
    public final void run() {
        MainViewModel jobViewModel = this.viewModel;
        Checks.checkNotNullParameter("this$0", jobViewModel);
        // Only publish progress for the run that is still current.
        if (this.runId == jobViewModel.getJobId() && jobViewModel.getProgressMessage() != null) {
            // Values outside 0 to 1 are pinned; for example, 1.4 becomes 1.0 and -0.2 becomes 0.0.
            Float f = MathUtils.clamp(this.value, 0.0F, 1.0F);
            // A null progress message also suppresses this update.
            jobViewModel.progress.setValue(f);
        }
    }
}
