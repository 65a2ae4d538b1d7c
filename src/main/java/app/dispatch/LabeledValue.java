/*
 * Pairs a TargetNode with a label; the constructor's index and flags arguments are discarded.
 */
package app.dispatch;

import support.TargetNode;

public final class LabeledValue implements Entry {
    public final TargetNode target;
    public final String label;

    public LabeledValue(TargetNode target, int index, int flags, String label) {
        this.target = target;
        this.label = label;
    }
}
