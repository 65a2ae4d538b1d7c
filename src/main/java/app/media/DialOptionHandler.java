package app.media;

import android.graphics.RectF;

/** Runs a dial action on a picked crop box, or builds the label of one of its choices. */
public final class DialOptionHandler extends v2.i_2 implements u2.c_2 {
    public final int $r$classId;
    public final MainViewModel vm;
    public final DialAction action;

    /**
     * Argument order selects the mode: (viewModel, action) runs a job on a crop box, and (action,
     * viewModel) builds a choice label.
     */
    public DialOptionHandler(MainViewModel viewModel, DialAction action) {
        super(1);
        this.$r$classId = 0;
        this.vm = viewModel;
        this.action = action;
    }

    public DialOptionHandler(DialAction action, MainViewModel viewModel) {
        super(1);
        this.$r$classId = 1;
        this.vm = viewModel;
        this.action = action;
    }

    @Override
    public final Object c(Object p) {
        switch (this.$r$classId) {
            case 0:
                RectF r = (RectF) p;
                // The pending crop action is cleared before the job starts.
                this.vm.setCropAction(null);
                this.vm.runJob(this.action, null, r);
                return h2.j_2.a;
            default:
                String o = (String) p;
                String label = ChoiceLabels.label(o);
                FileKind kind = this.vm.getSelectedType();
                String summary = this.action.optionSummary(o, kind);
                // ": summary" is added only when there is a summary
                String suffix = summary.length() > 0 ? ": ".concat(summary) : "";
                return B.c_2.f(label, suffix);
        }
    }
}
