/*
 * Runs one of eight no-argument view-model actions, picked by caseIndex when b() is called. Most
 * branches only set the busy flag. Case 2 clears the whole result state.
 */
package app.media;

public final class ScreenActions extends v2.i_2 implements u2.a_2 {
    public final int caseIndex;
    public final MainViewModel viewModel;

    public ScreenActions(MainViewModel mainViewModel, int i) {
        super(0);
        this.caseIndex = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object b() {
        switch (this.caseIndex) {
            case 0:
                this.viewModel.busy.setValue(Boolean.TRUE);
                return h2.j_2.a;
            case 1:
                this.viewModel.dispatcher.invoke();
                return h2.j_2.a;
            case 2:
                MainViewModel mainViewModel = this.viewModel;
                // The job is cancelled before the lists are emptied. The same empty i2.s_2.b
                // instance goes to all three list setters, and then the dialog is set to null and
                // the summary to an empty string.
                mainViewModel.cancelJob(true);
                i2.s_2 empty = i2.s_2.b;
                mainViewModel.setItems(empty);
                mainViewModel.setFormatItems(empty);
                mainViewModel.setOtherItems(empty);
                mainViewModel.setDialog(null);
                mainViewModel.setSummary("");
                return h2.j_2.a;
            case 3:
                this.viewModel.setCropAction(null);
                return h2.j_2.a;
            case 4:
                this.viewModel.cancelJob(false);
                return h2.j_2.a;
            case 5:
                this.viewModel.busy.setValue(Boolean.FALSE);
                return h2.j_2.a;
            case 6:
                // busy is cleared before the licence is shown.
                this.viewModel.busy.setValue(Boolean.FALSE);
                LicenceBridge.showLicence(LicenceBridge.activity);
                return h2.j_2.a;
            // Any caseIndex outside 0 to 6 lands here and only clears busy, exactly like case 5.
            default:
                this.viewModel.busy.setValue(Boolean.FALSE);
                return h2.j_2.a;
        }
    }
}
